/*
 * Binds an AccountViewHolder to its row: the constructor finds the icon and the two text views by
 * id in the source view and stores them in the holder. unbind nulls those three fields and the
 * target, and throws if it is called a second time.
 */
package com.talletor.common.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MyAccountAboutUsAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private MyAccountAboutUsAdapter.AccountViewHolder target;

  @UiThread
  public MyAccountAboutUsAdapter$AccountViewHolder_ViewBinding(
      MyAccountAboutUsAdapter.AccountViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw, naming the field given in
    // the quoted string.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", CustomTextView.class);
    target.textComingSoon = Utils.findRequiredViewAsType(source, R.id.textComingSoon, "field 'textComingSoon'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAccountAboutUsAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textTitle = null;
    target.textComingSoon = null;
  }
}
