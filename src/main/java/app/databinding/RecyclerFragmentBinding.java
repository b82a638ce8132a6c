/*
 * Binding whose root view is the RecyclerView itself. It has no variables, so its flag only marks
 * the first bind pending, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.R;

public class RecyclerFragmentBinding extends RecyclerBaseBinding {

    public long mDirtyFlags = -1L;

    public RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0,
                (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
