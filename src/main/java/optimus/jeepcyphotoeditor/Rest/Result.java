/*
 * Plain holder that Gson fills from the result object of GetAdvertisement's JSON, through the
 * GsonConverterFactory set in RetroClient; it has no setters.
 */
package optimus.jeepcyphotoeditor.Rest;

/**
 * The ad ids and app settings of GetAdvertisement's answer.
 */
public class Result {
    /**
     * Gson matches JSON keys to these field names exactly as written. A key spelled differently
     * leaves its field null, and so does any key the answer leaves out.
     */
    private String fbInterstitial1, fbInterstitial2, fbInterstitial3, fbNative, fbNativeBanner;
    private String googleBanner, googleInterstitial1, googleInterstitial2, googleInterstitial3;
    private String googleNative, privacyLink, shareContent, packageName;

    public String getFBInterstitial1() {
        return fbInterstitial1;
    }

    public String getFBInterstitial2() {
        return fbInterstitial2;
    }

    public String getFBInterstitial3() {
        return fbInterstitial3;
    }

    public String getFBNative() {
        return fbNative;
    }

    public String getFBNativeBanner() {
        return fbNativeBanner;
    }

    public String getGoogleBanner() {
        return googleBanner;
    }

    public String getGoogleInterstitial1() {
        return googleInterstitial1;
    }

    public String getGoogleInterstitial2() {
        return googleInterstitial2;
    }

    public String getGoogleInterstitial3() {
        return googleInterstitial3;
    }

    public String getNative() {
        return googleNative;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getPackageName() {
        return packageName;
    }
}
