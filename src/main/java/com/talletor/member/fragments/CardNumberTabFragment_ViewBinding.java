/*
 * Connects CardNumberTabFragment's view fields and handlers to a root view, and later disconnects
 * them. The constructor finds each required view by id, assigns it to the fragment's field, and
 * attaches watcher and listener objects that call the fragment's afterTextChanged,
 * afterMobileTextChanged, onSelectedNri and onClick. unbind reverses all of this and can run only
 * once per binding.
 */
package com.talletor.member.fragments;

import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class CardNumberTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses it to detect a second call.
   */
  private CardNumberTabFragment target;

  /**
   * Each view that gets a listener is kept here so unbind can detach the listener after the
   * fragment's own fields have been set to null.
   */
  private View cardNoView;
  private TextWatcher cardNoWatcher;
  private View mobileNoView;
  private TextWatcher mobileNoWatcher;
  private View nriView;
  private View knowMoreView;

  @UiThread
  public CardNumberTabFragment_ViewBinding(CardNumberTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every view listed here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.etCardNo, "field 'etCardNo' and method 'afterTextChanged'");
    target.etCardNo = Utils.castView(view, R.id.etCardNo, "field 'etCardNo'", TextInputEditText.class);
    cardNoView = view;
    // The watcher object is stored so that this exact instance can be removed in unbind.
    cardNoWatcher = new CardNumberTextWatcher(target);
    ((TextView) view).addTextChangedListener(cardNoWatcher);
    view = Utils.findRequiredView(source, R.id.etMobileNo, "field 'etMobileNo' and method 'afterMobileTextChanged'");
    target.etMobileNo = Utils.castView(view, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
    mobileNoView = view;
    mobileNoWatcher = new MobileNumberTextWatcher(target);
    ((TextView) view).addTextChangedListener(mobileNoWatcher);
    target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
    target.tilCardNumber = Utils.findRequiredViewAsType(source, R.id.tilCardNumber, "field 'tilCardNumber'", TextInputLayout.class);
    target.mRelKnowMore = Utils.findRequiredViewAsType(source, R.id.rel_know_more, "field 'mRelKnowMore'", RelativeLayout.class);
    target.tvMobileNoInfo = Utils.findRequiredViewAsType(source, R.id.tvMobileNoInfo, "field 'tvMobileNoInfo'", CustomTextView.class);
    target.llMobileView = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'llMobileView'", LinearLayout.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", TextInputEditText.class);
    target.tilEmailId = Utils.findRequiredViewAsType(source, R.id.tilEmailId, "field 'tilEmailId'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.is_nri, "field 'cbIsNri' and method 'onSelectedNri'");
    target.cbIsNri = Utils.castView(view, R.id.is_nri, "field 'cbIsNri'", CheckBox.class);
    nriView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new NriCheckedChangeListener(target));
    // The know-more view is looked up only to attach the click handler; no fragment field holds
    // it.
    view = Utils.findRequiredView(source, R.id.txtKnowMore, "method 'onClick'");
    knowMoreView = view;
    view.setOnClickListener(new KnowMoreClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CardNumberTabFragment target = this.target;
    // A second unbind throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.etCardNo = null;
    target.etMobileNo = null;
    target.tilMobileNo = null;
    target.tilCardNumber = null;
    target.mRelKnowMore = null;
    target.tvMobileNoInfo = null;
    target.llMobileView = null;
    target.etEmailId = null;
    target.tilEmailId = null;
    target.cbIsNri = null;

    ((TextView) cardNoView).removeTextChangedListener(cardNoWatcher);
    // After the listeners are detached, the references are dropped so the binding keeps no views
    // alive.
    cardNoWatcher = null;
    cardNoView = null;
    ((TextView) mobileNoView).removeTextChangedListener(mobileNoWatcher);
    mobileNoWatcher = null;
    mobileNoView = null;
    ((CompoundButton) nriView).setOnCheckedChangeListener(null);
    nriView = null;
    knowMoreView.setOnClickListener(null);
    knowMoreView = null;
  }
}
