package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for item bindings; the title view is kept as emptyText, the image view passed in is accepted
 * but not stored.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {

    public final TextView emptyText;

    /**
     * Arguments follow the subclass's bindings order, so image still occupies its position even
     * though it is dropped.
     */
    public EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = title;
    }
}
