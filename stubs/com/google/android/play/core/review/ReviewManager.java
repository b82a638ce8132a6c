/*
 * Stand-in for Play in-app review (needs the Play Store, not on these machines): asks for and
 * launches the review flow. Get one from ReviewManagerFactory.create(context).
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface ReviewManager {

    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
