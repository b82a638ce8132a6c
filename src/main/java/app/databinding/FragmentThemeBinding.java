/*
 * Abstract binding for the theme picker layout that keeps three radio buttons, with a
 * selected-option string and a click handler whose setters the subclass supplies; inflate builds
 * it for R.layout.fragment_theme.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;

public abstract class FragmentThemeBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RadioButton option1Button;

  public final RadioButton option0Button;

  public final RadioButton option2Button;

  public String mSelectedOption;

  public View.OnClickListener mClickHandler;

  static {
    ZERO = 0;
  }

  /**
   * The buttons arrive in the order 1, 0, 2 and are stored under the matching names. All three are
   * RadioButtons, so another order still compiles but binds the wrong options. The trailing image
   * view is not stored.
   */
  public FragmentThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton option1Button, RadioButton option0Button,
      RadioButton option2Button, ImageView view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option1Button = option1Button;
    this.option0Button = option0Button;
    this.option2Button = option2Button;
  }

  public abstract void setSelectedOption(String selectedOption);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public static FragmentThemeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theme, root, attachToRoot, null);
  }
}
