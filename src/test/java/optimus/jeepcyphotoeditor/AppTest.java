package optimus.jeepcyphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appstore.AppStoreServer;

/**
 * Runs the app in Robolectric, its settings server setting pointed at the stand-in server on this
 * machine, which serves the sample files unless a test gives others.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected static final Path SAMPLE_ADS = Paths.get("stubs/appstore/ads.json");
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        serve(SAMPLE_ADS);
    }

    protected void serve(Path ads) throws IOException {
        stopServer();
        server = AppStoreServer.start(0, ads, Paths.get("stubs/appstore/apps.json"));
        System.setProperty("appstore.url", "http://localhost:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the main looper, where Retrofit answers, until done holds or 3 s have passed. */
    protected static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /** Starts the launcher as a phone would, and returns what it opens after its 7 s. */
    protected static Intent startSplash(BooleanSupplier fetched) throws InterruptedException {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idleUntil(fetched);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        return shadowOf(splash).getNextStartedActivity();
    }
}
