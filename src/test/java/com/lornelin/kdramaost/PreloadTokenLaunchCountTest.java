/*
 * Checks the work a `MainActivity` start triggers, against an `AccessDataServer` created before
 * each test and stopped after it. That work is the preload of videos and the modification date
 * into the Room database, the push token registration with the server, and the launch count.
 * Suspending Kotlin calls (`preloadSync`, `insertFcmToken`) are run from Java through `await`,
 * which wraps `runBlocking`. The database is read through `AppHarness.onDatabaseThread`, and the
 * server's request log is counted to see which calls were made.
 */
package com.lornelin.kdramaost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.firebase.messaging.FirebaseMessaging;
import com.lornelin.kdramaost.activities.MainActivity;
import com.lornelin.kdramaost.data.AppDatabase;
import com.lornelin.kdramaost.data.DateModify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.db.FcmToken;
import app.db.LaunchCount;
import app.repository.MainRepository;
import app.viewmodel.LoadState;
import app.viewmodel2.MainViewModel;
import app.viewmodel2.MainViewModelTokensKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;
import standin.server.AccessDataServer;

/** What MainActivity starts: the data preload, the push token registration, the launch count. */
@RunWith(RobolectricTestRunner.class)
public class PreloadTokenLaunchCountTest {

    /**
     * The date the server reports unless a test changes it; seeing it stored means the first
     * preload has finished.
     */
    private static final String SERVER_DATE = "2021-11-03 23:59:00";
    /**
     * A later date, set to make the next preload fetch the videos again.
     */
    private static final String NEW_DATE = "2022-02-02 10:00:00";
    /**
     * A one-video answer, used to show that a refetch after a changed date stores new rows.
     */
    private static final String NEW_VIDEO = "[{\"video_id\": \"ostvideo008\", \"title\": \"Last Snow\","
            + " \"thumbnail\": \"thumbnails/v1.png\", \"view_count\": 10, \"published_at\": \"2022-02-01 08:00:00\"}]";

    private AccessDataServer server;

    @Before
    public void start() {
        server = AppHarness.startServer();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }


    @Test
    public void mainActivityStoresTheServersVideosAndDateAndFetchesThemOncePerDate() throws Exception {
        ActivityController<MainActivity> main = AppHarness.launchApp();
        AppHarness.waitUntil("the server's date stored", () -> SERVER_DATE.equals(storedDate()));
        // Seven videos, with `published_at` stored as epoch milliseconds. The expected value is
        // parsed in the JVM's default time zone, because the `SimpleDateFormat` sets none.
        assertEquals(7L, number("SELECT COUNT(*) FROM video"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse("2020-03-14 18:30:00").getTime(),
                number("SELECT published_at FROM video WHERE video_id = 'ostvideo001'"));

        // A second preload with the date unchanged still reports LOADING then SUCCESS. It adds a
        // second date check, but `get_data` stays at one call, so the videos are not fetched
        // again.
        assertEquals(Arrays.asList(LoadState.LOADING, LoadState.SUCCESS), preload(main));
        assertEquals(2, dateChecks());
        assertEquals(1, Collections.frequency(server.requests(), "get_data.php?name=ost"));
    }

    @Test
    public void aFailedVideoCallReportsErrorAndKeepsTheStoredDataUntilAChangedDateRefetches() throws Exception {
        ActivityController<MainActivity> main = AppHarness.launchApp();
        AppHarness.waitUntil("the server's date stored", () -> SERVER_DATE.equals(storedDate()));

        server.setDateModified(NEW_DATE);
        // With the date changed, the video call is made, and the error body makes it fail.
        server.setVideos("{\"error\": \"busy\"}");
        assertEquals(Arrays.asList(LoadState.LOADING, LoadState.ERROR), preload(main));
        // The old date is kept, so the next preload sees the date as changed and retries.
        assertEquals(SERVER_DATE, storedDate());
        assertEquals(7L, number("SELECT COUNT(*) FROM video"));

        server.setVideos(NEW_VIDEO);
        assertEquals(Arrays.asList(LoadState.LOADING, LoadState.SUCCESS), preload(main));
        // Once the videos arrive, the new date replaces the old one.
        assertEquals(NEW_DATE, storedDate());
        assertEquals(1L, number("SELECT COUNT(*) FROM video WHERE video_id = 'ostvideo008'"));
    }

    @Test
    public void thePushTokenReachesTheServerAndItsRowIsMarkedInserted() throws Exception {
        AppHarness.launchApp();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The part before the first colon is the key under which the server's token map is read.
        String instanceId = token.split(":")[0];
        AppHarness.waitUntil("the token on the server", () -> token.equals(server.tokens().get(instanceId)));
        AppHarness.waitUntil("the token row marked inserted", this::tokenInserted);
        assertEquals(token, storedToken().token);
        assertTrue(AppHarness.subscribedTopics().contains("ALL_USER"));
    }

    @Test
    public void aFailedAnswerLeavesTheTokenUninsertedAndTheNextStartSendsItAgain() throws Exception {
        // Makes the server answer the token insert with `"failed"`; `null` below returns it to its
        // normal answer.
        server.setInsertTokenStatus("failed");
        AppHarness.launchApp();
        AppHarness.waitUntil("the token sent", () -> server.requests().contains("insert_token.php"));
        assertFalse(storedToken().inserted);

        server.setInsertTokenStatus(null);
        // A separate activity start resends the unmarked token; the server must end with a single
        // entry.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHarness.waitUntil("the token row marked inserted", this::tokenInserted);
        assertEquals(1, server.tokens().size());
    }

    @Test
    public void aChangedTokenReplacesTheRowAndIsSentWhileAnInsertedOneIsNot() throws Exception {
        ActivityController<MainActivity> main = AppHarness.launchApp();
        AppHarness.waitUntil("the token row marked inserted", this::tokenInserted);

        // The call is given a row with `inserted` false, yet it must leave the stored row replaced
        // and marked inserted, and the new token on the server.
        insertToken(main, new FcmToken("changed:secret", "changed", false));
        assertEquals("changed:secret", storedToken().token);
        assertTrue(storedToken().inserted);
        assertEquals("changed:secret", server.tokens().get("changed"));

        insertToken(main, new FcmToken("changed:secret", "changed", false));
        // Two sends in all, the launch's and the first change's. Sending the same token again,
        // once its stored row is already inserted, adds no request.
        assertEquals(2, Collections.frequency(server.requests(), "insert_token.php"));
    }

    @Test
    public void eachAppStartCountsOneLaunchInOneRowButARotationDoesNot() throws Exception {
        AppHarness.launchApp();
        AppHarness.waitUntil("the first launch counted", () -> launchCount() == 1);
        ActivityController<MainActivity> main = AppHarness.launchApp();
        AppHarness.waitUntil("the second launch counted", () -> launchCount() == 2);
        AppHarness.waitUntil("the second start's date check", () -> dateChecks() == 2);

        // `recreate` is a rotation-like restart: it produces a third date check, but the count
        // stays at 2 in a single row.
        main.recreate();
        // The recreated activity counts (or not) before it checks the date again.
        AppHarness.waitUntil("the recreated activity's date check", () -> dateChecks() == 3);
        assertEquals(2, launchCount());
        assertEquals(1L, number("SELECT COUNT(*) FROM launch_count"));
    }

    @SuppressWarnings("unchecked")
    private static List<LoadState> preload(ActivityController<MainActivity> main) throws Exception {
        MainRepository repository = main.get().getMainViewModel().mainRepository;
        // Collects every state `preloadSync` emits, on the IO dispatcher, into a list; `await`
        // blocks until the flow completes.
        return (List<LoadState>) await((scope, continuation) -> FlowKt.toList(
                FlowKt.flowOn(repository.preloadSync(), Dispatchers.getIO()), new ArrayList<>(), continuation));
    }

    private static void insertToken(ActivityController<MainActivity> main, FcmToken token) throws Exception {
        MainViewModel viewModel = main.get().getMainViewModel();
        await((scope, continuation) -> MainViewModelTokensKt.insertFcmToken(viewModel, token, continuation));
    }

    /** Runs a suspending call to its end on this thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object await(Function2<CoroutineScope, Continuation<Object>, Object> call) throws Exception {
        // The raw `Function2` cast lets a lambda typed for the test be passed as the generic
        // suspending block. `runBlocking` blocks the calling thread until the call returns.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) call);
    }

    private AppDatabase database() {
        return AppDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication());
    }

    private String storedDate() {
        return AppHarness.onDatabaseThread(() -> {
            DateModify date = database().getDateModifyDao().findById("ost");
            // Null when no date row exists for `ost` yet, so `waitUntil` keeps polling.
            return date == null ? null : date.dateModified;
        });
    }

    private FcmToken storedToken() {
        return AppHarness.onDatabaseThread(() -> database().getFcmTokenDao().findToken());
    }

    private boolean tokenInserted() {
        FcmToken token = storedToken();
        return token != null && token.inserted;
    }

    private int dateChecks() {
        return Collections.frequency(server.requests(), "get_date_modify.php?name=ost");
    }

    private int launchCount() {
        return AppHarness.onDatabaseThread(() -> {
            LaunchCount count = database().getLaunchCountDao().findLaunchCount();
            // 0 before the first start has written its row.
            return count == null ? 0 : count.count;
        });
    }

    private long number(String sql) {
        return AppHarness.onDatabaseThread(() -> {
            try (Cursor cursor = database().query(sql, null)) {
                // Meant for single-value queries such as `COUNT(*)`, which always return one row,
                // so only the first column of the first row is read.
                cursor.moveToFirst();
                return cursor.getLong(0);
            }
        });
    }
}
