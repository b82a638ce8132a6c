/*
 * Static entry points that turn a Context and a SavedStateRegistryOwner into the saved-state
 * factories for the video and settings view models.
 */
package app.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactories {
    public static final ViewModelFactories INSTANCE = new ViewModelFactories();

    /**
     * Default args are always null, and
     * owner serves as both owner and registry owner.
     */
    public static androidx.lifecycle.AbstractSavedStateViewModelFactory createVideoFactory(Context context, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return new VideoViewModelFactory(context, owner, null, owner, null);
    }

    /**
     * Same wiring as createVideoFactory, with null bundles and the owner passed twice. The factory
     * later uses only the application context of context to reach the database.
     */
    public static androidx.lifecycle.AbstractSavedStateViewModelFactory createSettingFactory(Context context, SavedStateRegistryOwner owner) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(owner, "owner");
        return new SettingViewModelFactory(context, owner, null, owner, null);
    }
}
