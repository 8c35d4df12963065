/*
 * Fills each row, using the layout passed in, from the given torrent list. That layout must
 * contain views with the ids name, torrent and download. Binding reads FileViewActivity.title when
 * the button is tapped, so the label uses the movie most recently loaded on that screen.
 */
package in.calravo.yts.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import in.calravo.yts.FileViewActivity;
import in.calravo.yts.R;
import in.calravo.yts.models.Torrent;
import in.calravo.yts.utils.Utils;

import java.util.List;

/**
 * One row per torrent, showing quality and size. One button passes the hash to Utils.magnet and the
 * other opens the file URL.
 */
public class Torrents_Adapter extends RecyclerView.Adapter<Torrents_Adapter.MyViewHolder> {

    private List<Torrent> torrent_list;
    private int layout;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public Button torrent;
        public Button download;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.name);
            torrent=view.findViewById(R.id.torrent);
            download= view.findViewById(R.id.download);
        }
    }


    /**
     * The list is held by reference, not copied, and its size drives getItemCount.
     */
    public Torrents_Adapter(List<Torrent> torrent_list, int layout) {
        this.torrent_list = torrent_list;
        this.layout=layout;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Torrent torrent = torrent_list.get(position);
        // Quality 1080p with size 1.6 GB shows as "1080p  ( 1.6 GB )".
        holder.textView.setText(torrent.getQuality()+"  ( "+torrent.getSize()+" )");

        holder.torrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The label joins the movie title and the quality, so Heat at 720p gives "Heat  [
               // 720p ]". The download button's context is passed as the context.
               Utils.magnet(torrent.getHash(),FileViewActivity.title+"  [ "+torrent.getQuality()+" ]",holder.download.getContext());
            }
        });

        holder.download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with the file URL lets the system choose which app opens it.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(torrent.getUrl()));
                holder.download.getContext().startActivity(i);
            }
        });
    }




    @Override
    public int getItemCount() {
        return torrent_list.size();
    }
}
