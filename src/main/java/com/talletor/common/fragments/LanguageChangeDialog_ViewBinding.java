/*
 * ButterKnife binder that sets LanguageChangeDialog's radio group and confirm button from its
 * layout. It throws if either id is missing or has the wrong type, and nulls both on unbind.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;

public class LanguageChangeDialog_ViewBinding implements Unbinder {
  private LanguageChangeDialog target;

  @UiThread
  public LanguageChangeDialog_ViewBinding(LanguageChangeDialog target, View source) {
    this.target = target;

    target.rgChooseLanguage = Utils.findRequiredViewAsType(source, R.id.rg_choose_language, "field 'rgChooseLanguage'", RadioGroup.class);
    target.buttonChangeLanguage = Utils.findRequiredViewAsType(source, R.id.button_change_language, "field 'buttonChangeLanguage'", CustomButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageChangeDialog target = this.target;
    // Unbind is single-use: target is cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgChooseLanguage = null;
    target.buttonChangeLanguage = null;
  }
}
