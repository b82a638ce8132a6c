/*
 * Abstract binding for the watchlist layout that keeps only its nested list binding, with a
 * visibility flag whose setter the subclass supplies; inflate builds it for
 * R.layout.fragment_watchlist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;

public abstract class FragmentWatchlistBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RecyclerBaseBinding recyclerView;

  public boolean mIsVisible;

  static {
    ZERO = 0;
  }

  /**
   * The guideline argument is not stored, and mIsVisible starts false because nothing here sets
   * it.
   */
  public FragmentWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RecyclerBaseBinding recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setIsVisible(boolean isVisible);

  public static FragmentWatchlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_watchlist, root, attachToRoot, null);
  }
}
