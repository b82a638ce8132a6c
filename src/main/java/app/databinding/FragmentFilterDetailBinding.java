/*
 * Abstract binding for the filter detail layout that holds the nested list binding, the title and
 * the toolbar, plus a Filter variable whose setter the subclass supplies; inflate builds it
 * through the data-binding mapper registry.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;

public abstract class FragmentFilterDetailBinding extends ViewDataBinding {

    public static final int NONE;

    public final RecyclerBaseBinding recyclerBinding;

    public final TextView titleView;

    public final Toolbar toolbar;
    /**
     * Public and mutable, and it stays null until something assigns it, because the constructor
     * never sets it.
     */
    @Nullable
    public Filter filter;

    static {
        NONE = 0;
    }

    public FragmentFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             RecyclerBaseBinding recyclerBinding, TextView titleView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerBinding = recyclerBinding;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    public abstract void setFilter(@Nullable final Filter filter);

    /**
     * Passing null as the binding component makes data binding fall back to its default component.
     */
    public static FragmentFilterDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_filter_detail, root, attachToRoot, null);
    }

}
