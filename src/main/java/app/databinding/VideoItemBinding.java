/*
 * Abstract base for the item_video binding. It keeps final references to the row's animated
 * layout, date, thumbnail, title and view-count views, and three nullable variables: video, filter
 * and clickListener. Concrete subclasses store these in their setters before scheduling a rebind.
 * The static inflate builds the binding from item_video with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;
import com.lornelin.kdramaost.data.Video;

public abstract class VideoItemBinding extends ViewDataBinding {

    public static final int NONE;

    @Nullable
    public Video video;
    @Nullable
    public Filter filter;
    @Nullable
    public View.OnClickListener clickListener;

    public final ConstraintLayout animatedLayout;

    public final TextView dateView;

    public final ImageView thumbnailView;

    public final TextView titleView;

    public final TextView viewsView;

    static {
        NONE = 0;
    }

    /**
     * The subclass passes the view order animatedLayout, date, thumbnail, title, views, so indices
     * must match its bindings array.
     */
    public VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ConstraintLayout animatedLayout,
                            TextView dateView, ImageView thumbnailView, TextView titleView,
                            TextView viewsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animatedLayout = animatedLayout;
        this.dateView = dateView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.viewsView = viewsView;
    }

    /**
     * The setters may be called in any order; each only flags its own change, and the views are
     * updated together on the next bind.
     */
    public abstract void setFilter(@Nullable final Filter filter);

    public abstract void setVideo(@Nullable final Video video);

    public abstract void setClickListener(@Nullable final View.OnClickListener clickListener);

    /**
     * Callers set the variables on the returned binding; the views change only when its pending
     * bindings run.
     */
    public static VideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_video, root, attachToRoot, null);
    }

}
