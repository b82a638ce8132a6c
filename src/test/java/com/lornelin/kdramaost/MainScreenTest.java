/*
 * Checks the main screen against the server's seven videos. It covers the Recent and Watchlist
 * pages of the main fragment, the toolbar's title and settings buttons, and the filter sheet
 * opened by the floating button. It also covers the Popular detail list and the new-content
 * button. Each test calls launchAfterPreload, which starts the server, launches the app and waits
 * for Recent to hold seven titles. Pages are looked up by tag in the main fragment's child
 * manager. Each list is the RecyclerView with id included, inside a page, the detail screen or the
 * sheet's window.
 */
package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.data.AppDatabase;
import com.lornelin.kdramaost.data.Video;
import com.lornelin.kdramaost.fragments.FilterDetailFragment;
import com.lornelin.kdramaost.fragments.MainFragment;
import com.lornelin.kdramaost.fragments.PlayerFragment;
import com.lornelin.kdramaost.fragments.SearchFragment;
import com.lornelin.kdramaost.fragments.SettingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.nav.args.FilterBottomSheetFragment;
import standin.server.AccessDataServer;

/** The main screen: its tabs, its toolbar, the filter sheet and the filter detail. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The text the Watchlist page shows while it has no video.
     */
    private static final String EMPTY_WATCHLIST = "No videos in your watchlist yet";

    private AccessDataServer server;
    /**
     * Set by launchAfterPreload; used for the configuration change and for finding the current
     * screen.
     */
    private ActivityController<MainActivity> main;
    private MainFragment mainFragment;

    @After
    public void stopServer() {
        // Null when a test failed before launchAfterPreload started the server.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void recentListsTheServersTitlesNewestFirstAndTheToolbarReachesItsScreens() {
        launchAfterPreload();
        // The server's titles, newest first.
        assertEquals(Arrays.asList("Until the Last Train", "Seven Days of Summer", "Moonlight on the Old Bridge",
                "Winter Bus Stop", "Letters I Never Sent", "Lanterns Over the River", "Song of the Spring Rain"),
                AppHarness.titles(list(page(0))));
        assertTrue(AppHarness.screenTexts(main.get()).containsAll(Arrays.asList("Recent", "Watchlist")));

        // Two columns is the portrait minimum of adjustSpanCount. After the landscape qualifier
        // and the configuration change, the same manager must hold three, the landscape minimum.
        GridLayoutManager grid = (GridLayoutManager) list(page(0)).getLayoutManager();
        assertEquals(2, grid.getSpanCount());
        RuntimeEnvironment.setQualifiers("+land");
        main.configurationChange(main.get().getResources().getConfiguration());
        assertEquals(3, grid.getSpanCount());

        // A double tap navigates once (a second navigate from the search screen would throw).
        View title = mainFragment.requireView().findViewById(R.id.title);
        title.performClick();
        title.performClick();
        AppHarness.waitForScreen(main.get(), SearchFragment.class);
        // Back through the dispatcher, as the system back key sends it, returns to the main
        // fragment.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitForScreen(main.get(), MainFragment.class);

        mainFragment.requireView().findViewById(R.id.settings).performClick();
        AppHarness.waitForScreen(main.get(), SettingFragment.class);
        main.get().getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitForScreen(main.get(), MainFragment.class);

        // The floating button opens the filter sheet, which must list exactly the two filters,
        // Recent then Popular.
        mainFragment.requireView().findViewById(R.id.fab).performClick();
        AppHarness.waitUntil("the filter sheet", () -> filterSheet() != null
                && AppHarness.texts(sheetView()).equals(Arrays.asList("Recent", "Popular")));
    }

    @Test
    public void aVideoPutOnTheWatchlistShowsInWatchlistAndTheEmptyViewWhenNoneIs() {
        launchAfterPreload();
        // The watchlist starts empty in a new start.
        assertTrue(AppHarness.texts(page(1).requireView()).contains(EMPTY_WATCHLIST));

        // The first Recent row is the newest video, which is not on the watchlist yet.
        toggleWatchlistInPlayer(list(page(0)).getChildAt(0), false);
        AppHarness.waitUntil("the watchlist to list the video",
                () -> AppHarness.titles(list(page(1))).equals(Arrays.asList("Until the Last Train")));
        assertFalse(AppHarness.texts(page(1).requireView()).contains(EMPTY_WATCHLIST));

        // A second tap, from the Watchlist row, removes the video again.
        toggleWatchlistInPlayer(list(page(1)).getChildAt(0), true);
        AppHarness.waitUntil("the empty view", () -> AppHarness.texts(page(1).requireView()).contains(EMPTY_WATCHLIST));
        // The list is GONE, not merely empty, while the watchlist has no video.
        assertEquals(View.GONE, list(page(1)).getVisibility());
    }

    @Test
    public void popularDetailListsByViewsMostFirstAndItsBackReturns() {
        launchAfterPreload();
        mainFragment.requireView().findViewById(R.id.fab).performClick();
        // Two children means both filter rows are laid out and can take a click.
        AppHarness.waitUntil("the filter sheet", () -> filterSheet() != null && sheetView() != null
                && list(sheetView()).getChildCount() == 2);
        RecyclerView filters = list(sheetView());
        // texts returns texts in layout order, so the index of "Popular" is also its row's child
        // position.
        filters.getChildAt(AppHarness.texts(filters).indexOf("Popular")).performClick();

        Fragment detail = AppHarness.waitForScreen(main.get(), FilterDetailFragment.class);
        AppHarness.waitUntil("the popular list", () -> AppHarness.titles(list(detail)).size() == 7);
        // Ordered by view count, most first.
        assertEquals(Arrays.asList("Letters I Never Sent", "Moonlight on the Old Bridge", "Song of the Spring Rain",
                "Lanterns Over the River", "Seven Days of Summer", "Until the Last Train", "Winter Bus Stop"),
                AppHarness.titles(list(detail)));
        assertTrue(AppHarness.texts(detail.requireView().findViewById(R.id.toolbar)).contains("Popular"));
        // Picking a filter closes the sheet.
        assertEquals(null, filterSheet());

        // The detail screen's own toolbar Back, not the system back.
        AppHarness.clickToolbarBack(detail.requireView());
        AppHarness.waitForScreen(main.get(), MainFragment.class);
    }

    @Test
    public void newVideosShowTheNewContentButtonWhichScrollsToTheTopAndATouchThereClearsIt() {
        launchAfterPreload();
        Calendar newer = Calendar.getInstance();
        newer.set(2022, Calendar.JANUARY, 1);
        List<Video> added = Arrays.asList(new Video("new1", "First New Song", "thumbnails/v1.png", 5, newer, false),
                new Video("new2", "Second New Song", "thumbnails/v2.png", 6, newer, false));
        // Inserted straight into the database on a worker thread. The Recent list must pick up the
        // two rows without a server request and grow from seven to nine.
        AppDatabase database = AppDatabase.Companion.getDatabase(main.get());
        AppHarness.onDatabaseThread(() -> {
            database.getVideoDao().insertAll(added);
            return null;
        });

        RecyclerView recent = list(page(0));
        View button = page(0).requireView().findViewById(R.id.button);
        GridLayoutManager grid = (GridLayoutManager) recent.getLayoutManager();
        AppHarness.waitUntil("the new-content button", () -> AppHarness.titles(list(page(0))).size() == 9
                && button.getVisibility() == View.VISIBLE);
        // The list stays where it was, so the new rows sit above the first fully visible item.
        assertTrue(grid.findFirstCompletelyVisibleItemPosition() > 0);

        // The button scrolls the list back to position 0.
        button.performClick();
        AppHarness.waitUntil("the top of the list", () -> grid.findFirstCompletelyVisibleItemPosition() == 0);
        // A drag on the list clears the button.
        AppHarness.swipeDown(recent);
        AppHarness.waitUntil("the button to hide", () -> button.getVisibility() != View.VISIBLE);
    }

    /**
     * The server comes first so the app reads its address at launch. Waiting for seven titles
     * makes sure the preload finished before a test acts.
     */
    private void launchAfterPreload() {
        server = AppHarness.startServer();
        main = AppHarness.launchApp();
        mainFragment = (MainFragment) AppHarness.currentFragment(main.get());
        AppHarness.waitUntil("the recent list", () -> AppHarness.titles(list(page(0))).size() == 7);
    }

    /** Opens the player from a list row, taps its watchlist button once it shows the video's state, and goes back. */
    private void toggleWatchlistInPlayer(View row, boolean onWatchlist) {
        // Opens the player for that row's video.
        row.performClick();
        Fragment player = AppHarness.waitForScreen(main.get(), PlayerFragment.class);
        View watchlist = player.requireView().findViewById(R.id.watchlist);
        // The tap only toggles the intended way once the player has set its listeners and its
        // binding's bookmark flag matches the expected state.
        AppHarness.waitUntil("the player's buttons", () -> watchlist.hasOnClickListeners()
                && PlayerFragment.getBinding((PlayerFragment) player).mIsBookmarked == onWatchlist);
        watchlist.performClick();
        // Returns to the main screen so the next step finds the pages again.
        main.get().getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitForScreen(main.get(), MainFragment.class);
    }

    private DialogFragment filterSheet() {
        // The sheet is looked for in the activity's support fragment manager.
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FilterBottomSheetFragment) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    private View sheetView() {
        // Null until the sheet's Dialog exists; the sheet's views live in that dialog's window.
        return filterSheet().getDialog() == null ? null : filterSheet().getDialog().getWindow().getDecorView();
    }

    private Fragment page(int position) {
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, here the
        // position: f0 is Recent and f1 is Watchlist.
        return mainFragment.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    /** The fragment's list, or null before the fragment or its view exists. */
    private static RecyclerView list(Fragment fragment) {
        // Returning null lets waitUntil conditions poll before the page or its view exists.
        return fragment == null || fragment.getView() == null ? null : list(fragment.requireView());
    }

    private static RecyclerView list(View view) {
        // Each list layout holds its RecyclerView under the id included.
        return view.findViewById(R.id.included);
    }
}
