/*
 * Loads banner ads one at a time. loadAd checks the request and builds a banner component wired
 * with listeners, request context, view tracker and a container. It runs the component's load task
 * and stores the future. Synchronizing on the loader guards pendingFuture and requestState, and
 * isLoading reports whether that future is still pending. The result reaches the caller's callback
 * on the loader's executor. isViewVisible tells whether the container's parent view is showing on
 * screen.
 */
package app.ads.bridge;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.ads.common.AdUtil;
import app.ads.internal.AdServices;
import app.ads.internal.util.DeviceUtils;

import com.google.android.gms.internal.ads.zzazs;
import com.google.android.gms.internal.ads.zzazx;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import javax.annotation.concurrent.GuardedBy;

public final class BannerAdLoader implements AdLoader<BannerAd> {
    /**
     * Passed into each component's ClientListenerModule at load time. The constructor does not set
     * it, so it is null unless assigned before loadAd.
     */
    public AdClientListener loaderListener;
    public final Executor executor;
    public final BannerAdListener adListener;
    public final AdComponent controller;
    public final AdRequestObserver adRequestObserver;
    public final Context context;
    /**
     * Created once in the constructor and handed to every component this loader builds, so all
     * loads render into the same FrameLayout.
     */
    public final ViewGroup container;
    @GuardedBy("this")
    public ListenableFuture<BannerAd> pendingFuture;
    @GuardedBy("this")
    public final RequestInfoBuilder requestState;
    public final ViewTracker viewTracker;

    public BannerAdLoader(Context context, Executor executor, zzazx adSize, AdComponent controller, BannerAdListener adListener, AdRequestObserver adRequestObserver, RequestInfoBuilder requestState) {
        this.context = context;
        this.executor = executor;
        this.controller = controller;
        this.adListener = adListener;
        this.adRequestObserver = adRequestObserver;
        this.requestState = requestState;
        this.viewTracker = controller.getViewTracker();
        this.container = new FrameLayout(context);
        requestState.adSize = adSize;
    }

    /**
     * Returns false when the container has no parent or its parent is not a View. Otherwise it
     * passes the parent to DeviceUtils.isVisibleOnScreen together with a power manager and a
     * keyguard manager, either of which may be null.
     */
    public final boolean isViewVisible() {
        ViewParent parent = this.container.getParent();
        if (!(parent instanceof View)) {
            return false;
        }
        View view = (View) parent;
        DeviceUtils deviceUtils = AdServices.INSTANCE.deviceUtils;
        Context viewContext = view.getContext();
        Context applicationContext = viewContext.getApplicationContext();
        // The power manager comes from the application context and is null when that context is
        // null.
        PowerManager powerManager = applicationContext != null ? (PowerManager) applicationContext.getSystemService("power")
                : null;
        // A keyguard manager is passed only when the service object is a KeyguardManager;
        // otherwise null is passed.
        Object keyguardService = viewContext.getSystemService("keyguard");
        return DeviceUtils.isVisibleOnScreen(view, powerManager,
                keyguardService != null && keyguardService instanceof KeyguardManager ? (KeyguardManager) keyguardService
                : null);
    }

    @Override
    public final synchronized boolean isLoading() {
        Future future = this.pendingFuture;
        if (future == null || future.isDone()) {
            return false;
        }
        return true;
    }

    @Override
    public final synchronized boolean loadAd(zzazs adRequest, String adUnitId, LoadOptions loadOptions, AdLoadCallback<? super BannerAd> callback) {
        BannerComponentBuilder builder;
        ContainerModule containerModule;
        if (adUnitId == null) {
            AdUtil.logError("Ad unit ID should not be null for banner ad.");
            // The invalid-request failure is reported later on the executor, not on the caller's
            // thread.
            this.executor.execute(new InvalidRequestTask(this));
            return false;
        }
        // A second call made while a load is pending is rejected, not queued.
        if (isLoading()) {
            return false;
        }
        FlagRegistry registry = FlagRegistry.INSTANCE;
        // Tracking is enabled only when the flag is on and the request's l field is true.
        if (registry.store.get(Flags.REQUEST_TRACKING_ENABLED).booleanValue() && adRequest.l) {
            this.controller.getLoadStateTracker().setEnabled(true);
        }
        RequestInfoBuilder requestState = this.requestState;
        requestState.adUnitId = adUnitId;
        requestState.adRequest = adRequest;
        // Built after the ad unit id and request are written, so the RequestInfo reflects this
        // call and not an earlier one.
        RequestInfo requestInfo = requestState.build();
        // When the BANNER kill switch is on and the ad size's q field is set, the listener, if
        // present, gets an error built with code 7 and no load starts.
        if (KillSwitches.BANNER.getValue().booleanValue() && this.requestState.adSize.q) {
            BannerAdListener adListener = this.adListener;
            if (adListener != null) {
                adListener.onFailure(AdUtil.buildError(7, null, null));
            }
            return false;
        }
        // The two branches differ only in listener wiring. With reduced listeners, the ad listener
        // hears only close and impression events. Otherwise it also hears app events, open, leave,
        // in-app, metadata and click events, and adRequestObserver hears app events too.
        if (registry.store.get(Flags.REDUCED_LISTENERS_ENABLED).booleanValue()) {
            builder = this.controller.newBannerComponentBuilder();
            RequestContextBuilder requestContext = new RequestContextBuilder();
            requestContext.context = this.context;
            requestContext.requestInfo = requestInfo;
            builder.requestContextModule = new RequestContextModule(requestContext);
            AdRequestBuilder listeners = new AdRequestBuilder();
            listeners.addAdCloseListener(this.adListener, this.executor);
            listeners.addAdImpressionListener(this.adListener, this.executor);
            builder.listenerSets = new AdListenerSets(listeners);
            builder.clientListenerModule = new ClientListenerModule(this.loaderListener);
            builder.clientConfigModule = new ClientConfigModule(AdClientConfig.DEFAULT, null);
            builder.viewTrackerModule = new ViewTrackerModule(this.viewTracker);
            containerModule = new ContainerModule(this.container);
        } else {
            builder = this.controller.newBannerComponentBuilder();
            RequestContextBuilder requestContext = new RequestContextBuilder();
            requestContext.context = this.context;
            requestContext.requestInfo = requestInfo;
            builder.requestContextModule = new RequestContextModule(requestContext);
            AdRequestBuilder listeners = new AdRequestBuilder();
            listeners.addAdCloseListener(this.adListener, this.executor);
            listeners.addAppEventListener(this.adListener, this.executor);
            listeners.addAppEventListener(this.adRequestObserver, this.executor);
            listeners.adOpenListeners.add(new ListenerPair<>(this.adListener, this.executor));
            listeners.addAdLeaveListener(this.adListener, this.executor);
            listeners.addInAppListener(this.adListener, this.executor);
            listeners.addAdMetadataListener(this.adListener, this.executor);
            listeners.addAdImpressionListener(this.adListener, this.executor);
            listeners.addAdClickListener(this.adListener, this.executor);
            builder.listenerSets = new AdListenerSets(listeners);
            builder.clientListenerModule = new ClientListenerModule(this.loaderListener);
            builder.clientConfigModule = new ClientConfigModule(AdClientConfig.DEFAULT, null);
            builder.viewTrackerModule = new ViewTrackerModule(this.viewTracker);
            containerModule = new ContainerModule(this.container);
        }
        // Both branches end with the shared container, so the component renders into this loader's
        // FrameLayout.
        builder.containerModule = containerModule;
        BannerComponent component = builder.build();
        AdLoadTask<BannerAd> task = component.adLoadTask();
        // The future is stored before the completion runner is attached, so isLoading already
        // reports true while the load runs.
        ListenableFuture future = task.execute(task.prepare());
        this.pendingFuture = future;
        LoadCompletionCallback completion = new LoadCompletionCallback(this, callback, component);
        FutureCallbackRunner runner = new FutureCallbackRunner<>(future, completion);
        ((CallbackFuture) future).callbacks.add(runner, this.executor);
        return true;
    }
}
