/*
 * Drives `MainActivity` end to end against an `AccessDataServer` through `AppHarness`. It opens a
 * video from the recent list, checks the related list and in-place switching, the bookmark and
 * repeat settings stored in the Room database, the interstitial count across a language change, a
 * recreated player, and the review prompt on the third launch. `open` clicks a shown title, then
 * polls until the player's YouTube child fragment displays the expected id. `click` and `find` do
 * a depth-first search of visible views. Each test stores its server in the `server` field, and
 * `tearDown` stops it, restores the default locale and clears the static review flag so no state
 * leaks into the next test.
 */
package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX;
import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.fragments.MainFragment;
import com.lornelin.kdramaost.fragments.PlayerFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import standin.server.AccessDataServer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private AccessDataServer server;
    /**
     * Captured when the test instance is created, before any test changes the JVM-wide default, so
     * `tearDown` can put it back.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        if (server != null) {
            server.stop();
        }
        // Clears the static flag that `backOffersTheReviewOnTheThirdLaunchOnly` sets, since it
        // would otherwise persist into the following tests.
        ReviewManagerFactory.setReviewOffered(false);
    }

    @Test
    public void openingAVideoPlaysItListsTheOthersAndARelatedTapSwitchesInPlace() {
        MainActivity activity = startAndOpen("Winter Bus Stop", "ostvideo004");
        View player = AppHarness.currentFragment(activity).requireView();
        // The related list holds every video except the one playing, in the order the app gives
        // it.
        AppHarness.waitUntil("the related list without the video", () -> related(player).equals(Arrays.asList(
                "Until the Last Train", "Seven Days of Summer", "Moonlight on the Old Bridge",
                "Letters I Never Sent", "Lanterns Over the River", "Song of the Spring Rain")));
        assertTrue(AppHarness.texts(player).containsAll(Arrays.asList("Winter Bus Stop", "45,120 views")));

        click(player, "Until the Last Train");
        AppHarness.waitUntil("the related video loading", () -> "ostvideo007".equals(loadedVideo(activity)));
        // Advances the main looper's clock by 300 ms, so tasks the switch posted with a delay run
        // before the list is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Winter Bus Stop now appears and Until the Last Train is gone, showing the same player
        // screen switched videos instead of stacking a new one.
        AppHarness.waitUntil("the related list without the new video", () -> related(player).equals(Arrays.asList(
                "Seven Days of Summer", "Moonlight on the Old Bridge", "Winter Bus Stop",
                "Letters I Never Sent", "Lanterns Over the River", "Song of the Spring Rain")));
        assertTrue(AppHarness.texts(player).containsAll(Arrays.asList("Until the Last Train", "128,456 views")));
    }

    @Test
    public void theBookmarkAndRepeatButtonsToggleAndAreSaved() {
        MainActivity activity = startAndOpen("Winter Bus Stop", "ostvideo004");
        PlayerFragment player = (PlayerFragment) AppHarness.currentFragment(activity);
        View bookmark = player.requireView().findViewById(R.id.watchlist);

        bookmark.performClick();
        // Waits on both the database row and the binding's flag, so the stored value and the icon
        // state have to agree; the second click must reverse both.
        AppHarness.waitUntil("the video on the watchlist, its icon filled", () ->
                onWatchlist(player, "ostvideo004") && PlayerFragment.getBinding(player).mIsBookmarked);
        bookmark.performClick();
        AppHarness.waitUntil("the video off the watchlist, its icon empty", () ->
                !onWatchlist(player, "ostvideo004") && !PlayerFragment.getBinding(player).mIsBookmarked);

        CompoundButton repeatSwitch = player.requireView().findViewById(R.id.switch_repeat);
        // Repeat starts on. Clicking the row that contains the switch, rather than the switch
        // itself, must turn it off and store `"0"` under the `REPEAT` setting.
        AppHarness.waitUntil("repeat on by default", repeatSwitch::isChecked);
        player.requireView().findViewById(R.id.linear_repeat).performClick();
        AppHarness.waitUntil("repeat saved off", () -> "0".equals(savedRepeat(player)));
        assertFalse(repeatSwitch.isChecked());
    }

    @Test
    public void aSecondVideoWithinTheMinuteShowsNoAdEvenAfterALanguageChange() {
        // The show count is static, so the test compares against the value at its start instead of
        // assuming zero.
        int shown = InterstitialAd.getShowCount();
        Locale.setDefault(Locale.FRENCH);
        MainActivity activity = startAndOpen("Winter Bus Stop", "ostvideo004");
        // The first open shows exactly one ad.
        assertEquals(shown + 1, InterstitialAd.getShowCount());

        // The language changes between the two opens, and the second open, within the minute, must
        // leave the count where the first left it.
        Locale.setDefault(Locale.KOREAN);
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitForScreen(activity, MainFragment.class);
        AppHarness.waitUntil("the recent list", () -> AppHarness.screenTexts(activity).contains("Seven Days of Summer"));
        click(activity.getWindow().getDecorView(), "Seven Days of Summer");
        AppHarness.waitUntil("the player loading the second video", () -> "ostvideo006".equals(loadedVideo(activity)));
        assertEquals(shown + 1, InterstitialAd.getShowCount());
    }

    @Test
    public void aRecreatedPlayerShowsTheVideoInItsOnePlayer() {
        server = AppHarness.startServer();
        ActivityController<MainActivity> main = AppHarness.launchApp();
        open(main.get(), "Winter Bus Stop", "ostvideo004");
        main.recreate();
        AppHarness.waitUntil("the restored player loading the video", () -> "ostvideo004".equals(loadedVideo(main.get())));
        // After `recreate` the player screen must hold exactly one child fragment, not a restored
        // YouTube fragment beside a newly added one.
        assertEquals(1, AppHarness.currentFragment(main.get()).getChildFragmentManager().getFragments().size());
    }

    @Test
    public void backOffersTheReviewOnTheThirdLaunchOnly() {
        ReviewManagerFactory.setReviewOffered(true);
        // Baseline for the factory's launch count: the second back press must leave it unchanged
        // and the third must raise it by exactly one.
        int reviews = ReviewManagerFactory.getLaunchCount();
        server = AppHarness.startServer();
        ActivityController<MainActivity> first = AppHarness.launchApp();
        // Each start counts itself before its date check.
        AppHarness.waitUntil("the first start counted", () -> dateChecks() == 1);
        // The first activity is fully destroyed, so the next `launchApp` counts as a separate
        // start.
        first.pause().stop().destroy();
        MainActivity second = open(AppHarness.launchApp().get(), "Winter Bus Stop", "ostvideo004");
        // Waiting for the date check makes sure this start has already been counted before back is
        // pressed.
        AppHarness.waitUntil("the second start counted", () -> dateChecks() == 2);
        second.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitForScreen(second, MainFragment.class);
        assertEquals(reviews, ReviewManagerFactory.getLaunchCount());

        MainActivity third = open(AppHarness.launchApp().get(), "Winter Bus Stop", "ostvideo004");
        AppHarness.waitUntil("the third start counted", () -> dateChecks() == 3);
        third.getOnBackPressedDispatcher().onBackPressed();
        AppHarness.waitForScreen(third, MainFragment.class);
        assertEquals(reviews + 1, ReviewManagerFactory.getLaunchCount());
    }

    private MainActivity startAndOpen(String title, String videoId) {
        server = AppHarness.startServer();
        return open(AppHarness.launchApp().get(), title, videoId);
    }

    private static MainActivity open(MainActivity activity, String title, String videoId) {
        // Polls until the recent list shows the title, since the preload fills it asynchronously.
        AppHarness.waitUntil("the recent list", () -> AppHarness.screenTexts(activity).contains(title));
        click(activity.getWindow().getDecorView(), title);
        AppHarness.waitUntil("the player loading " + videoId, () -> videoId.equals(loadedVideo(activity)));
        return activity;
    }

    private int dateChecks() {
        // Counts only requests whose string matches exactly, so a date check with other parameters
        // would not be counted.
        return Collections.frequency(server.requests(), "get_date_modify.php?name=ost");
    }

    /** The titles in the player's related list. */
    private static List<String> related(View player) {
        return AppHarness.titles(player.findViewById(R.id.included));
    }

    private static String savedRepeat(PlayerFragment player) {
        return AppHarness.onDatabaseThread(() -> {
            try (Cursor cursor = player.getViewModel().recentRepository.database.getOpenHelper().getReadableDatabase()
                    .query("SELECT value FROM setting WHERE id = ?", new Object[]{"REPEAT"})) {
                // Null when no `REPEAT` row has been stored yet.
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        });
    }

    private static boolean onWatchlist(PlayerFragment player, String videoId) {
        return AppHarness.onDatabaseThread(() -> {
            try (Cursor cursor = player.getViewModel().recentRepository.database.getOpenHelper().getReadableDatabase()
                    .query("SELECT watchlist FROM video WHERE video_id = ?", new Object[]{videoId})) {
                // False when the video has no row, as well as when its `watchlist` column is not
                // 1.
                return cursor.moveToFirst() && cursor.getInt(0) == 1;
            }
        });
    }

    /** The video id the YouTube stand-in shows, once the player is the current screen. */
    private static String loadedVideo(MainActivity activity) {
        Fragment current = AppHarness.currentFragment(activity);
        // Returns null until the player is the current screen and has a view, so `waitUntil` keeps
        // polling instead of failing.
        if (!(current instanceof PlayerFragment) || current.getView() == null) {
            return null;
        }
        for (Fragment child : current.getChildFragmentManager().getFragments()) {
            // The first YouTube child fragment that has a view; its view is read as a `TextView`
            // holding the video id.
            if (child instanceof YouTubePlayerSupportFragmentX && child.getView() != null) {
                return ((TextView) child.getView()).getText().toString();
            }
        }
        return null;
    }

    /** Clicks the nearest clickable ancestor of the shown TextView with this text. */
    private static void click(View root, String text) {
        // If no visible `TextView` carries the text, `find` returns null and the loop below throws
        // `NullPointerException`, failing the test.
        View view = find(root, text);
        // Walks up from the text view to the first ancestor with a click listener, such as a list
        // row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // A view that is not `VISIBLE` is skipped together with its whole subtree, so hidden
        // copies of a title are never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // `contentEquals` compares the `CharSequence` exactly and case-sensitively.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first over the children in index order; the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
