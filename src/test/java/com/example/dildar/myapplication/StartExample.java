/*
 * Runs the app's full start: it serves stubs/data, builds MainActivity through setup, waits for
 * the data flag, then advances the main looper past the delayed work. It prints the fragment in
 * the container, the toolbar title and each list's size, then draws the decor view into a bitmap
 * saved as target/start.png. Native graphics mode makes that drawing give real pixels.
 */
package com.example.dildar.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.example.dildar.myapplication.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): the backend stand-in over stubs/data, MainActivity launched under
 * Robolectric, the splash waited through; prints what shows and writes target/start.png.
 * Not part of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Backend.useDatabase("");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> activity.isDataArrived);
        // Advances the looper's clock by 2 s in one step, so posts delayed up to that long run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Twenty-five small steps with real sleeps let work from other threads post back and then
        // run, about 1.25 s of looper time in all.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        System.out.println("Shown: " + activity.getSupportFragmentManager()
                .findFragmentById(com.google.android.material.R.id.container).getClass().getSimpleName());
        System.out.println("Title: " + activity.toolbarTitle.getText());
        System.out.println("Apps: " + activity.listDataForApps.size()
                + ", wallpapers: " + activity.listDataForWallpapers.size()
                + " / Top " + activity.listDataForWallpapers2.size()
                + " / Most " + activity.listDataForWallpapers3.size()
                + ", videos: " + activity.listDataVideos.size());

        View root = activity.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view, and a width or height of zero would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
