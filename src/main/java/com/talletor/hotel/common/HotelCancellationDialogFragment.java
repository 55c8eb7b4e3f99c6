/*
 * A bottom-sheet dialog that asks the user to confirm a hotel booking cancellation. No just
 * dismisses it. Yes puts the sheet into a progress state and sends the first cancellation request,
 * with a HotelCancelApis built from this dialog's ids and the dialog itself handling the result.
 * The ids are saved in the instance state and read back, so they survive the fragment being
 * recreated through the empty constructor.
 */
package com.talletor.hotel.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.model.HotelCancellationRequestResponse;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;

public class HotelCancellationDialogFragment extends BottomSheetDialogFragment
{
    public String bookingId , orderId;
    /**
     * Used when the system recreates the fragment; the ids are then restored from
     * savedInstanceState in onCreateView.
     */
    public HotelCancellationDialogFragment() {
    }

    public HotelCancellationDialogFragment(String orderId, String bookingId) {
        this.orderId = orderId;
        this.bookingId = bookingId;
    }

    @BindView(R.id.txtMessage)
    public CustomTextView txtConfirmationMessage;
    @BindView(R.id.llProgressBar)
    public View llProgressBar;
    @BindView(R.id.btnYes)
    public View btnYes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hotel_cancellation_dialog, container, false);
        ButterKnife.bind(this, view);
        // Only on recreation; a new dialog keeps the ids set by the two-argument constructor.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
            bookingId = savedInstanceState.getString("bookingId");
        }
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderId", orderId);
        outState.putString("bookingId", bookingId);
    }

    @OnClick(R.id.btnNo)
    public void onClickNoButton(){
        dismiss();
    }

    @OnClick(R.id.btnYes)
    public void onClickYesButton(){
        // Blocks back and outside-tap dismissal and a second Yes while the request runs, and swaps
        // the message for the progress view.
        setCancelable(false);
        btnYes.setEnabled(false);
        txtConfirmationMessage.setVisibility(View.GONE);
        llProgressBar.setVisibility(View.VISIBLE);
        // The host activity is passed as the context; HotelCancelApis and the request below both
        // cast it to AppCompatActivity.
        HotelCancelApis cancelApis = new HotelCancelApis(getActivity(), bookingId, orderId , this);
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) cancelApis.context);
        request.setHeaders(ModuleHeaderGenerator.generateHeaders());
        request.setBaseUrl("https://hotel-api.example/V2/");
        // The booking id goes into the request path. The reply is handled by
        // CancelOrderRequestResponses.
        request.setUrl("Hotel/Cancellation/Request/" + cancelApis.bookingId);
        request.setResponseType(new TypeToken<CommonJsonObjModel<HotelCancellationRequestResponse>>() {});
        // Sent as a submit. The inner listener is tied to cancelApis, so its callbacks use that
        // object's ids and this dialog.
        NetworkService.getInstance().performSubmit(cancelApis.new CancelOrderRequestResponses(), request, false);
    }

}
