/*
 * Shows a bottom sheet where the user rates an order from 1 to 5 and may leave a comment, then
 * posts that feedback to an order service. The order and module ids come from the fragment
 * arguments. A 1 to 5 choice through the radio handler sets the shared rating field, toggles the
 * face images, and clears or restores the default comment text. The share button checks that
 * rating and the comment, and then calls submitFeedback. submitFeedback swaps in the thank-you
 * panel and sends the request. The sheet cannot be dismissed until feedback has been submitted.
 */
package com.talletor.payment.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.OrderFeedbackRequest;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

public class UserReviewDialogFragment  extends BottomSheetDialogFragment {

    @BindView(R.id.et_comment)
    public CustomEditText etComment;

    @BindView(R.id.ll_review)
    public LinearLayout llReview;

    @BindView(R.id.ll_thank_you)
    public LinearLayout llThankYou;

    @BindView(R.id.ll_rate_us)
    public LinearLayout llRateUs;

    @BindView(R.id.btn_share_feedback)
    public CustomButton btnShareFeedback;

    @BindView(R.id.rb_very_poor)
    public RadioButton rbVeryPoor;
    @BindView(R.id.rb_poor)
    public RadioButton rbPoor;
    @BindView(R.id.rb_average)
    public RadioButton rbAverage;
    @BindView(R.id.rb_good)
    public RadioButton rbGood;
    @BindView(R.id.rb_excellent)
    public RadioButton rbExcellent;

    @BindView(R.id.txt_very_poor)
    public CustomImageView txtVeryPoor;
    @BindView(R.id.txt_poor)
    public CustomImageView txtPoor;
    @BindView(R.id.txt_average)
    public CustomImageView txtAverage;
    @BindView(R.id.txt_good)
    public CustomImageView txtGood;
    @BindView(R.id.txt_excellent)
    public CustomImageView txtExcellent;

    /**
     * rating holds 0 until a radio button is handled, and then 1 to 5; onCreateView preselects 5.
     */
    public String orderId, moduleId;
    public int rating;

    public UserReviewDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, orderId and moduleId stay null and are passed to the request and the
        // header builder as null.
        if (getArguments() != null) {
            orderId = getArguments().getString("orderId");
            moduleId = getArguments().getString("moduleId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_user_review_dialog, container, false);
        // Binding must happen before any field below is used; the bound fields are null until this
        // call.
        ButterKnife.bind(this, view);

        llReview.setVisibility(View.VISIBLE);
        llThankYou.setVisibility(View.GONE);

        // The sheet stays non-cancelable so the user cannot dismiss it before submitting;
        // submitFeedback turns cancel back on.
        setCancelable(false);

        txtVeryPoor.setVisibility(View.GONE);
        txtPoor.setVisibility(View.GONE);
        txtAverage.setVisibility(View.GONE);
        txtGood.setVisibility(View.GONE);
        txtExcellent.setVisibility(View.GONE);

        // Preselecting the top rating sets rating to 5 and fills the comment with the default
        // feedback text, because the field is empty on first show.
        onClickRadioButton(rbExcellent);

        return view;
    }

    @OnClick({R.id.rb_very_poor, R.id.rb_poor, R.id.rb_average, R.id.rb_good, R.id.rb_excellent})
    public void onClickRadioButton(View v) {
        rbVeryPoor.setChecked(false);
        rbPoor.setChecked(false);
        rbAverage.setChecked(false);
        rbGood.setChecked(false);
        rbExcellent.setChecked(false);

        RadioButton rbStar = (RadioButton) v;
        rbStar.setChecked(true);

        txtVeryPoor.setVisibility(View.GONE);
        txtPoor.setVisibility(View.GONE);
        txtAverage.setVisibility(View.GONE);
        txtGood.setVisibility(View.GONE);
        txtExcellent.setVisibility(View.GONE);

        // This relies on etComment sitting exactly two levels below a TextInputLayout; any other
        // view tree makes the cast throw. Any earlier "enter feedback" error is cleared on every
        // rating change.
        TextInputLayout textInputLayout = (TextInputLayout) etComment.getParent().getParent();
        textInputLayout.setErrorEnabled(false);

        switch (v.getId()) {
            case R.id.rb_very_poor:
                txtVeryPoor.setVisibility(View.VISIBLE);
                rating = 1;
                clearDefaultFeedback();
                break;

            case R.id.rb_poor:
                txtPoor.setVisibility(View.VISIBLE);
                rating = 2;
                clearDefaultFeedback();
                break;

            case R.id.rb_average:
                txtAverage.setVisibility(View.VISIBLE);
                rating = 3;
                clearDefaultFeedback();
                break;

            case R.id.rb_good:
                txtGood.setVisibility(View.VISIBLE);
                rating = 4;
                restoreDefaultFeedback();
                break;

            case R.id.rb_excellent:
                txtExcellent.setVisibility(View.VISIBLE);
                rating = 5;
                restoreDefaultFeedback();
                break;
        }
    }

    @OnClick(R.id.btn_share_feedback)
    public void onClickShareFeedbackButton() {
        if (rating == 0)
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.please_rate_us));

        else if (rating < 4) {
            if (TextUtils.isEmpty(etComment.getText().toString()))
                Utils.showFieldError(etComment, getString(R.string.enter_your_feedback));
            else
                submitFeedback();
        } else
            submitFeedback();
    }

    public void clearDefaultFeedback() {
        // The match is trimmed and case-insensitive, so the default text with extra spaces or a
        // different case still counts as untouched and is cleared.
        if (etComment.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.txt_default_feedback)))
            etComment.setText("");
    }

    public void restoreDefaultFeedback() {
        // The default text is only written into an empty field, so a comment the user typed
        // survives switching back to a high rating.
        if (TextUtils.isEmpty(etComment.getText().toString()))
            etComment.setText(getResources().getString(R.string.txt_default_feedback));
    }

    @OnClick(R.id.btn_rate_us)
    public void onClickRateUsButton() {
        // Opens the store listing for this app's package. Any exception is swallowed, including a
        // missing activity or no app able to handle the link, so the tap then simply does nothing.
        try {
            getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getContext()
                            .getPackageName())));
        } catch (Exception ignored) {
        }
    }

    public void submitFeedback() {
        // The UI switches to the thank-you state before the request is sent and does not wait for
        // it, so a failed request still looks like a success to the user.
        llReview.setVisibility(View.GONE);
        llThankYou.setVisibility(View.VISIBLE);
        // The rate-us prompt appears only for ratings 4 and 5.
        if (rating > 3)
            llRateUs.setVisibility(View.VISIBLE);
        else
            llRateUs.setVisibility(View.GONE);
        btnShareFeedback.setVisibility(View.GONE);
        setCancelable(true);

        // Carries the order id, the raw comment text, the rating and the activity context; the
        // headers are built from moduleId.
        OrderFeedbackRequest request = new OrderFeedbackRequest();
        request.setOrderId(orderId);
        request.setComments(etComment.getText().toString());
        request.setRating(rating);
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://orders.example/V2/");
        request.setUrl("OrderFeedback");
        request.setHeaders(PaymentUtil.getModuleHeaders(moduleId));
        // The anonymous TypeToken subclass keeps the generic type CommonJsonObjModel<String>
        // available at runtime for parsing the response.
        request.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
        });
        NetworkService.getInstance().performFetch(new CreateOrderResponseListener(), request, false);
    }

    /**
     * None of the callbacks changes state or UI; onData only casts the payload to the expected
     * response type.
     */
    public class CreateOrderResponseListener implements RetrofitListener {

        @Override
        public void onResponse(CommonJsonObjModel response) {
        }

        @Override
        public void onData(Object data) {
            CommonJsonObjModel<String> response = (CommonJsonObjModel<String>) data;
        }

        @Override
        public void onError(RetrofitException error) {
        }

    }
}
