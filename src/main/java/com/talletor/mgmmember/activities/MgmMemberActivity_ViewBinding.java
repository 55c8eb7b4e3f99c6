/*
 * Connects MgmMemberActivity to its layout. The constructor finds the toolbar and title views
 * under the given root and writes them into the activity's fields. It also wires the back icon to
 * onClickBackButton. unbind reverses this by clearing those fields and the click listener, and a
 * second call throws because target is already null.
 */
package com.talletor.mgmmember.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MgmMemberActivity_ViewBinding implements Unbinder {
  private MgmMemberActivity target;

  private View ivBackView;

  @UiThread
  public MgmMemberActivity_ViewBinding(MgmMemberActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MgmMemberActivity_ViewBinding(final MgmMemberActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
    // The back icon is kept only as a plain View because it just needs a click listener. It is
    // stored in ivBackView so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBackButton'");
    ivBackView = view;
    // The debouncing listener ignores a second tap delivered before the first is handled, so a
    // quick double tap triggers a single back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBackButton(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MgmMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before releasing the views makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.mToolbar = null;
    target.tvToolbarTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
