package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

/**
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: no ad ever fills.
 * loadAd requests nothing and calls no listener, so the ad is never ready.
 */
public class MaxInterstitialAd {

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setListener(MaxAdListener listener) {
    }

    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
