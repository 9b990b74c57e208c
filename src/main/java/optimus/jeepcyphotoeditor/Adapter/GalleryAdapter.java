/*
 * Backs a list of saved images given as file paths, showing each as a Glide-loaded thumbnail with
 * share, set-as-wallpaper and delete buttons. getView binds fresh click listeners on every call.
 * Each listener captures that row's position and reads the path from the shared imagegallary list
 * at click time. Sharing wraps the file in a FileProvider content URI. Wallpaper and delete first
 * ask for confirmation in a dialog, and delete removes both the file and the list entry before
 * refreshing. shareImage separately sends a video file after a media scan.
 */
package optimus.jeepcyphotoeditor.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.Rest.GetAdsId;

public class GalleryAdapter extends BaseAdapter {
    ArrayList<String> imagegallary = new ArrayList<String>();
    private Activity dactivity;
    private LayoutInflater inflater = null;
    private int imageSize;
    View vi;
    SparseBooleanArray mSparseBooleanArray;
    MediaMetadataRetriever metaRetriever;
    private String PrivacyLink,ShareContent,PackageName;

    /**
     * Keeps the caller's list by reference, so deletions made here also shrink the caller's list.
     * The share text is read once from GetAdsId here and reused for every share.
     */
    @SuppressLint("WrongConstant")
    public GalleryAdapter(Activity dactivity, ArrayList<String> Img) {
        this.dactivity = dactivity;
        imagegallary = Img;
        GetAdsId getadsid=new GetAdsId(dactivity);
        PrivacyLink=getadsid.mPrefPrivacyLink();
        ShareContent=getadsid.mPrefShareContent();
        PackageName=getadsid.mPrefPackageName();

        inflater = (LayoutInflater) this.dactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSparseBooleanArray = new SparseBooleanArray(imagegallary.size());

    }

    @Override
    public int getCount() {
        return imagegallary.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Rows are recycled through the tag: a new view does its child lookups once and stores
        // them in a ViewHolder, and a reused view gets them back from getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(dactivity).inflate(R.layout.list_gallery, parent, false);
            holder = new ViewHolder();
            holder.imgIcon = convertView.findViewById(R.id.imgIcon);

            holder.imgDelete = convertView.findViewById(R.id.imgDelete);
            holder.imgShare = convertView.findViewById(R.id.imgShare);
            holder.imgSetAs = convertView.findViewById(R.id.imgSetAs);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set again on every call, even for recycled views, so each button acts on
        // the current position rather than the one the view was first built for.
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    File file = new File(imagegallary.get(position));
                    // The authority must match the FileProvider declared for this app, e.g.
                    // "<package>.optimus.jeepcyphotoeditor.provider"; a mismatch throws, and the
                    // catch below tells the user.
                    Uri uri = FileProvider.getUriForFile(dactivity, dactivity.getApplicationContext().getPackageName() + ".optimus.jeepcyphotoeditor.provider", file);


                    if (uri != null) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ShareContent+" " +"https://play.google.com/store/apps/details?id=" + dactivity.getPackageName());
                        // Lets the app chosen in the share sheet read the content URI, which it
                        // could not open without this grant.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        dactivity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
                    }
                } catch (Exception e) {
                    Toast.makeText(dactivity, "Image could not be shared", Toast.LENGTH_LONG).show();
                }


            }
        });

        holder.imgSetAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dactivity);
                alertDialogBuilder.setTitle("Set As");
                // The dialog is not cancelable, so back or an outside tap does not close it; the
                // user must choose Yes or No.
                alertDialogBuilder
                        .setMessage("Do You Want to Set As Wallpaper ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new WallpaperConfirmListener())
                        .setNegativeButton("No", new WallpaperCancelListener());
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }

            class WallpaperConfirmListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // Reads the path only when Yes is pressed, using the position captured when
                    // the row was bound.
                    setWallpaper("Diversity", imagegallary.get(position));
                }

            }

            class WallpaperCancelListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }

            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(dactivity);
                alertDialogBuilder.setTitle("Delete");
                alertDialogBuilder
                        .setMessage("Do You Want to Delete ?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DeleteConfirmListener())
                        .setNegativeButton("No", new DeleteCancelListener());
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }

            class DeleteConfirmListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // The file is removed first if it still exists, then the list entry, so an
                    // entry whose file is already gone still drops out of the list.
                    File file = new File(imagegallary.get(position));
                    if (file.exists()) {
                        file.delete();
                    }
                    // Removal shifts later entries down by one. notifyDataSetChanged makes the
                    // list rebind, so every row's listeners pick up the new positions.
                    imagegallary.remove(position);
                    GalleryAdapter.this.notifyDataSetChanged();
                    // Once the last image is deleted the list is empty, and only this toast tells
                    // the user.
                    if (imagegallary.size() == 0) {
                        Toast.makeText(dactivity, "No Image Found..", Toast.LENGTH_LONG).show();
                    }
                }

            }

            class DeleteCancelListener implements DialogInterface.OnClickListener {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }

            }
        });

        // Glide loads the thumbnail from the path asynchronously into the possibly recycled
        // ImageView, replacing whatever image the row showed before.
        Glide.with(dactivity).load(imagegallary.get(position)).into(holder.imgIcon);

        System.gc();

        return convertView;
    }

    static class ViewHolder {
        TextView txtTitle, txtDuration;
        ImageView imgIcon, imgDelete, imgShare, imgSetAs;
    }


    /**
     * Decodes the image in ARGB_8888, sampled down while it still covers the screen, so a
     * 12000x9000 photo on a 1080x1920 screen is read at 3000x2250; a failed decode passes null on.
     */
    private void setWallpaper(String projName, String wallpaperPath) {

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(dactivity);
        DisplayMetrics metrics = new DisplayMetrics();
        dactivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen size in pixels drives both the sample size and the suggested wallpaper
        // dimensions.
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(wallpaperPath, options);
            // Integer division takes the smaller whole ratio of image to screen and clamps it to
            // at least 1. For example, an 800x600 image on a 1080x1920 screen gives min(0, 0),
            // which becomes 1, so the image is read at full size.
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
            options.inJustDecodeBounds = false;
            wallpaperManager.setBitmap(BitmapFactory.decodeFile(wallpaperPath, options));
            // Asks for half the screen size, for example 540x960 on a 1080x1920 display, after the
            // bitmap has already been set.
            wallpaperManager.suggestDesiredDimensions(width / 2, height / 2);
            Toast.makeText(dactivity, "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    public void shareImage(String str1, String file) {

        // The media scanner indexes the file first, and the share starts only in its completion
        // callback, using the content URI the scan returned instead of the raw path.
        MediaScannerConnection.scanFile(dactivity, new String[]{file}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onScanCompleted(String path, Uri uri) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, str1);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // Clears the chosen share activity from this task when the task is reset, such as
                // on relaunch from the launcher.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                dactivity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
    }
}
