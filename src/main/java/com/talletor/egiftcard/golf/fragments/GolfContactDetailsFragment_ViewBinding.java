/*
 * Connects GolfContactDetailsFragment's annotated fields to views in the inflated layout, and
 * routes clicks on the add-contacts row and the submit button to onClickOfAddContacts and
 * onClickOfSubmit. The constructor looks up each required view and throws if one is missing. It
 * keeps the two clickable views so unbind can later detach their listeners and clear every field.
 */
package com.talletor.egiftcard.golf.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class GolfContactDetailsFragment_ViewBinding implements Unbinder {
  private GolfContactDetailsFragment target;

  /**
   * Both stored views exist only so that unbind can remove their click listeners.
   */
  private View view7f0a03a3;

  private View view7f0a00ee;

  @UiThread
  public GolfContactDetailsFragment_ViewBinding(final GolfContactDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvContactDetails = Utils.findRequiredViewAsType(source, R.id.rvContactDetails, "field 'rvContactDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linlayAddContacts, "field 'linLayAddContacts' and method 'onClickOfAddContacts'");
    target.linLayAddContacts = Utils.castView(view, R.id.linlayAddContacts, "field 'linLayAddContacts'", LinearLayout.class);
    view7f0a03a3 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickOfAddContacts();
      }
    });
    target.tvTnc = Utils.findRequiredViewAsType(source, R.id.tvTnc, "field 'tvTnc'", TextView.class);
    target.checkTermsCond = Utils.findRequiredViewAsType(source, R.id.checkTermsCond, "field 'checkTermsCond'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onClickOfSubmit'");
    view7f0a00ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClickOfSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GolfContactDetailsFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContactDetails = null;
    target.linLayAddContacts = null;
    target.tvTnc = null;
    target.checkTermsCond = null;

    view7f0a03a3.setOnClickListener(null);
    view7f0a03a3 = null;
    view7f0a00ee.setOnClickListener(null);
    view7f0a00ee = null;
  }
}
