/*
 * Abstract binding for the search layout that keeps its back button, nested list binding, text
 * input and toolbar. An active flag, a click handler and a query are set through abstract setters
 * whose bodies the subclass supplies. inflate builds the binding for R.layout.fragment_search.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;
import com.google.android.material.textfield.TextInputEditText;

import app.viewmodel2.RecentViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ImageView backButton;

  public final RecyclerBaseBinding recyclerView;

  public final TextInputEditText searchInput;

  public final Toolbar toolbar;

  /**
   * Starts false, and mClickHandler starts null, until a caller sets them.
   */
  public boolean mIsActive;

  public View.OnClickListener mClickHandler;

  static {
    ZERO = 0;
  }

  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RecyclerBaseBinding recyclerView,
      TextInputEditText searchInput, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  public abstract void setIsActive(boolean isActive);

  /**
   * Unlike mIsActive and mClickHandler, the query has no field in this class, so any storage of it
   * belongs to the subclass.
   */
  public abstract void setQuery(RecentViewModel query);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, null);
  }
}
