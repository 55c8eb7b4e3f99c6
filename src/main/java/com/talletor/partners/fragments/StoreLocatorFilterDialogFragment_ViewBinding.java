/*
 * Connects the store filter sheet's layout to its fragment, in the style of ButterKnife's
 * generated bindings. The constructor looks up each required view, stores it in the fragment's
 * fields and attaches listeners that forward state selection, pin code edits, search taps and
 * close taps to the fragment's handler methods. The views that carry listeners are kept here so
 * unbind can detach those listeners and clear the fragment's fields. unbind may be called only
 * once per binding.
 */
package com.talletor.partners.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;

public class StoreLocatorFilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private StoreLocatorFilterDialogFragment target;

  /**
   * Held only so unbind can remove the listeners attached to these views.
   */
  private View spinnerStateView;

  private View pincodeView;

  private TextWatcher pincodeTextWatcher;

  private View searchButtonView;

  private View closeImageView;

  @UiThread
  public StoreLocatorFilterDialogFragment_ViewBinding(final StoreLocatorFilterDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field when the view is missing from
    // the layout or has another type.
    target.ivPartner = Utils.findRequiredViewAsType(source, R.id.iv_partner, "field 'ivPartner'", CustomImageView.class);
    target.tvEarnPoints = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tvEarnPoints'", CustomTextView.class);
    target.tvOnTotalSpent = Utils.findRequiredViewAsType(source, R.id.tv_on_total_spent, "field 'tvOnTotalSpent'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.spinner_state, "field 'spinnerState' and method 'OnStateSelected'");
    target.spinnerState = Utils.castView(view, R.id.spinner_state, "field 'spinnerState'", CustomSpinner.class);
    spinnerStateView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.OnStateSelected(Utils.<Spinner>castParam(parent, "onItemSelected", 0, "OnStateSelected", 0, Spinner.class), position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.spinnerCity = Utils.findRequiredViewAsType(source, R.id.spinner_city, "field 'spinnerCity'", CustomSpinner.class);
    view = Utils.findRequiredView(source, R.id.et_pincode, "field 'etPincode' and method 'onPinCodeChanged'");
    target.etPincode = Utils.castView(view, R.id.et_pincode, "field 'etPincode'", CustomEditText.class);
    pincodeView = view;
    // Only onTextChanged is forwarded, so the fragment reacts during each edit, both typed and set
    // in code.
    pincodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onPinCodeChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(pincodeTextWatcher);
    target.progressLoader = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onSearchStoreClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", CustomButton.class);
    searchButtonView = view;
    // The debouncing listener drops clicks that arrive too soon after one that was just handled,
    // which limits repeated searches from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchStoreClick();
      }
    });
    // The close icon has no field in the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onCloseDialogClick'");
    closeImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseDialogClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreLocatorFilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call throws instead of running again.
    this.target = null;

    target.ivPartner = null;
    target.tvEarnPoints = null;
    target.tvOnTotalSpent = null;
    target.spinnerState = null;
    target.spinnerCity = null;
    target.etPincode = null;
    target.progressLoader = null;
    target.btnSearch = null;

    ((AdapterView<?>) spinnerStateView).setOnItemSelectedListener(null);
    spinnerStateView = null;
    ((TextView) pincodeView).removeTextChangedListener(pincodeTextWatcher);
    pincodeTextWatcher = null;
    pincodeView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    closeImageView.setOnClickListener(null);
    closeImageView = null;
  }
}
