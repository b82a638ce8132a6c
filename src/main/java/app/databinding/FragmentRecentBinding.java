/*
 * Abstract binding for the recent list layout that keeps the nested list binding and a button,
 * with one expanded flag whose setter the subclass supplies; inflate builds it for
 * R.layout.fragment_recent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornelin.kdramaost.R;

public abstract class FragmentRecentBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RecyclerBaseBinding recyclerView;

  public final MaterialButton button;

  /**
   * Public and non-final, and it starts false because the constructor does not set it.
   */
  public boolean mIsExpanded;

  static {
    ZERO = 0;
  }

  public FragmentRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerBaseBinding recyclerView, MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.button = button;
  }

  public abstract void setIsExpanded(boolean isExpanded);

  public static FragmentRecentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recent, root, attachToRoot, null);
  }
}
