/*
 * Checks MainActivity's navigation: the drawer and options menu items, the back key with its exit
 * dialog or press-again snackbar, and the interstitial action codes that route to screens or tabs.
 * select drives a drawer item as a tap would, then drains the main looper so fragment changes take
 * effect. startedClass reports which screen or action the last started intent aimed at.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.ads.MaxAdView;
import com.example.dildar.myapplication.Backend;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList2;
import com.example.dildar.myapplication.fragment.FragmentWallpapersList3;
import com.example.dildar.myapplication.fragment.HomeFragment;
import com.example.dildar.myapplication.fragment.HomeFragmentVideos;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import turkey.hd.wallpapers.collection.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    static void select(MainActivity activity, int id) {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // performIdentifierAction runs the menu's item-selected listener for the id, just as a tap
        // in the drawer does.
        menu.performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String startedClass(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Explicit intents are named by their component's class. Implicit ones, such as a chooser,
        // have no component, so their action is returned instead.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void drawerAndOptionsMenuItemsDoWhatTheySay() throws Exception {
        MainActivity activity = WallpaperTabsTest.started();
        select(activity, R.id.navigation_wall2);
        assertTrue(StartTest.shown(activity) instanceof FragmentWallpapersList2);
        select(activity, R.id.navigation_apply);
        assertEquals(ApplyLauncherMain.class.getName(), startedClass(activity));
        select(activity, R.id.moreApps);
        assertEquals("https://play.google.com/store/apps/developer?id=HD+Wallpapers",
                shadowOf(activity).getNextStartedActivity().getDataString());
        select(activity, R.id.shareThisApp);
        assertEquals(Intent.ACTION_CHOOSER, startedClass(activity));
        select(activity, R.id.likeUsOnFacebook);
        // Nothing installed in the shadow PackageManager can take this item, so the result checked
        // is the toast asking for the app to be installed.
        assertEquals("Please install Facebook App", ShadowToast.getTextOfLatestToast());

        // clickMenuItem drives the toolbar's options menu rather than the drawer. Its items open
        // the same developer page and the app's own market page.
        shadowOf(activity).clickMenuItem(R.id.othersButton);
        assertEquals("https://play.google.com/store/apps/developer?id=HD+Wallpapers",
                shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity).clickMenuItem(R.id.rateButton);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        select(activity, R.id.exitApp);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backReturnsToTheStartTabThenTheExitDialogRatesOrFinishes() throws Exception {
        MainActivity activity = WallpaperTabsTest.started();
        // Opening the third tab first gives back something to undo, so the first press returns to
        // HomeFragment instead of asking to exit.
        activity.findViewById(R.id.wallpaperLayout3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartTest.shown(activity) instanceof HomeFragment);

        // On the start tab, back shows the rating dialog. Rate opens the market page and leaves
        // the activity running, while Cancel finishes it.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you like these wallpapers? Rate us five stars!",
                ((TextView) dialog.findViewById(R.id.tvRating)).getText().toString());
        dialog.findViewById(R.id.btnRate).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTypeForExitOneASecondPressWithinTwoSecondsExits() throws Exception {
        // This variant changes typeForExit from 0 to 1 in the configuration, which swaps the
        // dialog for a snackbar and a two-second window.
        Backend.useVariant("pressagain", "\"typeForExit\": 0", "\"typeForExit\": 1");
        MainActivity activity = WallpaperTabsTest.startedFromDatabase();
        activity.onBackPressed();
        assertEquals("Press Again to Exit", ((TextView) activity.snackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // 2.1 seconds of looper time lets the window close. The next press then only opens a new
        // window, and the press after it, inside that window, finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStoreInstallStartsThePrimaryNetworkAndEveryActionCodeReachesItsScreen() throws Exception {
        // Naming the store as this app's installer is what the test expects to bring up the
        // primary ad network, whose MaxAdView fills the banner slot.
        RuntimeEnvironment.getApplication().getPackageManager()
                .setInstallerPackageName(RuntimeEnvironment.getApplication().getPackageName(), "com.android.vending");
        MainActivity activity = WallpaperTabsTest.started();
        assertEquals(View.VISIBLE, activity.adMobView.getVisibility());
        assertTrue(activity.adMobView.getChildAt(0) instanceof MaxAdView);

        activity.findViewById(R.id.wallpaperLayout2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(StartTest.shown(activity) instanceof FragmentWallpapersList2);
        assertEquals(-1, activity.interstitialType);

        // Each pair maps an action code to the screen it must reach. That is an Activity class
        // when showInterstitial starts one, and otherwise the fragment class left in the
        // container. For example, 10 and 11 both lead to FragmentWallpapersList2.
        Object[][] screens = {{1, ApplyWallpaperMain.class}, {2, ApplyLauncherMain.class}, {3, AllIcons.class},
                {4, FragmentWallpapersList.class}, {5, RequestActivity.class}, {6, ApplyLauncherMain.class},
                {7, AllIcons.class}, {8, FragmentWallpapersList.class}, {9, AboutThemeActivity.class},
                {10, FragmentWallpapersList2.class}, {11, FragmentWallpapersList2.class},
                {12, FragmentWallpapersList3.class}, {13, FragmentWallpapersList3.class},
                {14, HomeFragmentVideos.class}, {15, HomeFragmentVideos.class}};
        for (Object[] screen : screens) {
            // Resetting to HomeFragment each round means that any other fragment found afterwards
            // was put there by this code, not left over from the previous round.
            activity.changeTab(new HomeFragment(), "HomeFragment");
            activity.interstitialType = (Integer) screen[0];
            activity.showInterstitial();
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            Class<?> reached = started != null ? Class.forName(started.getComponent().getClassName())
                    : StartTest.shown(activity).getClass();
            assertEquals("action code " + screen[0], screen[1], reached);
        }
        // Each round consumed the intent it started, so none may be left over.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
