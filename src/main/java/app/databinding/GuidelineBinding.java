package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a list screen with a guideline and an included recycler list.
 */
public abstract class GuidelineBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RecyclerBaseBinding recyclerView;

  public boolean mIsVisible;

  static {
    ZERO = 0;
  }

  /**
   * The guideline is accepted but not stored.
   */
  public GuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, RecyclerBaseBinding recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setIsVisible(boolean isVisible);
}
