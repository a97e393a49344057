// Stand-in for Google Mobile Ads (not rebuilt): the status handed to the initialisation listener.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
