/*
 * Final step: it shows Glob.finalBitmap and, when save is pressed, writes it as a PNG into the
 * creations folder and returns to MainActivity, whose onResume then lists the new file.
 */
package optimus.jeepcyphotoeditor.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.SubFile.Glob;

/**
 * Last screen: shows the edited picture, Glob.finalBitmap, and saves it as a PNG into the
 * creations folder, then goes back to MainActivity, which lists it.
 */
public class TextStickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker);
        ((ImageView) findViewById(R.id.final_image)).setImageBitmap(Glob.finalBitmap);
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // BikeActivity leaves it null when the picture rendered wholly transparent.
        if (Glob.finalBitmap == null) {
            Toast.makeText(this, "The picture is empty: nothing to save", Toast.LENGTH_LONG).show();
            return;
        }
        // Naming by System.currentTimeMillis makes later saves sort after earlier ones, which
        // MainActivity's reverse sort shows first. If the folder is missing or unwritable, opening
        // the stream throws and the catch below handles it.
        File file = new File(Glob.createDirIfNotExists(Glob.Edit_Folder_name), "IMG_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            Glob.finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "Not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP returns to the existing MainActivity and drops the screens above it instead of
        // stacking another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
