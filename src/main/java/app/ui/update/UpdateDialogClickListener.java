/*
 * Handles the two buttons of the app-update dialog and forwards each click to the callback held on
 * the bound layout. The action code given at construction picks the button. Action 1 dismisses the
 * dialog. Action 2 reads the bound update and routes to either the maintenance handler or the
 * update handler.
 */
package app.ui.update;

import android.view.View;

import com.lornelin.kdramaost.data.AppUpdate;
import com.lornelin.kdramaost.fragments.AppUpdateFragment;

import app.databinding.AppUpdateBinding;
import app.databinding.AppUpdateItemBinding;

public final class UpdateDialogClickListener implements View.OnClickListener {
    public final ClickTarget target;
    public final int action;

    public UpdateDialogClickListener(ClickTarget target, int action) {
        this.target = target;
        this.action = action;
    }

    public interface ClickTarget {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean maintenance = false;
        AppUpdateBinding binding = (AppUpdateItemBinding) this.target;
        // Codes other than 1 and 2 do nothing, and a missing callback makes the click a no-op.
        if (action == 1) {
            AppUpdateFragment.UpdateDialogListener callback = binding.callback;
            if (callback != null) {
                callback.dismiss();
            }
        } else if (action == 2) {
            AppUpdateFragment.UpdateDialogListener callback = binding.callback;
            AppUpdate update = binding.appUpdate;
            // With no update bound yet, the click is ignored. Only a maintenance value of exactly
            // 1 counts as maintenance; for example, 0 or 2 lead to onUpdateClick.
            if (update != null) {
                if (update.maintenance == 1) {
                    maintenance = true;
                }
                if (maintenance) {
                    if (callback != null) {
                        callback.onMaintenanceClick();
                        return;
                    }
                    return;
                }
                if (callback != null) {
                    callback.onUpdateClick();
                }
            }
        }
    }
}
