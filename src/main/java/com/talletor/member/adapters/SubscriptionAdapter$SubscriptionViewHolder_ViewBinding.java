/*
 * Assigns the checkbox and the topic-name text view of one subscription row to its
 * SubscriptionViewHolder, looking both up in the row's view. unbind sets them back to null.
 */
package com.talletor.member.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;

public class SubscriptionAdapter$SubscriptionViewHolder_ViewBinding implements Unbinder {
  private SubscriptionAdapter.SubscriptionViewHolder target;

  @UiThread
  public SubscriptionAdapter$SubscriptionViewHolder_ViewBinding(
      SubscriptionAdapter.SubscriptionViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw, and the message names the field.
    target.cbSubscribe = Utils.findRequiredViewAsType(source, R.id.cbSubscribe, "field 'cbSubscribe'", CheckBox.class);
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tvTopicName, "field 'tvTopicName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscriptionAdapter.SubscriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind throw IllegalStateException.
    this.target = null;

    target.cbSubscribe = null;
    target.tvTopicName = null;
  }
}
