/*
 * Runs MainActivity against a served list of three titles and checks its grid. The search field
 * filters rows by name. A row click shows a Loading dialog and, about four seconds later, opens
 * DetailActivity with that title's eight extras. The clicked title survives a search change in the
 * meantime, and an adapter built with true as its third argument binds the same rows.
 */
package com.RenmeTro.Innc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Storage storage = new Storage();
    private MainActivity main;
    private RecyclerView grid;

    @Before
    public void showThreeTitles() throws Exception {
        // Storage.title derives each field from the name, so Bleach gives rating 8.6 and 6
        // episodes from its six letters, and each extra can be traced back.
        storage.put("titles.json", "[" + Storage.title("Naruto") + "," + Storage.title("Bleach") + ","
                + Storage.title("Gintama") + "]");
        Config.ADMOB_OPENADS = Storage.url("titles.json");

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.recyclerview);
        // Setup returns before the answer; three laid-out rows show that it was bound.
        Storage.waitFor(() -> names().size() == 3);
    }

    /** The names the grid's rows show. */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        // Reads laid-out children rather than the adapter, so rows removed by the filter vanish
        // from the result.
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.anime_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void searchFiltersTheGridByName() throws Exception {
        assertEquals(Arrays.asList("Naruto", "Bleach", "Gintama"), names());
        EditText search = main.findViewById(R.id.search);

        // Mixed-case nAR still keeps Naruto; the filter publishes its result later, hence the
        // wait.
        search.setText("nAR");
        Storage.waitFor(() -> names().equals(Arrays.asList("Naruto")));

        search.setText("");
        Storage.waitFor(() -> names().equals(Arrays.asList("Naruto", "Bleach", "Gintama")));
    }

    @Test
    public void aRowOpensItsTitleFourSecondsAfterLoading() {
        // Child 1 is Bleach, the second title in list order.
        grid.getChildAt(1).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Loading", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
        // 3.9 s starts nothing and 200 ms more starts the detail screen, so the delay lies between
        // 3.9 and 4.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(dialog.isShowing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        String files = "http://127.0.0.1:8089/v0/b/b/o/Bleach";
        assertEquals("Bleach", detail.getStringExtra("anime_name"));
        assertEquals(files + ".mp4", detail.getStringExtra("anime_description"));
        assertEquals("Studio Bleach", detail.getStringExtra("anime_studio"));
        assertEquals("Genre Bleach", detail.getStringExtra("anime_category"));
        assertEquals(6, detail.getIntExtra("anime_nb_episode", 0));
        assertEquals("8.6", detail.getStringExtra("anime_rating"));
        assertEquals(files + ".png", detail.getStringExtra("anime_img"));
        assertEquals(files + "2.png", detail.getStringExtra("anime_img2"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theClickedRowOpensEvenIfTheSearchChangesMeanwhile() throws Exception {
        grid.getChildAt(1).performClick();
        ((EditText) main.findViewById(R.id.search)).setText("Gin");
        Storage.waitFor(() -> names().equals(Arrays.asList("Gintama")));

        // Past the delay, the intent still names Bleach though only Gintama is shown, so the title
        // is fixed at click time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        assertEquals("Bleach", shadowOf(main).getNextStartedActivity().getStringExtra("anime_name"));
    }

    @Test
    public void anAdapterForTheDarkThemeBindsItsRows() {
        // The new adapter shares mData, so after the looper runs its layout it shows the same
        // names.
        grid.setAdapter(new RvAdapter(main, main.mData, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Naruto", "Bleach", "Gintama"), names());
    }
}
