/*
 * Robolectric tests of BikeActivity, started on a 200 by 150 opaque photo placed in Glob.bitmap
 * before each test. Helpers synthesize single-finger gestures, open a tool's panel and pick items
 * in a HorizontalListView by tapping. The tests check which drawable lands on each layer, that
 * flip and drag act on the chosen layer, that an EraseActivity round trip clears pixels in the
 * shown photo, and that back starts MainActivity.
 */
package optimus.jeepcyphotoeditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import optimus.jeepcyphotoeditor.AppTest;
import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.SubFile.Glob;
import optimus.jeepcyphotoeditor.View.HorizontalListView;

public class BikeActivityTest extends AppTest {
    private BikeActivity bike;

    @Before
    public void openPhoto() {
        Glob.bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        // Alpha 0xFF makes every pixel opaque, so the erase test can tell cleared pixels (alpha 0)
        // from untouched ones (alpha 255).
        Glob.bitmap.eraseColor(0xFFCC3333);
        bike = Robolectric.buildActivity(BikeActivity.class).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger put down at the first point, moved through the others and lifted. */
    static void drag(View view, float... xy) {
        // A drag given only one point is a tap: a down and an up at the same place.
        touch(view, MotionEvent.ACTION_DOWN, xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            touch(view, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1]);
        }
        touch(view, MotionEvent.ACTION_UP, xy[xy.length - 2], xy[xy.length - 1]);
        // Runs work that the gesture posted to the paused main looper, such as a requested layout,
        // before the caller inspects the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void open(int tool, int panel) {
        bike.findViewById(tool).performClick();
        assertEquals(View.VISIBLE, bike.findViewById(panel).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the second item, then scrolls to the end and taps the last; checks what each set. */
    private void pickSecondAndLast(int list, int layer, int second, int last) {
        HorizontalListView items = bike.findViewById(list);
        ImageView shown = bike.findViewById(layer);
        View item = items.getChildAt(1);
        drag(items, item.getLeft() + 10, 10);
        assertShows(shown, second);
        // Dragging left by 100 and then by 3200 pixels scrolls past the end; HorizontalListView
        // clamps the offset so the last item ends at or before the right edge.
        drag(items, 300, 10, 200, 10, -3000, 10);
        item = items.getChildAt(items.getChildCount() - 1);
        assertTrue(item.getRight() <= items.getWidth());
        drag(items, item.getLeft() + 10, 10);
        assertShows(shown, last);
    }

    private void assertShows(ImageView view, int drawable) {
        Bitmap expected = BitmapFactory.decodeResource(bike.getResources(), drawable);
        // sameAs compares dimensions, config and pixels, so the check holds only when the layer
        // shows exactly the decoded drawable.
        assertTrue(((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(expected));
    }

    @Test
    public void thePanelsSetTheTappedItemOnTheirLayer() {
        open(R.id.bike, R.id.listbike);
        pickSecondAndLast(R.id.bikelist, R.id.frame2, R.drawable.s2, R.drawable.s15);
        open(R.id.frame, R.id.listframe);
        assertEquals(View.GONE, bike.findViewById(R.id.listbike).getVisibility());
        pickSecondAndLast(R.id.framelist, R.id.frame3, R.drawable.b2, R.drawable.b15);
        open(R.id.overlay, R.id.overlay_list);
        pickSecondAndLast(R.id.fmoverlay, R.id.overlayimage, R.drawable.over1, R.drawable.over15);

        ((SeekBar) bike.findViewById(R.id.overlay_seekbar)).setProgress(325);
        assertEquals(0.5f, bike.findViewById(R.id.overlayimage).getAlpha(), 0.001f);
    }

    @Test
    public void flipAndDragActOnTheChosenLayer() {
        View photo = bike.findViewById(R.id.main_image);
        View bikeLayer = bike.findViewById(R.id.frame2);
        bike.findViewById(R.id.ll_flip).performClick();
        assertEquals(180f, photo.getRotationY(), 0f);
        drag(photo, 50, 50, 80, 90);
        // The drag from 50,50 to 80,90 moves the photo by 30 and 40.
        assertEquals(30f, photo.getTranslationX(), 0f);
        assertEquals(40f, photo.getTranslationY(), 0f);

        // After the bike layer is chosen, the test expects the bike layer to move by 20 and a drag
        // on the photo to leave the photo at 30.
        bike.findViewById(R.id.radiobike).performClick();
        bike.findViewById(R.id.ll_flip).performClick();
        assertEquals(180f, bikeLayer.getRotationY(), 0f);
        drag(bikeLayer, 10, 10, 30, 15);
        drag(photo, 50, 50, 10, 10);
        assertEquals(20f, bikeLayer.getTranslationX(), 0f);
        assertEquals(30f, photo.getTranslationX(), 0f);
    }

    @Test
    public void anEraseDragLeavesThePhotoTransparentThere() {
        bike.findViewById(R.id.eraser).performClick();
        Intent erase = shadowOf(bike).getNextStartedActivityForResult().intent;
        EraseActivity eraser = Robolectric.buildActivity(EraseActivity.class, erase).setup().get();
        View image = eraser.findViewById(R.id.erase_image);
        // The stroke runs through the middle of the view, which the test expects to map onto the
        // bitmap's centre pixel (100, 75).
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        drag(image, x - 20, y, x + 20, y);
        eraser.findViewById(R.id.erase_done).performClick();
        assertTrue(eraser.isFinishing());

        shadowOf(bike).receiveResult(erase, Activity.RESULT_OK, null);
        Bitmap shown = ((BitmapDrawable) ((ImageView) bike.findViewById(R.id.main_image)).getDrawable()).getBitmap();
        // >>> 24 extracts the alpha byte of the ARGB colour: 0 at the centre, where the stroke
        // passed, and 255 in the untouched corner.
        assertEquals(0, shown.getPixel(100, 75) >>> 24);
        assertEquals(255, shown.getPixel(5, 5) >>> 24);
    }

    @Test
    public void backOpensMain() {
        bike.findViewById(R.id.back).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(bike).getNextStartedActivity().getComponent().getClassName());
    }
}
