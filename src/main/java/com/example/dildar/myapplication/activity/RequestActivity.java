/*
 * Queries the launchable activities once in onCreate and keeps the ResolveInfo list in the same
 * order as the rows. Send walks that list by index and uses the ListView's checked positions to
 * pick rows. Each chosen app becomes one line in the body of a mailto intent whose subject comes
 * from resources.
 */
package com.example.dildar.myapplication.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import turkey.hd.wallpapers.collection.wallpaper.R;

/**
 * Icon request: lists the installed launchable apps; Send opens an e-mail to
 * MainActivity.emailAddress naming each chosen app's label and component.
 */
public class RequestActivity extends ParentActivity {

    /**
     * This list is in the same order as the adapter's labels, so one index is both a row position
     * and an entry here.
     */
    private List<ResolveInfo> apps;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request);
        apps = getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        ArrayList<String> labels = new ArrayList<>();
        for (ResolveInfo app : apps) {
            labels.add(app.loadLabel(getPackageManager()).toString());
        }
        listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });
    }

    public void sendRequest() {
        StringBuilder body = new StringBuilder();
        // Positions that were never checked are absent and read as false, so choosing nothing
        // gives an empty body, yet the email still opens.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < apps.size(); i++) {
            if (checked.get(i)) {
                ResolveInfo app = apps.get(i);
                // Each line reads label, colon, package, slash, activity class, for example
                // "Clock: pkg.clock/pkg.clock.Main".
                body.append(app.loadLabel(getPackageManager())).append(": ")
                        .append(app.activityInfo.packageName).append('/').append(app.activityInfo.name).append('\n');
            }
        }
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + MainActivity.emailAddress));
        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.icon_request));
        email.putExtra(Intent.EXTRA_TEXT, body.toString());
        startActivity(email);
    }
}
