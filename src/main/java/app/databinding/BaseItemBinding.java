package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for item bindings; the image and title views passed in are accepted but not stored, so
 * subclasses keep no reference to them.
 */
public abstract class BaseItemBinding extends ViewDataBinding {

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
