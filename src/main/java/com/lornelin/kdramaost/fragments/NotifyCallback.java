/*
 * Completion listener for the topic subscribe or unsubscribe task started by the settings screen's
 * notification entry. On success it writes the new value into the Setting and saves it through the
 * fragment's SettingViewModel. On failure the setting keeps its old value. The fragment and
 * setting are held as Object and cast back on completion, and requireContext there needs the
 * fragment to still be attached.
 */
package com.lornelin.kdramaost.fragments;

import android.content.Context;

import app.viewmodel2.SettingViewModel;

import com.lornelin.kdramaost.data.Setting;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Stores the new notification setting once the topic change succeeded.
 * Mode 0 stores "0", mode 1 stores "1".
 */
public final class NotifyCallback<TResult> implements OnCompleteListener<Void> {
    public final int mode;
    public final Object setting;
    public final Object settingFragment;

    @Override
    public final void onComplete(Task<Void> task) {
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 ends in a thrown NullPointerException.
                throw null;
            }
            if (task.isSuccessful()) {
                ((Setting) setting).value = "1";
                SettingFragment fragment = (SettingFragment) settingFragment;
                SettingViewModel viewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                viewModel.setSettingValue(context, (Setting) setting);
            }
        } else {
            if (task.isSuccessful()) {
                ((Setting) setting).value = "0";
                SettingFragment fragment = (SettingFragment) settingFragment;
                SettingViewModel viewModel = fragment.getViewModel();
                Context context = fragment.requireContext();
                viewModel.setSettingValue(context, (Setting) setting);
            }
        }
    }

    public NotifyCallback(int mode, Object settingFragment, Object setting) {
        this.mode = mode;
        this.settingFragment = settingFragment;
        this.setting = setting;
    }
}
