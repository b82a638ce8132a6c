/*
 * Wraps a media timeline and forwards window and period lookups to it. Each window or period it
 * fills in is marked as a placeholder before being returned.
 */
package app.ads.bridge;

public final class ForwardingTimeline extends ForwardingTimelineBase {
    public ForwardingTimeline(MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
        // The wrapped timeline fills the caller's object first, and the flag is then forced to
        // true whatever that timeline set.
        timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
        timeline.getPeriod(periodIndex, period, setIds);
        period.isPlaceholder = true;
        return period;
    }
}
