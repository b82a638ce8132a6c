package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;
import com.lornelin.kdramaost.fragments.MainFragment;
import com.lornelin.kdramaost.fragments.PlayerFragment;
import com.lornelin.kdramaost.fragments.SearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.VideoAdapter2;
import standin.server.AccessDataServer;

/** The search screen, opened from the main screen's title. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private AccessDataServer server;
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
        AppHarness.waitUntil("the preload", () -> AppHarness.screenTexts(main.get()).contains("Until the Last Train"));
        InputMethodManager keyboard = (InputMethodManager) main.get().getSystemService(Context.INPUT_METHOD_SERVICE);

        Fragment search = openSearch();
        ArrayList<View> backButtons = new ArrayList<>();
        search.requireView().findViewById(R.id.toolbar).findViewsWithText(backButtons, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        backButtons.get(0).performClick();
        waitForScreen(MainFragment.class);

        search = openSearch();
        EditText field = search.requireView().findViewById(R.id.search);
        View clear = search.requireView().findViewById(R.id.clear);
        RecyclerView results = search.requireView().findViewById(R.id.included);
        assertEquals(View.GONE, clear.getVisibility());
        field.setText("the");
        AppHarness.waitUntil("the clear button", () -> clear.getVisibility() == View.VISIBLE);
        AppHarness.waitUntil("the matching titles", () -> titles(results).equals(Arrays.asList(
                "Lanterns Over the River", "Moonlight on the Old Bridge", "Song of the Spring Rain", "Until the Last Train")));

        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        long time = SystemClock.uptimeMillis();
        results.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        results.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        results.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, 200, 0));
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        clear.performClick();
        assertEquals("", field.getText().toString());
        AppHarness.waitUntil("no results", () -> titles(results).isEmpty() && clear.getVisibility() == View.GONE);

        field.setText("Winter");
        AppHarness.waitUntil("the one match", () -> titles(results).equals(Arrays.asList("Winter Bus Stop")));
        results.getChildAt(0).performClick();
        Fragment player = waitForScreen(PlayerFragment.class);
        AppHarness.waitUntil("the player to load the video", () -> AppHarness.texts(player.requireView()).contains("ostvideo004"));
        assertEquals("SEARCH", ((Filter) player.requireArguments().getParcelable("filter")).type);
    }

    private Fragment openSearch() {
        Fragment mainFragment = waitForScreen(MainFragment.class);
        mainFragment.requireView().findViewById(R.id.title).performClick();
        return waitForScreen(SearchFragment.class);
    }

    private Fragment waitForScreen(Class<? extends Fragment> screen) {
        AppHarness.waitUntil(screen.getSimpleName(), () -> screen.isInstance(AppHarness.currentFragment(main.get()))
                && AppHarness.currentFragment(main.get()).getView() != null);
        return AppHarness.currentFragment(main.get());
    }

    /** The listed titles (all rows, shown or not), sorted: the search gives no order. */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Video video : ((VideoAdapter2) list.getAdapter()).getCurrentList()) {
            out.add(video.title);
        }
        out.sort(null);
        return out;
    }
}
