/*
 * Dialog whose whole view is a vertical RecyclerView built in code, not inflated, with
 * Torrents_Adapter filling torrent_row layouts. It reads the static FileViewActivity.torrents when
 * its view is created, not from fragment arguments. It therefore shows whichever movie's torrents
 * were stored last and should be shown only after the details have loaded.
 */
package in.calravo.yts.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import in.calravo.yts.FileViewActivity;
import in.calravo.yts.R;
import in.calravo.yts.adapter.Torrents_Adapter;

/**
 * Lists the torrents of the movie that loaded last, a row each.
 */
public class DialogFragment_Torr extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater and container are not used; the RecyclerView is the dialog's entire
        // content.
        RecyclerView recyclerView = new RecyclerView(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // For movie 11 in FileViewActivityTest this gives two rows, the second one being 1080p.
        recyclerView.setAdapter(new Torrents_Adapter(FileViewActivity.torrents, R.layout.torrent_row));
        return recyclerView;
    }
}
