/*
 * Tests the icons screen from end to end. Both grids load their items. A tap on the third Misc
 * icon finishes the activity with RESULT_OK and an IconsProvider content URI. Reading that URI
 * through the content resolver gives the same bytes as the raw drawable. This ties the provider's
 * authority and its id-in-the-path scheme to what the grid returns.
 */
package com.example.dildar.myapplication.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import turkey.hd.wallpapers.collection.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class AllIconsTest {

    @Test
    public void bothGridsShowTheirIconsAndATappedIconComesBackAsAReadableUri() throws Exception {
        AllIcons screen = Robolectric.buildActivity(AllIcons.class).setup().get();
        GridView play = screen.findViewById(R.id.iconsPlay).findViewById(R.id.icon_grid);
        GridView misc = screen.findViewById(R.id.iconsMisc).findViewById(R.id.icon_grid);
        assertEquals(3, play.getCount());
        // misc_gallery names no drawable and is skipped.
        assertEquals(3, misc.getCount());
        assertEquals(R.drawable.misc_calculator, misc.getItemAtPosition(2));

        // Position 2 and id 2 select the third item, misc_calculator, as asserted just above.
        misc.performItemClick(null, 2, 2);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Uri uri = shadowOf(screen).getResultIntent().getData();
        assertEquals("content://com.example.dildar.myapplication.util.IconsProvider/" + R.drawable.misc_calculator,
                uri.toString());
        try (InputStream served = screen.getContentResolver().openInputStream(uri);
             InputStream icon = screen.getResources().openRawResource(R.drawable.misc_calculator)) {
            // Equal bytes show that the provider turned the id in the path back into the same
            // resource.
            assertArrayEquals(icon.readAllBytes(), served.readAllBytes());
        }
    }
}
