/*
 * On each get call, builds a new ContextExecutorHolder from a new default LoaderSettings, the
 * scheduled executor from its provider, and the Context supplied by a ContextModule.
 */
package app.ads.bridge;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ContextExecutorProvider implements Provider {
    public final ProviderRef<Context> contextProvider;
    public final ProviderRef<ScheduledExecutorService> executorProvider;

    public ContextExecutorProvider(ProviderRef<LoaderSettings> settingsProvider, ProviderRef<ScheduledExecutorService> executorProvider, ProviderRef<Context> contextProvider) {
        this.executorProvider = executorProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // contextProvider must be a ContextModule, or this cast fails.
        return new ContextExecutorHolder(new LoaderSettings(), executorProvider.get(), ((ContextModule) contextProvider).provide());
    }
}
