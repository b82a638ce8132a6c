package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.data.Setting;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Layout binding for one settings row: setting, its current value string and a click listener,
 * over the card, icon, title, value text and switch.
 */
public abstract class SettingItemBinding
  extends ViewDataBinding
{
  public static final int DEFAULT_FLAG = 0;
  public Setting setting;
  public String value;
  public View.OnClickListener clickListener;
  public final TextView valueText;
  public final ImageView iconView;
  public final MaterialCardView card;
  public final SwitchMaterial switchView;
  public final TextView titleText;
  
  public SettingItemBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView, MaterialCardView paramMaterialCardView, SwitchMaterial paramSwitchMaterial, TextView paramTextView2)
  {
    super(paramObject, paramView, paramInt);
    valueText = paramTextView1;
    iconView = paramImageView;
    card = paramMaterialCardView;
    switchView = paramSwitchMaterial;
    titleText = paramTextView2;
  }
  
  public abstract void setClickListener(View.OnClickListener paramOnClickListener);
  
  public abstract void setSetting(Setting paramSetting);
  
  public abstract void setValue(String paramString);
}
