package in.calravo.yts.fragments;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.calravo.yts.FileViewActivity;

/**
 * Shows the whole description of the movie that loaded last, which the movie screen may cut.
 */
public class Desription_Fragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getActivity());
        textView.setPadding(32, 32, 32, 32);
        textView.setText(FileViewActivity.desription);
        return textView;
    }
}
