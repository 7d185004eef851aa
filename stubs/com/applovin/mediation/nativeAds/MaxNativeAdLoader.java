package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/**
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: no ad ever fills.
 * loadAd requests nothing and calls no listener.
 */
public class MaxNativeAdLoader {

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
    }

    public void destroy(MaxAd nativeAd) {
    }

    public void destroy() {
    }
}
