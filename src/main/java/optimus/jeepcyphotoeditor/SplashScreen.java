/*
 * Shows a full-screen splash, starts OneSignal and schedules the switch to MainActivity after 7000
 * ms on a Handler that onDestroy clears. The ad ids and links are copied into fields through
 * GetAdsId before any network request starts. When isOnline reports a connection, GetAdvertisement
 * asks the Retrofit ApiService for new values, and its callback writes thirteen keys to the
 * "myPref" preferences. Nothing updates the fields after that, so values fetched during this
 * launch never reach them. The interstitial helpers create an ad, load it and show it as soon as
 * it finishes loading.
 */
package optimus.jeepcyphotoeditor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.onesignal.OneSignal;

import optimus.jeepcyphotoeditor.Activity.MainActivity;
import optimus.jeepcyphotoeditor.Rest.ApiService;
import optimus.jeepcyphotoeditor.Rest.ExampleAds;
import optimus.jeepcyphotoeditor.Rest.GetAdsId;
import optimus.jeepcyphotoeditor.Rest.RetroClient;
import optimus.jeepcyphotoeditor.SubFile.Glob;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen that hands off to MainActivity after a fixed delay, unless it is closed first.
 * Meanwhile, when online, it fetches ad ids and stores them in preferences.
 */
public class SplashScreen extends AppCompatActivity {
    /**
     * Retrofit service built in onCreate, which must happen before GetAdvertisement uses it.
     */
    private ApiService apiService;
    /**
     * Created on the main thread with the activity, so the delayed hand-off runs on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * Created in onCreate with the FBInterstitial1 id; showFBInterstitial1 attaches its listener
     * and loads it.
     */
    private com.facebook.ads.InterstitialAd interstitialAd1;
    private NativeAd nativeAd;
    private LinearLayout nativeAdLayout,adView;
    /**
     * Replaced by a new instance on every showGInterstitialAd1 call; showGInterstitial1 reads
     * whichever instance is current.
     */
    private com.google.android.gms.ads.InterstitialAd GInterstitialAd1;
    /**
     * Set once in onCreate, before the fetch starts, so these hold whatever was saved before this
     * launch.
     */
    private String FBInterstitial1,FBInterstitial2,FBInterstitial3,FBNative, GInterstitial1,GInterstitial2,GInterstitial3, PrivacyLink,ShareContent, PackageName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        createDir();

        // The service must exist before GetAdvertisement runs at the end of onCreate.
        apiService = RetroClient.getClient().create(ApiService.class);
        GetAdsId getAdsId = new GetAdsId(this);
        FBInterstitial1 = getAdsId.mPrefFBInterstitial1();
        FBInterstitial2 = getAdsId.mPrefFBInterstitial2();
        FBInterstitial3 = getAdsId.mPrefFBInterstitial3();
        GInterstitial1 = getAdsId.mPrefGoogleInterstitial1();
        GInterstitial2 = getAdsId.mPrefGoogleInterstitial2();
        GInterstitial3 = getAdsId.mPrefGoogleInterstitial3();
        FBNative = getAdsId.mPrefFBNative();
        PrivacyLink = getAdsId.mPrefPrivacyLink();
        ShareContent = getAdsId.mPrefShareContent();
        PackageName = getAdsId.mPrefPackageName();

        // Constructed here but not loaded; loading happens only in showFBInterstitial1.
        interstitialAd1 = new com.facebook.ads.InterstitialAd(this, FBInterstitial1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //OneSignal Init
        OneSignal.startInit(SplashScreen.this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        //Handler of Splash Screen
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 7000 ms after onCreate whether or not the ad fetch has finished, because
                // nothing waits for the fetch.
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                // Finishing takes the splash off the back stack, so Back in MainActivity does not
                // return here.
                finish();

            }
        }, 7000L);

        // Offline launches skip the fetch, so the ids saved earlier stay as they are.
        if(isOnline()) {
            GetAdvertisement();
        }

    }
    @Override
    protected void onDestroy() {
        // A splash closed before its delay opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    private void createDir(){ Glob.createDirIfNotExists(Glob.Edit_Folder_name);}
    public boolean isOnline() {
        //Check Connection
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network counts as offline, while a network that is still connecting counts
        // as online, so the request can start before the link is fully up.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    /**
     * The Retrofit call is asynchronous, so its callback can run after the splash has handed off;
     * it writes through the application context rather than this activity.
     */
    private void GetAdvertisement() {
        try {
            //Get Advertisement from API
            apiService.GetAdvertisement()
                    .enqueue(new Callback<ExampleAds>() {
                        @Override
                        public void onResponse(Call<ExampleAds> call, Response<ExampleAds> response) {

                            try {
                                // Status "0" saves nothing; a null body or status throws here, the
                                // catch below swallows it, and nothing is saved. Any other status,
                                // for example "1", stores all thirteen values.
                                if (!response.body().getStatus().equals("0")) {
                                    // Keys that this callback does not write keep their existing
                                    // values in "myPref".
                                    SharedPreferences pref = getApplicationContext().getSharedPreferences("myPref", MODE_PRIVATE); // 0 - for private mode
                                    SharedPreferences.Editor editor = pref.edit();

                                    //Put result to Shared Preferences
                                    editor.putString("FBINTERSTITIAL1", response.body().getResult().getFBInterstitial1());
                                    editor.putString("FBINTERSTITIAL2", response.body().getResult().getFBInterstitial2());
                                    editor.putString("FBINTERSTITIAL3", response.body().getResult().getFBInterstitial3());
                                    editor.putString("FBNATIVE", response.body().getResult().getFBNative());
                                    editor.putString("FBNATIVEBANNER", response.body().getResult().getFBNativeBanner());
                                    editor.putString("GOOGLEBANNER", response.body().getResult().getGoogleBanner());
                                    editor.putString("GOOGLEINTERSTITIAL1", response.body().getResult().getGoogleInterstitial1());
                                    editor.putString("GOOGLEINTERSTITIAL2", response.body().getResult().getGoogleInterstitial2());
                                    editor.putString("GOOGLEINTERSTITIAL3", response.body().getResult().getGoogleInterstitial3());
                                    // The GOOGLENATIVE key takes its value from getNative.
                                    editor.putString("GOOGLENATIVE", response.body().getResult().getNative());
                                    editor.putString("PRIVACYLINK", response.body().getResult().getPrivacyLink());
                                    editor.putString("SHARECONTENT", response.body().getResult().getShareContent());
                                    editor.putString("PACKAGENAME", response.body().getResult().getPackageName());

                                    // commit writes synchronously, so all thirteen values land in
                                    // one write; its boolean result is not checked.
                                    editor.commit();
                                }
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onFailure(Call<ExampleAds> call, Throwable t) {

                        }
                    });
        }catch (Exception d){

        }

    }
    //Show Interstitial 1
    private void showFBInterstitial1(){
        // The listener goes on before loadAd below, so the load result reaches it.
        interstitialAd1.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {

                    // The ad shows as soon as it loads; a failed load goes to onError, which does
                    // nothing, so no ad appears.
                    interstitialAd1.show();

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialAd1.loadAd();
    }
    private void showGInterstitialAd1(){
        try {
            //Show Google Interstitial 1
            GInterstitialAd1 = new InterstitialAd(this);
            // Uses the GInterstitial1 id read in onCreate, not any value fetched during this
            // launch.
            GInterstitialAd1.setAdUnitId(GInterstitial1);
            AdRequest adRequest = new AdRequest.Builder().build();
            GInterstitialAd1.loadAd(adRequest);
            GInterstitialAd1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Show the ad as soon as it finishes loading
                    showGInterstitial1();

                }
            });
        }catch (Exception d){

        }
    }
    private void showGInterstitial1(){
        // Checking isLoaded first means show is only called on an ad that is ready.
        if (GInterstitialAd1.isLoaded()) {
            GInterstitialAd1.show();
        }
    }
}
