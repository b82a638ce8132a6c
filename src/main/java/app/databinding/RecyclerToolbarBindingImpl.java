/*
 * Binds a settings layout's version line: setText stores a string and marks bit 0x1, and
 * executeBindings formats it into the about_format resource and sets it on versionText.
 * invalidateAll, which the constructor calls, sets bit 0x4, and the 0x5 mask lets the first pass
 * fill the text even before setText runs. The toolbar, title and recycler view are only handed to
 * the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.R;

public class RecyclerToolbarBindingImpl extends FragmentSettingsBinding {
  /**
   * Views found by id: toolbar in slot 2, title in slot 3 and recycler in slot 4; versionText in
   * slot 1 is the one view this binding updates.
   */
  public static final SparseIntArray sViewIds;

  public final ConstraintLayout rootLayout;

  public final TextView versionText;

  public long dirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(R.id.toolbar, 2);
    sViewIds.put(R.id.title, 3);
    sViewIds.put(R.id.recycler, 4);
  }

  public RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }

  // Receives the views mapped once by the public constructor.
  private RecyclerToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[3], (Toolbar) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.versionText = (TextView) bindings[1];
    this.versionText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared in one locked step, so text set during the pass schedules
    // another pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = mText;

    java.lang.String aboutFormatText = null;
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: setText(v) gives flags 0x1, and 0x1 & 0x5 is nonzero, so the resource is
      // formatted with v; a null mText goes into the format unchanged.
      aboutFormatText= versionText.getResources().getString(R.string.about_format, text);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.versionText, aboutFormatText);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x4, which the 0x5 mask includes, so the text is re-formatted on
        // the next pass.
        dirtyFlags = 0x4L;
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
    return false;
  }

  @Override
  public void setText(String Text) {
    this.mText = Text;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

}
