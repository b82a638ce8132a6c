/*
 * Abstract binding for the settings layout that keeps a plain RecyclerView and a toolbar, with a
 * text variable whose setter the subclass supplies; inflate builds it for
 * R.layout.fragment_settings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RecyclerView recycler;

  public final Toolbar toolbar;

  public String mText;

  static {
    ZERO = 0;
  }

  /**
   * titleText is accepted but not kept as a field here, so this class gives no direct handle to
   * the title view.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  public abstract void setText(String text);

  public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, null);
  }
}
