/*
 * Implements ButterKnife's Unbinder for DashboardFragment. The constructor finds each bound id in
 * the inflated layout, casts it to the field's type and stores it on the fragment, then attaches
 * debounced click listeners to the two view-more buttons. unbind reverses this by nulling every
 * view field and detaching both listeners. Each lookup is required, so a missing id or a wrong
 * view type fails at bind time with a message naming the field or method. The binding holds the
 * fragment until unbind, which may run only once.
 */
package com.talletor.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.LoopingViewPager;
import com.talletor.common.pageindicatorview.PageIndicatorView;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private DashboardFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View txtViewMoreDealsView;

  private View tvKnowMoreOffersView;

  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    View view;
    // Each @BindView field on the fragment has a lookup here and a matching null in unbind, and a
    // new field needs both.
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vpBanner, "field 'vpBanner'", LoopingViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", PageIndicatorView.class);
    target.gvRedemption = Utils.findRequiredViewAsType(source, R.id.gvRedemption, "field 'gvRedemption'", RecyclerView.class);
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.llInAppUpdate = Utils.findRequiredViewAsType(source, R.id.llInAppUpdate, "field 'llInAppUpdate'", LinearLayout.class);
    target.llAffiliatePartners = Utils.findRequiredViewAsType(source, R.id.llAffiliatePartners, "field 'llAffiliatePartners'", LinearLayout.class);
    target.rvAffiliatePartners = Utils.findRequiredViewAsType(source, R.id.rvAffiliatePartners, "field 'rvAffiliatePartners'", RecyclerView.class);
    target.shimmerLayoutAffiliate = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutAffiliate, "field 'shimmerLayoutAffiliate'", ShimmerFrameLayout.class);
    target.llExclusiveDeals = Utils.findRequiredViewAsType(source, R.id.llExclusiveDeals, "field 'llExclusiveDeals'", LinearLayout.class);
    target.shimmerLayoutDeals = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutDeals, "field 'shimmerLayoutDeals'", ShimmerFrameLayout.class);
    target.rvExclusiveDeals = Utils.findRequiredViewAsType(source, R.id.rvExclusiveDeals, "field 'rvExclusiveDeals'", RecyclerView.class);
    target.llPopularCategory = Utils.findRequiredViewAsType(source, R.id.llPopularCategory, "field 'llPopularCategory'", LinearLayout.class);
    target.shimmerLayoutPop = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutPop, "field 'shimmerLayoutPop'", ShimmerFrameLayout.class);
    target.rvPopularCategory = Utils.findRequiredViewAsType(source, R.id.rvPopularCategory, "field 'rvPopularCategory'", RecyclerView.class);
    target.rvExlusiveOffers = Utils.findRequiredViewAsType(source, R.id.rvExlusiveOffers, "field 'rvExlusiveOffers'", RecyclerView.class);
    target.shimmerLayoutOffers = Utils.findRequiredViewAsType(source, R.id.shimmerLayoutOffers, "field 'shimmerLayoutOffers'", ShimmerFrameLayout.class);
    target.llExclusiveOffers = Utils.findRequiredViewAsType(source, R.id.llExclusiveOffers, "field 'llExclusiveOffers'", LinearLayout.class);
    // The description string names the handler in the error raised when txtViewMoreDeals is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.txtViewMoreDeals, "method 'onViewMoreDealsClick'");
    txtViewMoreDealsView = view;
    // Taps pass through DashboardViewMoreDealsClick, a DebouncingOnClickListener, so rapid repeat
    // taps are dropped before they reach onViewMoreDealsClick.
    view.setOnClickListener(new DashboardViewMoreDealsClick(target));
    view = Utils.findRequiredView(source, R.id.tvKnowMoreOffers, "method 'onViewMoreOffersClick'");
    tvKnowMoreOffersView = view;
    view.setOnClickListener(new DashboardViewMoreOffersClick(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.mIndicator = null;
    target.gvRedemption = null;
    target.flBanner = null;
    target.llInAppUpdate = null;
    target.llAffiliatePartners = null;
    target.rvAffiliatePartners = null;
    target.shimmerLayoutAffiliate = null;
    target.llExclusiveDeals = null;
    target.shimmerLayoutDeals = null;
    target.rvExclusiveDeals = null;
    target.llPopularCategory = null;
    target.shimmerLayoutPop = null;
    target.rvPopularCategory = null;
    target.rvExlusiveOffers = null;
    target.shimmerLayoutOffers = null;
    target.llExclusiveOffers = null;

    // Removing the listeners means the buttons no longer reference the fragment through the click
    // objects.
    txtViewMoreDealsView.setOnClickListener(null);
    txtViewMoreDealsView = null;
    tvKnowMoreOffersView.setOnClickListener(null);
    tvKnowMoreOffersView = null;
  }
}
