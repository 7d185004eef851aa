package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: no ad ever fills.
 * The banner stays empty: loadAd requests nothing and calls no listener.
 */
public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }

    public void setExtraParameter(String key, String value) {
    }

    public void setListener(MaxAdViewAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
