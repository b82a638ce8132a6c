/*
 * Stand-in for Google Mobile Ads (not served here; an ad service): an ad request, built with
 * new AdRequest.Builder().build(). It carries nothing in the stand-in.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
