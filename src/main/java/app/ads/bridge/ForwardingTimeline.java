package app.ads.bridge;

public final class ForwardingTimeline extends ForwardingTimelineBase {
    public ForwardingTimeline(MediaTimeline timeline) {
        super(timeline);
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        timeline.getWindow(i, window, j);
        window.isPlaceholder = true;
        return window;
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        timeline.getPeriod(i, period, z);
        period.isPlaceholder = true;
        return period;
    }
}
