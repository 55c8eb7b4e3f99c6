/*
 * Binds a cancel-order fragment's layout to its fields and click handler. The constructor looks up
 * each required view by id and stores it on the fragment. unbind later nulls those fields and
 * detaches the click listener. unbind may run only once: it clears its own target, so a second
 * call throws.
 */
package com.talletor.flights.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomRecyclerView;
import com.talletor.common.customviews.CustomTextView;

public class FlightCancelOrderFragment_ViewBinding implements Unbinder {
    private FlightCancelOrderFragment target;

    /**
     * Kept so unbind can detach the proceed button's listener; the local view variable is reused
     * for that lookup and would otherwise be lost.
     */
    private View btnProceed;

    @UiThread
    public FlightCancelOrderFragment_ViewBinding(final FlightCancelOrderFragment target, View view) {
        this.target = target;

        target.viewReturnJourney = Utils.findRequiredView(view, R.id.viewReturnJourney, "field 'viewReturnJourney'");
        target.tvOnwardJourney = Utils.findRequiredViewAsType(view, R.id.tvOnwardJourney, "field 'tvOnwardJourney'",
                CustomTextView.class);
        target.recyclerOnwardJourney = Utils.findRequiredViewAsType(view, R.id.recyclerOnwardJourney,
                "field 'recyclerOnwardJourney'", CustomRecyclerView.class);
        target.tvReturnJourney = Utils.findRequiredViewAsType(view, R.id.tvReturnJourney, "field 'tvReturnJourney'",
                CustomTextView.class);
        target.recyclerReturnJourney = Utils.findRequiredViewAsType(view, R.id.recyclerReturnJourney,
                "field 'recyclerReturnJourney'", CustomRecyclerView.class);
        target.shimmerLayout = Utils.findRequiredViewAsType(view, R.id.shimmerLayout, "field 'shimmerLayout'",
                ShimmerFrameLayout.class);
        target.viewMain = Utils.findRequiredView(view, R.id.viewMain, "field 'viewMain'");

        view = Utils.findRequiredView(view, R.id.btn_proceed, "method 'onClickCancelTicket'");
        btnProceed = view;
        // The debouncing listener ignores further taps that arrive before it re-enables, so a
        // quick double tap reaches onClickCancelTicket once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCancelTicket();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightCancelOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes the guard above reject any later unbind call.
        this.target = null;

        target.viewReturnJourney = null;
        target.tvOnwardJourney = null;
        target.recyclerOnwardJourney = null;
        target.tvReturnJourney = null;
        target.recyclerReturnJourney = null;
        target.shimmerLayout = null;
        target.viewMain = null;


        // Removing the listener stops the button from holding a reference to the fragment through
        // the anonymous class.
        btnProceed.setOnClickListener(null);
        btnProceed = null;

    }
}
