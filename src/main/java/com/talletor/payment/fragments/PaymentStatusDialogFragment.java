/*
 * Shows a non-cancelable result screen for a payment, chosen from the status in the transaction
 * details passed as arguments. onCreate reads moduleId, orderId and the details, then logs a
 * tracking event. onCreateView needs those fields: it binds the views through ButterKnife and
 * fills them for one of three states, success, failure or pending. On success it also opens a
 * separate review dialog and asks the Play in-app review API for a review flow. The buttons
 * dismiss and go home, open a receipt dialog, or open a help page.
 */
package com.talletor.payment.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.centrewardz.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.TransactionDetailsDialogFragment;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.utility.Utils;

public class PaymentStatusDialogFragment extends DialogFragment {

    @BindView(R.id.textPrimary)
    public CustomTextView textPrimary;
    @BindView(R.id.textSecondary)
    public CustomTextView textSecondary;
    @BindView(R.id.textViewReceipt)
    public CustomTextView textViewReceipt;
    @BindView(R.id.buttonDone)
    public CustomButton buttonDone;
    @BindView(R.id.text_order_no)
    public CustomTextView textOrderNo;
    @BindView(R.id.text_date)
    public CustomTextView textDate;
    @BindView(R.id.lottieView)
    public LottieAnimationView lottieView;
    @BindView(R.id.text_need_help)
    public CustomTextView textNeedHelp;

    public static final int DEFAULT_VALUE = 0;
    /**
     * These three fields are filled from the arguments in onCreate and stay null when no arguments
     * are set.
     */
    public String moduleId;
    public TransactionDetailsModel transactionDetails;
    public String orderId;


    @OnClick(R.id.buttonDone)
    public void onClickDone() {
        dismiss();
        Utils.goHome(getActivity());
    }

    @OnClick(R.id.textViewReceipt)
    public void onClickViewReceipt() {
        // Passes the same transaction details under the same key and shows the receipt on the
        // child fragment manager, so it belongs to this dialog.
        TransactionDetailsDialogFragment dialogFragment = new TransactionDetailsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("TRANSACTION_DETAILS", transactionDetails);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the app theme draws the dialog with the app theme instead of the
        // default dialog theme.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
        if (getArguments() != null) {
            moduleId = getArguments().getString("moduleId");
            orderId = getArguments().getString("orderId");
            transactionDetails = getArguments().getParcelable("TRANSACTION_DETAILS");
            // The action text follows the pattern $orderId:<id>$status:<label>, where the label is
            // SUCCESS only for a status equal to Successful in any case. Order A1 with status
            // failed gives $orderId:A1$status:FAILURE, and a pending status also logs FAILURE.
            MatomoUtils.trackEvent((BaseActivity) getActivity(), MatomoUtils.getServiceCategory(moduleId)+"_PAYMENT_STATUS", "$orderId:" + orderId+ "$"+"status"+":"+ (transactionDetails.getStatus() != null && transactionDetails.getStatus().equalsIgnoreCase("Successful") ? "SUCCESS" : "FAILURE"), "SUCCESS", MatomoUtils.getServiceCategory(moduleId), "PAYMENT");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_status_dialog, container, false);
        ButterKnife.bind(this, view);
        // Back presses and outside taps do not close the dialog; onClickDone dismisses it.
        setCancelable(false);

        // A null or empty order number hides the reference line entirely instead of showing an
        // empty label.
        if (!TextUtils.isEmpty(transactionDetails.getOrderNo()))
            textOrderNo.setText("Reference No : " + transactionDetails.getOrderNo());
        else
            textOrderNo.setVisibility(View.GONE);

        // Shows the device's current time when the view is built, passed as a string of epoch
        // milliseconds, not a time taken from the transaction.
        textDate.setText(Utils.formatTimestamp("dd MMM yyyy | hh:mm:ss aa", System.currentTimeMillis() + ""));

        if (transactionDetails.getStatus() != null && transactionDetails.getStatus().equalsIgnoreCase("Successful")) {
            lottieView.setAnimation(R.raw.payment_success_lottie);

            String primaryText;
            // Picks the headline by module id, and ids not listed get the generic text. moduleId
            // must not be null here, since a switch on a null String throws NullPointerException.
            switch (moduleId) {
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
                case "825362de-db45-11e7-960e-00155dc90735":
                    SessionManager.getInstance();
                    // reset the cart badge count
                    SharedPreferences.Editor editor = CommonPreference.preferences.edit();
                    editor.putInt("cartCount", 0);
                    editor.apply();
                    primaryText = "Order successfully\nplaced";
                    break;
                default:
                    primaryText = "Payment done successfully";
                    break;
            }
            textPrimary.setText(primaryText);

            String secondaryText;
            // A second switch picks the sub-line: two module ids share the e-mail order text, and
            // every other unlisted id gets the default receipt line.
            switch (moduleId) {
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
            textSecondary.setText(secondaryText);
            // INVISIBLE rather than GONE keeps the help text's space, so the layout does not shift
            // between states.
            textNeedHelp.setVisibility(View.INVISIBLE);

            // The review dialog goes on the activity's fragment manager, so it is not tied to this
            // dialog's lifecycle; it gets the same orderId and moduleId.
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            bundle.putString("moduleId", moduleId);
            UserReviewDialogFragment dialogFragment = new UserReviewDialogFragment();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "");

            // The Play in-app review request runs as well, independently of the dialog above.
            enableReviewFeature();
        } else if (transactionDetails.getStatus() != null && transactionDetails.getStatus().equalsIgnoreCase("failed")) {
            textPrimary.setText(getString(R.string.text_payment_failed));
            // Only the label changes; the button still runs onClickDone.
            buttonDone.setText(getString(R.string.button_ok));
            textSecondary.setText(getResources().getText(R.string.transaction_failed));
            textViewReceipt.setVisibility(View.INVISIBLE);
            textNeedHelp.setVisibility(View.VISIBLE);
            lottieView.setAnimation(R.raw.payment_failed_lottie);
        } else {
            textPrimary.setText(getString(R.string.text_payment_pending));
            buttonDone.setText(getString(R.string.button_ok));
            textSecondary.setText(getResources().getText(R.string.transaction_pending));
            textViewReceipt.setVisibility(View.INVISIBLE);
            textNeedHelp.setVisibility(View.VISIBLE);
            lottieView.setAnimation(R.raw.payment_pending_lottie);
        }
        return view;
    }

    /**
     * Asks Play for a ReviewInfo asynchronously and, when that succeeds, launches the review flow
     * on whichever activity hosts the fragment at that moment.
     */
    private void enableReviewFeature() {
        Context hostActivity = getActivity();
        Context applicationContext = hostActivity.getApplicationContext();
        // Prefers the application context for creating the manager, falling back to the activity
        // when it is null.
        Context context = applicationContext != null ? applicationContext : hostActivity;
        final ReviewManager reviewManager = ReviewManagerFactory.create(context);
        com.google.android.play.core.tasks.Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(com.google.android.play.core.tasks.Task<ReviewInfo> task) {
                // The flow starts only when task.isSuccessful() holds; otherwise the callback does nothing.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    // The request completes later; if the fragment has been detached by then,
                    // there is no activity to launch on and nothing is shown.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                    flow.addOnCompleteListener((OnCompleteListener<Void>) flowTask -> {
                        // nothing to do once the review flow has finished
                    });
                }
            }
        });
    }

    @OnClick(R.id.text_need_help)
    public void onClickNeedHelp() {
        // The contact number and client short name come from string resources and go to a static
        // help page.
        String phoneNo = getString(R.string.static_content_contact);
        String clientName = getString(R.string.static_content_short_name);
        Utils.showStaticPage(getActivity(), phoneNo, clientName);
    }
}
