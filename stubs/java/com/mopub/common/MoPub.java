// Stand-in for the MoPub SDK (not rebuilt): initialisation completes at once; lifecycle calls do nothing.
package com.mopub.common;

import android.app.Activity;
import android.content.Context;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration,
                                     SdkInitializationListener listener) {
        // Calls back before returning; the SDK initialises asynchronously.
        listener.onInitializationFinished();
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
