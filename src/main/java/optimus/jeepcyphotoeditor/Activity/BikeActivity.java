/*
 * Runs a photo-compositing screen. The bitmap passed in through Glob.bitmap is shown in
 * main_image, and three horizontal pickers swap drawables into a background layer (frame3), a bike
 * layer (frame2) and a translucent overlay (overlayimage), with the overlay's opacity set by a
 * seek bar. The two radio buttons decide which of main_image or frame2 gets the multitouch gesture
 * listener and which one the flip button mirrors; both handlers share the flip field. Tapping done
 * may start an interstitial ad, hides the pickers, renders main_frame into a bitmap cropped to its
 * non-transparent area, stores it in Glob.finalBitmap and opens TextStickerActivity. The eraser
 * button opens EraseActivity, and when it returns with request code 1 the image view is refreshed
 * from Edit_bit.
 */
package optimus.jeepcyphotoeditor.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

import optimus.jeepcyphotoeditor.Adapter.OverlayAdpter;
import optimus.jeepcyphotoeditor.Adapter.StickerAdapter;
import optimus.jeepcyphotoeditor.Modal.overlayModel;
import optimus.jeepcyphotoeditor.MyTouch.FrontOnMultitouch;
import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.Rest.ApiService;
import optimus.jeepcyphotoeditor.Rest.GetAdsId;
import optimus.jeepcyphotoeditor.Rest.RetroClient;
import optimus.jeepcyphotoeditor.SubFile.Glob;
import optimus.jeepcyphotoeditor.View.HorizontalListView;

public class BikeActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Working copy of the input photo, taken from Glob.bitmap in onCreate. Its size fills width
     * and hight, and setBitmap shows it both at start and after the eraser returns. Because it is
     * public static, whatever value it holds when the eraser result arrives is what gets
     * redisplayed.
     */
    public static Bitmap Edit_bit;
    /**
     * Toggle states for the flip button: true means the next press mirrors the target to 180
     * degrees, and false means it restores it. The photo flag starts true because main_image
     * starts unrotated. The bike flag starts false, but RadioBikeCheckedListener sets it to true
     * before frame2 can ever become the flip target.
     */
    private boolean flagForFlipStiker = false;
    private boolean flagForFlipPhoto = true;
    public static boolean galleryimages;
    ImageView main_image, frame2, back, frame3;
    LinearLayout ll_flip;
    TextView TV_Text, btn;
    FrameLayout FLText;
    EditText ET_text;
    LinearLayout bike, text, frame, eraser, listbike, listframe, liststicker, done, sticker, overlay_list, overlay, setdata;
    ImageView closeframe, closebike, closesticker;
    /**
     * Result of the last draw in ShowAD: 1 picks the Facebook interstitial and 0 the Google one.
     */
    int randomNumber;
    FrameLayout main_frame;
    String ApplicastionUrl;
    private String FBInterstitial1, FBInterstitial2, FBInterstitial3, FBNative;
    private String GInterstitial1, GInterstitial2, GInterstitial3;
    /*Ad mob Interstitial Ad*/
    private InterstitialAd mInterstitialAdMob, GInterstitialAd1, GInterstitialAd2, GInterstitialAd3;
    private NativeAd nativeAd;
    private LinearLayout nativeAdLayout;
    private LinearLayout adView;
    HorizontalListView bikelist, framelist;
    RadioGroup radio, mRG;
    RadioButton radiophoto, radiobike;
    SeekBar overlay_seekbar;
    private ApiService apiService;
    ImageView overlayimage, close_overlay;
    HorizontalListView fmoverlay, fmsticker;
    ArrayList<Integer> stikerlist2;
    private StickerAdapter stickerAdaptr;
    private Integer stickerId;
    ArrayList<overlayModel> overlaylist, backgrlist, bikearrylist;
    private String PackageName;
    private String PrivacyLink;
    private String ShareContent;
    private Bitmap bit;
    private Bitmap bit1;
    private Shader shader;
    /**
     * Size of Edit_bit, read once in onCreate and used by bitmap() for its scaled sizes. These
     * values are not re-read when the eraser returns.
     */
    private int width;
    private SeekBar size;
    private int hight;
    private int mWidth;
    private int mHeight;
    private Random mRandom = new Random();
    private ArrayList<View> mViews = new ArrayList<>();
    int textSize = 30;
    public String str;
    /**
     * Which view the flip button acts on: 0 for main_image, 1 for frame2. It starts at 0 and is
     * only changed by the two radio listeners.
     */
    int flip=0;
    /*……………………………   Facebook InterstitialAd  Start  ……………………………*/
    private com.facebook.ads.InterstitialAd interstitialAd1, interstitialAd2, interstitialAd3;
    public Intent intent;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is requested before the layout is inflated. The same flag is set again after
        // the ad setup.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bike);



        /* :::::::::::::::::::::::::::::::::: InterstitialAd Code Start :::::::::::::::::::::::::::::::::::: */

        apiService = RetroClient.getClient().create(ApiService.class);
        // Ad unit IDs, links and share text are read from GetAdsId. ShowAD checks only the
        // third-slot Facebook and Google interstitial IDs.
        GetAdsId ads_id = new GetAdsId(this);
        ApplicastionUrl = ads_id.mPrefApplicastionUrl();
        FBInterstitial1 = ads_id.mPrefFBInterstitial1();
        FBInterstitial2 = ads_id.mPrefFBInterstitial2();
        FBInterstitial3 = ads_id.mPrefFBInterstitial3();
        GInterstitial1 = ads_id.mPrefGoogleInterstitial1();
        GInterstitial2 = ads_id.mPrefGoogleInterstitial2();
        GInterstitial3 = ads_id.mPrefGoogleInterstitial3();
        FBNative = ads_id.mPrefFBNative();
        PrivacyLink = ads_id.mPrefPrivacyLink();
        ShareContent = ads_id.mPrefShareContent();
        PackageName = ads_id.mPrefPackageName();
        // The three Facebook interstitial objects are built once here, so a later load only needs
        // a listener attached. The Google interstitials, by contrast, are created anew on each
        // request.
        interstitialAd1 = new com.facebook.ads.InterstitialAd(BikeActivity.this, FBInterstitial1);
        interstitialAd2 = new com.facebook.ads.InterstitialAd(BikeActivity.this, FBInterstitial2);
        interstitialAd3 = new com.facebook.ads.InterstitialAd(BikeActivity.this, FBInterstitial3);
        /* :::::::::::::::::::::::::::::::::: InterstitialAd Code End :::::::::::::::::::::::::::::::::::: */
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);



        // Edit_bit must be assigned before width and hight are read below. If Glob.bitmap is null,
        // getWidth throws a NullPointerException here.
        Edit_bit = Glob.bitmap;

        bindview();

        width = Edit_bit.getWidth();
        hight = Edit_bit.getHeight();

        // Builds the cropped copy and its mirror from the current Edit_bit; see bitmap() and
        // prescale().
        bit = bitmap();
        bit1 = prescale(bit);


        // Shows Edit_bit in main_image; bindview already showed Glob.bitmap, which is the same
        // object at this point. It then fills the overlay and bike pickers. The background picker
        // is filled only on the first tap of the frame button.
        setBitmap();
        showoverlaylist();
        showbikelist();

    }

    /**
     * Returns true when the active network is connected or connecting. With no active network,
     * getActiveNetworkInfo returns null and the result is false. The done button uses this to
     * decide whether to request an ad.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    private void setBitmap() {
        main_image.setImageBitmap(Edit_bit);
    }

    /**
     * Draws Edit_bit scaled to 90% of its size onto a canvas 80% as wide and 70% as tall, so the
     * right and bottom of the scaled image fall outside the canvas and are cut off. For a 1000x800
     * photo the canvas is 800x560 and the image is drawn into 900x720, keeping its top-left
     * 800x560 region. The int casts truncate, so a source 1 pixel wide gives a width of 0 and
     * createBitmap throws.
     */
    private Bitmap bitmap() {
        System.out.println();
        Bitmap ret = Bitmap.createBitmap((int)(width * 0.8), (int) (hight * 0.7), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);
        canvas.drawBitmap(Edit_bit, null, new Rect(0, 0, (int)(width * 0.9), (int)(hight * 0.9)), new Paint());
        return ret;
    }

    /**
     * Returns a horizontal mirror image. preScale(-1, 1) negates x, and createBitmap applies the
     * matrix and shifts the result back into positive coordinates, so the output keeps the same
     * width and height. Filtering is off because a pure flip needs no resampling. The density is
     * then set to the default of 160 dpi.
     */
    private Bitmap prescale(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap ret2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        ret2.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return ret2;
    }

    private void bindview() {
        frame3 = findViewById(R.id.frame3);
        main_image = findViewById(R.id.main_image);
        // main_image shows Glob.bitmap and gets a gesture listener here, so the photo responds to
        // touch before either radio button is changed.
        main_image.setImageBitmap(Glob.bitmap);

        main_image.setOnTouchListener(new FrontOnMultitouch());
        frame2 = findViewById(R.id.frame2);
        back = findViewById(R.id.back);
        back.setOnClickListener(this);
        listbike = findViewById(R.id.listbike);
        ll_flip = findViewById(R.id.ll_flip);
        bikelist = findViewById(R.id.bikelist);
        listframe = findViewById(R.id.listframe);
        framelist = findViewById(R.id.framelist);
        eraser = findViewById(R.id.eraser);
        eraser.setOnClickListener(this);
        ll_flip.setOnClickListener(this);
        bike = findViewById(R.id.bike);
        bike.setOnClickListener(this);
        text = findViewById(R.id.text);
        text.setOnClickListener(this);
        frame = findViewById(R.id.frame);
        frame.setOnClickListener(this);
        done = findViewById(R.id.done);
        done.setOnClickListener(this);
        closeframe = findViewById(R.id.closeframe);
        closeframe.setOnClickListener(this);
        closebike = findViewById(R.id.closebike);
        closebike.setOnClickListener(this);
        sticker = findViewById(R.id.sticker);
        sticker.setOnClickListener(this);
        liststicker = findViewById(R.id.liststicker);
        fmsticker = findViewById(R.id.fmsticker);
        main_frame = findViewById(R.id.main_frame);
        main_frame.setOnClickListener(this);
        closesticker = findViewById(R.id.closesticker);
        closesticker.setOnClickListener(this);
        radio = findViewById(R.id.radio);
        radiophoto = findViewById(R.id.radiophoto);
        radiobike = findViewById(R.id.radiobike);
        overlay = findViewById(R.id.overlay);
        overlay.setOnClickListener(this);
        overlay_seekbar = findViewById(R.id.overlay_seekbar);
        overlayimage = findViewById(R.id.overlayimage);
        fmoverlay = findViewById(R.id.fmoverlay);
        overlay_list = findViewById(R.id.overlay_list);
        close_overlay = findViewById(R.id.close_overlay);
        close_overlay.setOnClickListener(this);

        // Once a radio button is checked, only one of main_image and frame2 has a touch listener
        // at a time; see the listener classes below.
        radiophoto.setOnCheckedChangeListener(new RadioPhotoCheckedListener());
        radiobike.setOnCheckedChangeListener(new RadioBikeCheckedListener());


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // onBackPressed already starts MainActivity and finishes this activity, so the
                // finish() call that follows runs on an activity that is already finishing.
                onBackPressed();
                finish();
                break;
            case R.id.eraser:
                // Request code 1 is the value onActivityResult matches to refresh the image.
                Intent intent = new Intent(BikeActivity.this, EraseActivity.class);
                startActivityForResult(intent, 1);

                break;
            case R.id.close_overlay:
                overlay_list.setVisibility(View.GONE);
                break;
            case R.id.overlay:
                // The overlay, frame and bike buttons each toggle their own panel. When opening
                // it, each hides the other two so only one picker shows. None of them touches the
                // sticker panel.
                if (overlay_list.getVisibility() == View.VISIBLE) {
                    overlay_list.setVisibility(View.GONE);
                } else {
                    overlay_list.setVisibility(View.VISIBLE);
                    listbike.setVisibility(View.GONE);
                    listframe.setVisibility(View.GONE);
                }

                // The overlay list and its adapter are rebuilt on every tap, whether the panel
                // opens or closes. The seek bar is reset to 50 before its listener is attached. On
                // the first tap no listener exists yet, so the overlay alpha is left alone. On
                // later taps, if the bar had moved away from 50, the earlier listener receives the
                // change and sets alpha to 50/650, about 0.077.
                showoverlaylist();
                overlay_seekbar.setProgress(50);
                overlay_seekbar.setOnSeekBarChangeListener(new OverlaySeekBarListener());
                fmoverlay.setOnItemClickListener(new OverlayItemClickListener());
                break;
            case R.id.frame:
                if (listframe.getVisibility() == View.VISIBLE) {
                    listframe.setVisibility(View.GONE);

                } else {
                    listframe.setVisibility(View.VISIBLE);
                    overlay_list.setVisibility(View.GONE);
                    listbike.setVisibility(View.GONE);
                }

                // backgrlist and its adapter are created here rather than in onCreate, so
                // framelist stays empty until the first tap.
                showbackgroundlist();
                break;
            case R.id.bike:
                if (listbike.getVisibility() == View.VISIBLE) {
                    listbike.setVisibility(View.GONE);
                } else {
                    listbike.setVisibility(View.VISIBLE);
                    listframe.setVisibility(View.GONE);
                    overlay_list.setVisibility(View.GONE);
                }
                showbikelist();
                break;
            // The text and sticker buttons have no action in this switch.
            case R.id.text:
                break;
            case R.id.closebike:
                listbike.setVisibility(View.GONE);
                break;
            case R.id.closeframe:
                listframe.setVisibility(View.GONE);
                break;
            case R.id.closesticker:
                liststicker.setVisibility(View.GONE);
                break;

            case R.id.done:
                // The ad is requested only when online. Loading is asynchronous, so the capture
                // below runs at once without waiting for the ad. The panels are hidden first, then
                // main_frame is captured.
                if (isOnline()){
                    ShowAD();
                }
                VisibilityGone();
                create_Save_Image();
                break;

            case R.id.ll_flip:
                // flip picks the target view set by the radio listeners. Rotating 180 degrees
                // about the Y axis draws the view mirrored; 360 is a full turn and draws it
                // unmirrored again. Each press alternates the result through the matching flag.
                if (flip==0){
                    if (flagForFlipPhoto) {
                        main_image.setRotationY(180);
                        flagForFlipPhoto = false;
                    } else {
                        main_image.setRotationY(360);
                        flagForFlipPhoto = true;

                    }
                }else {
                    if (flagForFlipStiker) {
                        frame2.setRotationY(180);
                        flagForFlipStiker = false;
                    } else {
                        frame2.setRotationY(360);
                        flagForFlipStiker = true;

                    }
                }
                break;
            case R.id.sticker:
                break;
        }
    }

    /**
     * Hides all four picker panels. The done button calls this before main_frame is captured.
     */
    public void VisibilityGone() {
        listbike.setVisibility(View.GONE);
        listframe.setVisibility(View.GONE);
        liststicker.setVisibility(View.GONE);
        overlay_list.setVisibility(View.GONE);
    }

    /**
     * Builds sixteen entries. The first pairs R.drawable.none with R.drawable.trans, and the rest
     * use the same drawable for both fields. The click listener reads getFrame() by position from
     * this field, so the list and the adapter are replaced together here to stay in step.
     */
    private void showoverlaylist() {
        overlaylist = new ArrayList<>();
        overlaylist.add(new overlayModel(R.drawable.none, R.drawable.trans));
        overlaylist.add(new overlayModel(R.drawable.over1, R.drawable.over1));
        overlaylist.add(new overlayModel(R.drawable.over2, R.drawable.over2));
        overlaylist.add(new overlayModel(R.drawable.over3, R.drawable.over3));
        overlaylist.add(new overlayModel(R.drawable.over4, R.drawable.over4));
        overlaylist.add(new overlayModel(R.drawable.over5, R.drawable.over5));
        overlaylist.add(new overlayModel(R.drawable.over6, R.drawable.over6));
        overlaylist.add(new overlayModel(R.drawable.over7, R.drawable.over7));
        overlaylist.add(new overlayModel(R.drawable.over8, R.drawable.over8));
        overlaylist.add(new overlayModel(R.drawable.over9, R.drawable.over9));
        overlaylist.add(new overlayModel(R.drawable.over10, R.drawable.over10));
        overlaylist.add(new overlayModel(R.drawable.over11, R.drawable.over11));
        overlaylist.add(new overlayModel(R.drawable.over12, R.drawable.over12));
        overlaylist.add(new overlayModel(R.drawable.over13, R.drawable.over13));
        overlaylist.add(new overlayModel(R.drawable.over14, R.drawable.over14));
        overlaylist.add(new overlayModel(R.drawable.over15, R.drawable.over15));

        OverlayAdpter apater = new OverlayAdpter(BikeActivity.this, overlaylist);
        fmoverlay.setAdapter(apater);
    }

    /**
     * Builds fifteen bike entries. The adapter and the click listener are set in the same call, so
     * the listener always indexes the list this call built.
     */
    private void showbikelist() {
        bikearrylist = new ArrayList<>();
        bikearrylist.add(new overlayModel(R.drawable.s1, R.drawable.s1));
        bikearrylist.add(new overlayModel(R.drawable.s2, R.drawable.s2));
        bikearrylist.add(new overlayModel(R.drawable.s3, R.drawable.s3));
        bikearrylist.add(new overlayModel(R.drawable.s4, R.drawable.s4));
        bikearrylist.add(new overlayModel(R.drawable.s5, R.drawable.s5));
        bikearrylist.add(new overlayModel(R.drawable.s6, R.drawable.s6));
        bikearrylist.add(new overlayModel(R.drawable.s7, R.drawable.s7));
        bikearrylist.add(new overlayModel(R.drawable.s8, R.drawable.s8));
        bikearrylist.add(new overlayModel(R.drawable.s9, R.drawable.s9));
        bikearrylist.add(new overlayModel(R.drawable.s10, R.drawable.s10));
        bikearrylist.add(new overlayModel(R.drawable.s11, R.drawable.s11));
        bikearrylist.add(new overlayModel(R.drawable.s12, R.drawable.s12));
        bikearrylist.add(new overlayModel(R.drawable.s13, R.drawable.s13));
        bikearrylist.add(new overlayModel(R.drawable.s14, R.drawable.s14));
        bikearrylist.add(new overlayModel(R.drawable.s15, R.drawable.s15));

        OverlayAdpter apater = new OverlayAdpter(BikeActivity.this, bikearrylist);
        bikelist.setAdapter(apater);
        bikelist.setOnItemClickListener(new BikeItemClickListener());
    }

    /**
     * Rebuilds backgrlist and then binds it. BackgroundItemClickListener indexes into backgrlist,
     * so the list must exist before the adapter and listener are set.
     */
    private void showbackgroundlist() {

        BackgroundArrayList();

        OverlayAdpter apater = new OverlayAdpter(BikeActivity.this, backgrlist);
        framelist.setAdapter(apater);
        framelist.setOnItemClickListener(new BackgroundItemClickListener());

    }

    private void BackgroundArrayList() {
        backgrlist = new ArrayList<>();

        backgrlist.add(new overlayModel(R.drawable.b1, R.drawable.b1));
        backgrlist.add(new overlayModel(R.drawable.b2, R.drawable.b2));
        backgrlist.add(new overlayModel(R.drawable.b3, R.drawable.b3));
        backgrlist.add(new overlayModel(R.drawable.b4, R.drawable.b4));
        backgrlist.add(new overlayModel(R.drawable.b5, R.drawable.b5));
        backgrlist.add(new overlayModel(R.drawable.b6, R.drawable.b6));
        backgrlist.add(new overlayModel(R.drawable.b7, R.drawable.b7));
        backgrlist.add(new overlayModel(R.drawable.b8, R.drawable.b8));
        backgrlist.add(new overlayModel(R.drawable.b9, R.drawable.b9));
        backgrlist.add(new overlayModel(R.drawable.b10, R.drawable.b10));
        backgrlist.add(new overlayModel(R.drawable.b11, R.drawable.b11));
        backgrlist.add(new overlayModel(R.drawable.b12, R.drawable.b12));
        backgrlist.add(new overlayModel(R.drawable.b13, R.drawable.b13));
        backgrlist.add(new overlayModel(R.drawable.b14, R.drawable.b14));
        backgrlist.add(new overlayModel(R.drawable.b15, R.drawable.b15));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, from the eraser, is handled. resultCode is not checked, so the
        // image is redisplayed whatever EraseActivity returned. bit and bit1 are rebuilt from
        // Edit_bit using the width and hight saved in onCreate.
        switch (requestCode) {
            case 1:
                bit = bitmap();
                bit1 = prescale(bit);


                setBitmap();
                break;
        }
    }

    /**
     * Renders the layout as currently drawn into an ARGB bitmap of its measured size, then trims
     * transparent margins. The layout must already have been laid out, because a width or height
     * of 0 makes createBitmap throw. The result may be null; see CropBitmapTransparency.
     */
    private Bitmap getbitmap(FrameLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return CropBitmapTransparency(bitmap);
    }

    /**
     * Finds the bounding box of all pixels with alpha above 0 and returns that region. The
     * minimums start at the bitmap size and the maximums at -1, so the first visible pixel sets
     * all four. If no pixel is visible, the maximums stay below the minimums and null is returned.
     * Example: a 4x3 bitmap with visible pixels only at (1,1) and (2,2) gives minX=1, maxX=2,
     * minY=1, maxY=2 and a 2x2 crop at (1,1). Every pixel is read with getPixel, so the cost grows
     * with width times height.
     */
    Bitmap CropBitmapTransparency(Bitmap sourceBitmap) {
        int minX = sourceBitmap.getWidth();
        int minY = sourceBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;
        for (int y = 0; y < sourceBitmap.getHeight(); y++) {
            for (int x = 0; x < sourceBitmap.getWidth(); x++) {
                // getPixel returns packed ARGB. Shifting right by 24 brings the alpha byte down,
                // and masking with 255 removes sign extension. For example, 0x80FF0000 is negative
                // as an int and shifts to 0xFFFFFF80, and the mask turns that into 128.
                int alpha = (sourceBitmap.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(sourceBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * Stores the capture in Glob.finalBitmap for the next screen; it is null when the frame is
     * fully transparent. It then starts TextStickerActivity with NEW_TASK and CLEAR_TOP. This
     * activity is not finished here.
     */
    private void create_Save_Image() {
        Glob.finalBitmap = getbitmap(main_frame);
        Intent intent = new Intent(BikeActivity.this, TextStickerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back always leads to MainActivity. MainActivity is started with NEW_TASK and CLEAR_TOP,
        // this activity is finished, and the default back handling then runs as well.
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        finish();
        super.onBackPressed();
    }



    class RadioPhotoCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Only the newly checked button acts; the uncheck event from the other button is
            // ignored. Selecting the photo gives main_image a new FrontOnMultitouch, removes the
            // one on frame2, and points flip at the photo. The flag is reset to true, so the next
            // flip press sets 180 degrees whatever the current rotation.
            if (isChecked) {
                main_image.setOnTouchListener(new FrontOnMultitouch());
                frame2.setOnTouchListener(null);
                flagForFlipPhoto = true;
                flip=0;
            }
        }
    }

    class RadioBikeCheckedListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Counterpart of the photo listener: frame2 gets a new gesture listener, main_image
            // loses its own, and flip points at the bike layer. The reset flag means the next
            // press rotates frame2 to 180 degrees.
            if (isChecked) {
                frame2.setOnTouchListener(new FrontOnMultitouch());
                main_image.setOnTouchListener(null);
                flagForFlipStiker = true;
                flip=1;
            }
        }
    }

    class BackgroundItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The position i indexes backgrlist, which showbackgroundlist built together with this
            // adapter.
            frame3.setImageResource(backgrlist.get(i).getFrame());
        }
    }

    class BikeItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Sets the bike layer to the tapped entry's getFrame() drawable, indexed by position
            // in bikearrylist.
            frame2.setImageResource(bikearrylist.get(i).getFrame());
        }
    }

    class OverlayItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Sets the overlay to the tapped entry's getFrame() drawable. Its opacity stays
            // whatever the seek bar last set.
            overlayimage.setImageResource(overlaylist.get(i).getFrame());
        }
    }

    class OverlaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            // Maps progress to opacity by dividing by 650: progress 50 gives about 0.077, and 650
            // would give 1.0. The float cast avoids integer division, which would give 0 for any
            // progress below 650.
            overlayimage.setAlpha((float) i / 650);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    class NoOpDialogClickListener implements DialogInterface.OnClickListener {
        /**
         * Dialog button listener that ignores the click.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    class ColorPickClickListener implements ColorPickerClickListener {
        @Override
        public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
            // Clears any mask filter and shader on TV_Text's paint so the chosen solid color is
            // what shows, then applies the color. The loop joins the non-null colors into a string
            // that starts with "Color List:", one per line as # plus uppercase hex. An opaque red,
            // 0xFFFF0000, becomes #FFFF0000.
            TV_Text.getPaint().setMaskFilter(null);

            TV_Text.getPaint().setShader(null);
            TV_Text.setTextColor(selectedColor);

            StringBuilder allColorsString = null;
            if (allColors != null) {
                for (Integer color : allColors) {
                    if (color != null) {
                        if (allColorsString == null) {
                            allColorsString = new StringBuilder("Color List:");
                        }
                        allColorsString.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                    }
                }
            }

        }
    }

    /*……………………………   Facebook InterstitialAd  Start  ……………………………*/

    private void showFBInterstitial1() {
        // Attaches a listener that shows the ad as soon as it loads, then starts loading. Errors
        // are ignored, so a failed load simply shows nothing.
        interstitialAd1.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd1.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd1.loadAd();
    }

    private void showFBInterstitial2() {
        // Same pattern as showFBInterstitial1, using the second Facebook interstitial object.
        interstitialAd2.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd2.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd2.loadAd();
    }

    private void showFBInterstitial3() {
        // Same pattern again with the third object. This is the Facebook path ShowAD uses.
        interstitialAd3.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {}

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd3.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd3.loadAd();
    }

    /*……………………………   Facebook InterstitialAd  End   ……………………………*/

    /*……………………………   Ad Mob Interstitial  Start  ……………………………*/
    private void showGInterstitialAd1() {
        // Creates a new Google interstitial on each call with the stored unit ID. When loading
        // finishes, the listener calls showGInterstitial1. Any exception during setup is
        // swallowed, leaving no ad shown.
        try {
            // Create the interstitial.
            GInterstitialAd1 = new InterstitialAd(BikeActivity.this);
            GInterstitialAd1.setAdUnitId(GInterstitial1);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            GInterstitialAd1.loadAd(adRequest);
            GInterstitialAd1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showGInterstitial1();
                }
            });
        } catch (Exception e) {

        }
    }

    private void showGInterstitial1() {
        // Guard so show() runs only on an ad that has finished loading.
        if (GInterstitialAd1.isLoaded()){
            GInterstitialAd1.show();
        }
    }


    private void showGInterstitialAd2() {
        // Same create-load-show pattern with the second Google unit ID.
        try {
            // Create the interstitial.
            GInterstitialAd2 = new InterstitialAd(BikeActivity.this);
            GInterstitialAd2.setAdUnitId(GInterstitial2);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            GInterstitialAd2.loadAd(adRequest);
            GInterstitialAd2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showGInterstitial2();
                }
            });
        } catch (Exception e) {

        }
    }

    private void showGInterstitial2() {
        if (GInterstitialAd2.isLoaded()){
            GInterstitialAd2.show();
        }
    }

    private void showGInterstitialAd3() {
        // Same pattern with the third Google unit ID. This is the Google path ShowAD uses.
        try {
            // Create the interstitial.
            GInterstitialAd3 = new InterstitialAd(BikeActivity.this);
            GInterstitialAd3.setAdUnitId(GInterstitial3);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            GInterstitialAd3.loadAd(adRequest);
            GInterstitialAd3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showGInterstitial3();
                }
            });
        } catch (Exception e) {

        }
    }

    private void showGInterstitial3() {
        // Shows the third Google ad only if it reports loaded.
        if (GInterstitialAd3.isLoaded()){
            GInterstitialAd3.show();
        }
    }
    /*……………………………   Ad Mob Interstitial Ads  End ……………………………*/

    public void ShowAD(){
        /*:::::::::::::::::::::::::::::::  For Interstitial Third Ads  :::::::::::::::::::::::::::::::*/
        if (!"".equals(FBInterstitial3) && !"".equals(GInterstitial3)){
            // When both third-slot IDs are set, nextInt(2) returns 0 or 1 with equal chance: 1
            // picks Facebook and 0 picks Google.
            Random random = new Random();
            randomNumber = random.nextInt(2);

            if (randomNumber==1){
                showFBInterstitial3();
            }else {
                showGInterstitialAd3();
            }
        }else if (!"".equals(FBInterstitial3)){
            // Otherwise the single ID that does not equal the empty string is used. If both equal
            // it, no ad is requested. A null ID does not equal the empty string, so it counts as
            // set.
            showFBInterstitial3();
        }else if(!"".equals(GInterstitial3)){
            showGInterstitialAd3();
        }
    }
}
