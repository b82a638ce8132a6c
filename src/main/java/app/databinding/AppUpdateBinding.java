/*
 * Abstract binding for the update dialog layout. It keeps final references to the dialog's
 * buttons, texts and progress bar, and three bindable variables: callback, appUpdate and loading.
 * A concrete subclass implements the abstract setters by storing the value and scheduling a
 * rebind. The static inflate method builds the binding from fragment_app_update with a null
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.AppUpdate;
import com.lornelin.kdramaost.fragments.AppUpdateFragment;
import com.google.android.material.button.MaterialButton;

public abstract class AppUpdateBinding extends ViewDataBinding {

    public static final int NONE;

    public final MaterialButton dismissButton;

    public final MaterialButton updateButton;

    public final TextView messageView;

    public final ProgressBar progressBar;

    public final TextView titleView;
    @Nullable
    public AppUpdateFragment.UpdateDialogListener callback;
    @Nullable
    public AppUpdate appUpdate;
    /**
     * Defaults to false, so in the concrete binding a fresh dialog shows the update button rather
     * than the progress bar.
     */
    public boolean loading;

    static {
        NONE = 0;
    }

    /**
     * The subclass passes dismiss, update, message, image, progress and title, in that order of
     * slots 3, 4, 2, 6, 5, 1.
     */
    public AppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            MaterialButton dismissButton, MaterialButton updateButton, TextView messageView, ImageView imageView,
                            ProgressBar progressBar, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissButton = dismissButton;
        this.updateButton = updateButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.titleView = titleView;
    }

    /**
     * Implementations must store the value before scheduling the rebind, because executeBindings
     * reads these fields and not the setter arguments.
     */
    public abstract void setCallback(@Nullable final AppUpdateFragment.UpdateDialogListener callback);

    public abstract void setAppUpdate(@Nullable final AppUpdate appUpdate);

    public abstract void setLoading(boolean loading);

    /**
     * Callers set the three variables on the returned binding; the views change only when its
     * pending bindings run.
     */
    public static AppUpdateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_app_update, root, attachToRoot, null);
    }

}
