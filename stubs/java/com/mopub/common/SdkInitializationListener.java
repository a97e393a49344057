// Stand-in for the MoPub SDK (not rebuilt): the initialisation listener.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
