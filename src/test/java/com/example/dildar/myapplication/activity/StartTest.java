/*
 * Checks MainActivity's start-up: the splash fragment shown first, the configuration read from the
 * backend's database, the timers that replace the splash, and the one-time install report. shown
 * is the helper the other test classes use to get the fragment in the container. The second test
 * answers the database request from a bare socket, so that the reply comes only after the activity
 * is destroyed.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.example.dildar.myapplication.Backend;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList;
import com.example.dildar.myapplication.fragment.HomeFragment;
import com.example.dildar.myapplication.fragment.Splash0;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(com.google.android.material.R.id.container);
    }

    @Test
    public void startAppliesTheConfigurationAndShowsTheStartTabAfterTwoSeconds() throws Exception {
        Backend.useDatabase("");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof Splash0);
        // The configuration arrives on a background thread, so isDataArrived is polled until it is
        // set.
        Backend.waitFor(() -> activity.isDataArrived);

        assertEquals("HD Wallpapers Collection", activity.toolbarTitle.getText().toString());
        assertEquals(3, activity.listDataForApps.size());
        assertEquals(3, activity.listDataForWallpapers.size());
        assertEquals("http://127.0.0.1:47863/wall4.png", activity.listDataForWallpapers2.get(0).getString("url"));
        assertEquals(2, activity.listDataForWallpapers2.size());
        assertEquals(1, activity.listDataForWallpapers3.size());

        // After the data arrives the splash stays for two seconds: at 1.9 s it is still shown, and
        // by 2.1 s the start tab has replaced it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertTrue(shown(activity) instanceof Splash0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shown(activity) instanceof HomeFragment);
    }

    @Test
    public void aConfigurationThatComesAfterDestroyIsDropped() throws Exception {
        // The port is chosen by the system on loopback, and a backlog of 1 is enough for the
        // single request.
        try (ServerSocket database = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("firebase.database.url", "http://127.0.0.1:" + database.getLocalPort());
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
            try (Socket socket = database.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                // Reading up to the blank line consumes the request headers before the response is
                // written.
                while (!request.readLine().isEmpty()) {
                }
                socket.getOutputStream().write(("HTTP/1.0 200 OK\r\n\r\n"
                        + Files.readString(Path.of("stubs/data/All.json"))).getBytes(StandardCharsets.UTF_8));
            }
            // The sleep lets the reply reach the destroyed activity's thread. idle then runs
            // anything it posted, and none of that may mark the data as arrived.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isDataArrived);
        }
    }

    @Test
    public void withIsShowBannersZeroTheWallpapersTabStarts() throws Exception {
        Backend.useVariant("banners0", "\"isShowBanners\": 1", "\"isShowBanners\": 0");
        // With isShowBanners changed to 0, the wallpapers tab rather than home becomes the start
        // tab.
        assertTrue(shown(WallpaperTabsTest.startedFromDatabase()) instanceof FragmentWallpapersList);
    }

    @Test
    public void withNoDataTheSplashMovesOnAfterFourSeconds() throws Exception {
        // The database points at a path the backend does not have, so no data arrives and only the
        // four-second fallback moves the splash on.
        Backend.useDatabase("/missing");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertTrue(shown(activity) instanceof Splash0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(activity.isDataArrived);
        assertTrue(shown(activity) instanceof FragmentWallpapersList);
    }

    @Test
    public void theInstallPingIsSentUntilASuccessStoresTheMarker() throws Exception {
        Backend.useDatabase("");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shared preference named after the app is the marker that the successful install ping
        // leaves behind.
        Backend.waitFor(() -> activity.getSharedPreference("HD Wallpapers Collection"));
        JSONObject report = Backend.server.usageReports.get(0);
        assertEquals("HD Wallpapers Collection", report.getString("name"));
        assertEquals(1, report.getInt("count"));
        assertEquals(0, report.getInt("ad_count"));
        // The report carries the app name, a count of 1, an ad count of 0 and, in extra, the same
        // value that getDate returns.
        assertEquals(activity.getDate(), report.getString("extra"));

        Backend.useDatabase("");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> again.isDataArrived);
        // The second launch finds the marker. After its data arrives and any posted work has run,
        // no report may have reached the server.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Backend.server.usageReports.isEmpty());
    }
}
