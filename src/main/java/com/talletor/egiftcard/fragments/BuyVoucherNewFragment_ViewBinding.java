/*
 * Connects BuyVoucherNewFragment's 21 public view fields to views looked up by id, and routes taps
 * on five of them to the fragment. The amount dropdown calls selectAmount, submit calls onSubmit,
 * the minus and plus icons call onMinusClick and onPlusClick, and the redeem-steps text calls
 * onClickOfRedeemSteps. The constructor fails if any required id is missing or has the wrong type.
 * unbind clears every field and listener and may run only once.
 */
package com.talletor.egiftcard.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomImageView;

public class BuyVoucherNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private BuyVoucherNewFragment target;

  /**
   * Each of the five view fields keeps one clickable view so unbind can remove its listener after
   * the fragment's fields are nulled.
   */
  private View view7f0a007e;

  private View view7f0a00c8;

  private View view7f0a030f;

  private View view7f0a0319;

  private View view7f0a080f;

  @UiThread
  public BuyVoucherNewFragment_ViewBinding(final BuyVoucherNewFragment target, View source) {
    this.target = target;

    // Reused as scratch for each clickable lookup, so every field and its listener share one view
    // instance.
    View view;
    target.tvEgvName = Utils.findRequiredViewAsType(source, R.id.tvEgvName, "field 'tvEgvName'", TextView.class);
    target.ivEgvPic = Utils.findRequiredViewAsType(source, R.id.ivEgvPic, "field 'ivEgvPic'", CustomImageView.class);
    target.txtAmtLayout = Utils.findRequiredViewAsType(source, R.id.txtAmtLayout, "field 'txtAmtLayout'", TextInputLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", TextInputEditText.class);
    target.tvAmtLimit = Utils.findRequiredViewAsType(source, R.id.tvAmtLimit, "field 'tvAmtLimit'", TextView.class);
    target.cbTnC = Utils.findRequiredViewAsType(source, R.id.cbTnC, "field 'cbTnC'", CheckBox.class);
    target.tvTnC = Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
    // The error text names both the field and the method, so a missing id reports both bindings
    // that depend on it.
    view = Utils.findRequiredView(source, R.id.atvAmount, "field 'atvAmount' and method 'selectAmount'");
    target.atvAmount = Utils.castView(view, R.id.atvAmount, "field 'atvAmount'", AutoCompleteTextView.class);
    view7f0a007e = view;
    // Debounced listeners ignore rapid repeat taps, so one tap on submit or plus/minus fires its
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.selectAmount();
      }
    });
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmerLayout, "field 'shimmerLayout'", ShimmerFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmit();
      }
    });
    // These two fields are bound to ids that differ from their names: NestedScrollView to
    // nested_scroll_view and tvPfNote to tvNote. Renaming either id in the layout means changing
    // it here too.
    target.NestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'NestedScrollView'", NestedScrollView.class);
    target.tvPfNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvPfNote'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    // Minus and plus get separate handlers, so any change to the quantity step or its bounds
    // happens in the fragment, not here.
    view = Utils.findRequiredView(source, R.id.ivMinus, "field 'ivMinus' and method 'onMinusClick'");
    target.ivMinus = Utils.castView(view, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    view7f0a030f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMinusClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlus, "field 'ivPlus' and method 'onPlusClick'");
    target.ivPlus = Utils.castView(view, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    view7f0a0319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlusClick();
      }
    });
    target.llQuantity = Utils.findRequiredViewAsType(source, R.id.llQuantity, "field 'llQuantity'", LinearLayout.class);
    target.rlReceiptDetails = Utils.findRequiredViewAsType(source, R.id.rlReceiptDetails, "field 'rlReceiptDetails'", RelativeLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvReceiptMobileNumber = Utils.findRequiredViewAsType(source, R.id.tvReceiptMobileNumber, "field 'tvReceiptMobileNumber'", TextView.class);
    target.shimmer_quantity = Utils.findRequiredViewAsType(source, R.id.shimmer_quantity, "field 'shimmer_quantity'", ShimmerFrameLayout.class);
    // The field name and the id share the same spelling, tv_redeepsteps, so both must change
    // together.
    view = Utils.findRequiredView(source, R.id.tv_redeepsteps, "field 'tv_redeepsteps' and method 'onClickOfRedeemSteps'");
    target.tv_redeepsteps = Utils.castView(view, R.id.tv_redeepsteps, "field 'tv_redeepsteps'", TextView.class);
    view7f0a080f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickOfRedeemSteps();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyVoucherNewFragment target = this.target;
    // Throws when bindings were already cleared, so a double unbind surfaces at once instead of
    // failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches any of these fields gets a NullPointerException, so
    // handlers must not outlive the view.
    target.tvEgvName = null;
    target.ivEgvPic = null;
    target.txtAmtLayout = null;
    target.etAmount = null;
    target.tvAmtLimit = null;
    target.cbTnC = null;
    target.tvTnC = null;
    target.atvAmount = null;
    target.shimmerLayout = null;
    target.btnSubmit = null;
    target.NestedScrollView = null;
    target.tvPfNote = null;
    target.tvQuantity = null;
    target.ivMinus = null;
    target.ivPlus = null;
    target.llQuantity = null;
    target.rlReceiptDetails = null;
    target.tvEmail = null;
    target.tvReceiptMobileNumber = null;
    target.shimmer_quantity = null;
    target.tv_redeepsteps = null;

    // Listeners are removed through the stored references because the fragment's fields were just
    // nulled above.
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a030f.setOnClickListener(null);
    view7f0a030f = null;
    view7f0a0319.setOnClickListener(null);
    view7f0a0319 = null;
    view7f0a080f.setOnClickListener(null);
    view7f0a080f = null;
  }
}
