/*
 * Robolectric tests of MainActivity. They cover picking an image with the system picker and
 * opening it in BikeActivity, the share, set-as-wallpaper and delete buttons of the creations grid
 * on real PNG files, and the two server lists. The png helper writes opaque test images. confirm
 * presses the positive button of the newest dialog, which the set and delete buttons open before
 * acting.
 */
package optimus.jeepcyphotoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import optimus.jeepcyphotoeditor.AppTest;
import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.SubFile.Glob;

public class MainActivityTest extends AppTest {

    /**
     * Writes a solid, opaque PNG of the given size and returns its file; the sizes differ so that
     * tests can tell which file a bitmap came from.
     */
    static File png(File dir, String name, int width, int height) throws IOException {
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button click posted to the main looper, so the action has happened by the
        // time confirm returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedImageOpensInTheEditor() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        main.findViewById(R.id.btn_open).performClick();
        Intent picker = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());

        // A cancelled pick must start nothing, because onActivityResult returns early.
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());

        File photo = png(main.getCacheDir(), "photo.png", 40, 30);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The result's file URI is decoded into Glob.bitmap, and the BikeActivity built from the
        // next intent is expected to show it at the photo's 40 by 30 size.
        BikeActivity bike = Robolectric.buildActivity(BikeActivity.class, shadow.getNextStartedActivity()).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) bike.findViewById(R.id.main_image)).getDrawable()).getBitmap();
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void theGridSharesSetsAndDeletesTheTappedCreation() throws Exception {
        File dir = Glob.createDirIfNotExists(Glob.Edit_Folder_name);
        File a = png(dir, "a.png", 30, 20);
        File b = png(dir, "b.png", 10, 10);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = main.findViewById(R.id.gv_creations);
        // Lets posted work run so that the grid lays out its children before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getCount());

        // Newest first: b, then a.
        grid.getChildAt(1).findViewById(R.id.imgShare).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The share button is expected to start a chooser wrapping a send intent whose stream is a
        // content URI from the app's file provider.
        Uri shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("optimus.jeepcyphotoeditor.optimus.jeepcyphotoeditor.provider", shared.getAuthority());
        assertEquals("a.png", shared.getLastPathSegment());

        grid.getChildAt(1).findViewById(R.id.imgSetAs).performClick();
        confirm();
        // Width 30 identifies a.png, child 1 of the grid, as the wallpaper that was set.
        assertEquals(30, shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());

        // Child 0 is b.png, so b is deleted and a stays; the grid's count drops without the
        // activity resuming.
        grid.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        confirm();
        assertFalse(b.exists());
        assertTrue(a.exists());
        assertEquals(1, grid.getCount());

        grid.getChildAt(0).findViewById(R.id.imgDelete).performClick();
        confirm();
        assertFalse(a.exists());
        // Deleting the last creation is expected to show this toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServersAppsShowInBothListsAndOpenTheirUrl() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView slider = main.findViewById(R.id.rv_slider);
        RecyclerView apps = main.findViewById(R.id.rv_apps);
        // The apps come from the asynchronous GetApps call, so the test waits, through AppTest's
        // idleUntil, until the slider has its adapter and two children.
        assertTrue(idleUntil(() -> slider.getAdapter() != null && slider.getChildCount() == 2));
        assertEquals(2, apps.getChildCount());

        RecyclerView.ViewHolder second = slider.findViewHolderForAdapterPosition(1);
        assertEquals("Sticker Maker", ((TextView) second.itemView.findViewById(R.id.tvAppName)).getText().toString());
        second.itemView.findViewById(R.id.ll_app).performClick();
        // Each list is expected to open the tapped app's url as the data of a started intent.
        assertEquals("http://appstore.example/apps/stickers", shadowOf(main).getNextStartedActivity().getDataString());

        RecyclerView.ViewHolder first = apps.findViewHolderForAdapterPosition(0);
        assertEquals("Photo Frames", ((TextView) first.itemView.findViewById(R.id.txtname)).getText().toString());
        first.itemView.performClick();
        assertEquals("http://appstore.example/apps/frames", shadowOf(main).getNextStartedActivity().getDataString());
    }
}
