/*
 * Base grid for three wallpaper lists. onCreateView takes one of MainActivity's lists through
 * getList, sets the column count from gridSize and the cell size from the screen width. A tap
 * stores the URL and index in MainActivity statics, sets interstitialType and calls
 * showInterstitial. Subclasses only override getList, so the layout, adapter and tap path are
 * shared. Images come from one lazily created static ImageLoader on CallService's queue, which
 * ApplyWallpaperMain uses as well.
 */
package com.example.dildar.myapplication.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.example.dildar.myapplication.Files.CallService;
import com.example.dildar.myapplication.ParentFragment;
import com.example.dildar.myapplication.activity.MainActivity;

import org.json.JSONObject;

import java.util.ArrayList;

import turkey.hd.wallpapers.collection.wallpaper.R;

/**
 * Grid of the wallpapers whose type is the app name, gridSize columns wide. A tap stores the
 * chosen wallpaper and opens it through the interstitial flow (action code 1).
 */
public class FragmentWallpapersList extends ParentFragment implements AdapterView.OnItemClickListener {

    /**
     * This field is process-wide, created on first use by imageLoader(Context) and never reset.
     */
    private static ImageLoader imageLoader;

    /**
     * A reference to the activity's list rather than a copy, so the adapter and onItemClick index
     * the same objects.
     */
    private ArrayList<JSONObject> list;

    public static ImageLoader imageLoader(Context context) {
        if (imageLoader == null) {
            imageLoader = new ImageLoader(CallService.requestQueue(context), new ImageLoader.ImageCache() {
                // LruCache's default sizeOf counts each entry as 1, so the cache holds at most 20
                // bitmaps whatever their byte size and evicts the least recently used one.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    /** The list this grid shows; FragmentWallpapersList2 and 3 show the Top and Most lists. */
    protected ArrayList<JSONObject> getList(MainActivity activity) {
        return activity.listDataForWallpapers;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MainActivity activity = (MainActivity) getActivity();
        list = getList(activity);
        mFragView = inflater.inflate(R.layout.fragment_wallpapers, container, false);
        GridView grid = mFragView.findViewById(R.id.wallpaperGrid);
        grid.setNumColumns(activity.gridSize);
        // The cell width is the screen width divided by the column count in integer arithmetic;
        // for example, 1080 px over 3 columns gives 360.
        grid.setAdapter(new WallpaperAdapter(activity.getResources().getDisplayMetrics().widthPixels / activity.gridSize));
        grid.setOnItemClickListener(this);
        return mFragView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MainActivity activity = (MainActivity) getActivity();
        // optString gives a default instead of throwing when the url key is missing.
        MainActivity.selectedWallpaper = list.get(i).optString("url");
        MainActivity.position = i;
        activity.interstitialType = 1;
        activity.showInterstitial();
    }

    private class WallpaperAdapter extends BaseAdapter {

        private final int height;

        WallpaperAdapter(int width) {
            // The multiplication comes before the division to keep precision, so a width of 360
            // gives 640.
            height = width * 16 / 9;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell already has its size and scale type, so only its URL needs setting
            // again.
            NetworkImageView view = (NetworkImageView) convertView;
            if (view == null) {
                view = new NetworkImageView(parent.getContext());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            view.setImageUrl(list.get(position).optString("url"), imageLoader(parent.getContext()));
            return view;
        }
    }
}
