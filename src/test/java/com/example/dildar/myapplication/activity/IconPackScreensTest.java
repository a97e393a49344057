/*
 * Checks three secondary screens: the launcher list that applies the icon pack, the about screen,
 * and the icon request screen that mails the chosen apps. Each test first shapes the shadow
 * PackageManager, with either an installed package or a resolvable launcher activity. It then
 * builds the activity, taps a row or button, and reads the intent that was started.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import turkey.hd.wallpapers.collection.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class IconPackScreensTest {

    @Test
    public void anInstalledLauncherGetsTheApplyIntentAndAMissingOneItsStorePage() {
        PackageInfo nova = new PackageInfo();
        nova.packageName = "com.teslacoilsw.launcher";
        // Only this package is installed in the shadow PackageManager, so row 0 is a launcher that
        // is present and row 1 is one that is not.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(nova);
        ApplyLauncherMain screen = Robolectric.buildActivity(ApplyLauncherMain.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        assertEquals(3, list.getCount());

        // Tapping the installed launcher must give its own apply action, limited to its package,
        // with this app's package name as the theme extra.
        list.performItemClick(null, 0, 0);
        Intent apply = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals("com.teslacoilsw.launcher", apply.getPackage());
        assertEquals(screen.getPackageName(), apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));

        // Tapping a launcher that is not installed falls back to a market: link for that
        // launcher's package.
        list.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.anddoes.launcher", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void aboutShowsTheAppNameAndVersionInsideTheGlassFrame() {
        AboutThemeActivity screen = Robolectric.buildActivity(AboutThemeActivity.class).setup().get();
        TextView version = screen.findViewById(R.id.aboutVersion);
        assertEquals("Version 1.0.5", version.getText().toString());
        assertEquals(MainActivity.appName, ((TextView) screen.findViewById(R.id.aboutAppName)).getText().toString());
    }

    @Test
    public void theRequestMailNamesTheChosenApps() {
        ResolveInfo camera = new ResolveInfo();
        camera.nonLocalizedLabel = "Camera";
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "org.example.camera";
        camera.activityInfo.name = "org.example.camera.Main";
        // Registering a ResolveInfo for the MAIN/LAUNCHER intent is what puts the app into the
        // request list, labelled by nonLocalizedLabel.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), camera);
        MainActivity.emailAddress = "icons@wallpapers.example";
        RequestActivity screen = Robolectric.buildActivity(RequestActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list);
        // The row is found by its label so that the test does not depend on its position. If
        // Camera never appears, position stays -1.
        int position = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if ("Camera".equals(list.getItemAtPosition(i))) {
                position = i;
            }
        }
        list.setItemChecked(position, true);

        screen.findViewById(R.id.btnSend).performClick();
        Intent email = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:icons@wallpapers.example", email.getDataString());
        // The mail body holds one line per checked app: the label, a colon, then package/activity,
        // then a newline.
        assertEquals("Camera: org.example.camera/org.example.camera.Main\n", email.getStringExtra(Intent.EXTRA_TEXT));
    }
}
