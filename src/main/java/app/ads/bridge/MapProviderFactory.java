/*
 * Builds an AdLoaderRegistry from three keyed maps plus the banner result cache and the client
 * config. The maps hold loaders for loaded results, loaders for served results, and renderers for
 * served results. Each get call reads the maps and the config anew, while the cache is passed on
 * as its provider rather than as a resolved value. The three map providers must be MapProvider
 * instances and the config provider an AdClientConfigModule, or the casts in get fail.
 */
package app.ads.bridge;

import java.util.Map;

public final class MapProviderFactory implements Provider {
    public final ProviderRef<AdResultCache<BannerAd>> cacheProvider;
    public final ProviderRef<AdClientConfig> clientConfigProvider;
    public final ProviderRef<Map<String, AdSourceLoader<LoadedAdResult>>> loadedLoadersProvider;
    public final ProviderRef<Map<String, AdSourceLoader<ServedAdResult>>> servedLoadersProvider;
    public final ProviderRef<Map<String, AdSourceRenderer<ServedAdResult>>> servedRenderersProvider;

    public MapProviderFactory(ProviderRef<Map<String, AdSourceLoader<LoadedAdResult>>> loadedLoadersProvider, ProviderRef<Map<String, AdSourceLoader<ServedAdResult>>> servedLoadersProvider, ProviderRef<Map<String, AdSourceRenderer<ServedAdResult>>> servedRenderersProvider, ProviderRef<AdResultCache<BannerAd>> cacheProvider, ProviderRef<AdClientConfig> clientConfigProvider) {
        this.loadedLoadersProvider = loadedLoadersProvider;
        this.servedLoadersProvider = servedLoadersProvider;
        this.servedRenderersProvider = servedRenderersProvider;
        this.cacheProvider = cacheProvider;
        this.clientConfigProvider = clientConfigProvider;
    }

    @Override
    public final Object get() {
        return new AdLoaderRegistry((Map) ((MapProvider) loadedLoadersProvider).get(), (Map) ((MapProvider) servedLoadersProvider).get(), (Map) ((MapProvider) servedRenderersProvider).get(), cacheProvider, ((AdClientConfigModule) clientConfigProvider).provide());
    }
}
