/*
 * Shows a bottom sheet with one radio button per cancellation reason, and its cancel-booking
 * button asks for confirmation before submitting. The caller must set the reason list as the
 * "CANCELLATION_REASONS_LIST" argument and the owning screen as the public listener field before
 * showing the sheet. The chosen reason is written into that screen as "code|reason", and the
 * screen's submitCancellation is then called with the passenger list it has already built.
 */
package com.talletor.flights.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.customviews.CustomRadioButton;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.flights.model.CancellationReason;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class CancellationReasonDialog extends BottomSheetDialogFragment {
    @BindView(R.id.rg_reasons)
    public RadioGroup rgReasons;
    /**
     * Filled in onCreate from the arguments. Its order matches the order of the radio buttons,
     * which onCancel relies on to map the checked child index back to a reason.
     */
    public ArrayList<CancellationReason> reasons;
    public OnCancellationConfirmed listener;

    /**
     * A sheet the system recreates has lost its listener, so it closes instead of showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reasons = getArguments().getParcelableArrayList("CANCELLATION_REASONS_LIST");
        if (listener == null)
            dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cancellation_reason_dialog, container, false);
        ButterKnife.bind(this, view);

        for (CancellationReason reason : reasons) {
            CustomRadioButton radioButton = new CustomRadioButton(getActivity());
            radioButton.setText(reason.getReason());
            rgReasons.addView(radioButton);
        }

        return view;
    }

    @OnClick(R.id.button_cancel_booking)
    public void onClickCancelBooking() {
        Utils.showConfirmationDialog(getActivity(), null,
                getString(R.string.cancel_booking_confirmation),
                getString(R.string.yes_btn_txt), getString(R.string.no_btn_txt),
                true, new ConfirmationDialogFragment.OnConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        dismiss();
                    }

                    @Override
                    public void onCancel() {
                        // Each reason was added as a child in list order, so the checked button's
                        // child index is also its index in reasons. With nothing checked, the
                        // lookup yields a negative index.
                        int checkedId = rgReasons.getCheckedRadioButtonId();
                        int checkedRadioButton = rgReasons.indexOfChild(rgReasons.findViewById(checkedId));
                        // no reason selected yet
                        if (checkedRadioButton < 0)
                            return;

                        CancellationReason reason = reasons.get(checkedRadioButton);
                        // The listener interface declares no methods, so this cast is the only way
                        // to reach the screen's fields. A listener of any other type throws
                        // ClassCastException here.
                        FlightCancelOrderFragment fragment = (FlightCancelOrderFragment) listener;
                        // For example, code "R2" with text "Flight rescheduled" is stored as
                        // "R2|Flight rescheduled", which submitCancellation then sends as the
                        // reason.
                        fragment.cancellationReason = reason.getReasonCode() + "|" + reason.getReason();
                        fragment.submitCancellation(fragment.cancellationInfoList);
                        dismiss();
                    }
                });
    }

    public interface OnCancellationConfirmed {
    }
}
