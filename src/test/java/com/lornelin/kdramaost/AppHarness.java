package com.lornelin.kdramaost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.activities.LaunchActivity;
import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.data.AppDatabase;
import com.lornelin.kdramaost.data.Video;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import app.adapter.VideoListAdapter;
import app.repository.AppUpdateRepository;
import app.repository.MainRepository;
import app.repository.SettingRepository;
import app.repository.VideoRepository;
import app.viewmodel.AdLoader;
import standin.server.AccessDataServer;

/** Test harness: the server stand-in, the app's config pointed at it, and the host's start. */
public final class AppHarness {

    private AppHarness() {
    }

    /**
     * Starts the server stand-in on a free port and points the app's config at it. First forgets
     * the app's database and repositories: they are statics, which outlive an earlier test's
     * application in this JVM, while a new process starts without them; so does the night mode
     * an earlier test's theme choice set (AppCompat ignores MODE_NIGHT_UNSPECIFIED there, so it is
     * reset to FOLLOW_SYSTEM, which a new process's unset mode also follows).
     */
    public static AccessDataServer startServer() {
        // Closed before the reference is dropped, so the earlier test's connection does not stay
        // open on the database file.
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
        }
        AppDatabase.INSTANCE = null;
        MainRepository.instance = null;
        AppUpdateRepository.instance = null;
        VideoRepository.instance = null;
        SettingRepository.instance = null;
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Port 0 lets the system pick a free port; baseUrl() reports the one actually bound.
        AccessDataServer server = AccessDataServer.start(0);
        pointConfigAt(server.baseUrl());
        return server;
    }

    public static void pointConfigAt(String baseUrl) {
        Context context = RuntimeEnvironment.getApplication();
        String shipped = context.getString(R.string.app_config);
        // Only the part before the first ';' is replaced: "oldUrl;rest" becomes baseUrl + ";rest".
        // A shipped config without ';' makes indexOf return -1 and substring throw.
        String config = baseUrl + shipped.substring(shipped.indexOf(';'));
        // commit() writes synchronously, so the value is in place before the app is started and
        // reads it.
        context.getSharedPreferences(AdLoader.CONFIG_FILE, Context.MODE_PRIVATE).edit()
                .putString(AdLoader.getAdConfig(), config).commit();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // The 60 s limit is wall-clock time, since the looper's clock does not move while the loop
        // waits.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            // Runs every task posted to the main thread before the condition is checked; the sleep
            // below gives background threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity and, as the host does, the activity it starts: MainActivity. */
    public static ActivityController<MainActivity> launchApp() {
        final ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        // An array because the lambda can only capture effectively final locals but must hand the
        // intent out.
        final Intent[] next = new Intent[1];
        waitUntil("LaunchActivity to start MainActivity", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        // The launcher is torn down before MainActivity is built, so only the started activity
        // stays alive.
        launch.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        // Runs work that setup posted to the main thread, such as the first navigation.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static Fragment currentFragment(FragmentActivity activity) {
        // The nav host's primary navigation fragment is the current destination; it is null before
        // the first navigation.
        return navHost(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the current screen is of this class and has its view, and returns it. */
    public static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> screen) {
        // The view check matters because a destination can be current before its view has been
        // created.
        waitUntil(screen.getSimpleName(), () -> screen.isInstance(currentFragment(activity))
                && currentFragment(activity).getView() != null);
        return screen.cast(currentFragment(activity));
    }

    /** The first fragment of this class under the nav host (a screen or a dialog), or null. */
    public static <T extends Fragment> T fragmentUnderNavHost(FragmentActivity activity, Class<T> type) {
        // Dialog destinations are children of the same manager, so they are found here too; the
        // first match in the manager's order wins.
        for (Fragment fragment : navHost(activity).getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static NavHostFragment navHost(FragmentActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    /** Clicks the Back button (found by its content description) of the toolbar under screen. */
    public static void clickToolbarBack(View screen) {
        ArrayList<View> back = new ArrayList<>();
        // Content descriptions are matched case-insensitively and by containment, so any
        // description holding "Back" counts; get(0) throws if none is found.
        screen.findViewById(R.id.toolbar).findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
    }

    /** A finger's drag down over the view: down, move 100 px down, up. */
    public static void swipeDown(View view) {
        // All three events share the down time and are spaced 10 ms apart; coordinates are
        // relative to the view.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    /** The titles a video list holds (all rows, shown or not); none while it is missing or shows the placeholder. */
    public static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The placeholder uses another adapter, so in that case no titles are returned;
        // getCurrentList holds the rows that are off screen as well.
        if (list != null && list.getAdapter() instanceof VideoListAdapter) {
            for (Video video : ((VideoListAdapter) list.getAdapter()).getCurrentList()) {
                out.add(video.title);
            }
        }
        return out;
    }

    /** Runs the call on a worker thread and waits for its result: Room's DAO calls refuse the main thread. */
    public static <T> T onDatabaseThread(Callable<T> call) {
        FutureTask<T> task = new FutureTask<>(call);
        // task.get() blocks the calling thread, so a call that needs the main looper to progress
        // would never finish here.
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The topics the Firebase stand-in has the app subscribed to (kept in its prefs file). */
    public static Set<String> subscribedTopics() {
        // Copied, so callers can change the result without touching the set the prefs returned; an
        // empty set when nothing has been saved.
        return new HashSet<>(RuntimeEnvironment.getApplication()
                .getSharedPreferences("firebase_messaging_stand_in", Context.MODE_PRIVATE)
                .getStringSet("topics", new HashSet<String>()));
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE prunes its whole subtree; clipping and scrolling are not
        // checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Any TextView subclass counts, buttons included; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> screenTexts(Activity activity) {
        // Dialogs have their own windows, so their texts are not under the activity's decor view.
        return texts(activity.getWindow().getDecorView());
    }
}
