/*
 * Gson fills these fields by reflection; there are no setters or constructor. A key missing from
 * the JSON leaves a number at 0 and a list or string at null. Which keys arrive depends on the
 * endpoint: MainActivity uses only id, title, the two images and the trailer code from list
 * results.
 */
package in.calravo.yts.models;

import java.util.List;

/**
 * A movie of the catalogue. Field names follow the API's JSON through ApiClient's naming policy,
 * so descriptionIntro reads description_intro.
 */
public class Movie {

    private int id;
    private String title;
    private String titleEnglish;
    private String descriptionIntro;
    /**
     * Shown on the movie screen as, for example, 7.5 → "7.5/10 " (FileViewActivityTest).
     */
    private double rating;
    /**
     * For example ["Action","Drama"], which the movie screen renders as "Action / Drama / ".
     */
    private List<String> genres;
    /**
     * Only the trailer code; FileViewActivityTest expects "hl2019trail" to become a full watch url
     * when the header image is tapped.
     */
    private String ytTrailerCode;
    private String backgroundImage;
    private String mediumCoverImage;
    /**
     * The three screenshot urls appear as three image items for movie 11 in FileViewActivityTest.
     */
    private String largeScreenshotImage1;
    private String largeScreenshotImage2;
    private String largeScreenshotImage3;
    private List<Torrent> torrents;
    /**
     * Null when the response carries no cast; for movie 12 the test expects the cast list to be
     * hidden.
     */
    private List<Cast> cast;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleEnglish() {
        return titleEnglish;
    }

    public String getDescriptionIntro() {
        return descriptionIntro;
    }

    public double getRating() {
        return rating;
    }

    public List<String> getGenres() {
        return genres;
    }

    public String getYtTrailerCode() {
        return ytTrailerCode;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public String getMediumCoverImage() {
        return mediumCoverImage;
    }

    public String getLargeScreenshotImage1() {
        return largeScreenshotImage1;
    }

    public String getLargeScreenshotImage2() {
        return largeScreenshotImage2;
    }

    public String getLargeScreenshotImage3() {
        return largeScreenshotImage3;
    }

    public List<Torrent> getTorrents() {
        return torrents;
    }

    public List<Cast> getCast() {
        return cast;
    }
}
