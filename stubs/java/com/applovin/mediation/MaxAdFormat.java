// Stand-in for AppLovin MAX (not rebuilt): the banner format and its height in dp.
package com.applovin.mediation;

import android.content.Context;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(50);

    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(int heightDp) {
        size = new AppLovinSdkUtils.Size(heightDp);
    }

    /**
     * Fixed at 50 dp; the SDK adapts it to the screen width.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        return size;
    }
}
