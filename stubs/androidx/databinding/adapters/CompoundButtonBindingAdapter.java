// Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters; no version is served).
// Written from the app's calls, not from the library's source.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    /**
     * Checks or unchecks the button unless it is already so, so no change listener fires for nothing.
     */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
