// Stand-in for Facebook Audience Network (not rebuilt): the ad object its listeners receive.
package com.facebook.ads;

public interface Ad {
}
