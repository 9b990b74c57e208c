/*
 * Lets the user erase parts of the shared picture BikeActivity.Edit_bit. onCreate copies the
 * picture into a mutable bitmap and sets up a canvas and a clearing brush. The touch listener maps
 * each finger position from view coordinates to bitmap pixels and draws a clearing line from the
 * previous point. The done button stores the copy back into Edit_bit and finishes with RESULT_OK;
 * leaving any other way keeps Edit_bit as it was, because only the copy is drawn on.
 */
package optimus.jeepcyphotoeditor.Activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import optimus.jeepcyphotoeditor.R;

/**
 * Eraser: shows BikeActivity.Edit_bit, makes it transparent where a finger drags, and on done
 * puts the erased bitmap back in BikeActivity.Edit_bit.
 */
public class EraseActivity extends AppCompatActivity {
    private Bitmap erased;
    private Canvas canvas;
    private final Paint eraser = new Paint();
    private ImageView erase_image;
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        // A Canvas can only draw into a mutable bitmap, hence the mutable copy; ARGB_8888 also
        // gives it an alpha channel that can be cleared.
        erased = BikeActivity.Edit_bit.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(erased);
        // CLEAR makes every pixel under the stroke fully transparent instead of painting a colour
        // over it.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        // The brush is a twentieth of the picture, whatever its size.
        eraser.setStrokeWidth(Math.max(erased.getWidth(), erased.getHeight()) / 20f);

        erase_image = findViewById(R.id.erase_image);
        erase_image.setImageBitmap(erased);
        erase_image.setOnTouchListener(new EraseTouchListener());
        findViewById(R.id.erase_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BikeActivity.Edit_bit = erased;
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    class EraseTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The touch is in the view's coordinates; the image matrix's inverse gives the pixel.
            Matrix toBitmap = new Matrix();
            erase_image.getImageMatrix().invert(toBitmap);
            float[] point = {event.getX(), event.getY()};
            toBitmap.mapPoints(point);
            // A new stroke starts at the touched point, so it is not joined to where the previous
            // stroke ended.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = point[0];
                lastY = point[1];
            }
            canvas.drawLine(lastX, lastY, point[0], point[1], eraser);
            lastX = point[0];
            lastY = point[1];
            // The bitmap changed in place, so the view must be told to redraw it.
            erase_image.invalidate();
            // Returning true keeps the following move and up events coming to this listener.
            return true;
        }
    }
}
