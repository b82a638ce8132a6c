/*
 * Binding for a container layout that includes the recycler_view layout as a nested binding and
 * holds an image view found by id. It has no variables of its own: its single bit 0x2 is cleared
 * on execute. All real work is forwarded to the nested binding through invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;

public class RecyclerContainerBinding extends FragmentFilterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    static {
        // The include fills slot 1 and is found by the tag recycler_view inside the root; the
        // image view is found by id at slot 2.
        sIncludes.setIncludes(0, new String[]{"recycler_view"}, new int[]{1}, new int[]{R.layout.recycler_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
    }

    public RecyclerContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RecyclerContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerBaseBinding) bindings[1],
                (ImageView) bindings[2]);
        setContainedBinding(recyclerBinding);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        // Invalidating the nested binding too keeps the included list refreshed on a full
        // invalidation.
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
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The nested binding is flushed on every pass, even though this binding binds nothing
        // itself.
        recyclerBinding.executePendingBindings();
    }
}
