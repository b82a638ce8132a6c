/*
 * Tests the search screen reached by clicking the main screen's title. The test closes a first
 * search with the toolbar back button, reopens it, and types into the field to check the clear
 * button, the matching results and keyboard hiding on a swipe. A single match then opens the
 * player with a `SEARCH` filter. After back, `running` counts the active child jobs in the
 * fragment's lifecycle scope and in its view's scope, to prove only one query collector survives.
 */
package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.fragments.MainFragment;
import com.lornelin.kdramaost.fragments.PlayerFragment;
import com.lornelin.kdramaost.fragments.SearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;

import standin.server.AccessDataServer;

/** The search screen, opened from the main screen's title. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private AccessDataServer server;
    /**
     * Kept in a field so `openSearch` can reach the current activity.
     */
    private ActivityController<MainActivity> main;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void typingPartOfTitlesListsTheMatchingVideosClearingListsNoneAndAResultOpensThePlayer() {
        server = AppHarness.startServer();
        main = AppHarness.launchApp();
        // Waits for a preloaded title, so searches run against stored videos.
        AppHarness.waitUntil("the preload", () -> AppHarness.screenTexts(main.get()).contains("Until the Last Train"));
        InputMethodManager keyboard = (InputMethodManager) main.get().getSystemService(Context.INPUT_METHOD_SERVICE);

        Fragment search = openSearch();
        // The first search is only opened and closed, to check that the toolbar back button
        // returns to the main screen.
        AppHarness.clickToolbarBack(search.requireView());
        AppHarness.waitForScreen(main.get(), MainFragment.class);

        search = openSearch();
        EditText field = search.requireView().findViewById(R.id.search);
        View clear = search.requireView().findViewById(R.id.clear);
        RecyclerView results = search.requireView().findViewById(R.id.included);
        // The clear button stays hidden while the field is empty.
        assertEquals(View.GONE, clear.getVisibility());
        field.setText("the");
        AppHarness.waitUntil("the clear button", () -> clear.getVisibility() == View.VISIBLE);
        // Four of the seven titles contain "the"; the others must be left out.
        AppHarness.waitUntil("the matching titles", () -> sortedTitles(results).equals(Arrays.asList(
                "Lanterns Over the River", "Moonlight on the Old Bridge", "Song of the Spring Rain", "Until the Last Train")));

        // The keyboard is shown while typing, and a swipe down on the results must hide it.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        AppHarness.swipeDown(results);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        clear.performClick();
        assertEquals("", field.getText().toString());
        // Clearing empties both the field and the result list, and hides the clear button again.
        AppHarness.waitUntil("no results", () -> sortedTitles(results).isEmpty() && clear.getVisibility() == View.GONE);

        field.setText("Winter");
        AppHarness.waitUntil("the one match", () -> sortedTitles(results).equals(Arrays.asList("Winter Bus Stop")));
        // The only row is Winter Bus Stop.
        results.getChildAt(0).performClick();
        Fragment player = AppHarness.waitForScreen(main.get(), PlayerFragment.class);
        AppHarness.waitUntil("the player to load the video", () -> AppHarness.texts(player.requireView()).contains("ostvideo004"));
        // The player receives a filter typed `SEARCH`.
        assertEquals("SEARCH", ((Filter) player.requireArguments().getParcelable("filter")).type);

        // Back on the search, the view it left runs no query collector beside the new view's.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        search = AppHarness.waitForScreen(main.get(), SearchFragment.class);
        // The active jobs in the fragment's scope plus those in the new view's scope must total
        // one; a collector left from the previous view would make it two.
        assertEquals(1, running(search) + running(search.getViewLifecycleOwner()));
    }

    private static int running(LifecycleOwner owner) {
        int running = 0;
        // Counts only the active children of the scope's `Job`, so jobs that have already finished
        // do not count.
        for (Job job : SequencesKt.asIterable(LifecycleOwnerKt.getLifecycleScope(owner).getCoroutineContext().get(Job.Key).getChildren())) {
            running += job.isActive() ? 1 : 0;
        }
        return running;
    }

    private Fragment openSearch() {
        Fragment mainFragment = AppHarness.waitForScreen(main.get(), MainFragment.class);
        mainFragment.requireView().findViewById(R.id.title).performClick();
        return AppHarness.waitForScreen(main.get(), SearchFragment.class);
    }

    /** The listed titles (all rows, shown or not), sorted: the search gives no order. */
    private static List<String> sortedTitles(RecyclerView list) {
        List<String> titles = AppHarness.titles(list);
        // `sort(null)` uses natural string order.
        titles.sort(null);
        return titles;
    }
}
