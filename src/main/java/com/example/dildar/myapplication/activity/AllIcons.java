/*
 * Only inflates all_icons; the grids and the returned result come from what that layout holds.
 */
package com.example.dildar.myapplication.activity;

import android.os.Bundle;

import turkey.hd.wallpapers.collection.wallpaper.R;

/**
 * The icons screen: the Play and Misc icon grids. A tapped icon's URI is returned as this
 * activity's result.
 */
public class AllIcons extends ParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_icons);
    }
}
