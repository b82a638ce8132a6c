/*
 * Stand-in for Google Mobile Ads (not served here; an ad service): an interstitial ad.
 * load(..) always answers later, on the main looper (as an ad service would): onAdLoaded with a
 * new ad, or onAdFailedToLoad for an empty or null ad unit id. show(activity) displays nothing;
 * it counts the show and then, on the main looper, calls onAdShowedFullScreenContent and
 * onAdDismissedFullScreenContent on the callback set at that time (the app sets it right after
 * show()). Test hook: getShowCount().
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    private static int showCount;

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, final String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    loadCallback.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id", "stand-in"));
                } else {
                    loadCallback.onAdLoaded(new InterstitialAd());
                }
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void show(Activity activity) {
        showCount++;
        // Nothing is displayed, so dismissal follows showing at once. With the SDK, dismissal
        // waits until the user closes the ad.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdShowedFullScreenContent();
                }
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fullScreenContentCallback != null) {
                    fullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }

    /** For tests only: how many times show() was called in this process. */
    public static int getShowCount() {
        return showCount;
    }
}
