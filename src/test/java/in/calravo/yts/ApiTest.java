package in.calravo.yts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;

import stub.ApiServer;

/** Points ApiClient at the stand-in API server, started once, and waits for its answers. */
public abstract class ApiTest {

    static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        if (url == null) url = ApiServer.start();
        System.setProperty("api.url", url);
    }

    /** Runs the main looper, where Retrofit posts its callbacks, until done holds or 10 s pass. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
