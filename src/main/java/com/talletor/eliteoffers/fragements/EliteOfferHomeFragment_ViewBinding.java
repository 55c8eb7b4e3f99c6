/*
 * Finds the views of the offers home screen inside a root view, stores them in the fragment's
 * fields, and attaches click listeners that forward taps to the fragment's handler methods. The
 * constructor does all lookups and wiring in one pass, so it must run on the UI thread after the
 * layout has been inflated into source. For each view that gets a listener it keeps a private
 * reference, so that unbind can detach the listener later. unbind undoes this work one time: it
 * clears the fragment's view fields and the listeners, and it throws if called again.
 */
package com.talletor.eliteoffers.fragements;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.anastr.speedviewlib.SpeedView;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.customviews.LoopingViewPager;
import com.talletor.common.pageindicatorview.PageIndicatorView;

/**
 * Implements Unbinder so the owning fragment can hold this object and call unbind when its view is
 * torn down. Until then it keeps the fragment in target.
 */
public class EliteOfferHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how unbind detects that it
   * has already run.
   */
  private EliteOfferHomeFragment target;

  /**
   * Holds each view that got a click listener, apart from the fragment's own fields. Some clicked
   * views (the view-more texts and the speed meter) have no fragment field at all, and unbind
   * needs these references to remove their listeners.
   */
  private View imgExclusiveOffersView;
  private View imgContinueSearchView;
  private View imgSpotlightOffersView;
  private View imgTopPicksView;
  private View viewMoreNearByOffersView;
  private View viewMoreCategoriesView;
  private View viewMoreRecommendedOffersView;
  private View viewMoreSalableOffersView;
  private View viewMoreExclusiveDealsView;
  private View viewMoreGiftCardOffersView;
  private View speedMeterView;

  /**
   * Every lookup is required: if an id is missing from source, or a view is not of the requested
   * class, the Butter Knife lookup throws IllegalStateException carrying the quoted description.
   * The constructor then stops partway with the fragment only partly bound. The descriptions name
   * the field and, for clicked views, the handler method, so the message points to the binding
   * that failed.
   */
  @UiThread
  public EliteOfferHomeFragment_ViewBinding(final EliteOfferHomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. Each such view is found once, cast into the
    // fragment field where there is one, saved in a local field, and then given its listener.
    View view;
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
    target.shimmerRvCategory = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_category, "field 'shimmerRvCategory'", ShimmerFrameLayout.class);
    // The rl_ container ids, and view_offer_dashboard further down, are bound as plain View with
    // no type check. The RecyclerView and shimmer lookups around them are checked against a class.
    target.viewCategoriesList = Utils.findRequiredView(source, R.id.rl_categories, "field 'viewCategoriesList'");
    target.rvRecommendedOffers = Utils.findRequiredViewAsType(source, R.id.rv_recommended_offers, "field 'rvRecommendedOffers'", RecyclerView.class);
    target.shimmerRvRecommendedOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_recommended_offers, "field 'shimmerRvRecommendedOffers'", ShimmerFrameLayout.class);
    target.viewRecommendedOffersList = Utils.findRequiredView(source, R.id.rl_recommended_offers, "field 'viewRecommendedOffersList'");
    target.rvSalableOffers = Utils.findRequiredViewAsType(source, R.id.rv_salable_offers, "field 'rvSalableOffers'", RecyclerView.class);
    target.shimmerRvSalableOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_salable_offers, "field 'shimmerRvSalableOffers'", ShimmerFrameLayout.class);
    target.viewSalableOffersList = Utils.findRequiredView(source, R.id.rl_salable_offers, "field 'viewSalableOffersList'");
    // Two SpeedView gauges are bound next to the two text views for the totals. The container that
    // wraps them is wired separately at the end for clicks.
    target.speedViewCollectedOffers = Utils.findRequiredViewAsType(source, R.id.speedViewCollectedOffer, "field 'speedViewCollectedOffers'", SpeedView.class);
    target.speedViewSavings = Utils.findRequiredViewAsType(source, R.id.speedViewSavings, "field 'speedViewSavings'", SpeedView.class);
    target.txtTotalCollectedOffers = Utils.findRequiredViewAsType(source, R.id.txt_total_collected_offers, "field 'txtTotalCollectedOffers'", CustomTextView.class);
    target.txtTotalOfferDiscount = Utils.findRequiredViewAsType(source, R.id.txt_total_offer_discount, "field 'txtTotalOfferDiscount'", CustomTextView.class);
    target.rvNearByOffers = Utils.findRequiredViewAsType(source, R.id.rv_near_by_offers, "field 'rvNearByOffers'", RecyclerView.class);
    target.shimmerRvNearByOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_near_by_offers, "field 'shimmerRvNearByOffers'", ShimmerFrameLayout.class);
    target.viewNearByOffersList = Utils.findRequiredView(source, R.id.rl_near_by_offers, "field 'viewNearByOffersList'");
    target.rvExclusiveDeals = Utils.findRequiredViewAsType(source, R.id.rv_exclusive_deals, "field 'rvExclusiveDeals'", RecyclerView.class);
    target.shimmerRvExclusiveDeals = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_exclusive_deals, "field 'shimmerRvExclusiveDeals'", ShimmerFrameLayout.class);
    target.viewExclusiveDealsList = Utils.findRequiredView(source, R.id.rl_exclusive_deals, "field 'viewExclusiveDealsList'");
    target.rvGiftCardOffers = Utils.findRequiredViewAsType(source, R.id.rv_giftcard_offers, "field 'rvGiftCardOffers'", RecyclerView.class);
    target.shimmerRvGiftCardOffers = Utils.findRequiredViewAsType(source, R.id.shimmer_rv_giftcard_offers, "field 'shimmerRvGiftCardOffers'", ShimmerFrameLayout.class);
    target.viewGiftCardOffersList = Utils.findRequiredView(source, R.id.rl_giftcard_offers, "field 'viewGiftCardOffersList'");
    target.flBanner = Utils.findRequiredViewAsType(source, R.id.flBanner, "field 'flBanner'", FrameLayout.class);
    target.pagerPrimary = Utils.findRequiredViewAsType(source, R.id.pagerPrimary, "field 'pagerPrimary'", LoopingViewPager.class);
    target.primaryIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'primaryIndicator'", PageIndicatorView.class);
    target.shimmerExclusiveBanner = Utils.findRequiredViewAsType(source, R.id.shimmer_exclusive_banner, "field 'shimmerExclusiveBanner'", ShimmerFrameLayout.class);
    // The view is first found untyped so that one reference can be cast into the fragment field
    // and also receive the listener. castView throws if the view is not a CustomImageView.
    view = Utils.findRequiredView(source, R.id.img_exclusive_offers, "field 'imgExclusiveOffers' and method 'onClickButtonTopCategory'");
    target.imgExclusiveOffers = Utils.castView(view, R.id.img_exclusive_offers, "field 'imgExclusiveOffers'", CustomImageView.class);
    imgExclusiveOffersView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click on any such
    // listener is still being debounced, so a fast double tap calls the handler once. The handler
    // takes no arguments, so the clicked view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickButtonTopCategory();
      }
    });
    target.txtExclusiveOffers = Utils.findRequiredViewAsType(source, R.id.txt_exclusive_offers, "field 'txtExclusiveOffers'", CustomTextView.class);
    target.labelExclusiveOffers = Utils.findRequiredViewAsType(source, R.id.label_exclusive_offers, "field 'labelExclusiveOffers'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.img_continue_search, "field 'imgContinueSearch' and method 'onClickButtonSearch'");
    target.imgContinueSearch = Utils.castView(view, R.id.img_continue_search, "field 'imgContinueSearch'", CustomImageView.class);
    imgContinueSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickButtonSearch();
      }
    });
    target.txtContinueSearch = Utils.findRequiredViewAsType(source, R.id.txt_continue_search, "field 'txtContinueSearch'", CustomTextView.class);
    // The spotlight image forwards to onClickButtonAge, and the top-picks image below forwards to
    // onClickButtonGender. The handler names do not match the view names, so check the fragment's
    // methods rather than the view ids when changing either one.
    view = Utils.findRequiredView(source, R.id.img_spotlight_offers, "field 'imgSpotlightOffers' and method 'onClickButtonAge'");
    target.imgSpotlightOffers = Utils.castView(view, R.id.img_spotlight_offers, "field 'imgSpotlightOffers'", CustomImageView.class);
    imgSpotlightOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickButtonAge();
      }
    });
    target.txtSpotlightOffers = Utils.findRequiredViewAsType(source, R.id.txt_spotlight_offers, "field 'txtSpotlightOffers'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.img_top_picks, "field 'imgTopPicks' and method 'onClickButtonGender'");
    target.imgTopPicks = Utils.castView(view, R.id.img_top_picks, "field 'imgTopPicks'", CustomImageView.class);
    imgTopPicksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickButtonGender();
      }
    });
    target.txtTopPicks = Utils.findRequiredViewAsType(source, R.id.txt_top_picks, "field 'txtTopPicks'", CustomTextView.class);
    // conLayOffers is the one ConstraintLayout bound here. A layout change that swaps its type
    // makes castView throw at bind time.
    target.conLayOffers = Utils.findRequiredViewAsType(source, R.id.conLayOffers, "field 'conLayOffers'", ConstraintLayout.class);
    target.viewOfferDashboard = Utils.findRequiredView(source, R.id.view_offer_dashboard, "field 'viewOfferDashboard'");
    // From here on, the view-more texts and the speed-meter container are looked up only for their
    // clicks. They are never stored in the fragment, so the local fields are the only references
    // kept to them.
    view = Utils.findRequiredView(source, R.id.txt_view_more_near_by_offers, "method 'onClickViewMoreNearByOffer'");
    viewMoreNearByOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickViewMoreNearByOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_view_more_categories, "method 'onClickViewMoreCategories'");
    viewMoreCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickViewMoreCategories();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_view_more_recommended_offers, "method 'onClickViewMoreRecommendedOffer'");
    viewMoreRecommendedOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickViewMoreRecommendedOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_view_more_salable_offers, "method 'onClickViewMoreBuyOffer'");
    viewMoreSalableOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickViewMoreBuyOffer();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_view_more_exclusive_deals, "method 'onClickViewMoreExclusiveDeals'");
    viewMoreExclusiveDealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickViewMoreExclusiveDeals();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_view_more_giftcard_offers, "method 'onClickViewMoreGiftCardOffer'");
    viewMoreGiftCardOffersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickViewMoreGiftCardOffer();
      }
    });
    // The whole speed-meter container takes the tap, not the individual SpeedView gauges bound
    // earlier. A click on either gauge reaches onClickSpeedMeter only if the gauge itself does not
    // consume it.
    view = Utils.findRequiredView(source, R.id.ll_speed_meter, "method 'onClickSpeedMeter'");
    speedMeterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSpeedMeter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // fragment while this binder already counts as cleared.
    EliteOfferHomeFragment target = this.target;
    // A second call throws here. The owner must call unbind once for each binder it constructs,
    // and must not call it on a binder that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree. Fragment code
    // that reads these fields after unbind sees null, so it must check or avoid running until the
    // next bind.
    target.rvCategories = null;
    target.shimmerRvCategory = null;
    target.viewCategoriesList = null;
    target.rvRecommendedOffers = null;
    target.shimmerRvRecommendedOffers = null;
    target.viewRecommendedOffersList = null;
    target.rvSalableOffers = null;
    target.shimmerRvSalableOffers = null;
    target.viewSalableOffersList = null;
    target.speedViewCollectedOffers = null;
    target.speedViewSavings = null;
    target.txtTotalCollectedOffers = null;
    target.txtTotalOfferDiscount = null;
    target.rvNearByOffers = null;
    target.shimmerRvNearByOffers = null;
    target.viewNearByOffersList = null;
    target.rvExclusiveDeals = null;
    target.shimmerRvExclusiveDeals = null;
    target.viewExclusiveDealsList = null;
    target.rvGiftCardOffers = null;
    target.shimmerRvGiftCardOffers = null;
    target.viewGiftCardOffersList = null;
    target.flBanner = null;
    target.pagerPrimary = null;
    target.primaryIndicator = null;
    target.shimmerExclusiveBanner = null;
    target.imgExclusiveOffers = null;
    target.txtExclusiveOffers = null;
    target.labelExclusiveOffers = null;
    target.imgContinueSearch = null;
    target.txtContinueSearch = null;
    target.imgSpotlightOffers = null;
    target.txtSpotlightOffers = null;
    target.imgTopPicks = null;
    target.txtTopPicks = null;
    target.conLayOffers = null;
    target.viewOfferDashboard = null;

    // The anonymous listeners capture target, so removing them breaks the path from the views back
    // to the fragment. The local references are dropped after that. Each pair of calls is
    // independent, so their order here only mirrors the constructor's.
    imgExclusiveOffersView.setOnClickListener(null);
    imgExclusiveOffersView = null;
    imgContinueSearchView.setOnClickListener(null);
    imgContinueSearchView = null;
    imgSpotlightOffersView.setOnClickListener(null);
    imgSpotlightOffersView = null;
    imgTopPicksView.setOnClickListener(null);
    imgTopPicksView = null;
    viewMoreNearByOffersView.setOnClickListener(null);
    viewMoreNearByOffersView = null;
    viewMoreCategoriesView.setOnClickListener(null);
    viewMoreCategoriesView = null;
    viewMoreRecommendedOffersView.setOnClickListener(null);
    viewMoreRecommendedOffersView = null;
    viewMoreSalableOffersView.setOnClickListener(null);
    viewMoreSalableOffersView = null;
    viewMoreExclusiveDealsView.setOnClickListener(null);
    viewMoreExclusiveDealsView = null;
    viewMoreGiftCardOffersView.setOnClickListener(null);
    viewMoreGiftCardOffersView = null;
    speedMeterView.setOnClickListener(null);
    speedMeterView = null;
  }
}
