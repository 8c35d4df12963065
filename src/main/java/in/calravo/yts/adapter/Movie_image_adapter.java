/*
 * RecyclerView adapter that turns a list of Cast items into rows inflated from whatever layout id
 * the caller passes. Each bind loads the item's small image url into the row's ImageView with
 * Glide, and sets the name only when that layout contains an R.id.name view. This lets one class
 * serve both a name-less image strip and a cast list with names.
 */
package in.calravo.yts.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import in.calravo.yts.R;
import in.calravo.yts.models.Cast;

import java.util.List;

/**
 * Screenshots with image_holder; cast members, with their names, with cast_adapter.
 */
public class Movie_image_adapter extends RecyclerView.Adapter<Movie_image_adapter.MyViewHolder> {

    private List<Cast> cast_list;
    /**
     * Layout resource id inflated for every row; it must contain R.id.image, and may contain
     * R.id.name.
     */
    private int layout;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            // findViewById returns null when the layout has no R.id.name; onBindViewHolder checks
            // for that.
            textView = view.findViewById(R.id.name);
        }
    }


    public Movie_image_adapter(List<Cast> cast_list, int layout) {
        this.cast_list = cast_list;
        this.layout = layout;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // gives the row its layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Cast cast = cast_list.get(position);
        // Screenshot items carry no name, so this image load is the only thing every row gets.
        Glide.with(holder.imageView.getContext()).load(cast.getUrlSmallImage()).into(holder.imageView);
        if (holder.textView != null)
            holder.textView.setText(cast.getName());
    }

    @Override
    public int getItemCount() {
        return cast_list.size();
    }
}
