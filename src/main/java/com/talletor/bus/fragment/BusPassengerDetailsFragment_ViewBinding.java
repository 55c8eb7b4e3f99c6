/*
 * Looks up each bound view in the inflated layout and assigns it to the matching public field of
 * BusPassengerDetailsFragment; unbind clears those fields again. The constructor runs on the UI
 * thread with the fragment's root view. findRequiredViewAsType fails when an id is missing or the
 * view has another type, and its message names the quoted field.
 */
package com.talletor.bus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;

/**
 * Holds the fragment only from construction until the first unbind call.
 */
public class BusPassengerDetailsFragment_ViewBinding implements Unbinder {
    private BusPassengerDetailsFragment target;

    @UiThread
    public BusPassengerDetailsFragment_ViewBinding(BusPassengerDetailsFragment target, View source) {
        // Kept so that unbind can null this same fragment's fields.
        this.target = target;

        // Each of the eleven bound fields is assigned once; the lookups do not depend on each
        // other, so their order does not matter.
        target.mBusName = Utils.findRequiredViewAsType(source, R.id.txt_bus_name, "field 'mBusName'", CustomTextView.class);
        target.mTravellerInfo = Utils.findRequiredViewAsType(source, R.id.tvTravellingInfo, "field 'mTravellerInfo'", CustomTextView.class);
        target.mRecPassengerDetails = Utils.findRequiredViewAsType(source, R.id.passengerDetails, "field 'mRecPassengerDetails'", RecyclerView.class);
        target.mInputFullName = Utils.findRequiredViewAsType(source, R.id.inputFullName, "field 'mInputFullName'", TextInputLayout.class);
        target.mEdtFullName = Utils.findRequiredViewAsType(source, R.id.userFullName, "field 'mEdtFullName'", TextInputEditText.class);
        target.mInputEmail = Utils.findRequiredViewAsType(source, R.id.inputEmail, "field 'mInputEmail'", TextInputLayout.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.userEmail, "field 'mEdtEmail'", TextInputEditText.class);
        target.mInputMobile = Utils.findRequiredViewAsType(source, R.id.inputMobile, "field 'mInputMobile'", TextInputLayout.class);
        target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.userMobile, "field 'mEdtMobile'", TextInputEditText.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnContinue, "field 'mBtnSave'", CustomButton.class);
        target.mTxtSeatValue = Utils.findRequiredViewAsType(source, R.id.txt_seat_value, "field 'mTxtSeatValue'", CustomTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BusPassengerDetailsFragment target = this.target;
        // A second unbind call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding stops referencing the fragment.
        this.target = null;

        // Nulls all eleven view fields, so the views can be released while the fragment instance
        // lives on.
        target.mBusName = null;
        target.mTravellerInfo = null;
        target.mRecPassengerDetails = null;
        target.mInputFullName = null;
        target.mEdtFullName = null;
        target.mInputEmail = null;
        target.mEdtEmail = null;
        target.mInputMobile = null;
        target.mEdtMobile = null;
        target.mBtnSave = null;
        target.mTxtSeatValue = null;
    }
}
