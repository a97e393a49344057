// Stand-in for AppLovin MAX (not rebuilt): the ad object its listeners receive.
package com.applovin.mediation;

public interface MaxAd {
}
