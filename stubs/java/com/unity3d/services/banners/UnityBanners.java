// Stand-in for Unity Ads (not rebuilt): no banner ever loads; a load reports an error.
package com.unity3d.services.banners;

import android.app.Activity;

public class UnityBanners {
    private static IUnityBannerListener listener;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    /**
     * Reports an error before returning; the SDK loads asynchronously.
     */
    public static void loadBanner(Activity activity, String placementId) {
        if (listener != null) {
            listener.onUnityBannerError("No fill for " + placementId);
        }
    }
}
