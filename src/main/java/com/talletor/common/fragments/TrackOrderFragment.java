/*
 * Shows the tracking result for one order. On view creation it reads the ORDER_ID argument, shows
 * a shimmer placeholder and submits a track-order request whose result lands in
 * TrackOrderResponse. A single booking detail opens a TrackOrderDialogFragment with its status and
 * the shipping address, while other counts refresh the list adapter, which shares the
 * bookingDetails list with this fragment. showActivateDialog collects a reference id in a bottom
 * sheet and activateGiftCard sends it, with the result handled by ActivateGiftCardResponse.
 * onResume adjusts the toolbar of whichever host activity is present, and destroying the view
 * under the payment host goes home.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.OrderDetailsAdapter;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.model.ActivateGiftCardRequest;
import com.talletor.common.model.ActivateGiftCardResponseModel;
import com.talletor.common.model.BookingDetailsModel;
import com.talletor.common.model.TrackOrderResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class TrackOrderFragment extends BaseFragment implements OrderDetailsAdapter.OnClickActivateTrackOrder {

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.viewMain)
    public View viewMain;

    /**
     * Read from the ORDER_ID argument and placed in the track-order URL path.
     */
    public String orderId;
    /**
     * The adapter is given this instance when it is built, so each response refills it in place
     * before notifyDataSetChanged.
     */
    public ArrayList<BookingDetailsModel> bookingDetails = new ArrayList<>();
    public OrderDetailsAdapter orderDetailsAdapter;
    /**
     * Kept from the latest successful track response and passed as a parcelable to the dialog when
     * exactly one booking detail comes back.
     */
    public TrackOrderResponseModel.TrackShippingAddressModel shippingAddress;
    /**
     * Held as a field so the button listeners can dismiss it; each showActivateDialog call
     * replaces it with a new sheet.
     */
    public BottomSheetDialog bottomSheetDialog;

    @Override
    public View onCreateView(
            LayoutInflater
                    inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_track_order, container, false);
        ButterKnife.bind(this, view);
        // Main content stays hidden with the shimmer running until a successful response with data
        // arrives; on failure or error the shimmer keeps running.
        viewMain.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();
        // The order id must be supplied in the arguments under ORDER_ID before the view is
        // created.
        orderId = getArguments().getString("ORDER_ID");

        // The adapter starts with the empty list and is attached before the request, so data
        // arriving later only needs a notify.
        orderDetailsAdapter = new OrderDetailsAdapter(getActivity(), bookingDetails, this);
        recyclerView.setAdapter(orderDetailsAdapter);
        /*
         * Track Order Api called on Load
         * */
        Request<CommonJsonObjModel<TrackOrderResponseModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://orders.shop.example/V2/");
        // For an orderId of 123 the path becomes Order/123/TrackOrder under the base URL.
        request.setUrl("Order/" + orderId + "/TrackOrder");

        // The anonymous TypeToken subclass keeps the full generic type so the body can be parsed
        // into CommonJsonObjModel<TrackOrderResponseModel>.
        TypeToken<CommonJsonObjModel<TrackOrderResponseModel>> type =
                new TypeToken<CommonJsonObjModel<TrackOrderResponseModel>>() {
                };
        request.setResponseType(type);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());

        // The result arrives later on a new TrackOrderResponse listener rather than being returned
        // here.
        NetworkService.getInstance().performSubmit(new TrackOrderResponse(), request, false);

        return view;
    }

    public class TrackOrderResponse implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel cModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, cModel.getMessage());
        }

        @Override
        public void onData(Object data) {
            /*
             * Track Order Api Response
             * */
            CommonJsonObjModel<TrackOrderResponseModel> cModel = (CommonJsonObjModel<TrackOrderResponseModel>) data;
            // Drops the result if the fragment is detached or nothing was parsed, since every
            // later step needs the activity.
            if (getActivity() == null || cModel == null)
                return;
            if (cModel.isSuccess() && cModel.getData() != null) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
                viewMain.setVisibility(View.VISIBLE);
                // Clear then addAll keeps the list reference the adapter holds; the response's
                // booking detail list is expected to be present.
                bookingDetails.clear();
                bookingDetails.addAll(cModel.getData().getBookingDetail());
                shippingAddress = cModel.getData().getShippingAddress();
                /*
                 * If we r getting only 1 record from Track Order Api
                 * We are showing TrackOrderDialog
                 * Else
                 * We have to show all orders from Api in List
                 * */
                if (bookingDetails.size() == 1) {
                    // The status comes from the tracking details of the only entry.
                    String trackingStatus = bookingDetails.get(0).getTrackingDetails().getStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("trackingStatus", trackingStatus);
                    bundle.putParcelable("shippingAddressModel", shippingAddress);
                    TrackOrderDialogFragment trackOrderDialog = new TrackOrderDialogFragment();
                    trackOrderDialog.setArguments(bundle);
                    trackOrderDialog.show(getActivity().getSupportFragmentManager(), "");
                } else {
                    // Zero or several booking details take this branch and just redraw the list.
                    orderDetailsAdapter.notifyDataSetChanged();
                }
            }
            // The server message is toasted after either outcome, including when success is false
            // or data is missing.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, cModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /*
     * Activate Gift card API Response Handling
     * */

    public class ActivateGiftCardResponse implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel cModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, cModel.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<ActivateGiftCardResponseModel> cModel =
                    (CommonJsonObjModel<ActivateGiftCardResponseModel>) data;
            if (getActivity() == null || cModel == null)
                return;
            if (cModel.isSuccess() && cModel.getData() != null) {
                // On success the data's own message is shown in a dialog; otherwise the envelope
                // message is toasted.
                Utils.showMessageDialog(getActivity(), cModel.getData().getMessage(), null);
            } else {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, cModel.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * The sheet cannot be cancelled by touch or back, so only its two buttons close it.
     */
    public void showActivateDialog(String bookingDetailId) {
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.sbicard_activate_dialog, null);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
        CustomButton btnCancel = bottomSheetDialog.findViewById(R.id.buttonCancel);
        CustomButton btnSubmit = bottomSheetDialog.findViewById(R.id.buttonSubmit);
        TextInputEditText etRefId = bottomSheetDialog.findViewById(R.id.etReferenceId);

        btnCancel.setOnClickListener(v -> bottomSheetDialog.dismiss());
        btnSubmit.setOnClickListener(v -> {
            // Blank or whitespace-only input shows a field error and keeps the sheet open;
            // otherwise the trimmed value is sent.
            if (etRefId.getText().toString().trim().isEmpty()) {
                Utils.showFieldError(etRefId, getString(R.string.error_specify_ref_id));
            } else {
                bottomSheetDialog.dismiss();
                activateGiftCard(bookingDetailId, etRefId.getText().toString().trim());
            }
        });

        bottomSheetDialog.show();
    }

    /**
     * Sends the booking detail id and reference number, with the result handled by a new
     * ActivateGiftCardResponse.
     */
    private void activateGiftCard(String bookingDetailId, String giftCardReferenceNumber) {
        ActivateGiftCardRequest request = new ActivateGiftCardRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://merchandise.shop.example/V2/merchandise/");
        request.setUrl("GiftCard/Validate");

        TypeToken<CommonJsonObjModel<ActivateGiftCardResponseModel>> type =
                new TypeToken<CommonJsonObjModel<ActivateGiftCardResponseModel>>() {
                };
        request.setResponseType(type);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setBookingDetailId(bookingDetailId);
        request.setGiftCardReferenceNumber(giftCardReferenceNumber);

        NetworkService.getInstance().performFetch(new ActivateGiftCardResponse(), request, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both hosts get elevation 10 and the track-order title; HomeActivity also shows its back
        // icon and PaymentActivity shows its toolbar, while other hosts are left unchanged.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.txt_track_order));
        } else if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((PaymentActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.txt_track_order));
            ((PaymentActivity) getActivity()).mToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Under PaymentActivity, tearing down this view sends the user home through Utils.goHome.
        if (getActivity() instanceof PaymentActivity)
            Utils.goHome(getActivity());
    }
}
