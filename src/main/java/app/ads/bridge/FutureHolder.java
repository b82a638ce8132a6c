/*
 * Ad holder that carries a TaskCompletionSource fixed at construction.
 */
package app.ads.bridge;

public final class FutureHolder extends BaseAdHolder {
    public final TaskCompletionSource future;

    public FutureHolder(TaskCompletionSource future) {
        this.future = future;
    }
}
