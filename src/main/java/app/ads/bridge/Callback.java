/*
 * Single-method consumer that receives one value of type T.
 */
package app.ads.bridge;

public interface Callback<T> {
    void accept(T value);
}
