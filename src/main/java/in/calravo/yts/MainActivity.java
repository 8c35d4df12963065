/*
 * Keeps two parallel lists, the Movie objects in movies and their titles in the ArrayAdapter, so
 * that row i of the ListView is movies.get(i). onCreate creates the Retrofit service, wires the
 * list's click listener and the search field, and then calls show("") to load the first page. Each
 * show call enqueues one request, and its callback replaces both lists together. A tap hands the
 * chosen movie's id, title, two image urls and trailer code to FileViewActivity as Intent extras.
 */
package in.calravo.yts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import in.calravo.yts.models.Movie;
import in.calravo.yts.models.MovieDetails;
import in.calravo.yts.utils.ApiClient;
import in.calravo.yts.utils.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the catalogue's first page or what a search finds, and opens a tapped movie.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index-aligned with adapter's rows; the click listener depends on that. Both fields are
     * package-visible because the tests read adapter directly.
     */
    List<Movie> movies = new ArrayList<>();
    ArrayAdapter<String> adapter;
    private ApiInterface movieService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The service is built once here; show uses it, so show must not run before this line.
        movieService = ApiClient.getClient().create(ApiInterface.class);

        // Holds only titles, starting empty; simple_list_item_1 shows each title as plain text.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Valid because onResponse adds to movies and adapter in the same order, one entry
                // each.
                Movie movie = movies.get(position);
                Intent intent = new Intent(MainActivity.this, FileViewActivity.class);
                // These five keys are the ones FileViewActivityTest also passes when it opens the
                // movie screen directly.
                intent.putExtra("id", movie.getId());
                intent.putExtra("name", movie.getTitle());
                intent.putExtra("img_big", movie.getBackgroundImage());
                intent.putExtra("img_small", movie.getMediumCoverImage());
                intent.putExtra("yt_id", movie.getYtTrailerCode());
                startActivity(intent);
            }
        });

        ((TextView) findViewById(R.id.search)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on any editor action, not only search. The trimmed text turns a blank
                // query such as "   " into "", which reloads the first page. Returning true
                // consumes the action.
                show(v.getText().toString().trim());
                return true;
            }
        });

        // With an empty query, the list is filled at start without any input.
        show("");
    }

    /**
     * Lists what a search finds, or with an empty query the first page of all the movies.
     */
    void show(String query) {
        // An empty query asks for page 1 of the whole catalogue; any other text goes to the search
        // endpoint. Both calls give the same MovieDetails shape, so a single callback handles
        // them.
        Call<MovieDetails> call = query.isEmpty()
                ? movieService.getMovieDetails(1, null, null, null, 0)
                : movieService.getSearchResults(query);
        call.enqueue(new Callback<MovieDetails>() {
            @Override
            public void onResponse(Call<MovieDetails> call, Response<MovieDetails> response) {
                // Clearing before adding makes each response replace the list rather than append
                // to it. It also empties the list when there is no body or no movies, for example
                // a search with no match, which MainActivityTest expects to give 0 rows.
                movies.clear();
                adapter.clear();
                // body() is null for a non-2xx response, and data.movies is absent when nothing
                // matches. Either case leaves the list empty.
                if (response.body() != null && response.body().getData().getMovies() != null) {
                    for (Movie movie : response.body().getData().getMovies()) {
                        movies.add(movie);
                        adapter.add(movie.getTitle());
                    }
                }
            }

            @Override
            public void onFailure(Call<MovieDetails> call, Throwable t) {
                // A failed request only logs the error. The lists were not cleared on this path,
                // so the previous results stay on screen.
                t.printStackTrace();
            }
        });
    }
}
