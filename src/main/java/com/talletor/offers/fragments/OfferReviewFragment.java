/*
 * Shows an order summary for a selected offer and starts its booking and payment. The public
 * fields offerDetails, totalAmount, points, quantity, offerId and bannerTitle are read in
 * onCreateView and on payment, so they must be set before the view is created. onCreateView fills
 * the recipient from the session user and the totals and logo from those fields.
 * OfferDialogFragment can replace the recipient, writing back to receiverEmail, receiverMobile and
 * the name view. The payment button validates these values and posts a booking request; the inner
 * BookingResponse logs the outcome to Matomo and, on success, hands a PaymentDetailsModel to
 * PaymentUtil.
 */
package com.talletor.offers.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.OfferDialogFragment;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.models.EliteOfferDetails;
import com.talletor.offers.models.Images;
import com.talletor.offers.models.OfferBookingRequest;
import com.talletor.offers.models.OfferBookingResponse;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;

public class OfferReviewFragment extends BaseFragment implements DialogInterface.OnClickListener {

    public static final int defaultInt = 0;
    @BindView(R.id.tvTotalAmtTobe)
    public CustomTextView tvTotalAmtTobe;
    @BindView(R.id.tvTotalPointTobe)
    public CustomTextView tvTotalPointTobe;
    @BindView(R.id.tvTotalAmtSumm)
    public CustomTextView tvTotalAmtSumm;
    @BindView(R.id.tvAmount)
    public CustomTextView tvAmount;
    @BindView(R.id.tvPoints)
    public CustomTextView tvPoints;
    @BindView(R.id.tvOfferQuantity)
    public CustomTextView tvOfferQuantity;
    @BindView(R.id.tvOfferName)
    public CustomTextView tvOfferName;
    @BindView(R.id.tvReceiverName)
    public CustomTextView tvReceiverName;
    @BindView(R.id.tvReceiverEmail)
    public CustomTextView tvReceiverEmail;
    @BindView(R.id.tvReceiverMobile)
    public CustomTextView tvReceiverMobile;
    @BindView(R.id.ivOfferLogo)
    public CustomImageView ivOfferLogo;
    /**
     * The tvReceip* views show the signed-in user and are set only once. The tvReceiver* views
     * show the current recipient and are rewritten whenever a dialog submits.
     */
    @BindView(R.id.tvReceipName)
    public CustomTextView tvReceName;
    @BindView(R.id.tvReceipEmail)
    public CustomTextView tvReceEmail;
    @BindView(R.id.tvReceipMobile)
    public CustomTextView tvReceMobile;

    /**
     * Displayed and sent to payment as given. This class never multiplies by quantity.
     */
    public double totalAmount;
    public double points;
    public EliteOfferDetails offerDetails;
    /**
     * Unmasked recipient contact, kept apart from the views because the views only show masked
     * text. Validation and payment read these fields, not the views.
     */
    public String receiverEmail, receiverMobile;
    public int quantity;
    public String offerId;
    public String bannerTitle;

    public OfferReviewFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_review, container, false);
        ButterKnife.bind(this, view);
        ApplicationDataModel applicationData = SessionManager.getInstance().getApplicationData();
        if (applicationData.getLastName() != null) {
            tvReceName.setText(applicationData.getFirstName() + " " + applicationData.getLastName());
        } else {
            tvReceName.setText(applicationData.getFirstName());
        }
        if (applicationData.getLastName() != null) {
            tvReceiverName.setText(applicationData.getFirstName() + " " + applicationData.getLastName());
        } else {
            tvReceiverName.setText(applicationData.getFirstName());
        }
        receiverEmail = applicationData.getEmailId();
        receiverMobile = applicationData.getMobileNumber();
        tvReceEmail.setText(Utils.maskEmail(applicationData.getEmailId()));
        tvReceiverEmail.setText(Utils.maskEmail(receiverEmail));
        tvReceMobile.setText(Utils.maskDigits(applicationData.getMobileNumber()));
        tvReceiverMobile.setText(Utils.maskDigits(receiverMobile));
        // When offerDetails is null, the summary views keep their layout defaults and only the
        // recipient and toolbar title are set.
        if (offerDetails != null) {
            // Double concatenation keeps the decimal: totalAmount 500 and points 50 show "500.0",
            // "(50.0 Pts.)" and the rupee_item string followed by " 500.0".
            tvAmount.setText(totalAmount + "");
            tvPoints.setText(new StringBuilder("(").append(points).append(" Pts.)").toString());
            tvTotalAmtSumm.setText(getString(R.string.rupee_item) + " " + totalAmount);
            tvTotalAmtTobe.setText(getString(R.string.rupee_item) + " " + totalAmount);
            tvTotalPointTobe.setText(points + " Pts.");
            tvOfferQuantity.setText(new StringBuilder("Quantity: ").append(quantity).append(" X ")
                    .append(offerDetails.getRetailPrice()).toString());
            tvOfferName.setText(offerDetails.getBrandName());
            // Uses the first image whose type is ICON in any case and whose width is exactly 225.
            // If images exist but none match, the logo view is left untouched; only an empty list
            // gets the placeholder.
            if (offerDetails.getImages().size()>0) {
                ArrayList<Images> images = offerDetails.getImages();
                for (int i = 0; i < images.size(); i++) {
                    if (!images.get(i).getImageType().isEmpty() && images.get(i).getImageType().equalsIgnoreCase("ICON") && images.get(i).getWidth() == 225) {
                        String ImageURL = images.get(i).getPath();
                        ivOfferLogo.loadImageWithFallback(getActivity(), R.drawable.ic_egv_placeholder, ImageURL);
                        break;
                    }
                }
            }else{
                ivOfferLogo.setImageFromResource(getActivity(), R.drawable.ic_egv_placeholder);
            }
        }
        ((OffersActivity) getActivity()).setToolbarTitle(getString(R.string.order_summary_title));
        return view;
    }

    @OnClick(R.id.btnPayment)
    public void OnPaymentClick() {
        boolean isFormValid = true;
        if (TextUtils.isEmpty(tvReceiverName.getText().toString())) {
            isFormValid = false;
            Utils.showMessageDialog(getActivity(), getString(R.string.error_please_enter_full_name), this);
        } else if (TextUtils.isEmpty(receiverEmail)) {
            isFormValid = false;
            Utils.showMessageDialog(getActivity(), getString(R.string.error_please_enter_email), this);
        } else if (TextUtils.isEmpty(receiverMobile) || !Validation.isTenDigits(receiverMobile)) {
            isFormValid = false;
            Utils.showMessageDialog(getActivity(), getString(R.string.error_please_enter_valid_mobile_number),
                    this);
        } else if (!Validation.isValidEmail(receiverEmail.trim())) {
            isFormValid = false;
            Utils.showMessageDialog(getActivity(), getString(R.string.error_enter_valid_email), this);
        }
        if (isFormValid) {

            // No request is sent when offerDetails is null, even after validation passes.
            if (offerDetails != null) {
                OfferBookingRequest offerBookingRequest = new OfferBookingRequest();
                offerBookingRequest.setmActivityContext((AppCompatActivity) getActivity());
                offerBookingRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                // The TypeToken tells the network layer to parse the body as CommonJsonObjModel
                // wrapping OfferBookingResponse, which is the cast onData relies on.
                offerBookingRequest.setResponseType(new TypeToken<CommonJsonObjModel<OfferBookingResponse>>() {
                });
                offerBookingRequest.setOfferId(offerId);
                offerBookingRequest.setQuantity(quantity);
                offerBookingRequest.setBaseUrl("https://offers-api.example/V6/");
                offerBookingRequest.setUrl("eliteoffers/initiate");
                // Results arrive in a new BookingResponse. As an inner class, it reads this
                // fragment's recipient and amount fields at the moment the response comes back.
                NetworkService.getInstance().performFetch(new BookingResponse(), offerBookingRequest, true);
            }
        }
    }

    /**
     * Sends a FAILURE event under OFFERS and CONFIRM whose text is the literal "$message:"
     * followed by the message, e.g. "$message:Timeout".
     */
    public final void logFailure(String message) {
        MatomoUtils.trackEvent((BaseActivity) getActivity(), "", new StringBuilder()
                .append(new StringBuilder("$"+"message").append(":").append(message).toString()).toString()
                , "FAILURE", "OFFERS", new StringBuilder().append("CONFIRM").toString());
    }

    @OnClick(R.id.tvAddNewDetails)
    public void onAddNewDetailsClick() {
        OfferDialogFragment offerDialogFragment = new OfferDialogFragment(getActivity()
                , "", "", "", new OfferDialogFragment.OnButtonClick() {
            @Override
            public void onSubmit(String name, String email, String mobile) {
                receiverEmail = email;
                receiverMobile = mobile;
                tvReceiverName.setText(name);
                tvReceiverEmail.setText(Utils.maskEmail(receiverEmail));
                tvReceiverMobile.setText(Utils.maskDigits(receiverMobile));
            }
        });
        offerDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @OnClick(R.id.tvSendGiftToOther)
    public void onEditDetailsClick() {
        OfferDialogFragment offerDialogFragment = new OfferDialogFragment(getActivity(), tvReceiverName
                .getText().toString(), receiverEmail, receiverMobile, new OfferDialogFragment.OnButtonClick() {
            @Override
            public void onSubmit(String name, String email, String mobile) {
                receiverEmail = email;
                receiverMobile = mobile;
                tvReceiverName.setText(name);
                tvReceiverEmail.setText(Utils.maskEmail(receiverEmail));
                tvReceiverMobile.setText(Utils.maskDigits(receiverMobile));
            }
        });

        offerDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Listener for the validation dialogs. Dismissing one needs no further action, so it does
     * nothing.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    /**
     * Receives the booking call's outcome. onData handles a parsed body and may start payment;
     * onResponse and onError only log a failure event.
     */
    public class BookingResponse implements RetrofitListener {

        @Override
        public void onData(Object retroObj) {
            CommonJsonObjModel<OfferBookingResponse> response = (CommonJsonObjModel<OfferBookingResponse>) retroObj;
            if (response != null && response.isSuccess()) {
                // The event text is "$Banner Title:<title>" when a banner title is set, followed
                // by "$requestId:<bookingId>". With no title and booking id B12, it is just
                // "$requestId:B12".
                MatomoUtils.trackEvent((BaseActivity) getActivity()
                        , "", new StringBuilder()
                                .append(TextUtils.isEmpty(bannerTitle) ? "" : new StringBuilder("$" + "Banner"
                                        + " " + "Title").append(":").append(bannerTitle).toString())
                                .append("$")
                                .append("requestId")
                                .append(":")
                                .append(response.getData().getBookingId())
                                .toString()
                        , "SUCCESS", "OFFERS", "CONFIRM");
                // The booking id becomes the payment request id, linking the payment to this
                // booking.
                PaymentDetailsModel paymentDetails = new PaymentDetailsModel();
                paymentDetails.setModuleId("a3a6b4c5-b031-11e8-8b08-00155dc9974a");
                paymentDetails.setRequestId(response.getData().getBookingId());
                paymentDetails.setMobileNumber(receiverMobile);
                paymentDetails.setEmailId(receiverEmail);
                paymentDetails.setTotalAmount(totalAmount);
                paymentDetails.setDescription(offerDetails.getShortDescription());
                // The whole name view text goes into the first name and the last name is sent
                // empty, since the dialog supplies only one name string.
                paymentDetails.setFirstName(tvReceiverName.getText().toString());
                paymentDetails.setLastName("");
                PaymentUtil.proceedPayment(getActivity(), paymentDetails);

            } else {
                // A null response and a response with success false both end here. The server
                // message is logged when present, otherwise the generic error string; either way
                // the user sees only a generic message.
                logFailure(response!=null&& response.getMessage()!=null?
                        response.getMessage():getString(R.string.generic_api_error));
                Utils.showMessageDialog(getActivity(),getActivity().getString(R.string.txt_something_went_wrong)
                        ,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
            }
        }

        /**
         * Logs only the model's message. No dialog is shown and payment does not start.
         */
        @Override
        public void onResponse(CommonJsonObjModel retroObj) {
            logFailure(retroObj.getMessage());
        }

        @Override
        public void onError(RetrofitException re) {
           // Logs only. The user sees no dialog for an error delivered through this path.
           logFailure(re.getMessage());
        }

    }
}
