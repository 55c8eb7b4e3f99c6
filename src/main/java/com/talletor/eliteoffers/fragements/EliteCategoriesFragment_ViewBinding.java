/*
 * Links the categories fragment's RecyclerView field to the view with its id, and clears it again
 * on unbind.
 */
package com.talletor.eliteoffers.fragements;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class EliteCategoriesFragment_ViewBinding implements Unbinder {
  private EliteCategoriesFragment target;

  @UiThread
  public EliteCategoriesFragment_ViewBinding(EliteCategoriesFragment target, View source) {
    this.target = target;

    // Throws an exception naming rvCategories if the layout lacks the id or if the view is not a
    // RecyclerView.
    target.rvCategories = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategories'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EliteCategoriesFragment target = this.target;
    // A second call throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategories = null;
  }
}
