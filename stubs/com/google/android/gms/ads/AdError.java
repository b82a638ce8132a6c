/*
 * Stand-in for Google Mobile Ads (not served here; an ad service): an error reported to the
 * app's ad callbacks. Written from the app's calls, which pass it on without reading it.
 */
package com.google.android.gms.ads;

public class AdError {

    public AdError(int code, String message, String domain) {
    }
}
