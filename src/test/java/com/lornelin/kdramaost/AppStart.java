package com.lornelin.kdramaost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.AccessDataServer;

/**
 * The start command (README "Start"), not part of the test run:
 * {@code mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 * It starts the server stand-in on the port the shipped config names and does the host's part:
 * starts the manifest's launcher activity, then the activity it starts, prints the texts on the
 * main screen and saves a screenshot to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The URL before the first ';' must name its port: getPort() gives -1 when none is
        // written.
        String serverUrl = app.getString(R.string.app_config).split(";")[0];
        AccessDataServer server = AccessDataServer.start(new URL(serverUrl).getPort());
        try {
            System.out.println("Server stand-in: " + serverUrl);
            // The launcher is the one the manifest declares, found the way the host finds it.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            ActivityController<? extends Activity> launcher = start(launch);
            Intent[] next = new Intent[1];
            AppHarness.waitUntil("the launcher to start the next activity", () -> {
                next[0] = shadowOf(app).getNextStartedActivity();
                return next[0] != null;
            });
            System.out.println("Launcher " + launcher.get().getClass().getSimpleName() + " started "
                    + next[0].getComponent().getShortClassName());
            // Torn down only if the launcher finished itself, as the host would do.
            if (launcher.get().isFinishing()) {
                launcher.pause().stop().destroy();
            }
            Activity main = start(next[0]).get();
            View screen = main.getWindow().getDecorView();
            AppHarness.waitUntil("the main screen's videos and their thumbnails", () -> {
                List<View> thumbnails = shown(screen, R.id.thumbnailView);
                for (View thumbnail : thumbnails) {
                    // Glide cross-fades from the placeholder to a loaded image
                    if (!(((ImageView) thumbnail).getDrawable() instanceof TransitionDrawable)) {
                        return false;
                    }
                }
                // An empty list would let the loop above pass without checking anything, so at
                // least one thumbnail must have loaded.
                return !thumbnails.isEmpty();
            });
            // the fade starts at its first frame
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            // This first draw only starts the cross-fades; its pixels are erased before the saved
            // draw.
            screen.draw(new Canvas(bitmap));
            // One second of looper time carries the fades to their end, so the second draw shows
            // the loaded images.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("On screen:");
            // NO_ID selects the TextViews that hold text.
            for (View view : shown(screen, View.NO_ID)) {
                System.out.println("  " + ((TextView) view).getText());
            }
            File png = new File("target", "app-start.png").getAbsoluteFile();
            // Cleared to transparent so nothing from the first frame shows through the second.
            bitmap.eraseColor(0);
            screen.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png)) {
                // The quality argument has no effect for lossless PNG.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png);
        } finally {
            // Stopped even when a step fails, which frees the port for the next run.
            server.stop();
        }
    }

    /** As the host does: creates, starts and resumes the activity the intent names. */
    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * The views under view with the given id (NO_ID: the TextViews with a text) that show within
     * the window, in layout order.
     */
    private static List<View> shown(View view, int id) {
        List<View> out = new ArrayList<>();
        // getGlobalVisibleRect is false for a view lying wholly outside the window, and its
        // subtree is skipped with it.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return out;
        }
        if (id == View.NO_ID ? view instanceof TextView && ((TextView) view).getText().length() > 0 : view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(shown(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return out;
    }
}
