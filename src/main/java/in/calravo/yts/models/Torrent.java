package in.calravo.yts.models;

/**
 * One torrent of a movie: its quality ("1080p"), size ("1.6 GB"), info hash and file url.
 */
public class Torrent {

    private String url;
    private String hash;
    private String quality;
    private String size;

    public String getUrl() {
        return url;
    }

    public String getHash() {
        return hash;
    }

    public String getQuality() {
        return quality;
    }

    public String getSize() {
        return size;
    }
}
