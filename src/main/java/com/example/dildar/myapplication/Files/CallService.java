/*
 * Network calls go through one lazily built static Volley queue that also serves image loading, so
 * every request in the process shares a queue. Constructing a CallService is the whole call, and
 * the instance need not be kept. The loader is hidden on both the success and the error path
 * before the matching VolleyMethods callback runs.
 */
package com.example.dildar.myapplication.Files;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.dildar.myapplication.activity.ShowLoadingDialog;

import org.json.JSONObject;

/**
 * Sends one JSON request to url + path through Volley as soon as it is created, with the loading
 * dialog shown until the answer when showLoader is true.
 */
public class CallService {

    private static RequestQueue requestQueue;

    public CallService(String url, String path, final boolean showLoader, int method, JSONObject json,
                       final Context context, final VolleyMethods callbacks) {
        if (showLoader) {
            ShowLoadingDialog.setUIToWait(context, true);
        }
        requestQueue(context).add(new JsonObjectRequest(method, url + path, json,
                response -> {
                    if (showLoader) {
                        ShowLoadingDialog.setUIToWait(context, false);
                    }
                    callbacks.onResponse(response);
                },
                error -> {
                    if (showLoader) {
                        ShowLoadingDialog.setUIToWait(context, false);
                    }
                    callbacks.onErrorResponse(error);
                }));
    }

    /** The app's one Volley queue, for these calls and for images. */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            // The queue is built from the application context, so the static field does not keep
            // alive the activity that first asked for it.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
