package common.ui.binding;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's own binding adapters, called by the hand-written bindings in app.databinding.
 */
public final class BindingAdapters {

    /**
     * Holds only static adapters, so it is never instantiated.
     */
    private BindingAdapters() {
    }

    /**
     * GONE while the flag is true, VISIBLE otherwise.
     */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * INVISIBLE while the flag is true (the view keeps its space), VISIBLE otherwise.
     */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Shared-element name of the view.
     */
    public static void setTransitionName(View view, String transitionName) {
        ViewCompat.setTransitionName(view, transitionName);
    }

    /**
     * The date for display, such as "Mar 5, 2021" in the default locale and time zone; "" for null.
     */
    public static String formatDate(Calendar date) {
        if (date == null) {
            return "";
        }
        // A new formatter on each call, because SimpleDateFormat is not thread-safe; the default
        // locale is read per call, so a locale change shows on the next one.
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        // The Calendar's own time zone is dropped: getTime() yields an instant, which is printed
        // in the default zone.
        return format.format(date.getTime());
    }
}
