/*
 * Builds DetailActivity with the eight extras a row click passes and checks what it does. The text
 * views and header are filled from the extras and Config.Txt_HPK, and a Loading dialog closes
 * after about six seconds. A grid is filled from the list at Config.ADMOB_OPENADS, skipping a bad
 * entry, and the settings are fetched again. One banner remains across a pause and resume, a toast
 * appears when no server answers, and a thumbnail click opens PlayerActivity. Each test gets a
 * fresh folder and loopback server from the Storage rule.
 */
package com.RenmeTro.Innc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.ads.MaxAdView;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    @Rule
    public Storage storage = new Storage();

    /**
     * The activity reads both fields during setup, and Config fields are static, so they are set
     * before each build.
     */
    @Before
    public void configure() {
        Config.Txt_HPK = "Newest episodes";
        Config.ADMOB_OPENADS = Storage.url("list.json");
    }

    /** The eight extras a row click hands on. */
    private static Intent withExtras() {
        // anime_nb_episode is the one int extra; anime_description holds the video address the
        // player later receives.
        return new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("anime_name", "Naruto")
                .putExtra("anime_description", "http://127.0.0.1:8089/v0/b/b/o/ep1.mp4")
                .putExtra("anime_studio", "Pierrot")
                .putExtra("anime_category", "Action")
                .putExtra("anime_nb_episode", 220)
                .putExtra("anime_rating", "8.3")
                .putExtra("anime_img", "http://127.0.0.1:8089/v0/b/b/o/naruto.png")
                .putExtra("anime_img2", "http://127.0.0.1:8089/v0/b/b/o/naruto2.png");
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitleAndTheGridSkippingABadEntry() throws Exception {
        // The middle entry has only a name, so it fails to parse: the grid should hold two titles
        // and a Failed to Load toast should appear.
        storage.put("list.json", "[" + Storage.title("Bleach") + ",{\"name\":\"Broken\"},"
                + Storage.title("Gintama") + "]");
        // All fourteen keys are given, so the activity's own settings fetch sets Config.TUB_API to
        // again12, the value at index 12.
        storage.put("ADS/com.RenmeTro.Innc.json", "[" + SplashActivityTest.settings("again", 14) + "]");

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, withExtras()).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Loading", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals("Naruto", text(detail, R.id.aa_anime_name));
        assertEquals("Pierrot", text(detail, R.id.aa_studio));
        assertEquals("Action", text(detail, R.id.aa_categorie));
        assertEquals("8.3", text(detail, R.id.aa_rating));
        assertEquals("Newest episodes", text(detail, R.id.txthpk));
        // Glide keeps its request, which names the address it loads, on the view.
        Object thumbnail = detail.findViewById(R.id.aa_thumbnail).getTag(R.id.glide_custom_view_target_tag);
        assertTrue(thumbnail.toString().contains("model=http://127.0.0.1:8089/v0/b/b/o/naruto.png,"));

        RecyclerView grid = detail.findViewById(R.id.recyclerviewid);
        // Both answers come on other threads in real time; the wait needs the list bound and the
        // settings stored before the asserts run.
        Storage.waitFor(() -> grid.getAdapter() != null && Config.TUB_API.equals("again12"));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Failed to Load", ShadowToast.getTextOfLatestToast());

        // 5.9 s of looper time leaves the dialog up and 200 ms more closes it, so it closes
        // between 5.9 and 6.1 s after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aResumeKeepsOneBannerAndDestroyClosesTheDialog() {
        ActivityController<DetailActivity> controller =
                Robolectric.buildActivity(DetailActivity.class, withExtras()).setup().pause().resume();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        int banners = 0;
        // Counts only MaxAdView views placed directly in the content frame.
        for (int i = 0; i < content.getChildCount(); i++) {
            banners += content.getChildAt(i) instanceof MaxAdView ? 1 : 0;
        }
        assertEquals(1, banners);

        controller.pause().stop().destroy();
        // Destroy must dismiss the dialog so that it does not outlive the activity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noServerAnsweringShowsNoInternetConnection() throws Exception {
        // Nothing is expected to listen on loopback port 1, so each request takes its error path;
        // the rule sets the property again before the next test.
        System.setProperty("stubs.server", "http://127.0.0.1:1");

        Robolectric.buildActivity(DetailActivity.class, withExtras()).setup();
        Storage.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theThumbnailOpensThePlayerWithTheDescriptionAlone() {
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, withExtras()).setup().get();

        detail.findViewById(R.id.aa_thumbnail).performClick();

        Intent player = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // Comparing the key set with a singleton shows that no other extra is passed on.
        assertEquals(Collections.singleton("anime_description"), player.getExtras().keySet());
        assertEquals("http://127.0.0.1:8089/v0/b/b/o/ep1.mp4", player.getStringExtra("anime_description"));
    }
}
