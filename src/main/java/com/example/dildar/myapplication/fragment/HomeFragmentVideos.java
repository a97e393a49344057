/*
 * Reuses HomeFragment's list and tap handling over listDataVideos, and its own public no-argument
 * constructor keeps it recreatable by the system.
 */
package com.example.dildar.myapplication.fragment;

import com.example.dildar.myapplication.activity.MainActivity;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The videos tab: the videos by title; a tap opens the video's url.
 */
public class HomeFragmentVideos extends HomeFragment {

    public HomeFragmentVideos() {
        super("title", "url");
    }

    @Override
    protected ArrayList<JSONObject> getList(MainActivity activity) {
        return activity.listDataVideos;
    }
}
