package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.data.Filter;

/**
 * Layout binding for one filter row: holds the bound filter and click listener and exposes the
 * name text view.
 */
public abstract class FilterItemBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAG = 0;
  public Filter filter;
  public View.OnClickListener clickListener;
  public final TextView nameText;
  
  public FilterItemBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView)
  {
    super(paramObject, paramView, paramInt);
    nameText = paramTextView;
  }
  
  public abstract void setClickListener(View.OnClickListener paramOnClickListener);
  
  public abstract void setFilter(Filter paramFilter);
}
