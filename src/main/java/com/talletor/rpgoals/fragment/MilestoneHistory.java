/*
 * Requests the member's past goals each time the view is created and shows them through
 * HistoryResponse, an inner listener that fills the list or shows the empty text. The host must be
 * an RPGoalsActivity, because onResume writes that activity's toolbar title.
 */
package com.talletor.rpgoals.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.rpgoals.activity.RPGoalsActivity;
import com.talletor.rpgoals.adapter.MilestoneHistoryAdapter;
import com.talletor.utility.Utils;

/**
 * The member's past goals (achieved, redeemed or removed), newest first as the server sends them.
 */
public class MilestoneHistory extends Fragment {

    public RecyclerView rvMilestoneHistory;
    public CustomTextView tvNoHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_milestone_history, container, false);
        rvMilestoneHistory = view.findViewById(R.id.rvMilestoneHistory);
        tvNoHistory = view.findViewById(R.id.tvNoHistory);
        // Built as a raw Request because it carries no body fields, only the URL, headers and
        // response type.
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.points.example/V1/");
        request.setUrl("Cart/History");
        request.setHeaders(ModuleHeaderGenerator.getMilestoneHeaders());
        // Tells the network layer to parse the reply as an array model of CartProduct, which
        // onData relies on in its cast.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<CartProduct>>() {
        });
        NetworkService.getInstance().performSubmit(new HistoryResponse(), request, true);
        return view;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the title is set again after another screen has changed it.
        super.onResume();
        ((RPGoalsActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.txt_milestone_history));
    }

    /**
     * A non-static inner class, so it can reach the fragment's views and getActivity.
     */
    public class HistoryResponse implements RetrofitListener {
        @Override
        public void onData(Object data) {
            // Casting null succeeds, so a null result still reaches the checks below.
            CommonJsonArrayModel<CartProduct> response = (CommonJsonArrayModel<CartProduct>) data;
            // A reply that arrives after the fragment has detached is ignored.
            if (getActivity() == null)
                return;
            // An unsuccessful reply, a null list and an empty list all end in the same empty
            // state. For example, success with zero items shows tvNoHistory and sets no adapter.
            if (response != null && response.isSuccess() && response.getData() != null && !response.getData().isEmpty()) {
                rvMilestoneHistory.setAdapter(new MilestoneHistoryAdapter(getActivity(), response.getData()));
            } else {
                tvNoHistory.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            // An object-shaped reply is not what this request expects, so it is handled like a
            // failure, with the same toast.
            onError(null);
        }

        @Override
        public void onError(RetrofitException e) {
            // The error toast is skipped after detach.
            if (getActivity() != null)
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
        }
    }
}
