/*
 * Stops the reasons scroll view from taking over touch gestures that start on the reason field, so
 * the field can scroll its own text.
 */
package com.talletor.common.fragments;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class DeleteAccountReasonTouchListener implements View.OnTouchListener {
    public final DeleteAccountFragment fragment;

    public DeleteAccountReasonTouchListener( final DeleteAccountFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final boolean onTouch( final View v, final MotionEvent event) {
        this.fragment.scrollviewReasons.requestDisallowInterceptTouchEvent(true);
        // Returning false leaves the event to the edit text's normal handling, such as focus and
        // cursor placement.
        return false;
    }
}
