/*
 * Provides a full-screen destination search dialog. Each text change of three or more characters
 * sends a lookup for the typed text. Results replace the contents of the list shared with the
 * adapter. A counter stamps every request, so only the newest response may touch the screen.
 * Picking a row hands the destination to locationClickListener and closes the dialog. Failures
 * show an error panel whose Retry button reruns the lookup.
 */
package com.talletor.hotel.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.hotel.adapter.HotelDestinationListAdapter;
import com.talletor.hotel.interfacce.LocationClickListener;
import com.talletor.hotel.interfacce.RetryInterface;
import com.talletor.hotel.model.HotelDestinationResponseModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class HotelDestinationDialog extends DialogFragment implements LocationClickListener, RetryInterface {

    @BindView(R.id.editTextSearch)
    public EditText editTextSearch;
    @BindView(R.id.ivClose)
    public CustomImageView ivClose;
    @BindView(R.id.recyclerViewHotelDestinations)
    public RecyclerView recyclerViewHotelLocation;
    @BindView(R.id.shimmerHotelDestinationList)
    public ShimmerFrameLayout shimmerHotelDestinationList;
    @BindView(R.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;

    /**
     * The adapter holds this same list, so it is always changed in place and followed by
     * notifyDataSetChanged(); it is never reassigned.
     */
    public ArrayList<HotelDestinationResponseModel> destinations = new ArrayList<>();
    public HotelDestinationListAdapter adapter;
    /**
     * Set by whoever opens the dialog. When it is null, picking a row only clears the text and
     * dismisses.
     */
    public LocationClickListener locationClickListener;
    /**
     * Stays null until showError sets it to this dialog.
     */
    public RetryInterface retryListener;
    /**
     * Incremented by every load and by every short query. A response counts only if the value it
     * captured still equals this one. Example: "del" sends seq 1 and "delh" sends seq 2; if the
     * reply to seq 1 arrives last, 1 != 2 and it is ignored.
     */
    private int requestSeq;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent. The root's layout params come from the dialog window.
        View view = View.inflate(getContext(), R.layout.hotel_destination_bottomsheet_dialog, null);
        ButterKnife.bind(this, view);
        // Passes this dialog as the row-click listener, so taps reach onLocationSelected below.
        adapter = new HotelDestinationListAdapter(destinations, this);
        recyclerViewHotelLocation.setAdapter(adapter);

        if (getDialog() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app theme with STYLE_NORMAL gives a full-screen dialog with no dialog frame.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }


    @OnTextChanged(value = R.id.editTextSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(Editable editable) {
        // When adapter is still null and the text is non-empty, neither branch runs, and the close
        // icon keeps its current state.
        if (adapter != null && !TextUtils.isEmpty(editable)) {
            ivClose.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(editable)) {
            ivClose.setVisibility(View.GONE);
        }

        // Search only once more than two characters are typed
        if (editable.length() > 2) {
            shimmerHotelDestinationList.setVisibility(View.VISIBLE);
            shimmerHotelDestinationList.startShimmer();
            loadLocations();
        } else {
            // Bumping the counter without sending a request makes any in-flight reply stale.
            // Example: "par" is pending as seq 4; deleting to "pa" makes seq 5, so the "par"
            // results never reappear.
            requestSeq++;
            if (destinations != null && !destinations.isEmpty()) {
                destinations.clear();
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void loadLocations() {
        // The increment must come before the listener is constructed, because
        // HotelLocationsResponse captures requestSeq in its field initializer.
        requestSeq++;
        shimmerHotelDestinationList.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        Request<String> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://hotel-api.example/V2/");
        // The raw query text is appended to the path as one segment.
        request.setUrl("Hotel/Locations/" + editTextSearch.getText().toString());
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so the response can be
        // parsed as a list of destinations.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<HotelDestinationResponseModel>>() {
        });
        NetworkService.getInstance().performSubmit(
                new HotelLocationsResponse(),
                request, false);
    }

    /**
     * An inner class, so it reads the dialog's current requestSeq and reaches getActivity() and
     * getString() of the enclosing instance.
     */
    public class HotelLocationsResponse implements RetrofitListener {
        /**
         * Fixed when performSubmit's listener is created, i.e. right after loadLocations
         * incremented the counter.
         */
        private final int seq = requestSeq;

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            // The activity check skips work after detachment. The sequence check drops replies
            // from superseded queries. Reaching this callback shows the generic error with Retry
            // available.
            if (getActivity() != null && seq == requestSeq) {
                showResults(HotelDestinationDialog.this);
                showError(HotelDestinationDialog.this, getString(R.string.error_text), false);
            }
        }

        @Override
        public void onData(Object data) {
            // The unchecked cast runs before the sequence check. A null passes through and falls
            // into the error branch.
            CommonJsonArrayModel<HotelDestinationResponseModel> response = (CommonJsonArrayModel<HotelDestinationResponseModel>) data;
            if (getActivity() != null && seq == requestSeq) {
                if (response != null && response.isSuccess()) {
                    if (response.getData() != null &&
                            !response.getData().isEmpty() &&
                            response.getData().size() > 0) {
                        // The old results are replaced in one pass, then the shimmer stops and the
                        // list shows.
                        destinations.clear();
                        destinations.addAll(response.getData());
                        adapter.notifyDataSetChanged();

                        if (shimmerHotelDestinationList.isShimmerVisible()) shimmerHotelDestinationList.stopShimmer();
                        shimmerHotelDestinationList.setVisibility(View.GONE);
                        recyclerViewHotelLocation.setVisibility(View.VISIBLE);
                    } else {
                        showResults(HotelDestinationDialog.this);
                        // An empty result is not a failure, so the button row is hidden and no
                        // retry is offered.
                        showError(HotelDestinationDialog.this, getString(R.string.no_hotel_location_found), true);
                    }
                } else {
                    showResults(HotelDestinationDialog.this);
                    showError(HotelDestinationDialog.this, getString(R.string.error_text), false);
                }
            }
        }

        @Override
        public void onError(RetrofitException e) {
            // Network failures end the same way as an unsuccessful response: the list is cleared
            // and the generic error is shown with Retry.
            if (getActivity() != null && seq == requestSeq) {
                showResults(HotelDestinationDialog.this);
                showError(HotelDestinationDialog.this, getString(R.string.error_text), false);
            }
        }
    }

    /**
     * Static but acting on the given dialog. It clears the shared list and swaps the shimmer for
     * the now-empty list. Each error path calls it before showError.
     */
    public static void showResults(HotelDestinationDialog fen) {
        fen.destinations.clear();
        fen.adapter.notifyDataSetChanged();

        if (fen.shimmerHotelDestinationList.isShimmerVisible()) fen.shimmerHotelDestinationList.stopShimmer();
        fen.shimmerHotelDestinationList.setVisibility(View.GONE);
        fen.recyclerViewHotelLocation.setVisibility(View.VISIBLE);
    }

    /**
     * Registers the dialog itself as retry target, so Retry repeats loadLocations() with the
     * current text. Passing true hides the button row; false shows it.
     */
    public static void showError(HotelDestinationDialog fen, String errorMsg, boolean isHideBtnLayout) {
        fen.retryListener = fen;
        fen.shimmerHotelDestinationList.setVisibility(View.GONE);
        // Since showResults always runs first, the message appears with the list already cleared.
        fen.layoutEmptyView.setVisibility(View.VISIBLE);
        fen.tvErrorMsg.setText(errorMsg);
        if (isHideBtnLayout) {
            fen.llBtnLayout.setVisibility(View.GONE);
        } else {
            fen.llBtnLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvCancel)
    public void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        // Clearing the text fires onTextChange with an empty value. That hides this icon, bumps
        // requestSeq so any pending reply is ignored, and empties the list.
        editTextSearch.setText("");
    }

    @Override
    public void onLocationSelected(HotelDestinationResponseModel destination) {
        // The selection is forwarded before the text is cleared. Clearing afterwards still
        // invalidates any pending request, so a late reply cannot refill the list.
        if (locationClickListener != null)
            locationClickListener.onLocationSelected(destination);

        editTextSearch.setText("");
        dismiss();
    }

    @OnClick(R.id.ivOutsideBackButton)
    public void onClickBack() {
        editTextSearch.setText("");
        dismiss();
    }

    @OnClick(R.id.btnRetry)
    public void onClickRetry(){
        // The loading state is restored first. The actual reload happens only if showError has set
        // retryListener.
        shimmerHotelDestinationList.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        if (retryListener != null)
            retryListener.onRetry();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onRetry() {
        loadLocations();
    }
}
