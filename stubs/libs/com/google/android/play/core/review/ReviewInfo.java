// Stand-in for Play Core's ReviewInfo token.
package com.google.android.play.core.review;

public class ReviewInfo {
}
