/*
 * On each get call, creates a new SessionInfo from the config given by a SessionConfigModule and
 * the data from the data provider. sessionProvider must be a SessionConfigModule, or the cast
 * fails.
 */
package app.ads.bridge;

public final class SessionInfoProvider implements Provider {
    public final ProviderRef<SessionData> dataProvider;
    public final ProviderRef<SessionConfig> sessionProvider;

    public SessionInfoProvider(ProviderRef<SessionConfig> sessionProvider, ProviderRef<SessionData> dataProvider) {
        this.sessionProvider = sessionProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        return new SessionInfo(((SessionConfigModule) sessionProvider).provide(), dataProvider.get());
    }
}
