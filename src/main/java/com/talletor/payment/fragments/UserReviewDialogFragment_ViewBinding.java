/*
 * Connects the review sheet's layout to a UserReviewDialogFragment through the Butter Knife
 * runtime helpers: it fills the fragment's view fields and routes clicks to its handlers. Each
 * required lookup throws if the id is missing or the view has the wrong type. The five rating
 * buttons share one handler and pass the clicked view, which is how onClickRadioButton tells which
 * rating was chosen. The share and rate-us buttons call handlers that take no arguments. unbind
 * nulls the fields, detaches every listener, and refuses a second call.
 */
package com.talletor.payment.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;

public class UserReviewDialogFragment_ViewBinding implements Unbinder {
  private UserReviewDialogFragment target;

  /**
   * One raw view reference is kept for each clickable view, so unbind can remove the listeners it
   * installed here.
   */
  private View btnShareFeedbackView;

  private View rbVeryPoorView;

  private View rbPoorView;

  private View rbAverageView;

  private View rbGoodView;

  private View rbExcellentView;

  private View btnRateUsView;

  @UiThread
  public UserReviewDialogFragment_ViewBinding(final UserReviewDialogFragment target, View source) {
    this.target = target;

    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", CustomEditText.class);
    target.llReview = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'llReview'", LinearLayout.class);
    target.llThankYou = Utils.findRequiredViewAsType(source, R.id.ll_thank_you, "field 'llThankYou'", LinearLayout.class);
    target.llRateUs = Utils.findRequiredViewAsType(source, R.id.ll_rate_us, "field 'llRateUs'", LinearLayout.class);
    View view;
    // The share button is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_share_feedback, "field 'btnShareFeedback' and method 'onClickShareFeedbackButton'");
    target.btnShareFeedback = Utils.castView(view, R.id.btn_share_feedback, "field 'btnShareFeedback'", CustomButton.class);
    btnShareFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShareFeedbackButton();
      }
    });
    // The click listeners on all five rating buttons pass the clicked view v through, so
    // onClickRadioButton can branch on its id.
    view = Utils.findRequiredView(source, R.id.rb_very_poor, "field 'rbVeryPoor' and method 'onClickRadioButton'");
    target.rbVeryPoor = Utils.castView(view, R.id.rb_very_poor, "field 'rbVeryPoor'", RadioButton.class);
    rbVeryPoorView = view;
    // Debouncing drops a rapid repeat tap, so the rating handler and its text changes run once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_poor, "field 'rbPoor' and method 'onClickRadioButton'");
    target.rbPoor = Utils.castView(view, R.id.rb_poor, "field 'rbPoor'", RadioButton.class);
    rbPoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_average, "field 'rbAverage' and method 'onClickRadioButton'");
    target.rbAverage = Utils.castView(view, R.id.rb_average, "field 'rbAverage'", RadioButton.class);
    rbAverageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_good, "field 'rbGood' and method 'onClickRadioButton'");
    target.rbGood = Utils.castView(view, R.id.rb_good, "field 'rbGood'", RadioButton.class);
    rbGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_excellent, "field 'rbExcellent' and method 'onClickRadioButton'");
    target.rbExcellent = Utils.castView(view, R.id.rb_excellent, "field 'rbExcellent'", RadioButton.class);
    rbExcellentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRadioButton(v);
      }
    });
    // The face images are only fields with no listeners; the fragment shows and hides them itself.
    target.txtVeryPoor = Utils.findRequiredViewAsType(source, R.id.txt_very_poor, "field 'txtVeryPoor'", CustomImageView.class);
    target.txtPoor = Utils.findRequiredViewAsType(source, R.id.txt_poor, "field 'txtPoor'", CustomImageView.class);
    target.txtAverage = Utils.findRequiredViewAsType(source, R.id.txt_average, "field 'txtAverage'", CustomImageView.class);
    target.txtGood = Utils.findRequiredViewAsType(source, R.id.txt_good, "field 'txtGood'", CustomImageView.class);
    target.txtExcellent = Utils.findRequiredViewAsType(source, R.id.txt_excellent, "field 'txtExcellent'", CustomImageView.class);
    // btn_rate_us has no field on the fragment; it is looked up only to attach the listener, and
    // its reference is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_rate_us, "method 'onClickRateUsButton'");
    btnRateUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRateUsButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserReviewDialogFragment target = this.target;
    // unbind may run only once, because after this point target and every listener view are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any later use of them from the fragment fails with a
    // NullPointerException.
    target.etComment = null;
    target.llReview = null;
    target.llThankYou = null;
    target.llRateUs = null;
    target.btnShareFeedback = null;
    target.rbVeryPoor = null;
    target.rbPoor = null;
    target.rbAverage = null;
    target.rbGood = null;
    target.rbExcellent = null;
    target.txtVeryPoor = null;
    target.txtPoor = null;
    target.txtAverage = null;
    target.txtGood = null;
    target.txtExcellent = null;

    // The listeners capture the fragment, so detaching them stops these views from holding it or
    // calling handlers after teardown.
    btnShareFeedbackView.setOnClickListener(null);
    btnShareFeedbackView = null;
    rbVeryPoorView.setOnClickListener(null);
    rbVeryPoorView = null;
    rbPoorView.setOnClickListener(null);
    rbPoorView = null;
    rbAverageView.setOnClickListener(null);
    rbAverageView = null;
    rbGoodView.setOnClickListener(null);
    rbGoodView = null;
    rbExcellentView.setOnClickListener(null);
    rbExcellentView = null;
    btnRateUsView.setOnClickListener(null);
    btnRateUsView = null;
  }
}
