/*
 * Binds a search screen with a back button, a search field, a toolbar and an included
 * recycler_view list. setClickHandler marks bit 0x2 and setIsActive marks bit 0x4, while
 * invalidateAll, called by the constructor, sets 0x10 and invalidates the list. executeBindings
 * gives the back button the click handler and passes the inverse of the active flag to setGone for
 * it, each only when its own bit or 0x10 is set. It then always flushes the list binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;
import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel2.RecentViewModel;

import common.ui.binding.BindingAdapters;

public class SearchBarBindingImpl extends FragmentSearchBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);

    // recycler_view fills slot 2 of the 5-slot array; the toolbar and the search field come by id
    // in slots 3 and 4.
    sIncludes.setIncludes(0, new String[]{"recycler_view"}, new int[]{2}, new int[]{R.layout.recycler_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.search, 4);
  }

  public SearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private SearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1], (RecyclerBaseBinding) bindings[2], (TextInputEditText) bindings[4], (Toolbar) bindings[3]);
    this.backButton.setTag(null);
    // Registers the included list binding as a child of this one.
    setContainedBinding(this.recyclerView);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a setter racing with the pass
      // schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    boolean isIsActiveNot = false;
    boolean isIsActive = mIsActive;
    // Example: setIsActive(false) gives flags 0x4, and 0x4 & 0x14 is nonzero, so true is passed to
    // setGone for the back button; a click-handler change alone (0x2) leaves the visibility
    // untouched.
    if ((dirtyFlags & 0x14L) != 0) {
      isIsActiveNot = !isIsActive;
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.backButton.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      BindingAdapters.setGone(this.backButton, isIsActiveNot);
    }
    recyclerView.executePendingBindings();
  }

  @Override
  public void invalidateAll() {
    // A full refresh replaces the flags with 0x10, which both masks in executeBindings include,
    // and then invalidates the included list.
    synchronized(this) {
        dirtyFlags = 0x10L;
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
    // Pending work in the included list keeps this binding pending even when its own flags are
    // clear.
    if (recyclerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setIsActive(boolean IsActive) {
    this.mIsActive = IsActive;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  public void setQuery(RecentViewModel Query) {
  }

  @Override
  public void setClickHandler(View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

}
