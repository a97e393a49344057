// Stand-in for the MoPub SDK (not rebuilt): a plain layout view; a banner load reports NO_FILL.
package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    private BannerAdListener listener;

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    /**
     * Fails with NO_FILL before returning and ignores the ad unit; the SDK requests a banner
     * asynchronously.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
        }
    }

    public void destroy() {
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView bannerView);

        void onBannerFailed(MoPubView bannerView, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView bannerView);

        void onBannerExpanded(MoPubView bannerView);

        void onBannerCollapsed(MoPubView bannerView);
    }
}
