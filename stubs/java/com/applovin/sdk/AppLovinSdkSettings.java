// Stand-in for the AppLovin SDK (not rebuilt): settings are accepted and ignored.
package com.applovin.sdk;

import java.util.List;

public class AppLovinSdkSettings {
    public void setTestDeviceAdvertisingIds(List<String> advertisingIds) {
    }
}
