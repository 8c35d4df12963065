package in.calravo.yts.models;

/**
 * A cast member from the API, or a screenshot url wrapped so that Movie_image_adapter shows it.
 */
public class Cast {

    private String name;
    private String urlSmallImage;

    public Cast(String urlSmallImage) {
        this.urlSmallImage = urlSmallImage;
    }

    public String getName() {
        return name;
    }

    public String getUrlSmallImage() {
        return urlSmallImage;
    }
}
