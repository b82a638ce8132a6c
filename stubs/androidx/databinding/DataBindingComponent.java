// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime; no version is served).
// Written from the app's calls, not from the library's source.
package androidx.databinding;

/**
 * Supplies instance binding adapters; the app has none, so its bindings get null.
 */
public interface DataBindingComponent {
}
