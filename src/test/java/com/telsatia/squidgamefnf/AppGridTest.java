/*
 * Checks the app-list grid served by the JSON host in two places: the dialog that home opens, and
 * the list on the level-finished screen. Both read the grid's laid-out tiles through tiles() and
 * compare them with APPS, so a skipped, extra or repeated entry fails the test. The list arrives
 * asynchronously, so each check first waits with idleUntil.
 */
package com.telsatia.squidgamefnf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class AppGridTest extends AppTestBase {

    /** The valid entries of stubs/host/apps.json, title to package; its fourth entry lacks pname1. */
    private static final Map<String, String> APPS = Map.of("Arrow Dance", "com.example.arrowdance",
            "Beat Runner", "com.example.beatrunner", "Rhythm Blocks", "com.example.rhythmblocks");

    /**
     * Maps each laid-out tile's title text to the pname1 of its view holder; two tiles with the
     * same title would collapse into one entry, and tiles not laid out are not counted.
     */
    private static Map<String, String> tiles(RecyclerView grid) {
        Map<String, String> tiles = new HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            tiles.put(((TextView) tile.findViewById(R.id.TextViewApp1)).getText().toString(),
                    ((Adapter.ViewHolder) grid.getChildViewHolder(tile)).pname1);
        }
        return tiles;
    }

    @Test
    public void appGridDialogListsEachValidAppOnce() throws Exception {
        MainActivity home = home();
        RecyclerView.Adapter<?> before = null;
        // Opens the dialog twice so that a second opening is checked not to repeat the first list.
        for (int opening = 0; opening < 2; opening++) {
            home.findViewById(R.id.animationViewDown).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            RecyclerView grid = dialog.findViewById(R.id.downAppsList);
            RecyclerView.Adapter<?> previous = before;
            // Waits for an adapter other than the one from the previous opening, with at least one
            // tile laid out.
            assertTrue(idleUntil(() -> grid.getAdapter() != previous && grid.getChildCount() > 0));
            before = grid.getAdapter();

            // Three items, so the invalid fourth entry is dropped and no valid entry is added
            // twice.
            assertEquals(APPS.size(), before.getItemCount());
            assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            assertEquals(APPS, tiles(grid));
            dialog.findViewById(R.id.imageViewClose2).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void levelFinishedTileOpensItsStorePageOnEachNetwork() throws Exception {
        // The grid has to behave the same whichever ad network is selected.
        for (String network : new String[] {"admob", "ironsource"}) {
            MyApp.NetworkAds = network;
            LevelFinished finished = Robolectric.buildActivity(LevelFinished.class).setup().get();
            RecyclerView grid = finished.findViewById(R.id.downAppsList);
            // Waits until all three tiles are laid out before reading them.
            assertTrue(idleUntil(() -> grid.getChildCount() == APPS.size()));
            assertEquals(APPS, tiles(grid));

            View tile = grid.getChildAt(1);
            String title = ((TextView) tile.findViewById(R.id.TextViewApp1)).getText().toString();
            tile.performClick();
            // Whatever title the second tile shows, the store link must carry that app's package
            // from APPS.
            assertEquals(network, "market://details?id=" + APPS.get(title), shadowOf(finished).getNextStartedActivity().getDataString());
            assertEquals(network, View.GONE, tile.findViewById(R.id.cl_install_lock1).getVisibility());
        }
    }
}
