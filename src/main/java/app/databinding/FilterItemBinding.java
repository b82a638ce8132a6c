/*
 * Declares the binding for one filter list item, with a filter and a click listener as bound
 * variables and the name text view that they fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.data.Filter;

public abstract class FilterItemBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAG = 0;
  public Filter filter;
  public View.OnClickListener clickListener;
  /**
   * Set once in the constructor from the inflated layout; the subclass writes the filter name into
   * it.
   */
  public final TextView nameText;
  
  public FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
  
  public abstract void setClickListener(View.OnClickListener clickListener);
  
  public abstract void setFilter(Filter filter);
}
