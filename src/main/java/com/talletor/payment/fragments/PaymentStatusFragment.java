/*
 * Shows the end screen of a payment, using the TransactionDetailsModel passed in its arguments. A
 * status of Successful or failed, compared case-insensitively, selects the success or failure
 * layout, and anything else selects pending, each with its own animation and texts. onCreate logs
 * the outcome as an analytics event. On success, onCreateView also shows a
 * UserReviewDialogFragment and requests the Play in-app review flow. The Done button and view
 * teardown both send the user home, and the wentHome flag makes that happen once; onResume hides
 * PaymentActivity's toolbar, so the host must be that activity.
 */
package com.talletor.payment.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.centrewardz.R;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.TransactionDetailsDialogFragment;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.utility.Utils;

public class PaymentStatusFragment extends BaseFragment {
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.buttonDone)
    public CustomButton buttonDone;
    @BindView(R.id.lottieView)
    public LottieAnimationView lottieView;
    public String moduleId;
    public String orderId;
    @BindView(R.id.text_date)
    public CustomTextView textDate;
    @BindView(R.id.text_need_help)
    public CustomTextView textNeedHelp;
    @BindView(R.id.text_order_no)
    public CustomTextView textOrderNo;
    @BindView(R.id.textPrimary)
    public CustomTextView textPrimary;
    @BindView(R.id.textSecondary)
    public CustomTextView textSecondary;
    @BindView(R.id.textViewReceipt)
    public CustomTextView textViewReceipt;
    /**
     * onCreate and onCreateView dereference this without a null check, so the TRANSACTION_DETAILS
     * argument must be present.
     */
    public TransactionDetailsModel transactionDetails;
    private boolean wentHome;

    @OnClick({R.id.buttonDone})
    public void onClickDone() {
        // Trace: tapping Done sets the flag and goes home; if the view is destroyed afterwards,
        // onDestroyView sees true and does not navigate again.
        this.wentHome = true;
        Utils.goHome(getActivity());
    }

    @OnClick({R.id.textViewReceipt})
    public void onClickViewReceipt() {
        // Reachable only on success, because the failed and pending branches make the receipt link
        // invisible. The dialog receives the same parcelable this fragment got, and showing it
        // through the child manager ties it to this fragment.
        TransactionDetailsDialogFragment fragment = new TransactionDetailsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TRANSACTION_DETAILS", this.transactionDetails);
        fragment.setArguments(bundle);
        fragment.show(getChildFragmentManager(), "");
    }

    @OnClick({R.id.text_need_help})
    public void onClickNeedHelp() {
        Utils.showStaticPage(getActivity(), getString(R.string.static_content_contact), getString(R.string.static_content_short_name));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.moduleId = getArguments().getString("moduleId");
            this.orderId = getArguments().getString("orderId");
            this.transactionDetails = getArguments().getParcelable("TRANSACTION_DETAILS");
            // The action reads $orderId:<id>$status:SUCCESS or FAILURE, and only a
            // case-insensitive Successful counts as SUCCESS, so failed and pending both log
            // FAILURE. For example, order A1 with status successful gives
            // $orderId:A1$status:SUCCESS. The category is the module's service category plus
            // _PAYMENT_STATUS.
            MatomoUtils.trackEvent((BaseActivity) getActivity(), MatomoUtils.getServiceCategory(this.moduleId) + "_PAYMENT_STATUS", "$orderId:" + this.orderId + "$status:" + (this.transactionDetails.getStatus() != null && this.transactionDetails.getStatus().equalsIgnoreCase("Successful") ? "SUCCESS" : "FAILURE"), "SUCCESS", MatomoUtils.getServiceCategory(this.moduleId), "PAYMENT");
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_status, container, false);
        ButterKnife.bind(this, view);
        // TextUtils.isEmpty covers both null and empty order numbers, hiding the line instead of
        // showing a bare prefix.
        if (!TextUtils.isEmpty(this.transactionDetails.getOrderNo())) {
            this.textOrderNo.setText("Reference No : " + this.transactionDetails.getOrderNo());
        } else {
            this.textOrderNo.setVisibility(View.GONE);
        }
        // The time shown is the device clock when the view is built, passed as milliseconds in a
        // string, not a time taken from the transaction.
        this.textDate.setText(Utils.formatTimestamp("dd MMM yyyy | hh:mm:ss aa", "" + System.currentTimeMillis()));
        // Checks run in order: Successful first, then failed. Every other value, null included,
        // falls through to the pending branch.
        if (this.transactionDetails.getStatus() != null && this.transactionDetails.getStatus().equalsIgnoreCase("Successful")) {
            this.lottieView.setAnimation(R.raw.payment_success_lottie);
            String primaryText;
            // The primary text depends on moduleId alone; an id not listed gets the generic
            // payment message.
            switch (this.moduleId) {
                case "e1427d3b-db3f-11e7-960e-00155dc90735":
                    primaryText = "Your hotel booking was\nsuccessful";
                    break;
                case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                    primaryText = "DTH recharge\ndone successfully!";
                    break;
                case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                    primaryText = "Gift card\nsent successfully!";
                    break;
                case "ac8469c0-d430-11e7-960e-00155dc90735":
                    primaryText = "Your tickets are\nbooked successfully";
                    break;
                case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                    primaryText = "Bill payment\ndone successfully!";
                    break;
                case "df7691da-282f-11e8-931f-00155dc905b9":
                    primaryText = "Your bus booking is\ndone successfully";
                    break;
                case "a875d9e5-f928-11e8-83a3-00155dc997a9":
                    primaryText = "Congratulations !";
                    break;
                case "ba28f740-da29-11e7-960e-00155dc90735":
                    primaryText = "Congratulations!";
                    break;
                case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                    primaryText = "Mobile recharge\ndone successfully!";
                    break;
                case "825362de-db45-11e7-960e-00155dc90735": {
                    // The order is placed, so the stored cart count is reset
                    SessionManager.getInstance();
                    // apply writes the zeroed count asynchronously, and this runs each time a
                    // successful view for this module is built.
                    SharedPreferences.Editor editor = CommonPreference.preferences.edit();
                    editor.putInt("cartCount", 0);
                    editor.apply();
                    primaryText = "Order successfully\nplaced";
                    break;
                }
                default:
                    primaryText = "Payment done successfully";
                    break;
            }
            this.textPrimary.setText(primaryText);
            String secondaryText;
            // The secondary text is chosen separately from the primary. The first two ids share
            // one message through the empty case, and any other id gets the generic receipt
            // notice.
            switch (this.moduleId) {
                case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                case "825362de-db45-11e7-960e-00155dc90735":
                    secondaryText = "Order information was sent to your registered E-mail ID";
                    break;
                case "df7691da-282f-11e8-931f-00155dc905b9":
                    secondaryText = "You are ready to travel, Confirmation receipt will be sent to your registered E-mail ID";
                    break;
                case "ba28f740-da29-11e7-960e-00155dc90735":
                    secondaryText = "Your flight booking was successful, Confirmation receipt will be sent to your registered E-mail ID";
                    break;
                default:
                    secondaryText = "Confirmation receipt will be sent to your registered E-mail ID";
                    break;
            }
            this.textSecondary.setText(secondaryText);
            // INVISIBLE hides the help link while keeping its space in the layout.
            this.textNeedHelp.setVisibility(View.INVISIBLE);
            Bundle reviewArgs = new Bundle();
            reviewArgs.putString("orderId", this.orderId);
            reviewArgs.putString("moduleId", this.moduleId);
            UserReviewDialogFragment reviewDialogFragment = new UserReviewDialogFragment();
            reviewDialogFragment.setArguments(reviewArgs);
            // Shown through the activity's fragment manager, so it is not a child of this
            // fragment; a new one is shown on every successful view creation.
            reviewDialogFragment.show(getActivity().getSupportFragmentManager(), "");
            Context activity = getActivity();
            Context applicationContext = activity.getApplicationContext();
            // Prefers the application context and falls back to the activity if that is null.
            Context context = applicationContext != null ? applicationContext : activity;
            ReviewManager reviewManager = ReviewManagerFactory.create(context);
            // Ask Play for the in-app review flow and launch it once it is available
            reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                // By completion the fragment may be detached, and launching needs a live activity,
                // so a failed request or a missing activity skips the review.
                if (task.isSuccessful() && getActivity() != null) {
                    reviewManager.launchReviewFlow(getActivity(), task.getResult());
                }
            });
        } else if (this.transactionDetails.getStatus() != null && this.transactionDetails.getStatus().equalsIgnoreCase("failed")) {
            // Failure and pending differ only in their texts and animation; both relabel the
            // button OK, hide the receipt link and show the help link.
            this.textPrimary.setText(getString(R.string.text_payment_failed));
            this.buttonDone.setText(getString(R.string.button_ok));
            this.textSecondary.setText(getResources().getText(R.string.transaction_failed));
            this.textViewReceipt.setVisibility(View.INVISIBLE);
            this.textNeedHelp.setVisibility(View.VISIBLE);
            this.lottieView.setAnimation(R.raw.payment_failed_lottie);
        } else {
            this.textPrimary.setText(getString(R.string.text_payment_pending));
            this.buttonDone.setText(getString(R.string.button_ok));
            this.textSecondary.setText(getResources().getText(R.string.transaction_pending));
            this.textViewReceipt.setVisibility(View.INVISIBLE);
            this.textNeedHelp.setVisibility(View.VISIBLE);
            this.lottieView.setAnimation(R.raw.payment_pending_lottie);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown of the view sends the user home once, except during a configuration change.
        if (!this.wentHome && !(getActivity() != null && getActivity().isChangingConfigurations())) {
            // Setting the flag before goHome stops any later teardown of this instance from
            // navigating again; during rotation isChangingConfigurations is true, so nothing
            // happens and the flag stays false.
            this.wentHome = true;
            Utils.goHome(getActivity());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((PaymentActivity) getActivity()).mToolbar.setVisibility(View.GONE);
    }
}
