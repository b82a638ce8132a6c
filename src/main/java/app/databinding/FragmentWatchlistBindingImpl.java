/*
 * Binds a list screen made of two included layouts, recycler_view and empty_view, driven by one
 * visibility flag. setIsVisible marks bit 0x2, while invalidateAll marks 0x4 and cascades to both
 * children. When either bit is set, executeBindings hands the flag to setGone for the child's list
 * view and its inverse to setGone for the child's empty text. It then flushes both child bindings
 * on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;

import common.ui.binding.BindingAdapters;

public class FragmentWatchlistBindingImpl extends FragmentWatchlistBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public final EmptyViewBinding emptyView;

  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);

    // The two includes map to slots 1 and 2 of the 4-slot array; the guideline in slot 3 is found
    // by id.
    sIncludes.setIncludes(0, new String[]{"recycler_view", "empty_view"}, new int[]{1, 2}, new int[]{R.layout.recycler_view, R.layout.empty_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline, 3);
  }

  public FragmentWatchlistBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private FragmentWatchlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (Guideline) bindings[3], (RecyclerBaseBinding) bindings[1]);
    setContainedBinding(this.recyclerView);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyView = (EmptyViewBinding) bindings[2];
    // Both included bindings are registered as children, so they follow this binding's lifecycle.
    setContainedBinding(this.emptyView);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen under the lock, so bits set by a setter during the pass survive for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean isIsVisibleNot = false;
    boolean isIsVisible = mIsVisible;
    // Example: setIsVisible(true) gives flags 0x2, so setGone receives true for the list and false
    // for the empty text.
    if ((dirtyFlags & 0x6L) != 0) {
      isIsVisibleNot = !isIsVisible;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // The two are opposite: the list gets mIsVisible and the empty text gets its
      // inverse. This reaches into views owned by the child bindings.
      BindingAdapters.setGone(this.recyclerView.recyclerView, isIsVisible);
      BindingAdapters.setGone(this.emptyView.emptyText, isIsVisibleNot);
    }
    recyclerView.executePendingBindings();
    emptyView.executePendingBindings();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    // Both children are invalidated here so that a full refresh reaches their views too.
    recyclerView.invalidateAll();
    emptyView.invalidateAll();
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
    // Pending work in either child keeps this binding pending, even when its own flags are clear.
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setIsVisible(boolean IsVisible) {
    this.mIsVisible = IsVisible;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

}
