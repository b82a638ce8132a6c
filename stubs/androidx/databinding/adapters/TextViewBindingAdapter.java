// Stand-in for the data-binding adapters (androidx.databinding:databinding-adapters; no version is served).
// Written from the app's calls, not from the library's source.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text unless it is unchanged (null counts as empty), so the cursor and layout are left alone.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        // Same text with only changed spans is skipped here, unlike the library.
        if (TextUtils.equals(text == null ? "" : text, oldText == null ? "" : oldText)) {
            return;
        }
        view.setText(text);
    }
}
