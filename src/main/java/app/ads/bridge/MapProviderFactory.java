package app.ads.bridge;

import java.util.Map;

public final class MapProviderFactory implements Provider {
    public final ProviderRef<AdResultCache<BannerAd>> cacheProvider;
    public final ProviderRef<AdClientConfig> clientProvider;
    public final ProviderRef<Map<String, AdSourceLoader<LoadedAdResult>>> firstMapProvider;
    public final ProviderRef<Map<String, AdSourceLoader<ServedAdResult>>> secondMapProvider;
    public final ProviderRef<Map<String, AdSourceRenderer<ServedAdResult>>> thirdMapProvider;

    public MapProviderFactory(ProviderRef<Map<String, AdSourceLoader<LoadedAdResult>>> firstMapProvider, ProviderRef<Map<String, AdSourceLoader<ServedAdResult>>> secondMapProvider, ProviderRef<Map<String, AdSourceRenderer<ServedAdResult>>> thirdMapProvider, ProviderRef<AdResultCache<BannerAd>> cacheProvider, ProviderRef<AdClientConfig> clientProvider) {
        this.firstMapProvider = firstMapProvider;
        this.secondMapProvider = secondMapProvider;
        this.thirdMapProvider = thirdMapProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new AdLoaderRegistry((Map) ((MapProvider) firstMapProvider).get(), (Map) ((MapProvider) secondMapProvider).get(), (Map) ((MapProvider) thirdMapProvider).get(), cacheProvider, ((AdClientConfigModule) clientProvider).provide());
    }
}
