/*
 * Binding base for a filter layout that keeps only its nested list binding; the constructor drops
 * the image view it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFilterBinding extends ViewDataBinding {

    public static final int NONE;

    /**
     * Marked nullable, so callers must check it before reaching into the nested list views.
     */
    @Nullable
    public final RecyclerBaseBinding recyclerBinding;

    static {
        NONE = 0;
    }

    public FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerBaseBinding recyclerBinding, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerBinding = recyclerBinding;
    }

}
