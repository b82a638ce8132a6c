/*
 * Binds a player screen layout: setters store a bookmark flag, a repeat flag, a Video, a Filter
 * and a click listener, and each one ORs its own bit into dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the lock and pushes only the affected
 * values into the views: text, transition names, click listeners, the switch state and the
 * bookmark icon. Bit 0x40 means a full refresh and is part of every mask, so invalidateAll, which
 * the constructor calls, makes the first pass set everything. The included recycler_view binding
 * is invalidated and flushed along with this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;
import com.google.android.material.switchmaterial.SwitchMaterial;

import common.ui.binding.BindingAdapters;

import java.util.Calendar;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding {
  /**
   * Tells mapBindings that the root (index 0) includes a recycler_view layout whose binding goes
   * into slot 8 of the 11-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id rather than by binding tag, with their slots: group_other goes to 9 and
   * repeat goes to 10.
   */
  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout rootLayout;

  public final SwitchMaterial repeatSwitch;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
   * any pass; every read and write happens under synchronized(this).
   */
  public long dirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);

    sIncludes.setIncludes(0, new String[]{"recycler_view"}, new int[]{8}, new int[]{R.layout.recycler_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.group_other, 9);
    sViewsWithIds.put(R.id.repeat, 10);
  }

  public FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the 11-slot array that the private
    // constructor casts into fields.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  // Receives the views mapped once by the public constructor.
  private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the superclass constructor's parameters; each setTag(null) below
    // clears the tag that the mapping step used to find that view.
    super(bindingComponent, root, 1, (TextView) bindings[4], (FrameLayout) bindings[1], (Group) bindings[9], (RecyclerBaseBinding) bindings[8], (LinearLayout) bindings[5], (TextView) bindings[10], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[7]);
    this.dateView.setTag(null);
    this.playerFrame.setTag(null);
    // Registers the included binding as a child of this one.
    setContainedBinding(this.recyclerView);
    this.repeatLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.repeatSwitch = (SwitchMaterial) bindings[6];
    this.repeatSwitch.setTag(null);
    this.titleText.setTag(null);
    this.viewCountView.setTag(null);
    this.bookmarkButton.setTag(null);
    // Attaches this binding to the root view so it can be looked up from the view later.
    root.setTag(R.id.dataBinding, this);
    // Sets the full-refresh bit so that the first executeBindings pass fills every view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared in one locked step, so a setter that runs during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Variables are read once into locals, so one pass works from a single consistent set of
    // values.
    boolean isIsBookmarked = mIsBookmarked;
    boolean isIsRepeat = mIsRepeat;
    Video video = mVideo;
    Filter filter = mFilter;
    View.OnClickListener clickHandler = mClickHandler;
    Drawable bookmarkDrawable = null;
    String publishedAtText = null;
    String videoTitle = null;
    String viewCountText = null;
    String dateDescription = null;
    String thumbnailDescription = null;
    String titleDescription = null;
    String viewDescription = null;

    // Bookmark icon: runs when the bookmark flag changed (0x2) or on a full refresh (0x40); true
    // selects the filled icon and false the outlined one.
    if ((dirtyFlags & 0x42L) != 0) {
      if((dirtyFlags & 0x42L) != 0) {
        if(isIsBookmarked) {
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x80L;
        }
      }

      bookmarkDrawable = isIsBookmarked ? AppCompatResources.getDrawable(bookmarkButton.getContext(), R.drawable.ic_bookmark) : AppCompatResources.getDrawable(bookmarkButton.getContext(), R.drawable.ic_bookmark_border);
    }
    // Runs when the video (0x8) or filter (0x10) changed, or on a full refresh. For example,
    // setFilter alone gives flags 0x10: 0x10 & 0x58 is nonzero, so the transition names are
    // rebuilt, but 0x10 & 0x48 is zero, so the date, title and view-count text stay as they were.
    if ((dirtyFlags & 0x58L) != 0) {
      // Displayed text depends only on the video; a null video yields a null date, a null title
      // and a view count of 0.
      if ((dirtyFlags & 0x48L) != 0) {
        Calendar publishedAt = null;
        long videoViewCount = 0L;
        if (video != null) {
          publishedAt = video.publishedAt;
          videoTitle = video.title;
          videoViewCount = video.viewCount;
        }
        publishedAtText = BindingAdapters.formatDate(publishedAt);
        viewCountText = viewCountView.getResources().getString(R.string.view_count_format, Long.valueOf(videoViewCount));
      }

      // Transition names combine the video id and the filter type; either one is null when its
      // object is null, and that null is passed straight into the string format.
      String videoId = null;
      if (video != null) {
        videoId = video.videoId;
      }
      String filterType = null;
      if (filter != null) {
        filterType = filter.type;
      }
      viewDescription = viewCountView.getResources().getString(R.string.view_format, videoId, filterType);
      thumbnailDescription = playerFrame.getResources().getString(R.string.thumbnail_format, videoId, filterType);
      dateDescription = dateView.getResources().getString(R.string.date_format, videoId, filterType);
      titleDescription = titleText.getResources().getString(R.string.title_format, videoId, filterType);
    }
    // Text is applied under the video mask only, the same mask the block that computed it used.
    if ((dirtyFlags & 0x48L) != 0) {
      TextViewBindingAdapter.setText(this.dateView, publishedAtText);
      TextViewBindingAdapter.setText(this.titleText, videoTitle);
      TextViewBindingAdapter.setText(this.viewCountView, viewCountText);
    }
    // Transition names are applied under the same mask they were built under, so they are never
    // set to the initial nulls.
    if ((dirtyFlags & 0x58L) != 0) {
      BindingAdapters.setTransitionName(this.dateView, dateDescription);
      BindingAdapters.setTransitionName(this.playerFrame, thumbnailDescription);
      BindingAdapters.setTransitionName(this.titleText, titleDescription);
      BindingAdapters.setTransitionName(this.viewCountView, viewDescription);
    }
    // The same listener goes to the repeat row and to the bookmark button, on a click-handler
    // change (0x20) or a full refresh.
    if ((dirtyFlags & 0x60L) != 0) {
      this.repeatLayout.setOnClickListener(clickHandler);
      this.bookmarkButton.setOnClickListener(clickHandler);
    }
    // The switch state follows the repeat flag (0x4).
    if ((dirtyFlags & 0x44L) != 0) {
      CompoundButtonBindingAdapter.setChecked(repeatSwitch, isIsRepeat);
    }
    // The icon goes in the top slot of the button's compound drawables, and the other three slots
    // are cleared.
    if ((dirtyFlags & 0x42L) != 0) {
      this.bookmarkButton.setCompoundDrawablesWithIntrinsicBounds(null, bookmarkDrawable, null, null);
    }
    // The included binding is flushed on every pass, whatever this binding's own flags are.
    recyclerView.executePendingBindings();
  }

  @Override
  public void invalidateAll() {
    // Replaces the flags with the full-refresh bit instead of ORing it in, then cascades the
    // invalidation to the included binding before scheduling a pass.
    synchronized(this) {
        dirtyFlags = 0x40L;
    }
    recyclerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding has any dirty bit or the included binding still has work.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (recyclerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setIsBookmarked(boolean IsBookmarked) {
    // Each setter follows the same order: store the value, mark its bit under the lock, notify
    // observers, then request a rebind. The bits are 0x2 bookmark, 0x4 repeat, 0x8 video, 0x10
    // filter and 0x20 click handler.
    this.mIsBookmarked = IsBookmarked;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setIsRepeat(boolean IsRepeat) {
    this.mIsRepeat = IsRepeat;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setVideo(Video Video) {
    this.mVideo = Video;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setFilter(Filter Filter) {
    this.mFilter = Filter;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setClickHandler(View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

}
