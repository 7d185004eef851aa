/*
 * Serves a settings file at ADS/com.RenmeTro.Innc.json and checks SplashActivity. Each key lands
 * in its Config field, with the last array element winning, and the action bar is hidden.
 * MainActivity opens between 5.9 and 6.1 s of looper time after the settings arrive, while the
 * splash finishes. A missing key gives a Failed to Load toast.
 */
package com.RenmeTro.Innc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Listed in the order of the Config fields the first test checks, so value i lands in field i:
     * index 12, tubApi, fills Config.TUB_API.
     */
    private static final String[] KEYS = {"adMobInter", "adMobOpenAds", "adMobBannr", "adMobNatv", "apLovInter",
            "apLovBan1", "apLovBan2", "apLovNat", "apLovNat2", "fanInter", "fanNtv", "testDevice", "tubApi", "hpk"};

    @Rule
    public Storage storage = new Storage();

    /**
     * The first test waits on Txt_HPK, and Config fields are static, so it starts blank.
     */
    @Before
    public void clearHeader() {
        Config.Txt_HPK = "";
    }

    /**
     * Uses the first keys names of KEYS, each valued prefix plus its index: settings("x", 2) gives
     * {"adMobInter":"x0","adMobOpenAds":"x1"}.
     */
    static String settings(String prefix, int keys) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keys; i++) {
            json.append(i == 0 ? "" : ",").append('"').append(KEYS[i]).append("\":\"").append(prefix).append(i)
                    .append('"');
        }
        return json.append('}').toString();
    }

    @Test
    public void lastSettingsWinAndMainOpensSixSecondsAfterTheSdk() throws Exception {
        // The second element's values must overwrite the first's.
        storage.put("ADS/com.RenmeTro.Innc.json", "[" + settings("first", 14) + "," + settings("second", 14) + "]");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Storage.waitFor(() -> Config.Txt_HPK.equals("second13"));

        String[] fields = {Config.ADMOB_INTERS, Config.ADMOB_OPENADS, Config.ADMOB_BANNER, Config.ADMOB_NATIVE,
                Config.APPLOVIN_INTERS, Config.APPLOVIN_BANNR1, Config.APPLOVIN_BANNR2, Config.APPLOVIN_NATIVE,
                Config.APPLOVIN_NATIVE2, Config.FAN_INTERS, Config.FAN_NATIVE, Config.TEST_DEVICE, Config.TUB_API,
                Config.Txt_HPK};
        for (int i = 0; i < fields.length; i++) {
            assertEquals("second" + i, fields[i]);
        }
        assertFalse(splash.getSupportActionBar().isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aMissingKeyShowsFailedToLoad() throws Exception {
        // 13 keys leave out hpk: the toast appears, yet Config.TUB_API still takes x12.
        storage.put("ADS/com.RenmeTro.Innc.json", "[" + settings("x", 13) + "]");

        Robolectric.buildActivity(SplashActivity.class).setup();
        Storage.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Failed to Load", ShadowToast.getTextOfLatestToast());
        assertEquals("x12", Config.TUB_API);
    }
}
