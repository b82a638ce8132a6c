/*
 * Binds a screen that holds an included recycler_view list and a button, with one variable, an
 * expanded flag. setIsExpanded marks bit 0x2, and invalidateAll, called by the constructor, sets
 * bit 0x4 and also invalidates the included list. executeBindings clears the flags under the lock
 * and, when either bit is set, passes the inverse of the flag to BindingAdapters.setInvisible for
 * the button; it always flushes the list binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;
import com.google.android.material.button.MaterialButton;

import common.ui.binding.BindingAdapters;

public class FragmentRecentBindingImpl extends FragmentRecentBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);

    // The root includes recycler_view, whose binding fills slot 2 of the 3-slot array; no views
    // are looked up by id, so the constructor passes a null map.
    sIncludes.setIncludes(0, new String[]{"recycler_view"}, new int[]{2}, new int[]{R.layout.recycler_view});
  }

  public FragmentRecentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  // Receives the views mapped once by the public constructor.
  private FragmentRecentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (RecyclerBaseBinding) bindings[2], (MaterialButton) bindings[1]);
    setContainedBinding(this.recyclerView);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared in one locked step, so a setter racing with this pass schedules
    // another pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean isIsExpandedNot = false;
    boolean isIsExpanded = mIsExpanded;
    // Example: setIsExpanded(false) sets 0x2, and 0x2 & 0x6 is nonzero, so true goes to
    // setInvisible for the button.
    if ((dirtyFlags & 0x6L) != 0) {
      isIsExpandedNot = !isIsExpanded;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setInvisible(this.button, isIsExpandedNot);
    }
    recyclerView.executePendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x4, which the mask in executeBindings includes, and then
        // invalidates the included list.
        dirtyFlags = 0x4L;
    }
    recyclerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (recyclerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setIsExpanded(boolean IsExpanded) {
    this.mIsExpanded = IsExpanded;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

}
