/*
 * On each get call, pairs the target from the wrapped provider with the default ad executor in a
 * new ListenerPair.
 */
package app.ads.bridge;

public final class ListenerPairProvider implements Provider {
    public final ProviderRef<ListenerTarget> provider;

    public ListenerPairProvider(ListenerModule module, ProviderRef<ListenerTarget> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ListenerPair<>(this.provider.get(), AdExecutors.DEFAULT);
    }
}
