/*
 * Declares Retrofit GET endpoints, each returning an unexecuted Call that sends its arguments as
 * query parameters and decodes the response into a model.
 */
package in.calravo.yts.utils;

import in.calravo.yts.models.Details;
import in.calravo.yts.models.MovieDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiInterface {

    /**
     * The int parameters are always sent, so a page or minimum_rating of 0 still appears in the
     * URL.
     */
    @GET("list_movies.json")
    Call<MovieDetails> getMovieDetails(
            @Query("page") int page,
            @Query("sort_by") String sort_by,
            @Query("genre") String genre,
            @Query("quality") String quality,
            @Query("minimum_rating") int minimum_rating);

    @GET("movie_details.json")
    Call<Details> getDetails(
            @Query("movie_id") int movie_id,
            @Query("with_cast") boolean with_cast,
            @Query("with_images") boolean with_images);

    /**
     * Uses the same path as getMovieDetails but sends only query_term.
     */
    @GET("list_movies.json")
    Call<MovieDetails> getSearchResults(@Query("query_term") String query_term);
}
