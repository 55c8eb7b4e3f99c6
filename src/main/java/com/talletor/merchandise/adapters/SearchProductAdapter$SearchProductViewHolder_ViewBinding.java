/*
 * Binds the three views of a search result row into SearchProductViewHolder and releases them
 * again. The constructor looks up each view by id in the row and stores it in the holder's public
 * fields, and unbind clears those fields and the target reference.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class SearchProductAdapter$SearchProductViewHolder_ViewBinding implements Unbinder {
   private SearchProductAdapter.SearchProductViewHolder target;

   @UiThread
   public SearchProductAdapter$SearchProductViewHolder_ViewBinding(SearchProductAdapter.SearchProductViewHolder target, View view) {
      this.target = target;
      // ButterKnife's findRequiredViewAsType throws, naming the field in its message, if the id is
      // missing or the view has a different type.
      target.tvSearchName = Utils.findRequiredViewAsType(view, R.id.tvSearchName, "field 'tvSearchName'", TextView.class);
      target.tvProductCategory = Utils.findRequiredViewAsType(view, R.id.tvProductCategory, "field 'tvProductCategory'", TextView.class);
      target.clSearchItem = Utils.findRequiredViewAsType(view, R.id.clSearchItem, "field 'clSearchItem'", ConstraintLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      SearchProductAdapter.SearchProductViewHolder target = this.target;
      // A second unbind call finds target already null and throws, so each binding can be released
      // only once.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.tvSearchName = null;
         target.tvProductCategory = null;
         target.clSearchItem = null;
      }
   }
}
