/*
 * Drives the app's launch under Robolectric against a fresh local server for each test. Each test
 * first sets the server's app-update row, then checks whether the update dialog opens, what it
 * shows, and how its buttons, back and activity recreation treat it. The @Before call clears the
 * app's static database, repositories and night mode, so each test starts like a new process. It
 * also points the config at the new server, and @After stops that server. A dialog counts only
 * while its Dialog is showing.
 */
package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.lornelin.kdramaost.activities.LaunchActivity;
import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.fragments.AppUpdateFragment;
import com.lornelin.kdramaost.fragments.SettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import app.viewmodel.AdLoader;
import standin.server.AccessDataServer;

/** The launch, the update check against the server stand-in, and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class LaunchUpdateTest {

    /**
     * The request the update check sends, as the server records it. Counting it tells how many
     * checks ran: one at launch and one per Retry.
     */
    private static final String MAINTENANCE = "get_data.php?name=maintenance";

    private AccessDataServer server;

    @Before
    public void newProcess() {
        // Must run before any activity starts, so the app builds its database and repositories
        // anew and reads the new server's address.
        server = AppHarness.startServer();
    }

    @After
    public void stop() {
        // Null when startServer threw before the field was set.
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void aNewerVersionOpensTheUpdateDialogAndLaterClosesIt() {
        // Version 10 is above the 9 the dialog compares against, with no maintenance and no forced
        // update, so the dialog is cancellable and keeps its dismiss button.
        server.setAppUpdate(row(0, 10, 0));
        MainActivity main = AppHarness.launchApp().get();
        AppUpdateFragment dialog = waitForDialog(main);
        View view = dialog.requireView();
        assertTrue(AppHarness.texts(view).containsAll(Arrays.asList("Version 10", "Version 10 is out.")));
        assertEquals("Update", text(view, R.id.update_button));
        // The progress bar shows only while a Retry check runs, since setLoading(true) is called
        // only from onMaintenanceClick.
        assertEquals(View.GONE, view.findViewById(R.id.progress).getVisibility());

        view.findViewById(R.id.dismiss_button).performClick();
        AppHarness.waitUntil("the dialog to close", () -> dialog(main) == null);
        // Once the dialog is gone, the main screen's Recent tab is reachable text.
        assertTrue(AppHarness.screenTexts(main).contains("Recent"));
    }

    @Test
    public void theDialogOpensOnceNotAgainWhenTheActivityIsRecreated() {
        server.setAppUpdate(row(0, 10, 0));
        ActivityController<MainActivity> main = AppHarness.launchApp();
        waitForDialog(main.get()).requireView().findViewById(R.id.dismiss_button).performClick();
        AppHarness.waitUntil("the dialog to close", () -> dialog(main.get()) == null);
        main.get().findViewById(R.id.settings).performClick();
        AppHarness.waitForScreen(main.get(), SettingFragment.class);

        // After recreation the settings screen must stay the current destination, and the
        // launch-time update result must not show the dismissed dialog a second time.
        main.recreate();
        // Lets the recreated activity's posted work run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHarness.currentFragment(main.get()) instanceof SettingFragment);
        assertNull(dialog(main.get()));
    }

    @Test
    public void maintenanceShowsItsTextAndRetryClosesTheDialogOnceItIsOver() {
        // Maintenance 1 with version 9: maintenance alone opens the dialog, so it shows the
        // maintenance texts and no update title.
        server.setAppUpdate(row(1, 9, 0));
        MainActivity main = AppHarness.launchApp().get();
        AppUpdateFragment dialog = waitForDialog(main);
        View view = dialog.requireView();
        assertTrue(AppHarness.texts(view).containsAll(Arrays.asList("Down for maintenance", "Back soon.")));
        assertFalse(AppHarness.texts(view).contains("Version 9"));
        assertEquals("Retry", text(view, R.id.update_button));
        assertEquals(View.GONE, view.findViewById(R.id.dismiss_button).getVisibility());
        // Maintenance makes the dialog non-cancelable, so back must leave it showing.
        dialog.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("not cancelled by back", dialog(main));

        // Still in maintenance: the check runs again, with the progress bar meanwhile, and the dialog stays.
        // The server answers under its own lock: held, the check stays pending while its loading state is read
        // (a fast answer could otherwise end it before the binding's next pass).
        synchronized (server) {
            view.findViewById(R.id.update_button).performClick();
            ((ViewDataBinding) view.getTag(R.id.dataBinding)).executePendingBindings();
            // setLoading(true) shows the progress bar and makes the button INVISIBLE, so it keeps
            // its space.
            assertEquals(View.VISIBLE, view.findViewById(R.id.progress).getVisibility());
            assertEquals(View.INVISIBLE, view.findViewById(R.id.update_button).getVisibility());
        }
        // The second recorded request proves the retry reached the server, and GONE progress means
        // setLoading(false) ran. Maintenance is still 1, so showUpdate redraws and the dialog
        // stays.
        AppHarness.waitUntil("the second check", () -> count(MAINTENANCE) == 2
                && view.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertTrue(AppHarness.texts(view).contains("Down for maintenance"));
        assertNotNull(dialog(main));

        // Maintenance is now 0 and version 9 is not above 9, so the next Retry takes the dismiss
        // branch of onMaintenanceClick.
        server.setAppUpdate(row(0, 9, 0));
        view.findViewById(R.id.update_button).performClick();
        AppHarness.waitUntil("the dialog to close after maintenance", () -> dialog(main) == null);
        // The launch check plus two retries.
        assertEquals(3, count(MAINTENANCE));
    }

    @Test
    public void aForcedUpdateCanOnlyOpenTheStorePage() {
        // force_update 1 makes the dialog non-cancelable and hides dismiss, leaving only the
        // update button.
        server.setAppUpdate(row(0, 10, 1));
        MainActivity main = AppHarness.launchApp().get();
        AppUpdateFragment dialog = waitForDialog(main);
        View view = dialog.requireView();
        assertEquals(View.GONE, view.findViewById(R.id.dismiss_button).getVisibility());
        dialog.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("not cancelled by back", dialog(main));

        view.findViewById(R.id.update_button).performClick();
        // Robolectric records the intent that onUpdateClick starts: a VIEW on the store URI built
        // from the package name.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lornelin.kdramaost", store.getDataString());
    }

    @Test
    public void theCurrentVersionOpensNoDialog() {
        // Same version as the app's, so no dialog opens. Waiting for the newest title gives the
        // update check and the list load time to finish.
        server.setAppUpdate(row(0, 9, 0));
        MainActivity main = AppHarness.launchApp().get();
        AppHarness.waitUntil("the server's newest title", () -> AppHarness.screenTexts(main).contains("Until the Last Train"));
        assertTrue(AppHarness.screenTexts(main).contains("Recent"));
        assertNull(dialog(main));
    }

    @Test
    public void aFirstStartWithTheServerDownStillReachesTheMainScreen() {
        // Stopped before the first launch, so there is neither an answer nor a stored row. The
        // launch must still reach the main screen.
        server.stop();
        MainActivity main = AppHarness.launchApp().get();
        AppHarness.waitUntil("the main screen", () -> AppHarness.screenTexts(main).contains("Recent"));
        // With no row from the server or the database, MainActivity's intent carries no update
        // extra.
        assertNull(main.getIntent().getParcelableExtra("EXTRA_APP_UPDATE"));
        assertNull(dialog(main));
    }

    @Test
    public void withTheServerDownTheCachedRowIsUsed() {
        // The first launch stores the row; the second launch, with the server stopped, has to use
        // that stored copy.
        server.setAppUpdate(row(0, 10, 0));
        ActivityController<MainActivity> first = AppHarness.launchApp();
        waitForDialog(first.get());
        // Ends the first activity without calling startServer again, so the database and
        // repositories from the first launch stay in place.
        first.pause().stop().destroy();

        server.stop();
        MainActivity main = AppHarness.launchApp().get();
        AppUpdateFragment dialog = waitForDialog(main);
        assertTrue(AppHarness.texts(dialog.requireView()).contains("Version 10"));
    }

    @Test
    public void theLauncherAppliesTheSavedThemeAndHandsOverWithoutATransition() {
        // Saved theme "1" must give the launcher night mode, as the uiMode assertion checks.
        AdLoader.savePreference(RuntimeEnvironment.getApplication(), "THEME", "1");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                launch.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);

        // The launcher finishes once it has started MainActivity.
        AppHarness.waitUntil("MainActivity to start", launch::isFinishing);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Both pending transitions are do_nothing, so the handover runs no visible animation.
        assertEquals(R.anim.do_nothing, shadowOf(launch).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.do_nothing, shadowOf(launch).getPendingTransitionExitAnimationResourceId());
    }

    /**
     * Builds the JSON row the server returns for the maintenance request. The titles follow
     * versionCode so tests can find them: row(0, 10, 0) gives "Version 10" and "Version 10 is
     * out.".
     */
    private static String row(int maintenance, int versionCode, int forceUpdate) {
        return "{\"maintenance\":" + maintenance + ",\"maintenance_title\":\"Down for maintenance\","
                + "\"maintenance_desc\":\"Back soon.\",\"version_code\":" + versionCode + ",\"force_update\":"
                + forceUpdate + ",\"update_title\":\"Version " + versionCode + "\",\"update_desc\":\"Version "
                + versionCode + " is out.\"}";
    }

    private int count(String request) {
        // Counts exact matches among all requests the server has recorded, whatever their order.
        return Collections.frequency(server.requests(), request);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static AppUpdateFragment waitForDialog(FragmentActivity activity) {
        // Polls through the launch until the dialog is showing.
        AppHarness.waitUntil("the update dialog", () -> dialog(activity) != null);
        return dialog(activity);
    }

    /** The shown update dialog, or null. */
    private static AppUpdateFragment dialog(FragmentActivity activity) {
        // A fragment that is still attached after dismiss, or that has no Dialog yet, is treated
        // as absent.
        AppUpdateFragment dialog = AppHarness.fragmentUnderNavHost(activity, AppUpdateFragment.class);
        return dialog != null && dialog.getDialog() != null && dialog.requireDialog().isShowing() ? dialog : null;
    }

}
