/*
 * Binds the views of the address form layout to the fields of an AddressDetailFragment and routes
 * the confirm button's clicks to its saveAddress method. The constructor must run once the layout
 * is inflated, and unbind is called once when the views go away. Each lookup fails at once with an
 * exception naming the field when a view is missing or has the wrong type, so a layout change
 * shows up on the first bind rather than later as a null field.
 */
package com.talletor.merchandise.fragments;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AddressDetailFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null marks bindings that were already cleared.
   */
  private AddressDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener from this exact view.
   */
  private View viewBtnConfirm;

  @UiThread
  public AddressDetailFragment_ViewBinding(final AddressDetailFragment target, View source) {
    this.target = target;

    View view;
    // Layout wrappers are only looked up so that a missing view fails fast; they are not kept.
    Utils.findRequiredViewAsType(source, R.id.txtNameLayout, "field 'txtNameLayout'", TextInputLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtEmailLayout, "field 'txtEmailLayout'", TextInputLayout.class);
    target.etEmailAdd = Utils.findRequiredViewAsType(source, R.id.etEmailAdd, "field 'etEmailAdd'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtMobileLayout, "field 'txtMobileLayout'", TextInputLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtAdd1Layout, "field 'txtAdd1Layout'", TextInputLayout.class);
    target.etAdd1 = Utils.findRequiredViewAsType(source, R.id.etAdd1, "field 'etAdd1'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtAdd2Layout, "field 'txtAdd2Layout'", TextInputLayout.class);
    target.etAdd2 = Utils.findRequiredViewAsType(source, R.id.etAdd2, "field 'etAdd2'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtStateLayout, "field 'txtStateLayout'", TextInputLayout.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.etState, "field 'etState'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtCityLayout, "field 'txtCityLayout'", TextInputLayout.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", TextInputEditText.class);
    Utils.findRequiredViewAsType(source, R.id.txtPinLayout, "field 'txtPinLayout'", TextInputLayout.class);
    target.etPin = Utils.findRequiredViewAsType(source, R.id.etPin, "field 'etPin'", TextInputEditText.class);
    // Looked up once as a plain View so the same instance serves both the type check and the
    // listener; the description names the method too, so a failure mentions both.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'saveAddress'");
    // The cast result is discarded; this call only confirms the view is a Button.
    Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a quick
    // double tap calls saveAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.saveAddress();
      }
    });
    Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and the field cleared first, so a second unbind finds null and throws
    // instead of clearing again.
    AddressDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it no longer refers to the released views.
    target.etName = null;
    target.etEmailAdd = null;
    target.etMobile = null;
    target.etAdd1 = null;
    target.etAdd2 = null;
    target.etState = null;
    target.etCity = null;
    target.etPin = null;

    // Removing the listener drops the anonymous listener's reference to target held by the button.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
