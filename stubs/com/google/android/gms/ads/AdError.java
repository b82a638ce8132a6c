/*
 * Stand-in for Google Mobile Ads (not served here; an ad service): an error reported to the
 * app's ad callbacks. Written from the app's calls.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
