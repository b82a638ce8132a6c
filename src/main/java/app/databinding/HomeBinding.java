/*
 * Binds the home screen's views and wires one click listener to three of them: the floating action
 * button, the settings button and the title. Setting the listener marks bit 0x1, and
 * invalidateAll, called by the constructor, marks bit 0x2; executeBindings reassigns the listener
 * whenever either bit is set. There are no included layouts, so no child bindings are invalidated
 * or flushed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornelin.kdramaost.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the home screen layout, with views held by FragmentMainBinding and a single click
 * listener as its only variable.
 */
public class HomeBinding extends FragmentMainBinding {
  /**
   * Slots 4 to 9 of the 10-slot array are filled by view id; the remaining slots 0 to 3 hold the
   * root and the three views whose listener is set.
   */
  public static final SparseIntArray sViewIds;

  public long dirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.appbar, 4);
    sViewIds.put(R.id.toolbar, 5);
    sViewIds.put(R.id.image, 6);
    sViewIds.put(R.id.tab, 7);
    sViewIds.put(R.id.pager, 8);
    sViewIds.put(R.id.adViewContainer, 9);
  }

  public HomeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewIds));
  }

  // Receives the views mapped once by the public constructor.
  private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked; views are passed in the superclass
    // constructor's parameter order.
    super(bindingComponent, root, 0, (FrameLayout) bindings[9], (AppBarLayout) bindings[4], (CoordinatorLayout) bindings[0], (FloatingActionButton) bindings[3], (ImageView) bindings[6], (ViewPager2) bindings[8], (ImageView) bindings[2], (TabLayout) bindings[7], (TextView) bindings[1], (Toolbar) bindings[5]);
    this.coordinatorLayout.setTag(null);
    this.fabButton.setTag(null);
    this.settingsButton.setTag(null);
    this.titleView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and cleared together under the lock, so a listener set during the pass
    // triggers a fresh pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Example: setClickListener(l) gives flags 0x1, and 0x1 & 0x3 is nonzero, so all three views
    // get l; a null listener is passed through as is.
    if ((dirtyFlags & 0x3L) != 0) {
      this.fabButton.setOnClickListener(clickListener);
      this.settingsButton.setOnClickListener(clickListener);
      this.titleView.setOnClickListener(clickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2 so the next pass reassigns the listener even if it was never
        // set.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Only this binding's own flags count, because there are no child bindings.
    return false;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
}
