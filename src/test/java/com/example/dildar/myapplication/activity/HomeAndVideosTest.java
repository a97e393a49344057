/*
 * Checks the home list and the videos tab of MainActivity against the local backend. Each test
 * starts the activity through WallpaperTabsTest.started, gets the fragment in the container with
 * StartTest.shown, and checks the list contents and the intent that a tap starts. The last test
 * checks that a failing video request is tried once more and then given up.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.example.dildar.myapplication.Backend;
import com.example.dildar.myapplication.fragment.HomeFragment;
import com.example.dildar.myapplication.fragment.HomeFragmentVideos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import turkey.hd.wallpapers.collection.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class HomeAndVideosTest {

    @Test
    public void homeListsTheConfiguredAppsAndATapOpensTheLink() throws Exception {
        MainActivity activity = WallpaperTabsTest.started();
        assertTrue(StartTest.shown(activity) instanceof HomeFragment);
        ListView list = StartTest.shown(activity).getView().findViewById(R.id.list);
        assertEquals(3, list.getCount());
        assertEquals("Istanbul Night Wallpapers", list.getItemAtPosition(1));

        // performItemClick with a null view still calls the list's item click listener with
        // position 1, so the second app's link must be the one opened.
        list.performItemClick(null, 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=istanbul.wallpapers.example", opened.getDataString());
    }

    @Test
    public void theVideosTabListsTheServicesVideosAndATapOpensOne() throws Exception {
        MainActivity activity = WallpaperTabsTest.started();
        assertEquals(View.VISIBLE, activity.topVideos.getVisibility());
        // The videos come from the backend on another thread, so the test polls until all four are
        // in before it switches tabs.
        Backend.waitFor(() -> activity.listDataVideos.size() == 4);

        activity.topVideos.performClick();
        // Running the main looper commits the fragment transaction that the click queued, so the
        // videos fragment is in the container for the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartTest.shown(activity) instanceof HomeFragmentVideos);
        ListView list = StartTest.shown(activity).getView().findViewById(R.id.list);
        assertEquals(4, list.getCount());
        assertEquals("Cappadocia Balloons", list.getItemAtPosition(1));

        list.performItemClick(null, 2, 2);
        assertEquals("http://127.0.0.1:47863/video/3", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailingVideoServiceIsTriedOnceMoreThenLeft() throws Exception {
        Backend.useVariant("novideos", "/videos\"", "/missing\"");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A countForVideos of 2 means the first request plus one retry. The sleep and a further
        // second of looper time give any third attempt the chance to show, and the next assertion
        // rules that out.
        Backend.waitFor(() -> activity.countForVideos == 2);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, activity.countForVideos);
        assertTrue(activity.listDataVideos.isEmpty());
    }
}
