package in.calravo.yts.models;

/**
 * The response of list_movies.json, for the list and the search: the movies under data.movies.
 */
public class MovieDetails {

    private Details.Data data;

    public Details.Data getData() {
        return data;
    }
}
