package in.calravo.yts.models;

import java.util.List;

/**
 * The response of movie_details.json: one movie under data.movie.
 */
public class Details {

    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * A response's data: movie_details.json fills movie, list_movies.json movies (none when
     * nothing matches).
     */
    public static class Data {

        private Movie movie;
        private List<Movie> movies;

        public Movie getMovie() {
            return movie;
        }

        public List<Movie> getMovies() {
            return movies;
        }
    }
}
