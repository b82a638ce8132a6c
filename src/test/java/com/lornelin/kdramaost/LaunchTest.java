package com.lornelin.kdramaost;

import static org.junit.Assert.assertTrue;

import com.lornelin.kdramaost.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.AccessDataServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private AccessDataServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherReachesTheMainScreenWithTheServersVideos() {
        server = AppHarness.startServer();
        ActivityController<MainActivity> main = AppHarness.launchApp();
        AppHarness.waitUntil("the server's newest title", () ->
                AppHarness.screenTexts(main.get()).contains("Until the Last Train"));
        assertTrue(AppHarness.screenTexts(main.get()).contains("Recent"));
    }
}
