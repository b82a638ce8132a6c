/*
 * Implements the settings row binding with the same dirty-bit scheme: 0x1 for the setting, 0x2 for
 * the click listener, 0x4 for the value and 0x8 for a full invalidate. executeBindings also adds
 * 0x10 or 0x20 for the NOTIFY branch and 0x40 or 0x80 for a null value. Setters only record bits
 * and request a rebind. executeBindings takes a snapshot of the mask and clears it, works out the
 * title, icon, switch flag and value label, and then updates only the views whose bits are set.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Setting;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import common.ui.binding.BindingAdapters;

public class SettingItemBindingImpl
  extends SettingItemBinding
{
  /**
   * Replaced with 0x8 by invalidateAll in the constructor, before any binding pass runs.
   */
  public long dirtyFlags = -1L;
  
  public SettingItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }
  
  private SettingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The order of the mapBindings array gives card 0, icon 1, title 2, value text 3 and switch 4.
    super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[1], (MaterialCardView)bindings[0], (SwitchMaterial)bindings[4], (TextView)bindings[2]);
    valueText.setTag(null);
    iconView.setTag(null);
    card.setTag(null);
    switchView.setTag(null);
    titleText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = dirtyFlags;
      dirtyFlags = 0L;
    }
    Setting setting = this.setting;
    View.OnClickListener clickListener = this.clickListener;
    String value = this.value;
    // Values taken from the setting are computed only when the setting changed or everything was
    // invalidated; a null setting gives a null title and icon 0.
    long settingChanged = flags & 0x9;
    String title;
    int icon;
    String id;
    boolean notNotify;
    if (settingChanged != 0L)
    {
      if (setting != null)
      {
        title = setting.title;
        icon = setting.icon;
        id = setting.id;
      }
      else
      {
        id = null;
        title = null;
        icon = 0;
      }
      notNotify = id != "NOTIFY";
      if (settingChanged != 0L)
      {
        if (notNotify) {
          flags |= 0x20;
        } else {
          flags |= 0x10;
        }
      }
    }
    else
    {
      id = null;
      notNotify = false;
      title = null;
      icon = 0;
    }
    // 0xC covers setValue and invalidateAll. For example, after only setValue("1") the mask is
    // 0x4, so this branch runs and adds 0x40, and the setting views below stay untouched.
    long valueChanged = flags & 0xC;
    boolean valueIsNull;
    if (valueChanged != 0L)
    {
      valueIsNull = value == null;
      if (valueChanged != 0L) {
        flags |= valueIsNull ? 0x80 : 0x40;
      }
    }
    else
    {
      valueIsNull = false;
    }
    // Recomputed after 0x40 or 0x80 was added; those bits don't overlap 0xC, so it equals
    // valueChanged. A null value becomes "", so the switch below falls to default and clears the
    // label.
    long valueChangedAfter = flags & 0xC;
    if (valueChangedAfter != 0L)
    {
      if (valueIsNull) {
        value = "";
      }
    }
    else
    {
      value = null;
    }
    long settingChangedAfter = flags & 0x9;
    boolean showSwitch = false;
    // The switch flag stays false unless the setting changed, the NOTIFY test passed and 0x20 was
    // set; only then does the REPEAT test decide its value.
    if ((settingChangedAfter != 0L) && (notNotify) && ((flags & 0x20) != 0L)) {
      showSwitch = id != "REPEAT";
    }
    if (valueChangedAfter != 0L)
    {
      Context context;
      String label;
      // The value is the chosen theme mode: 0 light, 1 dark, 2 system default
      switch (value)
      {
      case "0":
        context = valueText.getContext();
        label = new StringBuilder().append('(').append(context.getString(R.string.light)).append(')').toString();
        break;
      case "1":
        context = valueText.getContext();
        label = new StringBuilder().append('(').append(context.getString(R.string.dark)).append(')').toString();
        break;
      case "2":
        context = valueText.getContext();
        label = new StringBuilder().append('(').append(context.getString(R.string.system_default)).append(')').toString();
        break;
      default:
        label = "";
        break;
      }
      valueText.setText(label);
    }
    if (settingChangedAfter != 0L)
    {
      iconView.setImageResource(icon);
      BindingAdapters.setInvisible(switchView, showSwitch);
      TextViewBindingAdapter.setText(titleText, title);
    }
    // 0xA is the listener bit or a full invalidate.
    if ((flags & 0xA) != 0L) {
      card.setOnClickListener(clickListener);
    }
  }
  
  public void invalidateAll()
  {
    synchronized (this)
    {
      dirtyFlags = 8L;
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
  
  public void setSetting(Setting setting)
  {
    this.setting = setting;
    synchronized (this)
    {
      dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(13);
    requestRebind();
  }
  
  public void setValue(String value)
  {
    this.value = value;
    synchronized (this)
    {
      dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }
}
