/*
 * Checks the wallpaper tabs and the screen that sets a wallpaper, and holds the launch helpers
 * that the other test classes share. started points the app at the backend's default database and
 * hands over to startedFromDatabase, which callers use directly after choosing a variant.
 * setWallpaperFrom presses the set-wallpaper button for a given image URL.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.GridView;

import com.example.dildar.myapplication.Backend;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList2;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import turkey.hd.wallpapers.collection.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTabsTest {

    static MainActivity started() throws Exception {
        Backend.useDatabase("");
        return startedFromDatabase();
    }

    /** Launches MainActivity on the database set, waits for the data and through the splash. */
    static MainActivity startedFromDatabase() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> activity.isDataArrived);
        // Two seconds of looper time covers the splash delay after the data arrives, so the start
        // tab is in place on return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void topTabShowsOnlyTopWallpapersAndATapOpensTheChosenOne() throws Exception {
        MainActivity activity = started();
        activity.findViewById(R.id.wallpaperLayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(StartTest.shown(activity) instanceof FragmentWallpapersList2);
        // Dividing by scaledDensity turns the pixel size back into sp, so the selected tab's label
        // must be 14 sp and bold.
        assertEquals(14f, activity.tv2.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
        assertEquals(Typeface.BOLD, activity.tv2.getTypeface().getStyle());
        GridView grid = StartTest.shown(activity).getView().findViewById(R.id.wallpaperGrid);
        assertEquals(2, grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            // Of the configuration's wallpapers, only those of type Top may be in this grid.
            assertEquals("Top", ((JSONObject) grid.getItemAtPosition(i)).getString("type"));
        }

        grid.performItemClick(null, 1, 1);
        // The tap stores the row's url and position in MainActivity's static fields, where the
        // wallpaper screen reads its image.
        assertEquals("http://127.0.0.1:47863/wall5.png", MainActivity.selectedWallpaper);
        assertEquals(1, MainActivity.position);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyWallpaperMain.class.getName(), next.getComponent().getClassName());
    }

    /** Opens the wallpaper screen on url, presses its button and waits for the message. */
    static ApplyWallpaperMain setWallpaperFrom(String url) throws Exception {
        Backend.useDatabase("");
        // The screen takes its image from this static field, so the field must be set before the
        // activity is built.
        MainActivity.selectedWallpaper = url;
        ApplyWallpaperMain screen = Robolectric.buildActivity(ApplyWallpaperMain.class).setup().get();
        screen.findViewById(R.id.btnSetWallpaper).performClick();
        // The outcome is known only once a toast appears, so the test polls for it rather than
        // checking right after the click.
        Backend.waitFor(() -> ShadowToast.getLatestToast() != null);
        return screen;
    }

    @Test
    public void theWallpaperScreenSetsTheImageAsWallpaper() throws Exception {
        ApplyWallpaperMain screen = setWallpaperFrom(Backend.URL + "/wall4.png");
        assertEquals(screen.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // The shadow WallpaperManager keeps the bitmap set for the system flag, so a non-null
        // bitmap shows that the image was applied.
        assertNotNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void anImageThatCannotBeLoadedGivesTheFailureMessage() throws Exception {
        ApplyWallpaperMain screen = setWallpaperFrom(Backend.URL + "/missing.png");
        assertEquals(screen.getString(R.string.wallpaper_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
