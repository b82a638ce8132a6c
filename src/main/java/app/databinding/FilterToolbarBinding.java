/*
 * Binds a Filter into a toolbar layout that includes the recycler_view layout as a nested
 * RecyclerBaseBinding. setFilter ORs bit 0x2 and requests a rebind. When that bit or the
 * invalidate-all bit 0x4 is set, executeBindings writes filter.name into the title; it then runs
 * the nested binding on every pass. invalidateAll and hasPendingBindings also pass through to the
 * nested binding, so the pair is refreshed and reported together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;

public class FilterToolbarBinding extends FragmentFilterDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(4);

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The include sits in the root (index 0), is found by the tag recycler_view, fills slot 2,
        // and is inflated from R.layout.recycler_view.
        sIncludes.setIncludes(0, new String[]{"recycler_view"}, new int[]{2}, new int[]{R.layout.recycler_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public FilterToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root 0, title 1, included recycler 2, and toolbar 3 found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerBaseBinding) bindings[2],
                (TextView) bindings[1],
                (Toolbar) bindings[3]);
        // Registers the included binding with this one as its container.
        setContainedBinding(recyclerBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        recyclerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, even when this binding has none.
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFilter(@Nullable Filter filter) {
        this.filter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Filter filter = this.filter;
        String filterName = null;
        long dirtyFlags1 = dirtyFlags & 0x6L;
        // A null filter leaves filterName null, so the title is cleared rather than left with the
        // previous name.
        if (dirtyFlags1 != 0 && filter != null) {
            filterName = filter.name;
        }
        if (dirtyFlags1 != 0) {
            TextViewBindingAdapter.setText(this.titleView, filterName);
        }
        // Runs on every pass, so nested changes are flushed whenever this binding executes.
        recyclerBinding.executePendingBindings();
    }
}
