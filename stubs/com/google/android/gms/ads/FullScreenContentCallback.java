/*
 * Stand-in for Google Mobile Ads (not served here; an ad service): the callback of a
 * full-screen ad's show. The app overrides all three; the defaults do nothing.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
