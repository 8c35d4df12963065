/*
 * Robolectric tests of the movie screen against ApiServer. Each test opens FileViewActivity with
 * the extras MainActivity would send, waits until its progress dialog is gone, then checks the
 * views and the intents the activity starts. desription and torrents are static on
 * FileViewActivity, so the tests read them only after the movie they expect has loaded.
 */
package in.calravo.yts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import in.calravo.yts.adapter.Torrents_Adapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileViewActivityTest extends ApiTest {

    /** Opens the movie screen with the extras that MainActivity passes; waits for the dialog to go. */
    static FileViewActivity open(int id) throws InterruptedException {
        // Only the id decides which record loads; the other extras stay movie 11's even when
        // opening 12 or 99. Image urls under url + "img/" are answered by ApiServer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileViewActivity.class)
                .putExtra("id", id).putExtra("name", "Harbor Lights").putExtra("yt_id", "hl2019trail")
                .putExtra("img_big", url + "img/hl.png").putExtra("img_small", url + "img/hl_cover.png");
        // setup() takes the activity through create, start and resume; the details request is
        // asynchronous, hence the wait.
        FileViewActivity activity = Robolectric.buildActivity(FileViewActivity.class, intent).setup().get();
        // The second test shows the dialog is dismissed on an error response and on a failed
        // request too, so this wait also ends in those cases.
        await(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void fillsTheScreenFromTheDetails() throws Exception {
        FileViewActivity activity = open(11);
        assertEquals("Harbor Lights", activity.nameView.getText().toString());
        String description = FileViewActivity.desription;
        // 223 characters is over the cut, so the screen shows the first 200 followed by " Read
        // More ". Movie 12's short description below is shown whole.
        assertEquals(223, description.length());
        assertEquals(description.substring(0, 200) + " Read More ", activity.movieDetails.getText().toString());
        assertEquals("7.5/10 ", activity.rating.getText().toString());
        assertEquals("Action / Drama / ", activity.genre.getText().toString());
        // The three screenshots of movie 11.
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        // Two cast members. With a cast present, castDetails is hidden; movie 12 has no cast, so
        // the list is gone and castDetails is shown.
        assertEquals(2, activity.recyclerViewCast.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.castDetails).getVisibility());

        activity = open(12);
        assertEquals("Two sisters return to their father's orchard.", activity.movieDetails.getText().toString());
        assertEquals(View.GONE, activity.recyclerViewCast.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.castDetails).getVisibility());
    }

    @Test
    public void dismissesTheDialogOnAnErrorResponseAndAFailedRequest() throws Exception {
        // ApiServer has no movie 99 and answers 404, so the rating is never filled.
        assertEquals("", open(99).rating.getText().toString());
        // Nothing listens on port 1, so the request fails and goes through the failure path.
        // ApiClient.getClient reads this property on every call.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        try {
            assertEquals("", open(11).rating.getText().toString());
        } finally {
            // Restores the server url so that later tests in this class, which run in the same
            // JVM, reach ApiServer again.
            System.setProperty("api.url", url);
        }
    }

    @Test
    public void headerOpensTheTrailerAndBackLeaves() throws Exception {
        FileViewActivity activity = open(11);
        // The header starts ACTION_VIEW on a watch url built from the yt_id extra.
        activity.imageView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=hl2019trail", intent.getDataString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dialogsShowTheDescriptionAndTheTorrents() throws Exception {
        FileViewActivity activity = open(11);
        activity.movieDetails.performClick();
        // Runs the pending fragment transaction; without it, findFragmentByTag would not find the
        // dialog yet.
        shadowOf(Looper.getMainLooper()).idle();
        View text = activity.getFragmentManager().findFragmentByTag("description").getView();
        assertEquals(FileViewActivity.desription, ((TextView) text).getText().toString());

        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) activity.getFragmentManager().findFragmentByTag("torrents").getView();
        assertEquals(2, rows.getAdapter().getItemCount());
        // Position 1 is movie 11's second torrent, the 1080p one.
        Torrents_Adapter.MyViewHolder row = (Torrents_Adapter.MyViewHolder) rows.findViewHolderForAdapterPosition(1);
        // Format: quality, two spaces, then the size in parentheses.
        assertEquals("1080p  ( 1.6 GB )", row.textView.getText().toString());

        row.torrent.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Decoded because Utils.magnet encodes the display name. That name is the title followed
        // by "  [ 1080p ]".
        String magnet = Uri.decode(intent.getDataString());
        assertTrue(magnet.startsWith("magnet:?xt=urn:btih:B2C3D4E5F60718293A4B5C6D7E8F901234567890&"));
        assertTrue(magnet.endsWith("&dn=Harbor Lights  [ 1080p ]"));

        row.download.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        // The download button opens the torrent's own url from the data, not a magnet link.
        assertEquals(url + "torrent/11-1080", intent.getDataString());
    }
}
