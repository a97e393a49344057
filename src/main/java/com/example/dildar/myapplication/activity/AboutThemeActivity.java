/*
 * Builds the screen by wrapping the about_theme layout in the helper's view. It then fills in the
 * static MainActivity.appName and a version string formatted from the build's version name.
 */
package com.example.dildar.myapplication.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.example.dildar.myapplication.util.GlassActionBarHelper;

import turkey.hd.wallpapers.collection.wallpaper.BuildConfig;
import turkey.hd.wallpapers.collection.wallpaper.R;

/**
 * The preview screen: the app's name and version, in GlassActionBarHelper's frame.
 */
public class AboutThemeActivity extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's view becomes the whole content, so the findViewById calls below only find
        // their views after this line.
        setContentView(new GlassActionBarHelper().contentLayout(R.layout.about_theme).createView(this));
        ((TextView) findViewById(R.id.aboutAppName)).setText(MainActivity.appName);
        ((TextView) findViewById(R.id.aboutVersion)).setText(getString(R.string.version, BuildConfig.VERSION_NAME));
    }
}
