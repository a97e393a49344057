/*
 * Shows and hides one shared progress dialog with a circular layout on a transparent background,
 * held in a static field so any caller can hide what another showed.
 */
package com.example.dildar.myapplication.activity;

import android.app.ProgressDialog;
import android.content.Context;

import turkey.hd.wallpapers.collection.wallpaper.R;

public class ShowLoadingDialog {
    static ProgressDialog mProgressDialog;

    public static void setUIToWait(Context cxt, boolean isWaiting) {
        if (isWaiting == true) {
            // Only the first show builds the dialog from the given context; later calls reuse it
            // and ignore their context.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(cxt, null, null);
                mProgressDialog.setContentView(R.layout.circular_progress);
                mProgressDialog.getWindow().setBackgroundDrawableResource(
                        android.R .color.transparent);
            } else {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                // Clearing the field makes the next show build a new dialog; a hide while none is
                // showing does nothing.
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        }
    }

}
