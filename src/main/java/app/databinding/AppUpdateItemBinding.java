/*
 * Concrete binding for the update dialog: the constructor finds the root and six views by tag or
 * id, creates two click listeners and schedules a full bind. Each setter ORs its own bit into
 * mDirtyFlags (0x1 callback, 0x2 loading, 0x4 appUpdate, with 0x8 standing for a full
 * invalidation) and requests a rebind. executeBindings takes and clears the flags and updates only
 * the views whose mask is hit. Texts and dismiss visibility follow appUpdate's maintenance and
 * forceUpdate values, while loading swaps the update button for the progress bar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.AppUpdate;
import com.lornelin.kdramaost.fragments.AppUpdateFragment;
import com.google.android.material.button.MaterialButton;

import app.ui.update.UpdateDialogClickListener;
import common.ui.binding.BindingAdapters;

public class AppUpdateItemBinding extends AppUpdateBinding implements UpdateDialogClickListener.ClickTarget {

    /**
     * Views with no binding expression are found by id; the value is the slot they take in the
     * bindings array.
     */
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener mCallback1;

    public final View.OnClickListener mCallback2;

    public final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 8 before any
     * bind runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 6);
    }

    public AppUpdateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root layout, 1 to 5 the tagged views, and 6 the image view from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private AppUpdateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[3],
                (MaterialButton) bindings[4],
                (TextView) bindings[2],
                (ImageView) bindings[6],
                (ProgressBar) bindings[5],
                (TextView) bindings[1]);
        this.dismissButton.setTag(null);
        this.updateButton.setTag(null);
        this.messageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        // Storing itself on the root under R.id.dataBinding lets the library find this binding
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // The ids handed to the click listener are swapped: id 2 goes to the update button and id
        // 1 goes to the dismiss button. Callers that branch on the id must keep this pairing.
        this.mCallback1 = new UpdateDialogClickListener(this, 2);
        this.mCallback2 = new UpdateDialogClickListener(this, 1);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside the 0xa, 0xc and 0x8 masks that guard
                // all view updates, so this bit alone refreshes everything.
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
    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setCallback(@Nullable AppUpdateFragment.UpdateDialogListener callback) {
        this.callback = callback;
        synchronized(this) {
            // No mask in executeBindings contains 0x1, so a new callback only marks the binding
            // pending and changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setAppUpdate(@Nullable AppUpdate appUpdate) {
        this.appUpdate = appUpdate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the same lock as the setters means a bit set during this
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = this.loading;
        AppUpdate appUpdate = this.appUpdate;
        // 0xa is loading or invalidate-all; outside that case the value is unused, because the
        // same mask guards the calls that read it.
        boolean notLoading = (dirtyFlags & 0xaL) != 0 ? !loading : false;
        long dirtyFlags1 = dirtyFlags & 0xcL;
        boolean dismissGone = true;
        boolean failed;
        boolean forced;
        String updateButtonText;
        if (dirtyFlags1 != 0) {
            int state;
            int forceUpdate;
            // A null update is treated as state 0 and not forced, so the normal branch runs with
            // null texts and the update label.
            if (appUpdate != null) {
                state = appUpdate.maintenance;
                forceUpdate = appUpdate.forceUpdate;
            } else {
                forceUpdate = 0;
                state = 0;
            }
            failed = state == 1;
            forced = forceUpdate == 1;

            if (dirtyFlags1 != 0) {
                if (failed) {
                    // The failed case enables reading errorTitle and errorMessage; otherwise
                    // message and title are read.
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                if (forced) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // Example: maintenance 1 gives the retry label; any other value gives the update
            // label.
            updateButtonText = this.updateButton.getResources().getString(failed ? R.string.retry : R.string.update);
        } else {
            updateButtonText = null;
            forced = false;
            failed = false;
        }
        long dirtyFlags2 = dirtyFlags & 0xcL;
        if (dirtyFlags2 != 0) {
            if (!forced) {
                // Not forced: dismiss is gone when failed. Forced: dismiss stays gone regardless,
                // since dismissGone starts true.
                dismissGone = failed;
            }
        } else {
            // With no update change, dismissGone is false but is not applied, because the same mask
            // guards setGone.
            dismissGone = false;
        }
        // Each field is read only when its bit was set above. Example: maintenance 1 sets 0x200
        // and 0x800, so message and title stay null and the views get maintenanceDesc and
        // maintenanceTitle.
        String message = (dirtyFlags & 0x100L) != 0 && appUpdate != null ? appUpdate.updateDesc : null;
        String title = (dirtyFlags & 0x400L) != 0 && appUpdate != null ? appUpdate.updateTitle : null;
        String errorTitle = (dirtyFlags & 0x800L) != 0 && appUpdate != null ? appUpdate.maintenanceTitle : null;
        String errorMessage = (dirtyFlags & 0x200L) != 0 && appUpdate != null ? appUpdate.maintenanceDesc : null;
        String messageText;
        String titleText;
        if (dirtyFlags2 != 0) {
            messageText = failed ? errorMessage : message;
            titleText = failed ? errorTitle : title;
        } else {
            messageText = null;
            titleText = null;
        }
        // Only a full invalidation sets 0x8, so the listeners are attached on the first bind and
        // on any later invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.dismissButton.setOnClickListener(mCallback2);
            this.updateButton.setOnClickListener(mCallback1);
        }
        if (dirtyFlags2 != 0) {
            // Result: forced hides dismiss; not forced hides it only when failed; an ordinary
            // optional update keeps it visible.
            BindingAdapters.setGone(this.dismissButton, dismissGone);
            TextViewBindingAdapter.setText(this.updateButton, updateButtonText);
            TextViewBindingAdapter.setText(this.messageView, messageText);
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: loading true hides the update button and makes notLoading false, so the
            // progress bar shows; loading false does the reverse.
            BindingAdapters.setInvisible(this.updateButton, loading);
            BindingAdapters.setGone(this.progressBar, notLoading);
        }
    }
}
