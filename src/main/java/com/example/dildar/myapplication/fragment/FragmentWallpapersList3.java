/*
 * Shares all of the base grid's behaviour; only getList differs, and it returns
 * listDataForWallpapers3.
 */
package com.example.dildar.myapplication.fragment;

import com.example.dildar.myapplication.activity.MainActivity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The Most wallpapers' grid.
 */
public class FragmentWallpapersList3 extends FragmentWallpapersList {

    @Override
    protected ArrayList<JSONObject> getList(MainActivity activity) {
        return activity.listDataForWallpapers3;
    }
}
