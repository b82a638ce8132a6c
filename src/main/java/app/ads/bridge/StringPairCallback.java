package app.ads.bridge;

public final class StringPairCallback implements ListenerEvent {
    public final String key;
    public final String value;

    public StringPairCallback(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void accept(Object obj) {
        String str = this.key;
        String str2 = this.value;
        ((StringPairListener) obj).onPair(str, str2);
    }
}
