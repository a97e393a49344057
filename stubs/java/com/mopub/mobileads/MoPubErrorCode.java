// Stand-in for the MoPub SDK (not rebuilt): the reason a load failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
