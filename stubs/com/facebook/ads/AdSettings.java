package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdSettings, an ad service that is not rebuilt here.
 */
public class AdSettings {

    public static void setDataProcessingOptions(String[] dataProcessingOptions) {
    }
}
