/*
 * Stand-in for Play in-app review (needs the Play Store, not on these machines): makes the
 * ReviewManager. Its requestReviewFlow() fails (there is no store here) unless a test has called
 * setReviewOffered(true); its launchReviewFlow(..) shows nothing, counts the launch and gives a
 * completed Task. Test hooks: setReviewOffered(boolean), getLaunchCount().
 */
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ReviewManagerFactory {

    private static volatile boolean reviewOffered;
    private static volatile int launchCount;

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                if (!reviewOffered) {
                    return Tasks.forException(new IllegalStateException("No Play Store on this machine"));
                }
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launchCount++;
                return Tasks.forResult(null);
            }
        };
    }

    /** For tests only: when true, requestReviewFlow() offers a ReviewInfo instead of failing. */
    public static void setReviewOffered(boolean offered) {
        reviewOffered = offered;
    }

    /** For tests only: how many times launchReviewFlow(..) was called in this process. */
    public static int getLaunchCount() {
        return launchCount;
    }
}
