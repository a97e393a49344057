// Stand-in for Google Mobile Ads (not rebuilt): the banner size constant.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
