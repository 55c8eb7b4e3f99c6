/*
 * Binds the views of an RPGoalsFragment layout to the fragment's fields and wires up click
 * handlers, then undoes both in unbind. The constructor looks up each view id in the source view,
 * casts the view to the expected class and stores it on the fragment. For each clickable view it
 * also keeps its own reference, so the listener can be removed later. Each listener forwards a
 * debounced click to a no-argument handler method on the fragment. unbind may be called only once;
 * afterwards the fragment's bound fields are null and the views no longer point back to it.
 */
package com.talletor.rpgoals.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;

public class RPGoalsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the bindings; set in the constructor and cleared by unbind, which treats
   * null as the already-unbound marker.
   */
  private RPGoalsFragment target;

  /**
   * This and the following View fields exist only so unbind can remove the click listeners. Three
   * of them (price, history and earn-more) have no matching field on the fragment.
   */
  private View ivProductView;

  private View tvProductNameView;

  private View rlPriceView;

  private View rlRedeemNowView;

  private View tvRemoveMilestoneView;

  private View tvMilestoneHistoryView;

  private View rlEarnMoreView;

  /**
   * Touches views, so it must run on the UI thread. A missing id or a view of the wrong class
   * makes the lookup throw IllegalStateException, whose message carries the description string
   * naming the field or method. The layout must therefore contain every id below.
   */
  @UiThread
  public RPGoalsFragment_ViewBinding(final RPGoalsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast, saved reference and listener setup.
    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", CustomTextView.class);
    target.tvUserAvailablePoints = Utils.findRequiredViewAsType(source, R.id.tvUserAvailablePoints, "field 'tvUserAvailablePoints'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivProduct, "field 'ivProduct' and method 'onClickOfProductImg'");
    target.ivProduct = Utils.castView(view, R.id.ivProduct, "field 'ivProduct'", CustomImageView.class);
    // Keep the raw view so unbind can still clear its listener after target.ivProduct has been set
    // to null.
    ivProductView = view;
    // The anonymous listener captures target, so this view holds the fragment until unbind removes
    // the listener. The debouncing listener ignores clicks that arrive before it is re-enabled on
    // the main thread after the previous one. A fast double tap therefore calls the handler only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfProductImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProductName, "field 'tvProductName' and method 'onClickOfProductName'");
    target.tvProductName = Utils.castView(view, R.id.tvProductName, "field 'tvProductName'", CustomTextView.class);
    tvProductNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfProductName();
      }
    });
    // Views without a click handler are only looked up, cast and stored on the fragment.
    target.tvprice = Utils.findRequiredViewAsType(source, R.id.tvprice, "field 'tvprice'", CustomTextView.class);
    target.tvProdPoints = Utils.findRequiredViewAsType(source, R.id.tvProdPoints, "field 'tvProdPoints'", CustomTextView.class);
    target.tvRemainingPoints = Utils.findRequiredViewAsType(source, R.id.tvRemainingPoints, "field 'tvRemainingPoints'", CustomTextView.class);
    target.tvAchieved = Utils.findRequiredViewAsType(source, R.id.tvAchieved, "field 'tvAchieved'", CustomTextView.class);
    target.tvAvailablePoints = Utils.findRequiredViewAsType(source, R.id.tvAvailablePoints, "field 'tvAvailablePoints'", CustomTextView.class);
    target.milestoneSeekbar = Utils.findRequiredViewAsType(source, R.id.milestoneSeekbar, "field 'milestoneSeekbar'", AppCompatSeekBar.class);
    target.milestoneTabLayout = Utils.findRequiredViewAsType(source, R.id.milestoneTabLayout, "field 'milestoneTabLayout'", TabLayout.class);
    target.mileStoneProductsViewPager = Utils.findRequiredViewAsType(source, R.id.mileStoneProductsViewPager, "field 'mileStoneProductsViewPager'", CustomNonScrollViewPager.class);
    target.cvActiveGoal = Utils.findRequiredViewAsType(source, R.id.cvActiveGoal, "field 'cvActiveGoal'", CardView.class);
    // Only checks that the view exists; the result is not kept
    Utils.findRequiredViewAsType(source, R.id.tvAchievedPoints, "field 'tvAchievedPoints'", CustomTextView.class);
    target.tvLableInterestedProduct = Utils.findRequiredViewAsType(source, R.id.tvLableInterestedProduct, "field 'tvLableInterestedProduct'", CustomTextView.class);
    target.shimmerActiveGoal = Utils.findRequiredViewAsType(source, R.id.shimmerActiveGoal, "field 'shimmerActiveGoal'", ShimmerFrameLayout.class);
    target.rvInterestedProds = Utils.findRequiredViewAsType(source, R.id.rvInterestedProds, "field 'rvInterestedProds'", RecyclerView.class);
    target.shimmerHighEndProducts = Utils.findRequiredViewAsType(source, R.id.shimmerHighEndProducts, "field 'shimmerHighEndProducts'", ShimmerFrameLayout.class);
    target.shimmerPointBalance = Utils.findRequiredViewAsType(source, R.id.shimmerPointBalance, "field 'shimmerPointBalance'", ShimmerFrameLayout.class);
    target.lottieCelebration = Utils.findRequiredViewAsType(source, R.id.lottieCelebration, "field 'lottieCelebration'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.rlPrice, "field 'rlPrice' and method 'onClickOfPriceView'");
    // rlPrice gets no field; the cast result is dropped, so this line only checks that the view is
    // a RelativeLayout before its handler is attached.
    Utils.castView(view, R.id.rlPrice, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfPriceView();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRedeemNow, "field 'rlRedeemNow' and method 'onClickRedeemNow'");
    target.rlRedeemNow = Utils.castView(view, R.id.rlRedeemNow, "field 'rlRedeemNow'", RelativeLayout.class);
    rlRedeemNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRedeemNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRemoveMilestone, "field 'tvRemoveMilestone' and method 'onClickRemove'");
    target.tvRemoveMilestone = Utils.castView(view, R.id.tvRemoveMilestone, "field 'tvRemoveMilestone'", CustomTextView.class);
    tvRemoveMilestoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemove();
      }
    });
    // History and earn-more have no field on the fragment. They are looked up only to attach their
    // handlers, which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.tvMilestoneHistory, "method 'onClickHistory'");
    tvMilestoneHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEarnMore, "method 'onClickOfEarn'");
    rlEarnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOfEarn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing the field, so the rest of the method can still reach the
    // fragment.
    RPGoalsFragment target = this.target;
    // A second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null every bound field so the fragment no longer holds views from a layout that is being
    // torn down.
    target.tvUserName = null;
    target.tvUserAvailablePoints = null;
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvprice = null;
    target.tvProdPoints = null;
    target.tvRemainingPoints = null;
    target.tvAchieved = null;
    target.tvAvailablePoints = null;
    target.milestoneSeekbar = null;
    target.milestoneTabLayout = null;
    target.mileStoneProductsViewPager = null;
    target.cvActiveGoal = null;
    target.tvLableInterestedProduct = null;
    target.shimmerActiveGoal = null;
    target.rvInterestedProds = null;
    target.shimmerHighEndProducts = null;
    target.shimmerPointBalance = null;
    target.lottieCelebration = null;
    target.rlRedeemNow = null;
    target.tvRemoveMilestone = null;

    // Removing each listener drops the view's reference to the fragment captured by the anonymous
    // class. The saved view reference is cleared right after.
    ivProductView.setOnClickListener(null);
    ivProductView = null;
    tvProductNameView.setOnClickListener(null);
    tvProductNameView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlRedeemNowView.setOnClickListener(null);
    rlRedeemNowView = null;
    tvRemoveMilestoneView.setOnClickListener(null);
    tvRemoveMilestoneView = null;
    tvMilestoneHistoryView.setOnClickListener(null);
    tvMilestoneHistoryView = null;
    rlEarnMoreView.setOnClickListener(null);
    rlEarnMoreView = null;
  }
}
