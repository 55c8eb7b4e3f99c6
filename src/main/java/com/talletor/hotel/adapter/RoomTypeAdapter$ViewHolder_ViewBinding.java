/*
 * Wires one room-row ViewHolder to its layout. The constructor looks up seven views in the
 * inflated row by resource id and stores each one, cast to its expected type, into the holder's
 * public fields; unbind clears them again. The holder is the binding's only state. Unbind
 * therefore works once, and a second call throws because the target is already null.
 */
package com.talletor.hotel.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class RoomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RoomTypeAdapter.ViewHolder target;

    @UiThread
    public RoomTypeAdapter$ViewHolder_ViewBinding(RoomTypeAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. A missing id or a view of another type fails here with the
        // field name in the message, instead of leaving a null field that would fail later in
        // onBindViewHolder.
        target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tvRoomType, "field 'tvRoomType'", CustomTextView.class);
        target.tvInclusions = Utils.findRequiredViewAsType(source, R.id.tvRoomInclusion, "field 'tvInclusions'", CustomTextView.class);
        target.tvRoomPrice = Utils.findRequiredViewAsType(source, R.id.tvRoomPrice, "field 'tvRoomPrice'", CustomTextView.class);
        target.tvRoomNightStay = Utils.findRequiredViewAsType(source, R.id.tvRoomNightStay, "field 'tvRoomNightStay'", CustomTextView.class);
        target.roomTypeRadioButton = Utils.findRequiredViewAsType(source, R.id.roomTypeRadioButton, "field 'roomTypeRadioButton'", RadioButton.class);
        target.roomTypeRow = Utils.findRequiredViewAsType(source, R.id.roomTypeRow, "field 'roomTypeRow'", ConstraintLayout.class);
        target.llCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.ll_cancellation_policy, "field 'llCancellationPolicy'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomTypeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the holder's fields are cleared, so any repeat call hits the
        // check above and does not clear again.
        this.target = null;

        target.tvRoomType = null;
        target.tvInclusions = null;
        target.tvRoomPrice = null;
        target.tvRoomNightStay = null;
        target.roomTypeRadioButton = null;
        target.roomTypeRow = null;
        target.llCancellationPolicy = null;
    }
}
