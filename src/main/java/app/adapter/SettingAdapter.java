/*
 * Shows Setting rows in a RecyclerView, each inflated from item_setting through data binding, with
 * Setting.diffCallback deciding which rows change when a new list arrives. A full bind writes the
 * Setting into the binding, sets the switch from the stored value, and then fills the value text
 * through SettingViewHolder.bind. A partial bind with the caption payload at position 1 repeats
 * only that last step. A tap flips the switch on screen and then reports the bound Setting to the
 * shared listener; nothing in the adapter changes setting.value itself.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Setting;

import app.databinding.SettingItemBinding;

import androidx.appcompat.widget.SwitchCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SettingAdapter extends ListAdapter {

    /**
     * Shared by every holder; when it is null, a tap only flips the switch.
     */
    public final SettingAdapter.SettingClickListener listener;

    public SettingAdapter(SettingAdapter.SettingClickListener listener) {
        super(Setting.diffCallback);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        SettingViewHolder viewHolder =
                (SettingViewHolder)holder;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Setting setting = (Setting) getItem(position);
        if (setting != null) {
            Intrinsics.checkNotNullParameter(setting, "item");
            viewHolder.binding.setSetting(setting);
            SwitchCompat toggle = viewHolder.binding.switchView;
            Intrinsics.checkNotNullExpressionValue(toggle, "binding.switchMaterial");
            // The switch is on only when value is exactly the string "1"; "0", null or any other
            // text leaves it off.
            toggle.setChecked(Intrinsics.areEqual(setting.value, "1"));
            viewHolder.bind(setting);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, final List payloads) {
        SettingViewHolder viewHolder = (SettingViewHolder)holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Only the caption of the second row changed: refresh its value text
        if (position == 1 && !payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), "CAPTION_CHANGED")) {
            // Only the first payload is checked. If another payload comes first in the list, the
            // row gets a full bind instead. This path leaves the switch untouched, so a caption
            // change does not undo a switch the user has just flipped.
            Object item = this.getItem(position);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
            viewHolder.bind((Setting)item);
        } else {
            // Any other position or payload falls back to the full bind, which also resets the
            // switch from setting.value.
            onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated with attachToParent false because RecyclerView adds the row view
        // itself.
        return new SettingAdapter.SettingViewHolder(
                this.listener, DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_setting,
                parent,
                false,
                null
        )
        );
    }

    public static final class SettingViewHolder extends RecyclerView.ViewHolder {
        public final SettingAdapter.SettingClickListener listener;
        public final SettingItemBinding binding;

        public SettingViewHolder(SettingAdapter.SettingClickListener listener, SettingItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.listener = listener;
            this.binding = binding;

            binding.setClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Setting setting = binding.setting;
                            if (setting != null) {
                                // The switch flips before the listener runs, and it flips even
                                // when there is no listener at all.
                                binding.switchView.toggle();
                                if (listener != null) {
                                    Intrinsics.checkNotNullExpressionValue(setting, "setting");
                                    listener.onSettingClick(setting);
                                }
                            }
                        }
                    }
            );
        }

        public final void bind(Setting item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Only a row whose id is "THEME" shows its value as text; every other row gets an
            // empty string. For example, id "THEME" with value "Dark" displays "Dark", while the
            // same value under any other id displays nothing.
            binding.setValue(Intrinsics.areEqual(item.id, "THEME") ? item.value : "");
        }
    }

    public interface SettingClickListener {

        void onSettingClick(Setting setting);
    }
}
