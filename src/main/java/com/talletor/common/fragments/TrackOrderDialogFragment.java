/*
 * Shows a bottom sheet with the order's shipping name, address and contact number, plus a step
 * view that reflects the tracking status. The status string and the parcelable address are read
 * from the arguments in onCreate. onCreateView then binds the views, fills the text and chooses
 * the step count. Callers must supply both arguments, because onCreateView uses them without null
 * checks.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomStepView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.TrackOrderResponseModel;

public class TrackOrderDialogFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.tvName)
    public CustomTextView tvName;
    @BindView(R.id.tvAddress)
    public CustomTextView tvAddress;
    @BindView(R.id.tvContact)
    public CustomTextView tvContact;
    @BindView(R.id.stepView)
    public CustomStepView stepView;
    @BindView(R.id.ivClose)
    public CustomImageView btnClose;
    public String trackingStatus;
    public TrackOrderResponseModel.TrackShippingAddressModel shippingAddress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both fields stay null.
        if (getArguments() != null) {
            trackingStatus = getArguments().getString("trackingStatus");
            shippingAddress = getArguments().getParcelable("shippingAddressModel");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_track_order_dialog, container, false);
        ButterKnife.bind(this, view);

        // Empty or null values are shown as blank text rather than as the word null.
        tvName.setText(TextUtils.isEmpty(shippingAddress.getFullName()) ? "" : shippingAddress.getFullName());
        // Each part after address1 is added with a leading ", " only when it is not empty. For
        // example, address1 "12 Main St", an empty address2 and landmark, city "Springfield", an
        // empty state and pincode "10001" give "12 Main St, Springfield, 10001".
        tvAddress.setText(
                (TextUtils.isEmpty(shippingAddress.getAddress1()) ? "" : shippingAddress.getAddress1()) +
                        (TextUtils.isEmpty(shippingAddress.getAddress2()) ? "" : ", " + shippingAddress.getAddress2()) +
                        (TextUtils.isEmpty(shippingAddress.getLandmark()) ? "" : ", " + shippingAddress.getLandmark()) +
                        (TextUtils.isEmpty(shippingAddress.getCity()) ? "" : ", " + shippingAddress.getCity()) +
                        (TextUtils.isEmpty(shippingAddress.getState()) ? "" : ", " + shippingAddress.getState()) +
                        (TextUtils.isEmpty(shippingAddress.getPincode()) ? "" : ", " + shippingAddress.getPincode()));

        tvContact.setText(TextUtils.isEmpty(shippingAddress.getContactNo()) ? "" : shippingAddress.getContactNo());

        btnClose.setOnClickListener(v -> dismiss());

        //Set steps according to status
        switch (trackingStatus.toLowerCase()) {
            // The status is compared in lowercase, so "Shipped" and "SHIPPED" match the same case.
            // A cancelled order hides the step view entirely.
            case "cancelled":
                stepView.setVisibility(View.GONE);
                break;
            // Processed and fresh orders show the first step only.
            case "processed":
            case "fresh":
                stepView.setStepCount(1);
                break;
            // Delivered is the final stage and shows all three steps.
            case "delivered":
                stepView.setStepCount(3);
                break;
            case "dispatched":
            case "shipped":
                stepView.setStepCount(2);
                break;
            // Any other status leaves the step view as the layout defines it.
            default:
                break;
        }

        return view;
    }
}
