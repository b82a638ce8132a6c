/*
 * Declares the binding for one settings row, with a setting, a display value and a click listener
 * as bound variables, plus the card, icon, title, value text and switch views taken from the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.data.Setting;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class SettingItemBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAG = 0;
  public Setting setting;
  /**
   * Shown through valueText; the subclass maps it to a bracketed theme label.
   */
  public String value;
  public View.OnClickListener clickListener;
  public final TextView valueText;
  public final ImageView iconView;
  public final MaterialCardView card;
  /**
   * The subclass drives its visibility from the setting through BindingAdapters.setInvisible.
   */
  public final SwitchMaterial switchView;
  public final TextView titleText;
  
  public SettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText, ImageView iconView, MaterialCardView card, SwitchMaterial switchView, TextView titleText)
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.iconView = iconView;
    this.card = card;
    this.switchView = switchView;
    this.titleText = titleText;
  }
  
  public abstract void setClickListener(View.OnClickListener clickListener);
  
  public abstract void setSetting(Setting setting);
  
  public abstract void setValue(String value);
}
