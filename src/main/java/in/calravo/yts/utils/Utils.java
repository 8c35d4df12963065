package in.calravo.yts.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    /**
     * Opens the url, such as a trailer's, in whichever app handles it.
     */
    public static void youtube(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens a magnet link for the torrent's info hash, with name as the link's display name.
     */
    public static void magnet(String hash, String name, Context context) {
        youtube("magnet:?xt=urn:btih:" + hash + "&dn=" + Uri.encode(name), context);
    }
}
