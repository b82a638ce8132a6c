/*
 * Binds a three-option radio layout to a selected option string and a click handler.
 * executeBindings checks the button whose option matches the string "0", "1" or "2" and gives all
 * three buttons the same click handler. On a full refresh it also hides the third option on
 * devices below Android Q. Bits are 0x1 click handler, 0x2 selected option and 0x4 full refresh;
 * invalidateAll, called by the constructor, sets only 0x4, and every mask includes it, so the
 * first pass applies all three.
 */
package app.databinding;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.lornelin.kdramaost.R;

import common.ui.binding.BindingAdapters;

public class RadioGroupBindingImpl extends FragmentThemeBinding {
  public static final SparseIntArray sViewIds;

  public final ConstraintLayout rootLayout;

  public long dirtyFlags = -1L;

  static {
    sViewIds = new SparseIntArray();
    // The image view is the only view found by id, in slot 4; slots 1, 2 and 3 hold option 0, 1
    // and 2.
    sViewIds.put(R.id.view, 4);
  }

  public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewIds));
  }

  // Receives the views mapped once by the public constructor.
  private RadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked; the buttons are passed in the superclass
    // constructor's parameter order, not slot order.
    super(bindingComponent, root, 0, (RadioButton) bindings[2], (RadioButton) bindings[1], (RadioButton) bindings[3], (ImageView) bindings[4]);
    this.option1Button.setTag(null);
    this.option0Button.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.option2Button.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener clickHandler = mClickHandler;
    boolean isSelectedOption0 = false;
    java.lang.String selectedOption = mSelectedOption;
    boolean isSelectedOption1 = false;
    boolean isSelectedOption2 = false;
    // A null string, or any value other than "0", "1" or "2", leaves all three booleans false, so
    // every button is unchecked. Example: setSelectedOption("1") gives flags 0x2, only
    // isSelectedOption1 becomes true, and options 0 and 2 are unchecked.
    if ((dirtyFlags & 0x6L) != 0 && selectedOption != null) {
      isSelectedOption2 = selectedOption.equals("2");
      isSelectedOption1 = selectedOption.equals("1");
      isSelectedOption0 = selectedOption.equals("0");
    }
    if ((dirtyFlags & 0x6L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.option1Button, isSelectedOption1);
      CompoundButtonBindingAdapter.setChecked(this.option0Button, isSelectedOption0);
      CompoundButtonBindingAdapter.setChecked(this.option2Button, isSelectedOption2);
    }
    // The handler is reassigned on a handler change (0x1) or a full refresh (0x4).
    if ((dirtyFlags & 0x5L) != 0) {
      this.option1Button.setOnClickListener(clickHandler);
      this.option0Button.setOnClickListener(clickHandler);
      this.option2Button.setOnClickListener(clickHandler);
    }
    // Runs only on a full refresh, since the SDK level cannot change while the process runs.
    if ((dirtyFlags & 0x4L) != 0) {
      boolean sdkBelowQ = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
      BindingAdapters.setGone(this.option2Button, sdkBelowQ);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public void setSelectedOption(String SelectedOption) {
    this.mSelectedOption = SelectedOption;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

}
