/*
 * Shows the settings list and applies each tapped setting. The constructor sets up a lazily
 * created SettingViewModel, and onViewCreated feeds the model's settings LiveData into the
 * adapter, which reports taps back to onSettingClick. That method dispatches on the setting id.
 * Theme opens a picker screen with a callback, repeat toggles between "0" and "1", notify changes
 * the topic subscription and saves only on success via NotifyCallback, and privacy or developer
 * entries open their value as a URL. The binding is valid from onCreateView until onDestroyView.
 */
package com.lornelin.kdramaost.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SettingAdapter;
import app.databinding.FragmentSettingsBinding;
import app.nav.NavExtensions;
import app.viewmodel.AdLoader;
import app.viewmodel.ViewModelFactories;
import app.viewmodel2.SettingViewModel;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Setting;
import com.google.firebase.messaging.FirebaseMessaging;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import java.io.Serializable;
import java.util.List;

public final class SettingFragment extends Fragment implements SettingAdapter.SettingClickListener {
    /**
     * Resolved on the first getViewModel call; created in the constructor so its lambdas can
     * capture this fragment before any lifecycle callback runs.
     */
    public final Lazy viewModelLazy;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public FragmentSettingsBinding binding;

    /**
     * The adapter reports setting taps back to this fragment through onSettingClick.
     */
    public final SettingAdapter settingsAdapter = new SettingAdapter(this);

    /**
     * Opens the URL with an ACTION_VIEW intent; if no installed activity handles it, startActivity
     * throws ActivityNotFoundException.
     */
    public final void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentSettingsBinding settingsBinding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding = settingsBinding;
        return settingsBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the old view hierarchy be released while the fragment itself
        // stays on the back stack.
        binding = null;
    }

    @Override
    public void onSettingClick(final Setting setting) {
        // Ids not listed below fall through and do nothing.
        switch (setting.id) {
            case "THEME": {
                // When the picker reports a value, the theme is applied and stored, and the
                // adapter item at position 1 is rebound with the CAPTION_CHANGED payload rather
                // than as a full change.
                ThemeFragment.ThemeCallBack callback = new ThemeFragment.ThemeCallBack() {
                    @Override
                    public void onThemeSelected(String value) {
                        AdLoader.applyTheme(value);
                        setting.value = value;
                        SettingViewModel viewModel = getViewModel();
                        Context context = requireContext();
                        viewModel.setSettingValue(context, setting);
                        settingsAdapter.notifyItemRangeChanged(1, 1, "CAPTION_CHANGED");
                    }
                };

                // The picker receives the callback and the current value. Both pass through the
                // type checks below, so the callback object must match one of the branches, for
                // example by being Parcelable or Serializable, or the loop throws
                // IllegalArgumentException.
                Pair[] pairs = new Pair[]{new Pair("THEME_CALLBACK", callback), new Pair("THEME_VALUE", setting.value)};
                Bundle bundle = new Bundle(2);

                // The order of checks matters. Bundle comes before Parcelable because a Bundle is
                // Parcelable, and CharSequence comes before Serializable because a String is both.
                for (int index = 0; index < 2; ++index) {
                    Pair pair = pairs[index];
                    String key = (String) pair.getFirst();
                    Object pairValue = pair.getSecond();
                    // A null value is still stored under its key, through putString.
                    if (pairValue == null) {
                        bundle.putString(key, null);
                    } else if (pairValue instanceof Boolean) {
                        bundle.putBoolean(key, (Boolean) pairValue);
                    } else if (pairValue instanceof Byte) {
                        bundle.putByte(key, ((Number) pairValue).byteValue());
                    } else if (pairValue instanceof Character) {
                        bundle.putChar(key, (Character) pairValue);
                    } else if (pairValue instanceof Double) {
                        bundle.putDouble(key, ((Number) pairValue).doubleValue());
                    } else if (pairValue instanceof Float) {
                        bundle.putFloat(key, ((Number) pairValue).floatValue());
                    } else if (pairValue instanceof Integer) {
                        bundle.putInt(key, ((Number) pairValue).intValue());
                    } else if (pairValue instanceof Long) {
                        bundle.putLong(key, ((Number) pairValue).longValue());
                    } else if (pairValue instanceof Short) {
                        bundle.putShort(key, ((Number) pairValue).shortValue());
                    } else if (pairValue instanceof Bundle) {
                        bundle.putBundle(key, (Bundle) pairValue);
                    } else if (pairValue instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) pairValue);
                    } else if (pairValue instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) pairValue);
                    } else if (pairValue instanceof boolean[]) {
                        bundle.putBooleanArray(key, (boolean[]) pairValue);
                    } else if (pairValue instanceof byte[]) {
                        bundle.putByteArray(key, (byte[]) pairValue);
                    } else if (pairValue instanceof char[]) {
                        bundle.putCharArray(key, (char[]) pairValue);
                    } else if (pairValue instanceof double[]) {
                        bundle.putDoubleArray(key, (double[]) pairValue);
                    } else if (pairValue instanceof float[]) {
                        bundle.putFloatArray(key, (float[]) pairValue);
                    } else if (pairValue instanceof int[]) {
                        bundle.putIntArray(key, (int[]) pairValue);
                    } else if (pairValue instanceof long[]) {
                        bundle.putLongArray(key, (long[]) pairValue);
                    } else if (pairValue instanceof short[]) {
                        bundle.putShortArray(key, (short[]) pairValue);
                    } else if (pairValue instanceof Object[]) {
                        // Object arrays are sorted by element type. A String[] takes the
                        // string-array branch, and an array whose element type is none of these
                        // and is not Serializable throws.
                        Class elementType = pairValue.getClass().getComponentType();
                        if (Parcelable.class.isAssignableFrom(elementType)) {
                            bundle.putParcelableArray(key, (Parcelable[]) pairValue);
                        } else if (String.class.isAssignableFrom(elementType)) {
                            bundle.putStringArray(key, (String[]) pairValue);
                        } else if (CharSequence.class.isAssignableFrom(elementType)) {
                            bundle.putCharSequenceArray(key, (CharSequence[]) pairValue);
                        } else {
                            if (!Serializable.class.isAssignableFrom(elementType)) {
                                throw new IllegalArgumentException("Illegal value array type " + elementType.getCanonicalName() + " for key \"" + key + '\"');
                            }

                            bundle.putSerializable(key, (Serializable) pairValue);
                        }
                    } else if (pairValue instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) pairValue);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && pairValue instanceof IBinder) {
                        bundle.putBinder(key, (IBinder) pairValue);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && pairValue instanceof Size) {
                        bundle.putSize(key, (Size) pairValue);
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !(pairValue instanceof SizeF)) {
                            throw new IllegalArgumentException("Illegal value type " + pairValue.getClass().getCanonicalName() + " for key \"" + key + '\"');
                        }

                        bundle.putSizeF(key, (SizeF) pairValue);
                    }
                }

                // navigateSafe gets the settings destination id, the action to the theme screen
                // and the bundle as the destination's arguments.
                NavController navController = NavHostFragment.findNavController(this);
                NavExtensions.navigateSafe(navController, R.id.settingsFragment, R.id.action_settingsFragment_to_themeFragment, bundle);
                break;
            }
            case "REPEAT": {
                String newValue;
                // "0" becomes "1", and any other value, including null, becomes "0".
                if ("0".equals(setting.value)) {
                    newValue = "1";
                } else {
                    newValue = "0";
                }

                setting.value = newValue;
                SettingViewModel viewModel = getViewModel();
                Context context = requireContext();
                // Saved immediately, since unlike notify no remote call has to succeed first.
                viewModel.setSettingValue(context, setting);
                break;
            }
            case "NOTIFY": {
                String notifyValue = setting.value;
                // 48 and 49 are the hash codes of "0" and "1", and equals confirms the match. Any
                // other value does nothing, and a null value makes hashCode throw.
                switch (notifyValue.hashCode()) {
                    case 48:
                        if (notifyValue.equals("0")) {
                            // Mode 1 makes the callback store "1" only once the subscription task
                            // succeeds, so the stored value never runs ahead of the subscription.
                            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                            NotifyCallback cb = new NotifyCallback(1, this, setting);
                            messaging.subscribeToTopic("ALL_USER").addOnCompleteListener(cb);
                        }
                        break;
                    case 49:
                        if (notifyValue.equals("1")) {
                            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                            // The reverse path: unsubscribe, and on success the callback stores
                            // "0".
                            NotifyCallback cb = new NotifyCallback(0, this, setting);
                            messaging.unsubscribeFromTopic("ALL_USER").addOnCompleteListener(cb);
                        }
                        break;
                }
                break;
            }
            case "PRIVACY":
            case "FROM_DEVELOPER":
                // For these entries the setting's value itself is the URL to open.
                openUrl(setting.value);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // getPackageInfo declares the checked NameNotFoundException; the catch rethrows any
        // throwable unchanged through sneakyThrow rather than wrapping it.
        try {
            FragmentSettingsBinding settingsBinding = this.binding;
            // The shared listener navigates up when the toolbar's navigation icon is tapped.
            settingsBinding.toolbar.setNavigationOnClickListener(NavigateUpListener.INSTANCE);
            RecyclerView recyclerView = settingsBinding.recycler;
            recyclerView.setAdapter(settingsAdapter);

            // Tied to the view lifecycle, so lists stop arriving once this view is destroyed and a
            // new view registers its own observer.
            getViewModel().settings.observe(getViewLifecycleOwner(), new Observer() {
                @Override
                public final void onChanged(Object object) {
                    List list = (List) object;
                    settingsAdapter.submitList(list);
                }
            });
            // Shows this app package's version name through the binding's text variable.
            settingsBinding.setText(requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0).versionName);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SettingFragment() {
        super();
        // The view model store comes from this fragment through the two provider lambdas. The
        // factory is built from the activity and this fragment only when the view model is first
        // requested.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingViewModel.class), new ViewModelStoreProvider(new OwnerFragmentProvider(this)), new Function0() {
            @Override
            public Object invoke() {
                return ViewModelFactories.createSettingFactory(requireActivity(), SettingFragment.this);
            }
        });
    }

    public final SettingViewModel getViewModel() {
        // The first call creates the view model, and the factory's requireActivity needs the
        // fragment to be attached by then.
        return (SettingViewModel) viewModelLazy.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the inferred T lets a checked exception escape undeclared. The method never
        // returns normally, and its RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
