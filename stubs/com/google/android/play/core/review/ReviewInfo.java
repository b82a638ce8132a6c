/*
 * Stand-in for Play in-app review (needs the Play Store, not on these machines): the token a
 * successful requestReviewFlow() gives, to be passed to launchReviewFlow(..).
 */
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
