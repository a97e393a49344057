/*
 * Shows one of MainActivity's JSON lists as text, driven by two keys: textKey picks each row's
 * label and linkKey picks the URI opened on a tap. The public constructor uses name and link,
 * while subclasses pass their own keys through the protected constructor and override getList.
 * Rows and list entries share indexes, so a tap at i opens list.get(i).
 */
package com.example.dildar.myapplication.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.dildar.myapplication.ParentFragment;
import com.example.dildar.myapplication.activity.MainActivity;

import org.json.JSONObject;

import java.util.ArrayList;

import turkey.hd.wallpapers.collection.wallpaper.R;

/**
 * The home tab: the configured apps by name; a tap opens the app's link.
 */
public class HomeFragment extends ParentFragment implements AdapterView.OnItemClickListener {

    private final String textKey;
    private final String linkKey;
    private ArrayList<JSONObject> list;

    /**
     * The system recreates fragments through a public no-argument constructor, so the keys are
     * fixed here rather than taken as arguments.
     */
    public HomeFragment() {
        this("name", "link");
    }

    protected HomeFragment(String textKey, String linkKey) {
        this.textKey = textKey;
        this.linkKey = linkKey;
    }

    /** The list shown; HomeFragmentVideos shows the videos. */
    protected ArrayList<JSONObject> getList(MainActivity activity) {
        return activity.listDataForApps;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = getList((MainActivity) getActivity());
        ArrayList<String> texts = new ArrayList<>();
        for (JSONObject item : list) {
            // optString does not throw on a missing key, so one bad entry does not stop the list
            // from building.
            texts.add(item.optString(textKey));
        }
        mFragView = inflater.inflate(R.layout.fragment_list, container, false);
        ListView listView = mFragView.findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, texts));
        listView.setOnItemClickListener(this);
        return mFragView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The link is parsed exactly as stored, and ACTION_VIEW goes to whichever app handles its
        // scheme; a web link, for example, opens a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(i).optString(linkKey))));
    }
}
