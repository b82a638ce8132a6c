/*
 * Abstract binding for the player layout that keeps seven of the nine views it receives as final
 * fields. Five public, mutable variables carry the bookmark and repeat flags, the video, the
 * filter and the click handler. inflate builds the concrete binding for R.layout.fragment_player.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;

/**
 * Base for the player screen's binding; the concrete class fills in the setters and the bit flags.
 */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
  public static final int ZERO;

  public final TextView dateView;

  public final FrameLayout playerFrame;

  public final RecyclerBaseBinding recyclerView;

  public final LinearLayout repeatLayout;

  public final TextView titleText;

  public final TextView viewCountView;

  public final TextView bookmarkButton;

  /**
   * Starts false, as mIsRepeat does, while mVideo, mFilter and mClickHandler start null; the
   * constructor sets none of them.
   */
  public boolean mIsBookmarked;

  public boolean mIsRepeat;

  public Video mVideo;

  public Filter mFilter;

  public View.OnClickListener mClickHandler;

  static {
    ZERO = 0;
  }

  /**
   * Four TextViews sit close together (repeat, titleText, viewCountView, bookmarkButton), so a
   * reordered call still compiles but binds the wrong views. groupOther and repeat are not stored.
   */
  public FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateView, FrameLayout playerFrame,
      Group groupOther, RecyclerBaseBinding recyclerView,
      LinearLayout repeatLayout, TextView repeat, TextView titleText,
      TextView viewCountView, TextView bookmarkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.playerFrame = playerFrame;
    this.recyclerView = recyclerView;
    this.repeatLayout = repeatLayout;
    this.titleText = titleText;
    this.viewCountView = viewCountView;
    this.bookmarkButton = bookmarkButton;
  }

  public abstract void setIsBookmarked(boolean isBookmarked);

  public abstract void setIsRepeat(boolean isRepeat);

  public abstract void setVideo(Video video);

  public abstract void setFilter(Filter filter);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_player, root, attachToRoot, null);
  }
}
