/*
 * Splits a Mydelegate's work across threads: the loader is shown on the main thread, inBackground
 * runs on a worker thread, and then the loader is hidden before onFinish gets the result back on
 * the main thread. The result travels as a plain Object, so onFinish must cast it to whatever
 * inBackground returned.
 */
package com.example.dildar.myapplication.Files;

import android.content.Context;
import android.os.AsyncTask;

import com.example.dildar.myapplication.activity.ShowLoadingDialog;

/**
 * Runs a Mydelegate's work in the background and hands its result to onFinish on the main thread,
 * with the loading dialog shown meanwhile when showLoader is true.
 */
public class DoBackground extends AsyncTask<Void, Void, Object> {

    private final Mydelegate delegate;
    private final Context context;
    private final boolean showLoader;

    public DoBackground(Mydelegate delegate, Context context, boolean showLoader) {
        this.delegate = delegate;
        this.context = context;
        this.showLoader = showLoader;
    }

    @Override
    protected void onPreExecute() {
        if (showLoader) {
            ShowLoadingDialog.setUIToWait(context, true);
        }
    }

    @Override
    protected Object doInBackground(Void... voids) {
        return delegate.inBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        // The dialog is hidden before onFinish runs, so it is gone even if onFinish throws.
        if (showLoader) {
            ShowLoadingDialog.setUIToWait(context, false);
        }
        delegate.onFinish(result);
    }
}
