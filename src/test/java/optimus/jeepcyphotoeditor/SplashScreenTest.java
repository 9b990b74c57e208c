/*
 * Tests of what the launcher stores from the settings server and where it goes next. Each test
 * runs startSplash, which waits until a condition on the "myPref" preferences holds, then advances
 * 7 s and returns the intent the splash started. That intent must always open MainActivity. The
 * tests cover three cases: the sample server's ids being stored, a status "0" answer leaving the
 * stored ids alone, and no network leaving them empty.
 */
package optimus.jeepcyphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;

import optimus.jeepcyphotoeditor.Activity.MainActivity;
import optimus.jeepcyphotoeditor.Rest.GetAdsId;

public class SplashScreenTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);

    private void assertOpensMain(Intent next) {
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void storesTheServersAdIdsThenOpensMain() throws Exception {
        // Waiting for the key, for up to 3 s, lets the server's answer be stored before the 7 s
        // are run.
        assertOpensMain(startSplash(() -> pref.contains("FBINTERSTITIAL1")));
        GetAdsId ids = new GetAdsId(context);
        assertEquals("fb-interstitial-3", ids.mPrefFBInterstitial3());
        assertEquals("google-interstitial-1", ids.mPrefGoogleInterstitial1());
        assertEquals("Made with Photo Editor", ids.mPrefShareContent());
        // Read straight from the preferences, because this key is checked without GetAdsId.
        assertEquals("google-native", pref.getString("GOOGLENATIVE", null));
    }

    @Test
    public void statusZeroKeepsTheStoredIds() throws Exception {
        pref.edit().putString("FBINTERSTITIAL1", "kept").commit();
        Path ads = Files.createTempFile("ads", ".json");
        // Status "0" with a new value, which must not replace "kept".
        Files.write(ads, "{\"status\":\"0\",\"result\":{\"fbInterstitial1\":\"new\"}}".getBytes());
        serve(ads);
        // The condition never holds, so idleUntil spends all 60 rounds, about 3 s, before the 7 s
        // are run.
        assertOpensMain(startSplash(() -> false));
        assertEquals("kept", new GetAdsId(context).mPrefFBInterstitial1());
    }

    @Test
    public void offlineMakesNoRequestAndStillOpensMain() throws Exception {
        // With no active network the splash is expected to skip the request. The empty string is
        // what GetAdsId gives for an id that was never stored.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertOpensMain(startSplash(() -> false));
        assertEquals("", new GetAdsId(context).mPrefFBInterstitial1());
    }
}
