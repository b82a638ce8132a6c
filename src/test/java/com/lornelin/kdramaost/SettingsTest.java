/*
 * Robolectric tests that drive the app's settings screen end to end and check what each setting
 * row does. Before each test, openSettings starts a local server, launches the main activity,
 * waits until that server has received a push token, opens the settings screen and waits for its
 * rows to be shown. Each test clicks rows by their position in Setting.keys, waits until the
 * database holds the expected value, and then checks side effects such as the started intent, the
 * topic subscriptions or the night mode. tearDown stops the server after every test.
 */
package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.data.AppDatabase;
import com.lornelin.kdramaost.data.Setting;
import com.lornelin.kdramaost.fragments.MainFragment;
import com.lornelin.kdramaost.fragments.SettingFragment;
import com.lornelin.kdramaost.fragments.ThemeFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.repository.SettingRepository;
import app.viewmodel.AdLoader;
import standin.server.AccessDataServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * JUnit makes a new instance for each test, so this stays null if startServer throws, and
     * tearDown then skips stop.
     */
    private AccessDataServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void openSettings() {
        server = AppHarness.startServer();
        main = AppHarness.launchApp();
        // Token registration subscribes to "ALL_USER" before it posts the token: let it finish first.
        AppHarness.waitUntil("the token registration", () -> !server.tokens().isEmpty());
        main.get().findViewById(R.id.settings).performClick();
        // clickRow needs the row view holders to be bound, so the test waits until a row caption
        // is on screen.
        AppHarness.waitUntil("the settings rows", () ->
                AppHarness.screenTexts(main.get()).contains("Privacy Policy"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void settingsShowTheRowsAndVersion_repeatFlips_linkOpens_backReturns() {
        assertTrue(AppHarness.currentFragment(main.get()) instanceof SettingFragment);
        assertTrue(AppHarness.screenTexts(main.get()).containsAll(Arrays.asList("Version 1.0.9",
                "Notification", "Theme", "(Light)", "Repeat", "More from developer", "Privacy Policy")));

        // Each REPEAT click flips the stored value, so two clicks check both directions: first to
        // 0, then back to 1.
        clickRow("REPEAT");
        AppHarness.waitUntil("REPEAT stored as 0", () -> "0".equals(stored("REPEAT")));
        clickRow("REPEAT");
        AppHarness.waitUntil("REPEAT stored as 1", () -> "1".equals(stored("REPEAT")));

        clickRow("PRIVACY");
        // This is the intent started by the privacy row's click, which clickRow's looper idle has
        // already run.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://sites.google.com/view/sample-app-privacy-policy", intent.getDataString());

        AppHarness.clickToolbarBack(AppHarness.currentFragment(main.get()).requireView());
        AppHarness.waitForScreen(main.get(), MainFragment.class);
    }

    @Test
    public void notifyStoresTheNewValueOnlyWhenTheTopicCallSucceeded() {
        // Only the next topic call fails, so the first NOTIFY click must store nothing.
        FirebaseMessaging.failNextTopicCall();
        clickRow("NOTIFY");
        // A later write that does land shows the failed one had its turn.
        clickRow("REPEAT");
        AppHarness.waitUntil("REPEAT stored", () -> stored("REPEAT") != null);
        assertNull(stored("NOTIFY"));
        // The failed call leaves the ALL_USER subscription from token registration in place.
        assertTrue(AppHarness.subscribedTopics().contains("ALL_USER"));

        // This time the topic call succeeds, so the value is stored and the topic is dropped.
        clickRow("NOTIFY");
        AppHarness.waitUntil("NOTIFY stored as 0", () -> "0".equals(stored("NOTIFY")));
        assertFalse(AppHarness.subscribedTopics().contains("ALL_USER"));
    }

    @Test
    public void choosingDarkAppliesStoresAndShowsIt() {
        clickRow("THEME");
        AppHarness.waitUntil("the theme sheet", () -> themeSheet() != null);
        View sheet = themeSheet();
        assertTrue(((RadioButton) sheet.findViewById(R.id.light)).isChecked());
        assertFalse(((RadioButton) sheet.findViewById(R.id.dark)).isChecked());

        sheet.findViewById(R.id.dark).performClick();
        // The night mode is applied as soon as the radio button is clicked; the database write is
        // only awaited afterwards.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        AppHarness.waitUntil("THEME stored as 1", () -> "1".equals(stored("THEME")));
        // The chosen theme is also written to AdLoader's preferences, not only to the database.
        assertEquals("1", AdLoader.getPreference(RuntimeEnvironment.getApplication(), "THEME"));
        AppHarness.waitUntil("the dark caption", () -> AppHarness.screenTexts(main.get()).contains("(Dark)"));
    }


    private void clickRow(String id) {
        RecyclerView recycler = main.get().findViewById(R.id.recycler);
        // The adapter position is the id's index in Setting.keys. An unknown id gives -1, and a
        // row that is not laid out gives a null view holder. Idling the main looper then runs the
        // work the click posted.
        recycler.findViewHolderForAdapterPosition(Setting.keys.indexOf(id)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The theme sheet's view, or null while it is not shown. */
    private View themeSheet() {
        // Null while no ThemeFragment sits under the nav host, which makes themeSheet usable as a
        // wait condition.
        ThemeFragment sheet = AppHarness.fragmentUnderNavHost(main.get(), ThemeFragment.class);
        return sheet == null ? null : sheet.getView();
    }

    /** The value stored in the database (read off the main thread, as Room requires). */
    private static String stored(String id) {
        return AppHarness.onDatabaseThread(() -> new SettingRepository(
                AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication())).getSettingValue(id));
    }
}
