/*
 * Implements the filter item binding with a dirty-bit mask. Each setter stores its variable, sets
 * a bit and asks for a rebind, and executeBindings later updates only the views whose bits are
 * set. Bit 0x1 marks the filter, 0x2 the click listener and 0x4 a full invalidate, so each
 * variable's bit combined with 0x4 triggers its view update.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;
import com.google.android.material.card.MaterialCardView;

public class FilterItemBindingImpl
  extends FilterItemBinding
{
  /**
   * Starts with every bit set; the constructor's invalidateAll call then sets it to 0x4, so the
   * first pass binds both views.
   */
  public long dirtyFlags = -1L;
  public final MaterialCardView card;
  
  public FilterItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }
  
  private FilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (TextView)bindings[1]);
    card = (MaterialCardView)bindings[0];
    card.setTag(null);
    nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // The mask is copied and cleared under the lock, so setters that run during the pass set
      // fresh bits for the next pass instead of being lost.
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    Filter filter = this.filter;
    View.OnClickListener clickListener = this.clickListener;
    String filterName = null;
    long filterChanged = flags & 0x5;
    // A null filter leaves filterName null, so the name text is cleared rather than skipped.
    if ((filterChanged != 0L) && (filter != null)) {
      filterName = filter.name;
    }
    // 0x6 is the listener bit or a full invalidate, so the listener is reapplied after
    // invalidateAll even if it did not change.
    if ((flags & 0x6) != 0L) {
      card.setOnClickListener(clickListener);
    }
    if (filterChanged != 0L) {
      TextViewBindingAdapter.setText(nameText, filterName);
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 4L;
    }
    requestRebind();
  }
  
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  public void setClickListener(View.OnClickListener clickListener)
  {
    this.clickListener = clickListener;
    synchronized (this)
    {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(4);
    requestRebind();
  }
  
  public void setFilter(Filter filter)
  {
    this.filter = filter;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }
}
