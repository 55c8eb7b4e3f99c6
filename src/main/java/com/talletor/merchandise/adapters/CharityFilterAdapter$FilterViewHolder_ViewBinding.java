/*
 * Binding class for a filter holder: the constructor checks that cb_filter exists as a CheckBox
 * but assigns nothing, then throws, and unbind always throws IllegalStateException.
 */
package com.talletor.merchandise.adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class CharityFilterAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private CharityFilterAdapter$FilterViewHolder target;

  @UiThread
  public CharityFilterAdapter$FilterViewHolder_ViewBinding(CharityFilterAdapter$FilterViewHolder target,
      View source) {
    Utils.findRequiredViewAsType(source, R.id.cb_filter, "field 'cbFilter'", CheckBox.class);
    throw null;
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
