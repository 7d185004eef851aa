package com.RenmeTro.Innc;

/**
 * Ad unit ids and API settings. SplashActivity and DetailActivity fill them from the remote settings file.
 */
public class Config {
    public static String ADMOB_INTERS = "";
    public static String ADMOB_OPENADS = "";
    public static String ADMOB_BANNER = "";
    public static String ADMOB_NATIVE = "";

    public static String APPLOVIN_INTERS = "";
    public static String APPLOVIN_BANNR1 = "";
    public static String APPLOVIN_BANNR2 = "";
    public static String APPLOVIN_NATIVE = "";
    public static String APPLOVIN_NATIVE2 = "";

    public static String FAN_INTERS = "";
    public static String FAN_NATIVE = "";

    public static String TEST_DEVICE = "";

    public static String TUB_API = "";
    public static String Txt_HPK = "";
}
