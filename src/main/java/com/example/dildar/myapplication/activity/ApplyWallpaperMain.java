/*
 * Reads the chosen URL from the static MainActivity.selectedWallpaper, which the grid sets before
 * this screen opens, and previews it through the grid's shared ImageLoader. Applying downloads the
 * image again with a separate ImageRequest on CallService's queue. Both listeners hide the loader
 * first, so the dialog never outlives the request.
 */
package com.example.dildar.myapplication.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.example.dildar.myapplication.Files.CallService;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList;

import java.io.IOException;

import turkey.hd.wallpapers.collection.wallpaper.R;

/**
 * Shows MainActivity.selectedWallpaper; its button loads the image and sets it as the device
 * wallpaper, with the loading dialog shown while it loads.
 */
public class ApplyWallpaperMain extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_wallpaper);
        ((NetworkImageView) findViewById(R.id.wallpaperImage)).setImageUrl(MainActivity.selectedWallpaper,
                FragmentWallpapersList.imageLoader(this));
        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyWallpaper();
            }
        });
    }

    public void applyWallpaper() {
        ShowLoadingDialog.setUIToWait(this, true);
        // A max width and height of 0 ask Volley for the image at full size, with no downscaling.
        // ARGB_8888 keeps four bytes per pixel.
        CallService.requestQueue(this).add(new ImageRequest(MainActivity.selectedWallpaper,
                bitmap -> {
                    ShowLoadingDialog.setUIToWait(this, false);
                    try {
                        // setBitmap can throw IOException, and that case ends in the same failure
                        // toast as a network error.
                        WallpaperManager.getInstance(this).setBitmap(bitmap);
                        Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Toast.makeText(this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
                    }
                }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888,
                error -> {
                    ShowLoadingDialog.setUIToWait(this, false);
                    Toast.makeText(this, R.string.wallpaper_failed, Toast.LENGTH_SHORT).show();
                }));
    }
}
