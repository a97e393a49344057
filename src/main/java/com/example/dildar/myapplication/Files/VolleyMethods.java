/*
 * CallService calls one of the two methods per request, passing either the JSONObject typed as
 * Object or the Volley error.
 */
package com.example.dildar.myapplication.Files;

import com.android.volley.VolleyError;

/**
 * Answer of a CallService request, on the main thread.
 */
public interface VolleyMethods {
    void onResponse(Object resp);

    void onErrorResponse(VolleyError error);
}
