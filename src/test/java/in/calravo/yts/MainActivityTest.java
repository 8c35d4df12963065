/*
 * Robolectric tests of the list screen against ApiServer. They launch MainActivity, wait for the
 * adapter to hold an expected count, then check row titles, the extras of the intent a row tap
 * starts, and how search text changes the rows.
 */
package in.calravo.yts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ApiTest {

    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the exact count means the assertions run only after onResponse has filled
        // the rows; the unfiltered first page from ApiServer holds three movies.
        await(() -> activity.adapter.getCount() == 3);
        return activity;
    }

    @Test
    public void listsTheMoviesAndOpensATappedOne() throws Exception {
        MainActivity activity = launch();
        assertEquals("Harbor Lights", activity.adapter.getItem(0));

        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 2, 0);

        // Row 2 is the third movie, id 13; the listener reads movies.get(2), so this checks that
        // movies and adapter rows line up.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FileViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(13, intent.getIntExtra("id", 0));
        assertEquals("Night Train North", intent.getStringExtra("name"));
        // The image urls contain the server's base url because ApiServer writes its base into the
        // data it loads.
        assertEquals(url + "img/nt.png", intent.getStringExtra("img_big"));
        assertEquals(url + "img/nt_cover.png", intent.getStringExtra("img_small"));
        assertEquals("nt2017trail", intent.getStringExtra("yt_id"));
    }

    @Test
    public void searchListsTheMatchesAndAnEmptyOneAll() throws Exception {
        MainActivity activity = launch();
        EditText search = activity.findViewById(R.id.search);

        search.setText("night");
        // The listener ignores the action id, so any action runs the search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "night" matches a single title, ignoring case.
        await(() -> activity.adapter.getCount() == 1);
        assertEquals("Night Train North", activity.adapter.getItem(0));

        search.setText("nothing like it");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No title matches, so the response lacks movies and the list is cleared to 0 rows.
        await(() -> activity.adapter.getCount() == 0);

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty query goes back to the unfiltered first page.
        await(() -> activity.adapter.getCount() == 3);
    }
}
