/*
 * Robolectric tests of the editor's done and save steps. done() fills the shared Glob.bitmap with
 * a 200×150 picture of one colour, opens BikeActivity and clicks done. It then builds
 * TextStickerActivity from the intent BikeActivity started, which the tests drive through
 * Glob.finalBitmap and the creations folder. One test follows an opaque picture to a saved PNG and
 * MainActivity's grid, and the other shows that a fully transparent picture is neither rendered
 * nor saved.
 */
package optimus.jeepcyphotoeditor.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import optimus.jeepcyphotoeditor.AppTest;
import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.SubFile.Glob;

public class TextStickerActivityTest extends AppTest {
    /**
     * The file counts below assume this folder holds nothing left over from an earlier test.
     */
    private final File creations = Glob.createDirIfNotExists(Glob.Edit_Folder_name);
    /**
     * Set by done() so that size checks can compare against the frame the picture was drawn into.
     */
    private View frame;

    /** Opens a photo of that colour in the editor, taps done and returns the screen it opens. */
    private TextStickerActivity done(int color) {
        // 200×150 is 4:3, the ratio the height check expects.
        Glob.bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        Glob.bitmap.eraseColor(color);
        BikeActivity bike = Robolectric.buildActivity(BikeActivity.class).setup().get();
        frame = bike.findViewById(R.id.main_frame);
        bike.findViewById(R.id.done).performClick();
        // The intent BikeActivity started on done carries whatever TextStickerActivity needs to
        // open.
        Intent next = shadowOf(bike).getNextStartedActivity();
        return Robolectric.buildActivity(TextStickerActivity.class, next).setup().get();
    }

    @Test
    public void doneRendersTheCroppedPictureAndSaveListsIt() {
        TextStickerActivity sticker = done(0xFF3366CC);
        // The photo is fitted to the frame's width and cropped to its own 4:3 height.
        assertEquals(frame.getWidth(), Glob.finalBitmap.getWidth());
        // A delta of 1 allows for rounding: a frame width of 481 gives 360 here by integer
        // division, while the app may round to 361.
        assertEquals(frame.getWidth() * 3 / 4, Glob.finalBitmap.getHeight(), 1);

        sticker.findViewById(R.id.save).performClick();
        File[] saved = creations.listFiles();
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Glob.finalBitmap.getWidth(), png.getWidth());
        assertEquals(Glob.finalBitmap.getHeight(), png.getHeight());

        // The intent the sticker screen started after saving is what opens MainActivity, whose
        // grid should list the single saved file.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(sticker).getNextStartedActivity()).setup().get();
        assertEquals(1, ((GridView) main.findViewById(R.id.gv_creations)).getCount());
    }

    @Test
    public void aWhollyTransparentPictureIsNotSaved() {
        // 0 is ARGB with zero alpha, so every pixel is transparent.
        TextStickerActivity sticker = done(0);
        assertNull(Glob.finalBitmap);
        sticker.findViewById(R.id.save).performClick();
        assertEquals("The picture is empty: nothing to save", ShadowToast.getTextOfLatestToast());
        // An empty array is expected, so the folder must still exist, because a null from
        // listFiles would fail this check.
        assertArrayEquals(new File[0], creations.listFiles());
        // No started activity means save stayed on this screen instead of going to MainActivity.
        assertNull(shadowOf(sticker).getNextStartedActivity());
    }
}
