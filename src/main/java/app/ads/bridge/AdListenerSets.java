/*
 * Holds the listener sets that an ad component dispatches events to. There is one field per event
 * kind, and each set pairs a listener with the executor it runs on. The constructor assigns the
 * builder's own set objects rather than copies. Listeners added to the builder after construction
 * therefore also appear here.
 */
package app.ads.bridge;

import app.ads.internal.events.CueListener;

import java.util.Set;

public final class AdListenerSets {
    public final Set<ListenerPair<AdClickListener>> adClickListeners;
    public final Set<ListenerPair<AdCloseListener>> adCloseListeners;
    public final Set<ListenerPair<AdImpressionListener>> adImpressionListeners;
    public final Set<ListenerPair<AdLeaveListener>> adLeaveListeners;
    public final Set<ListenerPair<AdLoadListener>> adLoadListeners;
    public final Set<ListenerPair<AdMetadataListener>> adMetadataListeners;
    public final Set<ListenerPair<AdOpenListener>> adOpenListeners;
    /**
     * The constructor never sets this field, so it stays null until something assigns it.
     */
    public AdRequestSink adRequestListener;
    public final Set<ListenerPair<AppEventListener>> appEventListeners;
    /**
     * Like adRequestListener, this is not set by the constructor and starts as null.
     */
    public AppEventSink appEventListener;
    public final Set<ListenerPair<CueListener>> cueListeners;
    public final Set<ListenerPair<InAppListener>> inAppListeners;
    public final RewardListenerSet rewardListeners;
    public final Set<ListenerPair<OverlayListener>> overlayListeners;
    public final Set<ListenerPair<VideoListener>> videoListeners;
    public final Set<ListenerPair<ViewTrackerListener>> viewTrackerListeners;

    public AdListenerSets(AdRequestBuilder builder) {
        this.adMetadataListeners = builder.adMetadataListeners;
        this.appEventListeners = builder.appEventListeners;
        this.adClickListeners = builder.adClickListeners;
        this.adImpressionListeners = builder.adImpressionListeners;
        this.adCloseListeners = builder.adCloseListeners;
        this.adLeaveListeners = builder.adLeaveListeners;
        this.adOpenListeners = builder.adOpenListeners;
        this.videoListeners = builder.videoListeners;
        this.adLoadListeners = builder.adLoadListeners;
        this.overlayListeners = builder.overlayListeners;
        // Taken from the builder's field named viewTracker.
        this.viewTrackerListeners = builder.viewTracker;
        // Unlike the other listener fields, this is a RewardListenerSet rather than a plain Set of
        // pairs.
        this.rewardListeners = builder.rewardListeners;
        this.cueListeners = builder.cueListeners;
        this.inAppListeners = builder.inAppListeners;
    }
}
