package com.lornelin.kdramaost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.lornelin.kdramaost.activities.LaunchActivity;
import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.data.AppDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
     * application in this JVM, while a new process starts without them.
     */
    public static AccessDataServer startServer() {
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
        }
        AppDatabase.INSTANCE = null;
        MainRepository.instance = null;
        AppUpdateRepository.instance = null;
        VideoRepository.instance = null;
        SettingRepository.instance = null;
        AccessDataServer server = AccessDataServer.start(0);
        pointConfigAt("http://localhost:" + server.port() + "/");
        return server;
    }

    public static void pointConfigAt(String baseUrl) {
        Context context = RuntimeEnvironment.getApplication();
        String shipped = context.getString(R.string.app_config);
        String config = baseUrl + shipped.substring(shipped.indexOf(';'));
        context.getSharedPreferences(AdLoader.CONFIG_FILE, Context.MODE_PRIVATE).edit()
                .putString(AdLoader.getAdConfig(), config).commit();
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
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
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the launcher activity and, as the host does, the activity it starts: MainActivity. */
    public static ActivityController<MainActivity> launchApp() {
        final ActivityController<LaunchActivity> launch = Robolectric.buildActivity(LaunchActivity.class).setup();
        final Intent[] next = new Intent[1];
        waitUntil("LaunchActivity to start MainActivity", () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        launch.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static Fragment currentFragment(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
        return texts(activity.getWindow().getDecorView());
    }
}
