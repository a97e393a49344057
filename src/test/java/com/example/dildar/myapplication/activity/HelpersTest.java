/*
 * Robolectric tests of helpers on MainActivity and ParentActivity, each one launching MainActivity
 * through ParentActivityTest.launch. They cover the loading dialog at start, the device detail and
 * date strings, dp conversion and the back icon. They also check how startFragment,
 * replaceFragment, clearBackStack, changeTab and addInitialFragment change the back stack.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;

import com.example.dildar.myapplication.Backend;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList2;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList3;
import com.example.dildar.myapplication.fragment.Splash0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void theAdvertisingIdLookupRunsBehindTheLoadingDialogAtStart() throws Exception {
        MainActivity activity = ParentActivityTest.launch().get();
        // Waits until the helper has cleared its static dialog reference; the last dialog shown
        // must then be a ProgressDialog that is no longer showing.
        Backend.waitFor(() -> ShowLoadingDialog.mProgressDialog == null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deviceDetailDateAndPixelHelpers() throws Exception {
        MainActivity activity = ParentActivityTest.launch().get();
        assertEquals("1.0.5", activity.getDeviceDetail());
        // The preference written during launch is compared as one exact string built from the
        // Build fields.
        assertEquals("1.0.5 " + Build.BRAND + " " + Build.MODEL + " " + Build.VERSION.RELEASE + " and 35",
                PreferenceManager.getDefaultSharedPreferences(activity).getString("detailOfDevice", null));
        // The expected value is today's ISO date in UTC, so getDate is held to the UTC calendar
        // day.
        assertEquals(LocalDate.now(ZoneOffset.UTC).toString(), activity.getDate());
        // The cast truncates toward zero; for example, a density of 1.5 gives 15 for 10 dp.
        assertEquals((int) (10 * Resources.getSystem().getDisplayMetrics().density), ParentActivity.dpToPx(10));
        activity.setBackIcon(true);
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void fragmentHelpersKeepTheBackStackAsTheyDescribe() throws Exception {
        MainActivity activity = ParentActivityTest.launch().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        activity.startFragment(new FragmentWallpapersList2(), "FragmentWallpapersList2");
        // Fragment commits run later on the main looper, and idling applies them before the stack
        // is counted.
        shadowOf(Looper.getMainLooper()).idle();
        activity.replaceFragment(new FragmentWallpapersList3(), "FragmentWallpapersList3");
        assertEquals(2, fragments.getBackStackEntryCount());
        // A second startFragment must leave exactly one entry, whatever the stack held before.
        activity.startFragment(new FragmentWallpapersList2(), "FragmentWallpapersList2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, fragments.getBackStackEntryCount());
        assertTrue(StartTest.shown(activity) instanceof FragmentWallpapersList2);

        activity.clearBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragments.getBackStackEntryCount());
        // A null fragment is expected to leave the stack unchanged rather than throw.
        activity.replaceFragment(null, "none");
        assertEquals(0, fragments.getBackStackEntryCount());

        activity.changeTab(new FragmentWallpapersList3(), "FragmentWallpapersList3");
        shadowOf(Looper.getMainLooper()).idle();
        // After the tab change, the initial setup must put Splash0 back, and no
        // FragmentWallpapersList2 from the earlier steps may remain findable by its tag.
        activity.addInitialFragment();
        assertTrue(fragments.findFragmentByTag("Splash0") instanceof Splash0);
        assertNull(fragments.findFragmentByTag("FragmentWallpapersList2"));
    }
}
