/*
 * Binds a Video, a Filter and a click listener into a card layout. Date, title, view count and
 * thumbnail come from the video; transition names combine the video id with the filter type; the
 * listener goes on the card root. Each setter ORs its bit (0x1 video, 0x2 filter, 0x4 listener)
 * and requests a rebind, with 0x8 standing for a full invalidation. executeBindings takes and
 * clears the flags, computes only the values whose masks were hit, and applies each group of views
 * under the same mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;
import com.google.android.material.card.MaterialCardView;

import common.ui.binding.BindingAdapters;

import java.util.Calendar;

public class VideoCardBinding extends VideoItemBinding {

    public static final SparseIntArray sViewsWithIds;

    public final MaterialCardView mboundView0;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The animated layout has no binding expression, so it is found by id at slot 5.
        sViewsWithIds.put(R.id.animated, 5);
    }

    public VideoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 card root, 1 thumbnail, 2 title, 3 views, 4 date, 5 animated layout, passed in
        // the base constructor's parameter order.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[5],
                (TextView) bindings[4],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.dateView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnailView.setTag(null);
        this.titleView.setTag(null);
        this.viewsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside masks 0xb, 0x9 and 0xc, so a full invalidation rebinds every
                // view group.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVideo(@Nullable Video video) {
        this.video = video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public void setFilter(@Nullable Filter filter) {
        this.filter = filter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the setters means a bit set during this pass
            // survives for the next one.
            mDirtyFlags = 0;
        }
        Video video = this.video;
        Filter filter = this.filter;
        View.OnClickListener clickListener = this.clickListener;
        String videoTitle;
        String videoThumbnail;
        boolean videoNotNull;
        String videoDateString;
        String viewsTransitionName;
        String dateTransitionName;
        String thumbnailTransitionName;
        String titleTransitionName;
        // 0xb is video, filter or invalidate-all. Transition names depend on both the video id and
        // the filter type, so a filter change alone rebuilds them.
        if ((dirtyFlags & 0xbL) != 0) {
            // 0x9 is video or invalidate-all; only then are date, title and thumbnail read from
            // the video.
            long dirtyFlags1 = dirtyFlags & 0x9L;
            if (dirtyFlags1 != 0) {
                Calendar videoDate;
                if (video != null) {
                    videoDate = video.publishedAt;
                    videoTitle = video.title;
                    videoThumbnail = video.thumbnail;
                } else {
                    videoDate = null;
                    videoTitle = null;
                    videoThumbnail = null;
                }
                videoNotNull = video != null;
                if (dirtyFlags1 != 0) {
                    if (videoNotNull) {
                        // 0x20 gates the view-count formatting below, so the count is only built
                        // when a video is present.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                videoDateString = BindingAdapters.formatDate(videoDate);
            } else {
                videoDateString = null;
                videoTitle = null;
                videoThumbnail = null;
                videoNotNull = false;
            }
            // Either value may be null and is then formatted as null, for example with the filter
            // unset.
            String videoId = video != null ? video.videoId : null;
            String filterType = filter != null ? filter.type : null;
            viewsTransitionName = this.viewsView.getResources().getString(R.string.view_format, videoId, filterType);
            dateTransitionName = this.dateView.getResources().getString(R.string.date_format, videoId, filterType);
            thumbnailTransitionName = this.mboundView0.getResources().getString(R.string.thumbnail_format, videoId, filterType);
            titleTransitionName = this.titleView.getResources().getString(R.string.title_format, videoId, filterType);
        } else {
            viewsTransitionName = null;
            titleTransitionName = null;
            videoDateString = null;
            thumbnailTransitionName = null;
            dateTransitionName = null;
            videoTitle = null;
            videoThumbnail = null;
            videoNotNull = false;
        }
        String videoViewString;
        if ((dirtyFlags & 0x20L) != 0) {
            // The 0L fallback is not reached, because 0x20 is only set when video is non-null.
            long videoViewCount = video != null ? video.viewCount : 0L;
            videoViewString = this.viewsView.getResources().getString(R.string.view_count_format, videoViewCount);
        } else {
            videoViewString = null;
        }
        long dirtyFlags4 = dirtyFlags & 0x9L;
        if (dirtyFlags4 != 0) {
            // Example: with a null video, 0x20 is never set, so videoViewString starts null and
            // becomes an empty string, clearing the views text.
            if (!videoNotNull) {
                videoViewString = "";
            }
        } else {
            videoViewString = null;
        }
        if (dirtyFlags4 != 0) {
            TextViewBindingAdapter.setText(this.dateView, videoDateString);
            // images are only loaded for a non-empty thumbnail url
            if (videoThumbnail != null && videoThumbnail.length() != 0) {
                // Placeholder and error use the same drawable, and the new image fades in over 300
                // ms.
                Glide.with(this.thumbnailView.getContext())
                        .load(videoThumbnail)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.ic_square_green)
                                .error(R.drawable.ic_square_green))
                        .transition(DrawableTransitionOptions.withCrossFade(300))
                        .into(this.thumbnailView);
            } else {
                // others show the placeholder, not a recycled row's image
                Glide.with(this.thumbnailView.getContext()).clear(this.thumbnailView);
                this.thumbnailView.setImageResource(R.drawable.ic_square_green);
            }
            TextViewBindingAdapter.setText(this.titleView, videoTitle);
            TextViewBindingAdapter.setText(this.viewsView, videoViewString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            BindingAdapters.setTransitionName(this.dateView, dateTransitionName);
            // The thumbnail transition name goes on the card root, not on the image view.
            BindingAdapters.setTransitionName(this.mboundView0, thumbnailTransitionName);
            BindingAdapters.setTransitionName(this.titleView, titleTransitionName);
            BindingAdapters.setTransitionName(this.viewsView, viewsTransitionName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is listener or invalidate-all; passing a null listener removes any earlier one
            // from the card.
            this.mboundView0.setOnClickListener(clickListener);
        }
    }
}
