/*
 * Stand-in for Google Mobile Ads (not served here; an ad service): the error given to
 * onAdFailedToLoad (the stand-in reports it for an empty ad unit id).
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
