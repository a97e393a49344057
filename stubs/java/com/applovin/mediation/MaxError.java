// Stand-in for AppLovin MAX (not rebuilt): the error a failed load reports.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}
