/*
 * Wires AccountNumberTabFragment to its inflated layout. The constructor looks up each required
 * view, stores it in the fragment's public fields and attaches listeners. These forward mobile
 * text changes, NRI checkbox changes and know-more clicks to the fragment's methods. It keeps the
 * views that got listeners, so unbind can detach those same listeners and null every field; a
 * second unbind throws IllegalStateException.
 */
package com.talletor.member.fragments;

import android.text.Editable;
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomTextView;

public class AccountNumberTabFragment_ViewBinding implements Unbinder {
  /**
   * target becomes null on unbind, which is how a repeated unbind is detected.
   */
  private AccountNumberTabFragment target;

  /**
   * These views are kept only so unbind can remove the listeners attached to them.
   */
  private View etMobileNoView;

  private TextWatcher etMobileNoTextWatcher;

  private View cbIsNriView;

  private View txtKnowMoreView;

  @UiThread
  public AccountNumberTabFragment_ViewBinding(final AccountNumberTabFragment target, View source) {
    this.target = target;

    View view;
    // The account layout is looked up but not stored, so the layout must still contain it or
    // binding fails.
    Utils.findRequiredViewAsType(source, R.id.tilAccountNo, "field 'tilAccountNo'", TextInputLayout.class);
    target.tilMobileNo = Utils.findRequiredViewAsType(source, R.id.tilMobileNo, "field 'tilMobileNo'", TextInputLayout.class);
    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.etAccountNo, "field 'etAccountNo'", TextInputEditText.class);
    // The view is found and cast in two steps because it also needs a listener; the description
    // text names both the field and the method for lookup errors.
    view = Utils.findRequiredView(source, R.id.etMobileNo, "field 'etMobileNo' and method 'afterTextChanged'");
    target.etMobileNo = Utils.castView(view, R.id.etMobileNo, "field 'etMobileNo'", TextInputEditText.class);
    etMobileNoView = view;
    // Only afterTextChanged forwards; the other two callbacks are empty because the fragment binds
    // just the after-change callback.
    etMobileNoTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(etMobileNoTextWatcher);
    target.mRelKnowMore = Utils.findRequiredViewAsType(source, R.id.rel_know_more, "field 'mRelKnowMore'", RelativeLayout.class);
    target.tvMobileNoInfo = Utils.findRequiredViewAsType(source, R.id.tvMobileNoInfo, "field 'tvMobileNoInfo'", CustomTextView.class);
    target.llMobileView = Utils.findRequiredViewAsType(source, R.id.ll_mobile_view, "field 'llMobileView'", LinearLayout.class);
    target.etEmailId = Utils.findRequiredViewAsType(source, R.id.etEmailId, "field 'etEmailId'", TextInputEditText.class);
    target.tilEmailId = Utils.findRequiredViewAsType(source, R.id.tilEmailId, "field 'tilEmailId'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.is_nri, "field 'cbIsNri' and method 'onSelectedNri'");
    target.cbIsNri = Utils.castView(view, R.id.is_nri, "field 'cbIsNri'", CheckBox.class);
    cbIsNriView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The checked state goes straight to onSelectedNri, including changes made from code.
        target.onSelectedNri(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtKnowMore, "method 'onClick'");
    txtKnowMoreView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountNumberTabFragment target = this.target;
    // Unbinding twice fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment keeps no views once its layout is gone.
    target.tilMobileNo = null;
    target.etAccountNo = null;
    target.etMobileNo = null;
    target.mRelKnowMore = null;
    target.tvMobileNoInfo = null;
    target.llMobileView = null;
    target.etEmailId = null;
    target.tilEmailId = null;
    target.cbIsNri = null;

    ((TextView) etMobileNoView).removeTextChangedListener(etMobileNoTextWatcher);
    // The watcher was kept in a field because removal needs the exact instance added in the
    // constructor; it is dropped only after removal.
    etMobileNoTextWatcher = null;
    etMobileNoView = null;
    ((CompoundButton) cbIsNriView).setOnCheckedChangeListener(null);
    cbIsNriView = null;
    txtKnowMoreView.setOnClickListener(null);
    txtKnowMoreView = null;
  }
}
