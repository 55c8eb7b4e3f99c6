// Stand-in for Play Core in-app review: there is no Play Store here; the manager hands out a review
// token and its flow finishes at once without showing anything.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
