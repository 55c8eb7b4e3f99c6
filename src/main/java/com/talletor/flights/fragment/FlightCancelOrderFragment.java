/*
 * Loads a flight cancellation request, lists its passengers per journey for selection, and walks
 * the user through reason choice and confirmation to a cancellation call. The load runs from
 * onCreateView; its callback fills paxDetails and international and reveals the lists. A click on
 * the cancel-ticket button builds cancellationInfoList from the selections. It then fetches the
 * order details and, if the order has a provider confirmation number, the reasons, unless reasons
 * are already cached. Either the reason dialog or showCancelConfirmation then calls
 * submitCancellation, whose callback hands the returned cancellation id to
 * PaymentApis.cancelOrder. The callbacks share state only through the fragment's public fields.
 */
package com.talletor.flights.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomRecyclerView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.flights.adapter.CancelFlightBookingAdapter;
import com.talletor.flights.model.CancellationInfoList;
import com.talletor.flights.model.CancellationReason;
import com.talletor.flights.model.FlightCancellationInitiateRequest;
import com.talletor.flights.model.FlightCancellationInitiateResponse;
import com.talletor.flights.model.FlightCancellationResponseModel;
import com.talletor.flights.model.OrderDetailsResponse;
import com.talletor.flights.model.PaxDetails;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class FlightCancelOrderFragment extends BaseFragment implements CancellationReasonDialog.OnCancellationConfirmed {

    /**
     * Passed as the second argument of Utils.showToast where other calls pass Toast.LENGTH_LONG.
     * Its value 0 equals Toast.LENGTH_SHORT.
     */
    public static final int DEFAULT_ERROR_TYPE = 0;
    @BindView(R.id.viewMain)
    public View viewMain;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;

    @BindView(R.id.tvOnwardJourney)
    public CustomTextView tvOnwardJourney;
    @BindView(R.id.recyclerOnwardJourney)
    public CustomRecyclerView recyclerOnwardJourney;

    @BindView(R.id.viewReturnJourney)
    public View viewReturnJourney;
    @BindView(R.id.tvReturnJourney)
    public CustomTextView tvReturnJourney;
    @BindView(R.id.recyclerReturnJourney)
    public CustomRecyclerView recyclerReturnJourney;

    /**
     * Read from the arguments. orderId feeds the order-details lookup and the final cancelOrder
     * call; requestId feeds the initial load, the initiate request and cancelOrder.
     */
    public String orderId;
    public String requestId;

    /**
     * A cache of reasons that survives repeated clicks. FlightCancellationReasonsResponse fills it
     * only when it is empty, and a non-empty cache makes onClickCancelTicket skip the network and
     * open the dialog directly.
     */
    public ArrayList<CancellationReason> cancellationReasons = new ArrayList<>();
    /**
     * Replaced on every cancel-ticket click. The reason dialog and showCancelConfirmation later
     * submit whatever list it holds at that moment.
     */
    public ArrayList<CancellationInfoList> cancellationInfoList = new ArrayList<>();
    /**
     * Null until the loading response succeeds with at least one passenger.
     */
    public ArrayList<PaxDetails> paxDetails;

    /**
     * Set by the loading response. It hides the return section and makes each passenger's return
     * flag copy the onward selection.
     */
    public boolean international;
    /**
     * Set only by the reason dialog, as "code|reason". On the showCancelConfirmation path it keeps
     * its current value, null if no reason was ever chosen.
     */
    public String cancellationReason;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_cancel_order, container, false);
        ButterKnife.bind(this, view);

        // Shows the shimmer placeholder until the request below returns. Only a successful
        // response with passengers hides the shimmer again.
        viewMain.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmer();

        // Both arguments must be present. Missing arguments make getArguments() return null and
        // this line throw.
        orderId = getArguments().getString("ORDER_ID");
        requestId = getArguments().getString("REQUEST_ID");

        Request<FlightCancellationResponseModel> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
        request.setBaseUrl("https://flights.example/V2/");
        request.setUrl("air/Cancellation/Request/" + requestId);
        request.setResponseType(new TypeToken<CommonJsonObjModel<FlightCancellationResponseModel>>() {

        });
        // The result arrives in CancelOrderRequestResponses, which fills the passenger lists.
        NetworkService.getInstance().performSubmit(new CancelOrderRequestResponses(), request, false);


        return view;
    }

    @OnClick(R.id.buttonCancelTicket)
    public void onClickCancelTicket() {
        // A fresh list per click, so passengers deselected since an earlier click are not carried
        // over.
        ArrayList<CancellationInfoList> cancellationInfoLists = new ArrayList<>();

        for (PaxDetails paxDetail : paxDetails) {
            CancellationInfoList cancellationInfo = new CancellationInfoList();
            cancellationInfo.setPaxDetailId(paxDetail.getPaxDetailId());
            // Flight detail 0 is the onward journey, so every passenger needs at least one flight
            // detail or get(0) throws.
            cancellationInfo.setOnwardJourneyCancell(paxDetail.getFlightDetails().get(0).isSelectedForCancel());

            // A second flight detail, when present, is the return journey.
            if (paxDetail.getFlightDetails().size() > 1)
                cancellationInfo.setReturnJourneyCancell(paxDetail.getFlightDetails().get(1).isSelectedForCancel());

            // international bookings take the return flag from the first flight
            if (international) {
                // This overwrites any value taken from flight detail 1 above. For example, an
                // international passenger with only the onward leg selected ends up with both
                // flags true.
                cancellationInfo.setReturnJourneyCancell(paxDetail.getFlightDetails().get(0).isSelectedForCancel());
            }

            // Only passengers with at least one journey selected are kept. With two passengers and
            // one ticked, the list has a single entry.
            if (cancellationInfo.isOnwardJourneyCancell() || cancellationInfo.isReturnJourneyCancell())
                cancellationInfoLists.add(cancellationInfo);
        }

        // Stored so the dialog and confirmation callbacks, which run later, submit exactly this
        // selection.
        cancellationInfoList = cancellationInfoLists;

        // check if any
        if (cancellationInfoLists.isEmpty()) {
            Utils.showMessageDialog(getActivity(), "Select passenger to cancel booking.", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    // Do nothing
                }
            });
        } else{
            // load cancellation reasons
                if(cancellationReasons.isEmpty()){
                    // fetch order details first
                    Request<OrderDetailsResponse> request = new Request<>();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
                    request.setBaseUrl("https://flights.example/V2/");
                    request.setUrl("air/Order/" + orderId);
                    request.setResponseType(new TypeToken<CommonJsonObjModel<OrderDetailsResponse>>() {});
                    // FlightOrderDetailsResponse decides whether reasons must be fetched or the
                    // plain confirmation shown.
                    NetworkService.getInstance().performSubmit(new FlightOrderDetailsResponse(), request, true);
                }
                else{
                    // The reasons were cached by an earlier click, so no request is needed.
                    showReasonDialog();
                }
        }
    }

    /**
     * Opens the reason sheet over the cached reasons. The listener is set as a field rather than
     * through arguments, which is why a recreated sheet dismisses itself.
     */
    public void showReasonDialog(){
        CancellationReasonDialog cancellationReasonDialog = new CancellationReasonDialog();
        cancellationReasonDialog.listener = FlightCancelOrderFragment.this;
        Bundle args = new Bundle();
        args.putParcelableArrayList("CANCELLATION_REASONS_LIST", cancellationReasons);
        cancellationReasonDialog.setArguments(args);
        // Shown with an empty tag on the activity's fragment manager.
        cancellationReasonDialog.show(getActivity().getSupportFragmentManager(), "");
    }


    @Override
    public void onResume() {
        // Sets the toolbar elevation and title when the host is HomeActivity or PaymentActivity.
        // Other hosts are left unchanged.
        super.onResume();

        //HomeActivity
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.title_select_seat));
        }

        //PaymentActivity
        if (getActivity() instanceof PaymentActivity) {
            ((PaymentActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((PaymentActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((PaymentActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.title_select_seat));
        }
    }

    /**
     * Sends the initiate-cancellation call with requestId, the current cancellationReason and the
     * given passenger list. The result is handled by CancellationInitiateResponses.
     */
    public void submitCancellation(ArrayList<CancellationInfoList> infoList) {
        FlightCancellationInitiateRequest initiateRequest = new FlightCancellationInitiateRequest();
        initiateRequest.setmActivityContext((AppCompatActivity) getActivity());
        initiateRequest.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
        initiateRequest.setBaseUrl("https://flights.example/V2/");
        initiateRequest.setUrl("air/Cancellation/Initiate");
        initiateRequest.setRequestId(requestId);
        // Read at call time, so the dialog must set the field before calling this method, which it
        // does.
        initiateRequest.setCancellationReason(cancellationReason);
        initiateRequest.setCancellationInfoList(infoList);
        initiateRequest.setResponseType(new TypeToken<CommonJsonObjModel<FlightCancellationInitiateResponse>>() {

        });
        // This is the only call here that uses performFetch; the others use performSubmit.
        NetworkService.getInstance().performFetch(new CancellationInitiateResponses(), initiateRequest, true);
    }

    /**
     * Handles the initial load: it fills passenger state, builds the onward and optional return
     * lists, and swaps the shimmer for the main view.
     */
    public class CancelOrderRequestResponses implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, response.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<FlightCancellationResponseModel> response = (CommonJsonObjModel<FlightCancellationResponseModel>) data;
            // Skips all work once the fragment has no activity, since every branch below needs
            // one.
            if (getActivity() == null || response == null)
                return;

            if (response.isSuccess() && response.getData() != null) {
                // A successful response with no passengers counts as a failure. It shows the
                // message and leaves the screen through onBackPressed.
                if (response.getData().getPaxDetails() != null && !response.getData().getPaxDetails().isEmpty()) {
                    international = response.getData().isInternational();
                    paxDetails = response.getData().getPaxDetails();

                    // Both adapters share the same paxDetails. The flag is true for the onward
                    // list and false for the return list, so selections land on flight detail 0 or
                    // 1 as onClickCancelTicket expects.
                    CancelFlightBookingAdapter onwardBookingAdapter = new CancelFlightBookingAdapter(paxDetails,
                            true);

                    // The header route comes from the first passenger's first flight only.
                    tvOnwardJourney.setText(getString(R.string.select_passenger_for) +
                            " " + paxDetails.get(0).getFlightDetails().get(0).getFrom() +
                            " " + getString(R.string.text_to) + " " +
                            paxDetails.get(0).getFlightDetails().get(0).getTo()
                    );
                    recyclerOnwardJourney.setAdapter(onwardBookingAdapter);

                    // The return section appears only for a non-international booking whose first
                    // passenger has a second flight detail. Otherwise it stays hidden.
                    if (!international) {
                        if (paxDetails.get(0).getFlightDetails().size() > 1) {
                            viewReturnJourney.setVisibility(View.VISIBLE);

                            tvReturnJourney.setText(getString(R.string.select_passenger_for) +
                                    " " + paxDetails.get(0).getFlightDetails().get(1).getFrom() +
                                    " " + getString(R.string.text_to) + " " +
                                    paxDetails.get(0).getFlightDetails().get(1).getTo()
                            );
                            CancelFlightBookingAdapter returnBookingAdapter = new CancelFlightBookingAdapter(paxDetails,
                                    false);
                            recyclerReturnJourney.setAdapter(returnBookingAdapter);
                        } else {
                            // hide view
                            viewReturnJourney.setVisibility(View.GONE);
                        }
                    } else {
                        // hide view
                        viewReturnJourney.setVisibility(View.GONE);
                    }

                    // Runs only on this path. Failure branches leave the shimmer running and the
                    // main view hidden.
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    viewMain.setVisibility(View.VISIBLE);
                } else {
                    Utils.showToast(getActivity(), DEFAULT_ERROR_TYPE, response.getMessage());
                    getActivity().onBackPressed();
                }
            } else {
                // When the response is unsuccessful or has no data, only a toast is shown and the
                // shimmer is left running.
                Utils.showToast(getActivity(), Toast.LENGTH_LONG, response.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, error.getMessage());
        }
    }

    /**
     * Handles the initiate call. A success that carries a cancellation id passes it on to
     * PaymentApis.cancelOrder to finish the cancellation.
     */
    public class CancellationInitiateResponses implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, response.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<FlightCancellationInitiateResponse> response = (CommonJsonObjModel<FlightCancellationInitiateResponse>) data;
            if (getActivity() == null || response == null)
                return;

            // On success, response.getData() must be non-null, because it is dereferenced before
            // the id is checked.
            if (response.isSuccess() && !TextUtils.isEmpty(response.getData().getCancellationId())) {
                PaymentApis paymentApis = new PaymentApis(getActivity());
                paymentApis.cancelOrder(orderId, requestId, response.getData().getCancellationId(), ModuleHeaderGenerator.getFlightHeaders());
            } else {
                // An unsuccessful response or an empty cancellation id only shows the server
                // message; cancelOrder is not called.
                Utils.showToast(getActivity(), Toast.LENGTH_LONG, response.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, error.getMessage());
        }
    }

    /**
     * Handles the reasons fetch. It either caches the reasons and opens the dialog, or falls back
     * to the plain confirmation when there are none.
     */
    public class FlightCancellationReasonsResponse implements RetrofitListener{

        @Override
        public void onResponse(CommonJsonObjModel response) {
            if(getActivity() == null)
                return;

            Utils.showToast(getActivity(), DEFAULT_ERROR_TYPE, response.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonArrayModel<CancellationReason> response = (CommonJsonArrayModel<CancellationReason>) data;
            if(getActivity() == null)
                return;

            if(response != null && response.isSuccess()){
                if(response.getData() == null || response.getData().isEmpty()){
                    // With no reasons to choose from, the plain confirmation submits with
                    // cancellationReason left as it is.
                    showCancelConfirmation(FlightCancelOrderFragment.this);
                }
                else{
                    // Filling the cache means the next cancel-ticket click goes straight to
                    // showReasonDialog.
                    cancellationReasons.addAll(response.getData());
                    showReasonDialog();
                }
            }
            else{
                // A null or unsuccessful response shows a generic error and nothing is cached, so
                // the next click tries the whole chain again.
                Utils.showToast(getActivity(), DEFAULT_ERROR_TYPE, getString(R.string.txt_something_went_wrong));
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if(getActivity() == null)
                return;

            Utils.showToast(getActivity(), DEFAULT_ERROR_TYPE, error.getMessage());
        }
    }

    /**
     * Handles the order-details fetch, which decides whether reasons are needed before
     * confirmation.
     */
    public class FlightOrderDetailsResponse implements RetrofitListener{

        @Override
        public void onResponse(CommonJsonObjModel response) {
            if(getActivity() == null)
                return;

            Utils.showToast(getActivity(), DEFAULT_ERROR_TYPE, response.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<OrderDetailsResponse> response = (CommonJsonObjModel<OrderDetailsResponse>) data;
            if(getActivity() == null)
                return;

            if(response != null && response.isSuccess() && response.getData() != null){
                // check if cancellation reason api is required to be call
                if(TextUtils.isEmpty(response.getData().getProviderConfirmationNo())){
                    // Without a provider confirmation number there is no reason lookup, so the
                    // plain confirmation is shown.
                    showCancelConfirmation(FlightCancelOrderFragment.this);
                }
                else{
                    // call api request and generate confirmation dialog
                    Request<CancellationReason> request = new Request<>();
                    request.setmActivityContext((AppCompatActivity) getActivity());
                    request.setHeaders(ModuleHeaderGenerator.getFlightHeaders());
                    request.setBaseUrl("https://flights.example/V2/");
                    // The reason list is keyed by the provider confirmation number, not by orderId
                    // or requestId.
                    request.setUrl("air/Cancellation/Reason/" + response.getData().getProviderConfirmationNo());
                    request.setResponseType(new TypeToken<CommonJsonArrayModel<CancellationReason>>() {});
                    NetworkService.getInstance().performSubmit(new FlightCancellationReasonsResponse(), request, true);
                }
            }
            else{
                Utils.showToast(getActivity(), DEFAULT_ERROR_TYPE, getString(R.string.txt_something_went_wrong));
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if(getActivity() == null)
                return;

            Utils.showToast(getActivity(), DEFAULT_ERROR_TYPE, error.getMessage());
        }
    }

    /**
     * Static, so it acts on the fragment it is passed. Its wiring matches the reason dialog:
     * onCancel submits the stored cancellationInfoList and onConfirm does nothing.
     */
    public static void showCancelConfirmation(FlightCancelOrderFragment view){
        Utils.showConfirmationDialog(view.getActivity(),
                null,
                view.getString(R.string.cancel_booking_confirmation),
                view.getString(R.string.yes_btn_txt),
                view.getString(R.string.no_btn_txt),
                true,
                new ConfirmationDialogFragment.OnConfirmationListener() {
                    @Override
                    public void onConfirm() {
                       // Do nothing
                    }

                    @Override
                    public void onCancel() {
                        // Submits without setting cancellationReason, so the request carries
                        // whatever the field already holds.
                        view.submitCancellation(view.cancellationInfoList);
                    }
                });
    }


}
