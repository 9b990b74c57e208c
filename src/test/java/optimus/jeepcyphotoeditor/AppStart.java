package optimus.jeepcyphotoeditor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import optimus.jeepcyphotoeditor.Activity.MainActivity;
import optimus.jeepcyphotoeditor.Rest.GetAdsId;

/**
 * The start command (see README), not a test: starts the stand-in settings server, runs the
 * launcher as a phone would, prints each screen reached and saves a screenshot of the last one
 * in target/screen.png.
 */
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Screen: " + SplashScreen.class.getSimpleName());
        GetAdsId ids = new GetAdsId(RuntimeEnvironment.getApplication());
        Intent next = startSplash(() -> !ids.mPrefFBInterstitial1().isEmpty());
        System.out.println("Stored ad id FBINTERSTITIAL1: " + ids.mPrefFBInterstitial1());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        idleUntil(() -> ((RecyclerView) main.findViewById(R.id.rv_apps)).getChildCount() > 0);

        View screen = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
