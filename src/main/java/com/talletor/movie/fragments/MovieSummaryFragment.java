/*
 * Shows the summary of a movie ticket booking request and passes it on to payment. When the view
 * is created, it binds the views and asks the booking API for the request named by the "requestId"
 * argument. SummaryResponse handles the reply: it stores the total, fills the views from the
 * fragment arguments and session data, and makes the end of the terms text clickable. The proceed
 * button builds a payment model from those views, the same arguments and the stored total, so it
 * depends on a successful reply having arrived first.
 */
package com.talletor.movie.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.member.SessionManager;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.movie.models.SummaryDataModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class MovieSummaryFragment extends BaseFragment {

    @BindView(R.id.rlSummary) public ViewGroup rlSummary;
    @BindView(R.id.ivMoviePic) public CustomImageView ivMoviePic;
    @BindView(R.id.tvMovieName) public TextView tvMovieName;
    @BindView(R.id.tvTheaterName) public TextView tvTheaterName;
    @BindView(R.id.tvMovieTime) public TextView tvMovieTime;
    @BindView(R.id.tvSeats) public TextView tvSeats;
    @BindView(R.id.tvEmail) public TextView tvEmail;
    @BindView(R.id.tvPhone) public TextView tvPhone;
    @BindView(R.id.tvPrice) public TextView tvPrice;
    @BindView(R.id.tvPoint) public TextView tvPoint;
    @BindView(R.id.cbTnC) public CheckBox cbTnC;
    @BindView(R.id.tvTnC) public TextView tvTnC;

    /**
     * Total from the last successful summary reply, read by gotoPayment; it stays 0.0 until such a
     * reply arrives.
     */
    public double totalAmount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_summary, container, false);
        // Binding happens before the request is sent, so the fields the callback writes to are
        // already set.
        ButterKnife.bind(this, view);

        Request<CommonJsonObjModel<SummaryDataModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setResponseType(new TypeToken<CommonJsonObjModel<SummaryDataModel>>() {
        });
        request.setBaseUrl("https://api.movies.example/V2/");
        request.setHeaders(ModuleHeaderGenerator.getModuleHeaders());
        // Unlike onData, this line does not check getArguments() for null; the id becomes the last
        // path segment, so "42" gives "Booking/Request/42".
        request.setUrl("Booking/Request/" + getArguments().getString("requestId"));
        // The reply is delivered to the SummaryResponse callbacks.
        NetworkService.getInstance().performSubmit(new SummaryResponse(), request, true);

        return view;
    }

    /**
     * The class is non-static so its callbacks can reach the fragment's fields, getActivity() and
     * getString().
     */
    public class SummaryResponse implements RetrofitListener {

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<SummaryDataModel> object = (CommonJsonObjModel<SummaryDataModel>) data;
            // The reply can land after the fragment has been detached; a null activity means there
            // are no views to update.
            if (object == null || getActivity() == null) {
                return;
            }
            // On failure, the server message is shown, rlSummary is not made visible and
            // totalAmount keeps its previous value.
            if (!object.isSuccess() || object.getData() == null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, object.getMessage());
                return;
            }

            totalAmount = object.getData().getTotalAmount();

            // displaying the views
            rlSummary.setVisibility(View.VISIBLE);
            ((MovieHomeActivity) getActivity()).showToolbarTitle(getString(R.string.toolbar_movie_summary));
            if (getArguments() != null) {
                // Missing or empty arguments are shown as "NA", here and for the theater name.
                tvMovieName.setText(TextUtils.isEmpty(getArguments().getString("movieName")) ? "NA" : getArguments().getString("movieName"));
                tvTheaterName.setText(TextUtils.isEmpty(getArguments().getString("theaterName")) ? "NA" : getArguments().getString("theaterName"));
                String formattedDateTime = "NA";
                if (!TextUtils.isEmpty(getArguments().getString("dateTime"))) {
                    // The pattern gives an abbreviated month, day, comma, year, then 24-hour time
                    // after a bar.
                    formattedDateTime = Utils.formatDateWithPattern("MMM dd,yyyy | HH:mm",
                            getArguments().getString("dateTime"));
                }
                tvMovieTime.setText(formattedDateTime);
                ArrayList<String> seatData = getArguments().getStringArrayList("seatData");
                String seatStr = "";
                // Each entry keeps only the text after its first underscore, and entries are
                // joined by ", ", so "X_5" and "Y_6" give "5, 6"; an entry with no underscore has
                // indexOf -1 and is kept whole.
                for (int i = 0; i < seatData.size(); i++) {
                    int separatorIndex = seatData.get(i).indexOf("_");
                    seatStr = new StringBuilder(seatStr).append(seatData.get(i).substring(separatorIndex + 1)).toString();
                    // A separator is added after every entry except the last.
                    if (i < (seatData.size() - 1) && seatData.size() > 1) {
                        seatStr = seatStr + ", ";
                    }
                }
                tvSeats.setText(TextUtils.isEmpty(seatStr) ? "NA" : seatStr);

                ivMoviePic.setClipToOutline(true);
                // The amount is appended as Java prints a double, so 250 shows as "250.0" after
                // the currency string.
                tvPrice.setText(getString(R.string.Rs) + " " + totalAmount);
                // Points are shown only when the show_points resource is true; the total is
                // divided by the burn ratio for this module id and rounded by Utils.divideRounded.
                if (getActivity().getResources().getBoolean(R.bool.show_points)) {
                    tvPoint.setText(Utils.divideRounded(totalAmount, Utils.getBurnRatio("ac8469c0-d430-11e7-960e-00155dc90735"))
                            + " " + getString(R.string.pts));
                }
                ivMoviePic.loadImageWithFallback(getActivity(), R.drawable.ic_placeholder_movie,
                        getArguments().getString("movieUrl"));
            }

            String tncText = getString(R.string.movie_tnc_txt);
            SpannableString tncSpannable = new SpannableString(tncText);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // A click can arrive after the fragment is detached, so the activity is
                    // checked again here.
                    if (getActivity() == null) {
                        return;
                    }
                    String url = getActivity().getResources().getString(R.string.static_content_movie_tnc);
                    String companyName = getString(R.string.static_content_short_name);
                    Utils.showStaticPage(getActivity(), url, companyName);
                }
            };
            // Only the last 18 characters of movie_tnc_txt become clickable; a string shorter than
            // 18 characters makes setSpan throw.
            tncSpannable.setSpan(clickableSpan, tncText.length() - 18, tncText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTnC.setText(tncSpannable);
            // Without LinkMovementMethod, taps on the TextView are not passed to the
            // ClickableSpan.
            tvTnC.setMovementMethod(LinkMovementMethod.getInstance());

            // email and contact details
            tvEmail.setText(SessionManager.getInstance().getApplicationData().getEmailId());
            tvPhone.setText(SessionManager.getInstance().getApplicationData().getMobileNumber());
        }

        @Override
        public void onResponse(CommonJsonObjModel object) {
            // Shows the message carried by a response delivered here.
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, object.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    @OnClick(R.id.btnProceed)
    public void gotoPayment() {
        // Payment is blocked until the terms checkbox is ticked.
        if (!cbTnC.isChecked()) {
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.tnc_agree_txt));
            return;
        }

        PaymentDetailsModel model = new PaymentDetailsModel();
        // Email and phone are read back from the views, so they carry the session values set in
        // onData, trimmed.
        model.setEmailId(tvEmail.getText().toString().trim());
        model.setMobileNumber(tvPhone.getText().toString().trim());
        model.setModuleId("ac8469c0-d430-11e7-960e-00155dc90735");
        model.setRequestId(getArguments().getString("requestId"));
        // Three seat entries give the description "3 Movie Tickets of " followed by the movie
        // name.
        int seatCount = getArguments().getStringArrayList("seatData").size();
        model.setDescription(seatCount + " Movie Tickets of " + getArguments().getString("movieName"));
        model.setTotalAmount(totalAmount);

        PaymentUtil.proceedPayment(getActivity(), model);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
