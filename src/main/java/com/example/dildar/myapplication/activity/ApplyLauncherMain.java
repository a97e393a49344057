/*
 * Uses four string arrays in step: launcher_names fills the rows, and for a tapped row i the same
 * index picks the package, the apply action and the extra key. Whether a launcher is installed is
 * tested by asking PackageManager for it, and NameNotFoundException sends the user to the market
 * URI instead.
 */
package com.example.dildar.myapplication.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import turkey.hd.wallpapers.collection.wallpaper.R;

/**
 * Lists the launchers this icon pack applies to. A tap on an installed launcher sends its apply
 * intent naming this package; on a missing one it opens the launcher's store page.
 */
public class ApplyLauncherMain extends ParentActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.launcher_names)));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The four arrays must share length and order; otherwise a tap either uses another
        // launcher's values or throws ArrayIndexOutOfBoundsException.
        String launcher = getResources().getStringArray(R.array.launcher_packages)[i];
        try {
            // This lookup only tests that the package exists, and the returned info is discarded.
            getPackageManager().getPackageInfo(launcher, 0);
            Intent apply = new Intent(getResources().getStringArray(R.array.launcher_actions)[i]);
            apply.setPackage(launcher);
            // The value is this app's package name, which tells the launcher which package to
            // apply.
            apply.putExtra(getResources().getStringArray(R.array.launcher_extras)[i], getPackageName());
            startActivity(apply);
        } catch (PackageManager.NameNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + launcher)));
        }
    }
}
