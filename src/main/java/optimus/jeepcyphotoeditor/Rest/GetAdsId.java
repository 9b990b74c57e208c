/*
 * Gives read access to ad ids and app settings kept in the private "myPref" preferences file.
 * Every getter reads one fixed key through get, so a missing key yields "" rather than null.
 */
package optimus.jeepcyphotoeditor.Rest;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the ids that SplashScreen stored in the "myPref" preferences; "" when none is stored.
 */
public class GetAdsId {
    private SharedPreferences pref;

    public GetAdsId(Context context) {
        // The preferences are opened once here, but each getter reads the stored value at call
        // time, so values written later in the same process are seen.
        pref = context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    private String get(String key) {
        return pref.getString(key, "");
    }

    public String mPrefFBInterstitial1() {
        return get("FBINTERSTITIAL1");
    }

    public String mPrefFBInterstitial2() {
        return get("FBINTERSTITIAL2");
    }

    public String mPrefFBInterstitial3() {
        return get("FBINTERSTITIAL3");
    }

    public String mPrefGoogleInterstitial1() {
        return get("GOOGLEINTERSTITIAL1");
    }

    public String mPrefGoogleInterstitial2() {
        return get("GOOGLEINTERSTITIAL2");
    }

    public String mPrefGoogleInterstitial3() {
        return get("GOOGLEINTERSTITIAL3");
    }

    public String mPrefFBNative() {
        return get("FBNATIVE");
    }

    public String mPrefPrivacyLink() {
        return get("PRIVACYLINK");
    }

    public String mPrefShareContent() {
        return get("SHARECONTENT");
    }

    public String mPrefPackageName() {
        return get("PACKAGENAME");
    }

    public String mPrefApplicastionUrl() {
        return get("APPLICATIONURL");
    }
}
