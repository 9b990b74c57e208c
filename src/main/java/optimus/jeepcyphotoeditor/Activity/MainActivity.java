/*
 * Entry screen that starts a photo edit and lists past results. The open button asks the system
 * picker for an image. onActivityResult decodes the picked content into Glob.bitmap and starts
 * BikeActivity only when decoding gave a bitmap. onResume rebuilds the grid from the image files
 * in the creations folder each time the screen comes back. The asynchronous Retrofit call made in
 * onCreate fills the slider and the app list when the server answers.
 */
package optimus.jeepcyphotoeditor.Activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import optimus.jeepcyphotoeditor.Adapter.AppList_Adapter_splash1;
import optimus.jeepcyphotoeditor.Adapter.GalleryAdapter;
import optimus.jeepcyphotoeditor.Adapter.SliderAdapter;
import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.Rest.ApiService;
import optimus.jeepcyphotoeditor.Rest.Datum;
import optimus.jeepcyphotoeditor.Rest.RetroClient;
import optimus.jeepcyphotoeditor.SubFile.Glob;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Start screen: opens a photo in BikeActivity, and lists the saved creations and the promoted
 * apps of the settings server.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code that ties onActivityResult to the picker started by the open button.
     */
    private static final int PICK_IMAGE = 1;
    GridView gv_creations;
    RecyclerView rv_slider, rv_apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gv_creations = findViewById(R.id.gv_creations);
        rv_slider = findViewById(R.id.rv_slider);
        rv_slider.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_apps = findViewById(R.id.rv_apps);
        rv_apps.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.btn_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        // Offline the call fails and the lists stay empty.
        RetroClient.getClient().create(ApiService.class).GetApps().enqueue(new Callback<List<Datum>>() {
            @Override
            public void onResponse(Call<List<Datum>> call, Response<List<Datum>> response) {
                // Retrofit gives a null body for an error status, so a failed request shows
                // nothing.
                if (response.body() != null) {
                    showApps(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<Datum>> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again each time, so that a creation saved or deleted meanwhile shows.
        ArrayList<String> images = new ArrayList<>();
        // The folder is created when missing, but listFiles can still give null when it can't be
        // read, so that case is checked.
        File[] files = Glob.createDirIfNotExists(Glob.Edit_Folder_name).listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-cased so that extensions such as .PNG or .JPG match too.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    images.add(file.getAbsolutePath());
                }
            }
        }
        // Creations are named by the time they were saved: newest first.
        Collections.sort(images, Collections.reverseOrder());
        gv_creations.setAdapter(new GalleryAdapter(this, images));
    }

    private void showApps(List<Datum> apps) {
        rv_slider.setAdapter(new SliderAdapter(this, apps));
        // Three parallel lists in the server's order, so index i in each list belongs to the same
        // app.
        ArrayList<String> links = new ArrayList<>();
        ArrayList<String> icons = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (Datum app : apps) {
            links.add(app.getURL());
            icons.add(app.getIconLink());
            names.add(app.getAppName());
        }
        rv_apps.setAdapter(new AppList_Adapter_splash1(this, links, icons, names));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
            return;
        }
        // Cleared first so that a failed decode cannot leave an earlier photo in Glob.bitmap to be
        // opened.
        Glob.bitmap = null;
        // Try-with-resources closes the stream. decodeStream returns null for data it can't
        // decode, and an IOException from opening or closing leaves the bitmap null, so every
        // failure reaches the same null check.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Glob.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
        }
        if (Glob.bitmap == null) {
            Toast.makeText(this, "Image not loaded", Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(this, BikeActivity.class));
        }
    }
}
