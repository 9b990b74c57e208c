package optimus.jeepcyphotoeditor.SubFile;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

/**
 * The creations folder, and the pictures that pass between the screens.
 */
public class Glob {
    /** Folder on external storage where the creations are saved and listed. */
    public static String Edit_Folder_name = "Photo Editor";
    /** The opened photo, read by BikeActivity. */
    public static Bitmap bitmap;
    /** The rendered picture, read by TextStickerActivity; null when it rendered wholly clear. */
    public static Bitmap finalBitmap;

    /** Makes the folder of that name on external storage when it is missing, and returns it. */
    public static File createDirIfNotExists(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), name);
        dir.mkdirs();
        return dir;
    }
}
