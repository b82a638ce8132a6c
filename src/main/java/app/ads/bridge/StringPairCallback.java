/*
 * Listener event that passes one stored key and value to a StringPairListener's onPair. Every
 * listener it is applied to receives the same pair.
 */
package app.ads.bridge;

public final class StringPairCallback implements ListenerEvent {
    public final String key;
    public final String value;

    public StringPairCallback(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void accept(Object listener) {
        ((StringPairListener) listener).onPair(this.key, this.value);
    }
}
