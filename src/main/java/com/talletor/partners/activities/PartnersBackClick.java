/*
 * Click listener that forwards each click ButterKnife's debouncing lets through to the activity's
 * onClickBackButton.
 */
package com.talletor.partners.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PartnersBackClick extends DebouncingOnClickListener {
  public final PartnersActivity target;

  public PartnersBackClick(PartnersActivity target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.onClickBackButton();
  }
}
