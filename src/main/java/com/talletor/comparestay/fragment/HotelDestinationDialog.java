/*
 * Lets the user search hotel destinations in a dialog and pick one. Each text change longer than
 * two characters shows a shimmer and fetches Hotel/Locations/<text>. The reply's
 * HotelLocationsResponse either refills destinations, the list given to the adapter, or calls
 * showResults and then showError to empty the list and show the error panel. Replies are discarded
 * once the dialog is detached or the search text has changed. Choosing a location passes it to
 * locationListener, clears the search and dismisses. The bound fields exist only after
 * onCreateView has run ButterKnife.bind.
 */
package com.talletor.comparestay.fragment;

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
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.comparestay.adapter.HotelDestinationListAdapter;
import com.talletor.comparestay.interfacce.LocationClickListener;
import com.talletor.comparestay.model.HotelDestinationResponseModel;
import com.talletor.hotel.interfacce.RetryInterface;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;

public class HotelDestinationDialog extends DialogFragment implements LocationClickListener, RetryInterface {
    /**
     * This list is mutated in place by the response handlers and showResults, and each change is
     * followed by adapter.notifyDataSetChanged().
     */
    public ArrayList<HotelDestinationResponseModel> destinations = new ArrayList<>();
    @BindView(R.id.recyclerViewHotelDestinations)
    public RecyclerView recyclerViewHotelLocation;
    @BindView(R.id.llBtnLayout)
    public LinearLayout llBtnLayout;
    @BindView(R.id.editTextSearch)
    public EditText editTextSearch;
    @BindView(R.id.ivClose)
    public CustomImageView ivClose;
    @BindView(R.id.shimmerHotelDestinationList)
    public ShimmerFrameLayout shimmerHotelDestinationList;
    @BindView(R.id.layoutEmptyView)
    public LinearLayout layoutEmptyView;
    @BindView(R.id.tvErrorMsg)
    public CustomTextView tvErrorMsg;
    /**
     * Created in onCreateView, so the adapter is null until the view exists.
     */
    public HotelDestinationListAdapter adapter;
    public LocationClickListener locationListener;
    public RetryInterface retryListener;

    /**
     * Empties the list and refreshes the adapter, stops and hides the shimmer, and shows the
     * RecyclerView. Every caller here follows it immediately with showError.
     */
    public static void showResults(HotelDestinationDialog hotelDestinationDialog) {
        hotelDestinationDialog.destinations.clear();
        hotelDestinationDialog.adapter.notifyDataSetChanged();
        if (hotelDestinationDialog.shimmerHotelDestinationList.isShimmerVisible()) {
            hotelDestinationDialog.shimmerHotelDestinationList.stopShimmer();
        }
        hotelDestinationDialog.shimmerHotelDestinationList.setVisibility(View.GONE);
        hotelDestinationDialog.recyclerViewHotelLocation.setVisibility(View.VISIBLE);
    }

    /**
     * Points retry at this dialog, so btnRetry refetches with the current search text. When
     * hideButton is true the button row is hidden; when false it is shown.
     */
    public static void showError(HotelDestinationDialog hotelDestinationDialog, String message, boolean hideButton) {
        hotelDestinationDialog.retryListener = hotelDestinationDialog;
        hotelDestinationDialog.shimmerHotelDestinationList.setVisibility(View.GONE);
        hotelDestinationDialog.layoutEmptyView.setVisibility(View.VISIBLE);
        hotelDestinationDialog.tvErrorMsg.setText(message);
        hotelDestinationDialog.llBtnLayout.setVisibility(hideButton ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with R.style.AppTheme, so the dialog uses the app theme instead of a
        // default dialog frame.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = View.inflate(getContext(), R.layout.hotel_destination_bottomsheet_dialog, null);
        // This must happen before the adapter line, which reads the bound
        // recyclerViewHotelLocation.
        ButterKnife.bind(this, v);
        adapter = new HotelDestinationListAdapter(destinations, this);
        recyclerViewHotelLocation.setAdapter(adapter);
        // getDialog() is null when the fragment is not shown as a dialog, so the keyboard request
        // is made only when a dialog window exists.
        if (getDialog() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return v;
    }

    /**
     * Receives the selection through the LocationClickListener that onCreateView passes to the
     * adapter.
     */
    @Override
    public final void onLocationClicked(HotelDestinationResponseModel locationResponseModel) {
        if (locationListener != null) {
            locationListener.onLocationClicked(locationResponseModel);
        }
        // Setting empty text fires onTextChange with length 0: that hides ivClose and clears any
        // listed destinations before the dialog is dismissed.
        editTextSearch.setText("");
        dismiss();
    }

    @OnTextChanged(value = R.id.editTextSearch, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(Editable editable) {
        // ivClose is shown for non-empty text only once the adapter exists; empty text always
        // hides it.
        if (adapter != null && !TextUtils.isEmpty(editable)) {
            ivClose.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(editable)) {
            ivClose.setVisibility(View.GONE);
        }
        // The threshold is more than 2 characters. For example, "Par" (3) fetches on every
        // keystroke, while "Pa" (2) only clears results that are already shown.
        if (editable.length() > 2) {
            shimmerHotelDestinationList.setVisibility(View.VISIBLE);
            shimmerHotelDestinationList.startShimmer();
            fetchHotelLocations();
        } else if (destinations != null && !destinations.isEmpty()) {
            destinations.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.ivBack)
    public void onClickBack() {
        // Clearing the text first resets the list and the close icon through onTextChange.
        editTextSearch.setText("");
        dismiss();
    }

    @OnClick(R.id.ivClose)
    public void onClickClose() {
        editTextSearch.setText("");
    }

    /**
     * showError points retryListener at this dialog, so after an error this calls
     * fetchHotelLocations with the current text. If retryListener is null, only the visibility
     * changes.
     */
    @OnClick(R.id.btnRetry)
    public void onClickRetry() {
        shimmerHotelDestinationList.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        if (retryListener != null) {
            retryListener.onRetry();
        }
    }

    @OnClick(R.id.btnCancel)
    public void onClickCancel() {
        dismiss();
    }

    @Override
    public final void onRetry() {
        fetchHotelLocations();
    }

    /**
     * The host activity must be an AppCompatActivity, or the cast below throws ClassCastException.
     */
    public final void fetchHotelLocations() {
        shimmerHotelDestinationList.setVisibility(View.VISIBLE);
        layoutEmptyView.setVisibility(View.GONE);
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://hotel-api.example/V2/");
        // The search text becomes the last path segment. For example, "Paris" requests
        // Hotel/Locations/Paris under the base URL.
        request.setUrl("Hotel/Locations/" + editTextSearch.getText().toString());
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The TypeToken keeps the generic type
        // CommonJsonArrayModel<HotelDestinationResponseModel>, which erasure would otherwise lose;
        // onData casts its data to this type.
        request.setResponseType(new HotelLocationsTypeToken());

        // The new listener records the search text at this moment, so its reply can be matched
        // against later typing.
        NetworkService.getInstance().performSubmit(new HotelLocationsResponse(), request, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every callback returns early once getActivity() is null, because the dialog is detached and
     * getString would throw, and also when the search text has changed since the request.
     */
    public class HotelLocationsResponse implements RetrofitListener {
        /**
         * Captured when the request is sent. For example, a slow reply for "Par" is dropped if the
         * field reads "Pari" by the time it arrives.
         */
        private final String query = editTextSearch.getText().toString();

        @Override
        public final void onResponse(CommonJsonObjModel response) {
            // A plain response with no typed data is treated as a failure: error_text is shown
            // with the button row visible.
            if (getActivity() == null || !query.equals(editTextSearch.getText().toString())) return;
            showResults(HotelDestinationDialog.this);
            showError(HotelDestinationDialog.this, getString(R.string.error_text), false);
        }

        @Override
        public final void onData(Object data) {
            // This is an unchecked cast. A null data value passes through it and reaches the else
            // branch below.
            CommonJsonArrayModel<HotelDestinationResponseModel> responseModels = (CommonJsonArrayModel<HotelDestinationResponseModel>) data;

            if (getActivity() == null || !query.equals(editTextSearch.getText().toString())) return;
            if (responseModels != null && responseModels.isSuccess()) {
                // Non-empty data replaces the whole list, so results from an earlier query never
                // stay mixed in.
                if (responseModels.getData() != null && !responseModels.getData().isEmpty() && responseModels.getData().size() > 0) {
                    destinations.clear();
                    destinations.addAll(responseModels.getData());
                    adapter.notifyDataSetChanged();
                    if (shimmerHotelDestinationList.isShimmerVisible()) {
                        shimmerHotelDestinationList.stopShimmer();
                    }
                    shimmerHotelDestinationList.setVisibility(View.GONE);
                    recyclerViewHotelLocation.setVisibility(View.VISIBLE);
                } else {
                    showResults(HotelDestinationDialog.this);
                    // An empty result shows no_hotel_location_found with the button row hidden.
                    showError(HotelDestinationDialog.this, getString(R.string.no_hotel_location_found), true);
                }
            } else {
                // A null or unsuccessful result shows error_text with the button row visible.
                showResults(HotelDestinationDialog.this);
                showError(HotelDestinationDialog.this, getString(R.string.error_text), false);
            }
        }

        @Override
        public final void onError(RetrofitException retrofitError) {
            // A network or parsing failure is handled the same way as an unsuccessful result.
            if (getActivity() == null || !query.equals(editTextSearch.getText().toString())) return;
            showResults(HotelDestinationDialog.this);
            showError(HotelDestinationDialog.this, getString(R.string.error_text), false);
        }
    }
}
