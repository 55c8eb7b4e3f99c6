/*
 * Binds one RecyclerView from the categories layout into the fragment's rvCategories field and
 * clears it again on unbind.
 */
package com.talletor.common;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds CategoriesFragment's views and click handlers to its layout (the ButterKnife binding it lacked).
 */
public class CategoriesFragment_ViewBinding implements Unbinder {
  private CategoriesFragment target;


  @UiThread
  public CategoriesFragment_ViewBinding(final CategoriesFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rvCategories view or if that view is not a RecyclerView.
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rvCategories, "field 'rvCategories'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoriesFragment target = this.target;
    // Only one unbind is allowed; the second sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
  }
}
