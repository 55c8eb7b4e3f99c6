/*
 * Splits an order total between the member's reward balance and a card charge, checks the entered
 * card details and submits the payment, first asking for a one-time password when the module's
 * configuration calls for one. The PaymentDetailsModel from the fragment arguments supplies the
 * amounts. onCreateView picks the first split from the payment type and mode, and the checkbox
 * handler can recompute it later. Every split writes payByPointAmount and payByCardAmount, which
 * the label updaters, the card checks in onClickPayNow and submitPayment all read. Pay-now either
 * submits at once or requests an OTP and shows a bottom-sheet dialog whose submit, resend and
 * cancel callbacks return here and lead to submitPayment.
 */
package com.talletor.payment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.CommonController;
import com.talletor.common.apimanagers.BinValidationApi;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.member.SessionManager;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.payment.interfaces.OtpInputDialogListener;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.models.PaymentRequestModel;
import com.talletor.payment.utility.PaymentApis;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The host must supply arguments holding a parcelable under the key "PaymentDetailsModel" before
 * creation, because onCreate and onCreateView use it directly.
 */
public class PaymentFragment extends BaseFragment implements OtpInputDialogListener {

    public static final int defaultCode = 0;

    @BindView(R.id.txt_total_amount)
    public CustomTextView txtTotalAmount;

    @BindView(R.id.clPayByPointView)
    public ConstraintLayout clPayByPointView;

    @BindView(R.id.textAvailablePoints)
    public CustomTextView textAvailablePoints;

    @BindView(R.id.textPayablePointAmount)
    public CustomTextView textPayablePointAmount;

    @BindView(R.id.textPayablePoints)
    public CustomTextView textPayablePoints;

    @BindView(R.id.label_available_points)
    public CustomTextView labelAvailablePoints;

    @BindView(R.id.textPayByPoint)
    public CustomTextView textPayByPoint;

    @BindView(R.id.clPayByCardView)
    public ConstraintLayout clPayByCardView;

    @BindView(R.id.textTotalPayableAmount)
    public CustomTextView textTotalPayableAmount;

    @BindView(R.id.textProductAmount)
    public CustomTextView textProductAmount;

    @BindView(R.id.textProcessingFee)
    public CustomTextView textProcessingFee;

    @BindView(R.id.viewSeparator)
    public View viewSeparator;

    @BindView(R.id.cbIsPointPayment)
    public AppCompatCheckBox cbIsPointPayment;

    @BindView(R.id.label_card_payment)
    public CustomTextView labelCardPayment;

    @BindView(R.id.textPayableCashAmount)
    public CustomTextView textPayableCashAmount;

    @BindView(R.id.etCardNo)
    public TextInputEditText etCardNo;

    @BindView(R.id.etCardHolder)
    public TextInputEditText etCardHolder;

    @BindView(R.id.autoTextExpiryMonth)
    public AutoCompleteTextView autoTextExpiryMonth;

    @BindView(R.id.autoTextExpiryYear)
    public AutoCompleteTextView autoTextExpiryYear;

    @BindView(R.id.etCvvNo)
    public TextInputEditText etCvvNo;

    /**
     * Read in onCreate; it supplies the module id, category, order and request ids, product amount
     * and fee for every later step.
     */
    public PaymentDetailsModel paymentDetails;

    /**
     * Starts as the product amount. Most branches in onCreateView add the processing fee to it,
     * but type "All" with a non-empty mode and a positive fee leaves it without the fee, and those
     * paths add processingFee inside each calculation.
     */
    public double totalAmount;
    /**
     * The member balance from Utils.getAvailableBalance, compared directly against currency
     * amounts when choosing the split.
     */
    public double availablePoints;
    public double processingFee;

    /**
     * The two parts of the current split. They are what the labels show, what decides whether card
     * fields are checked, and what goes into the payment request. showCardPaymentOnly,
     * applyPointsAndCash, applyFullPointsPayment and the inline branches each overwrite both.
     */
    public double payByPointAmount;
    public double payByCardAmount;
    /**
     * paymentMode comes from PaymentUtil.getPfPaymentType and is compared with "Cash", "Points"
     * and "All". paymentType comes from PaymentUtil.getPaymentMode and selects the switch case in
     * onCreateView.
     */
    public String paymentMode;
    public String paymentType;

    /**
     * Set in onClickPayNow from the module configuration; "Point", "Cash" or "All" trigger an OTP
     * request, and an empty value skips it.
     */
    public String otpType;

    /**
     * Filled by the OTP dialog and the OTP request callback; submitPayment sends empty strings
     * while they are null, as on the bypass path.
     */
    public String otp;
    public String otpReferenceId;

    /**
     * Accepted six-digit card prefixes, filled by loadBinList and checked by afterTextChanged and
     * onClickPayNow whenever R.bool.bin_validation_payment is true.
     */
    public ArrayList<String> binList = new ArrayList<>();

    /**
     * Created in onActivityCreated and used only by the pay-now and resend handlers.
     */
    public PaymentApis paymentApis;
    /**
     * Created lazily on the first OTP response and reused for every later show.
     */
    public OtpBottomSheetDialogFragment otpDialog;

    /**
     * Each counter stops at 3: the resend handler blocks at its third count, and the payment error
     * callback sends the member home at the third failure.
     */
    public int otpResendCount = 0;
    public int otpFailureCount = 0;

    /**
     * The network label set by afterTextChanged from the typed prefix, or "" when no rule matches;
     * submitPayment sends it as the card type.
     */
    public String cardType;

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        paymentApis = new PaymentApis(getActivity());
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retrieve current payment details
        paymentDetails = getArguments().getParcelable("PaymentDetailsModel");
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_payment, container, false);

        // Binding must come before any view field is touched below, since every branch of the
        // switch sets visibility or text on bound views.
        ButterKnife.bind(this, view);

        // Keep the keyboard hidden when the screen opens
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        totalAmount = paymentDetails.getTotalAmount();
        availablePoints = Utils.getAvailableBalance();
        processingFee = paymentDetails.getProcessingFee();
        paymentMode = PaymentUtil.getPfPaymentType(paymentDetails.getModuleId());
        paymentType = PaymentUtil.getPaymentMode(paymentDetails.getModuleId(), paymentDetails.getBbpsCtegoryName());

        if (TextUtils.isEmpty(paymentType)) {
            // An empty payment type matches no case, so the error dialog is shown and dismissing
            // it finishes the activity.
            showPaymentError();
        } else {
            switch (paymentType) {
                case "PointPlusCash":
                    cbIsPointPayment.setVisibility(View.GONE); // hide the point payment checkbox
                    // This is the only PointPlusCash path that keeps the fee out of totalAmount.
                    // With Cash mode, a positive fee and a balance strictly above the product
                    // amount, points pay the product and the card pays the fee. For example,
                    // product 500, fee 10 and balance 800 give 500 by points and 10 by card.
                    if (paymentMode.equalsIgnoreCase("Cash") && processingFee > 0
                            && availablePoints > totalAmount) {
                        applyFullPointsPayment();
                    } else {
                        // Make amount pay by Point + processing fee
                        totalAmount += processingFee;
                        // For example, product 500, fee 10 and balance 300: the total becomes 510,
                        // points pay 300 and the card pays 210.
                        applyPointsAndCash();
                    }
                    break;
                case "OnlyPointOnlyCash":
                    // Add processing fee to payable amount
                    totalAmount += processingFee;

                    // Points mode computes the split as usual and then hides the card section, so
                    // only the point section stays on screen.
                    if (paymentMode.equalsIgnoreCase("Points")) {
                        applyPointsAndCash();
                        hidePayByCardView();
                        cbIsPointPayment.setVisibility(View.GONE);
                    } else if (paymentMode.equalsIgnoreCase("Cash")) {
                        showCardPaymentOnly();
                        clPayByPointView.setVisibility(View.GONE);
                        viewSeparator.setVisibility(View.GONE);
                        cbIsPointPayment.setVisibility(View.GONE);
                    } else {
                        // For any other mode, the card takes everything when the balance is below
                        // the fee-inclusive total. Otherwise applyPointsAndCash runs with a
                        // balance that covers the total, so points take the whole amount and the
                        // card section is hidden.
                        if (availablePoints < totalAmount) {
                            showCardPaymentOnly();
                            clPayByPointView.setVisibility(View.GONE);
                            viewSeparator.setVisibility(View.GONE);
                            cbIsPointPayment.setVisibility(View.GONE);
                        } else {
                            applyPointsAndCash();
                        }

                    }

                    break;
                case "CARD":
                // "CARD" and "Cash" share the card-only path, with the fee included in the card
                // amount.
                case "Cash":
                    // Make amount pay by Cash + processing fee
                    totalAmount += processingFee;
                    showCardPaymentOnly();
                    clPayByPointView.setVisibility(View.GONE);
                    viewSeparator.setVisibility(View.GONE);
                    cbIsPointPayment.setVisibility(View.GONE);
                    break;
                case "Point":
                    // Add processing fee to pay by point
                    totalAmount += processingFee;
                    applyPointsAndCash();
                    hidePayByCardView();
                    cbIsPointPayment.setVisibility(View.GONE);
                    break;
                case "All":
                    // With no mode, no fee or mode "All", the fee joins the total and the usual
                    // split applies. The other branches keep totalAmount at the product amount and
                    // add processingFee inside each calculation.
                    if (TextUtils.isEmpty(paymentMode) || processingFee <= 0 || paymentMode.equalsIgnoreCase("All")) {
                        // Add processing fee to payment amount
                        totalAmount += processingFee;
                        // Make amount possible to pay via Points and Cash both
                        applyPointsAndCash();
                    } else {
                        if (paymentMode.equalsIgnoreCase("Points")) {
                            if (availablePoints >= (totalAmount + processingFee)) {
                                // Apply full points payment with processing fee
                                payByPointAmount = totalAmount + processingFee;
                                payByCardAmount = 0d;

                                clPayByPointView.setVisibility(View.VISIBLE);
                                updatePointAmountLabels();
                                hidePayByCardView();
                                break;
                            }
                        }
                        if (paymentMode.equalsIgnoreCase("Points")) {
                            if (availablePoints < (totalAmount + processingFee)) {
                                // Apply points and cash combination payment with processing fee
                                payByPointAmount = availablePoints;
                                payByCardAmount = Utils.roundToTwoDecimals(
                                        (totalAmount + processingFee) - availablePoints);
                                clPayByPointView.setVisibility(View.VISIBLE);
                                clPayByCardView.setVisibility(View.VISIBLE);

                                updatePointAmountLabels();
                                updateCardPaymentLabel();

                                loadBinList();
                                break;
                            }
                        }

                        // Cash mode with points covering the product amount: points pay the product
                        // and the card pays only the fee.
                        if (paymentMode.equalsIgnoreCase("Cash")
                                && availablePoints >= totalAmount) {
                            // applyFullPointsPayment needs totalAmount to still be the product
                            // amount here, so points pay the product and the card pays only the
                            // fee.
                            applyFullPointsPayment();
                        } else if (paymentMode.equalsIgnoreCase("Cash")) {
                            // For example, product 500, fee 10 and balance 450 give 450 by points
                            // and 60 by card. Mode values other than Points or Cash set no split
                            // in this branch.
                            if (availablePoints < totalAmount) {
                                // Apply points and cash combination payment with processing fee
                                payByPointAmount = availablePoints;
                                payByCardAmount = Utils.roundToTwoDecimals(
                                        (totalAmount + processingFee) - availablePoints);
                                clPayByPointView.setVisibility(View.VISIBLE);
                                clPayByCardView.setVisibility(View.VISIBLE);
                                updatePointAmountLabels();
                                updateCardPaymentLabel();
                                loadBinList();
                            }
                        }

                    }
                    break;
                default:
                    // Unknown payment types get the error dialog, which finishes the activity.
                    showPaymentError();
            }
        }

        // UI Updates
        txtTotalAmount.setText(getString(R.string.Rs) + " "
                + (paymentDetails.getTotalAmount() + paymentDetails.getProcessingFee()));
        textTotalPayableAmount.setText(getString(R.string.Rs) + " "
                + (paymentDetails.getTotalAmount() + paymentDetails.getProcessingFee()));
        textProductAmount.setText(getString(R.string.Rs) + " "
                + paymentDetails.getTotalAmount());
        textProcessingFee.setText(getString(R.string.Rs) + " "
                + paymentDetails.getProcessingFee());
        textAvailablePoints.setText(BigDecimal.valueOf(Utils.pointsToAmount(Utils.getAvailableBalance())) + " "
                + getString(R.string.pts));

        // Generating month spinner
        ArrayList<String> monthList = new ArrayList<>();
        // Months are the plain numbers "1" to "12" with no leading zero, and the chosen text is
        // sent as-is as the expiry month.
        for (int i = 1; i <= 12; i++) {
            monthList.add("" + i);
        }
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_spinner_item, monthList);
        autoTextExpiryMonth.setAdapter(monthAdapter);

        // Generating year spinner
        ArrayList<String> yearList = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        // Gives 21 entries, from the current calendar year up to twenty years ahead.
        for (int i = 0; i <= 20; i++) {
            yearList.add("" + (currentYear + i));
        }

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(getActivity(),
                R.layout.simple_spinner_item, yearList);
        autoTextExpiryYear.setAdapter(yearAdapter);

        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When the build's show_points flag is false, the point count is hidden and the labels
        // switch to amount wording; the amounts themselves are unchanged.
        if (!getActivity().getResources().getBoolean(R.bool.show_points)) {
            textPayByPoint.setText(getString(R.string.amount_to_be_paid));
            textPayablePoints.setVisibility(View.GONE);
            labelAvailablePoints.setText(R.string.available_balance);
            textAvailablePoints.setVisibility(View.INVISIBLE);
        }
    }

    @OnCheckedChanged(R.id.cbIsPointPayment)
    public void onCheckedChanged(boolean isChecked) {
        // Ticking the box recomputes the split. The fee-aware branches apply only to type "All"
        // with a mode and a positive fee, where totalAmount still excludes the fee; every other
        // case falls through to applyPointsAndCash.
        if (isChecked) {
            /* Point payment ticked */
            if (paymentType.equalsIgnoreCase("All")
                    && !TextUtils.isEmpty(paymentMode) && processingFee > 0) {
                // Add processing fee to cash payment
                if (paymentMode.equalsIgnoreCase("Cash")) {
                    // A balance at or above the product amount pays the product while the card
                    // pays the fee. Otherwise the balance is used up and the card pays the rest
                    // plus the fee; for example, 500, 10 and 300 give 300 and 210. Unlike
                    // onCreateView, this remainder is not rounded to two decimals.
                    if (availablePoints >= totalAmount) {
                        // Apply full points payment
                        applyFullPointsPayment();
                        return;
                    }
                    payByPointAmount = availablePoints;
                    payByCardAmount = totalAmount + processingFee - availablePoints;

                    clPayByPointView.setVisibility(View.VISIBLE);
                    clPayByCardView.setVisibility(View.VISIBLE);

                    updatePointAmountLabels();
                    updateCardPaymentLabel();
                    return;
                }

                if (paymentMode.equalsIgnoreCase("Points")) {
                    // Points mode spends the balance on both product and fee when it reaches their
                    // sum; for example, 500 and 10 with a balance of 600 give 510 and 0. Otherwise
                    // the card covers the shortfall.
                    if (availablePoints >= (totalAmount + processingFee)) {
                        // Apply full points payment
                        payByPointAmount = totalAmount + processingFee;
                        payByCardAmount = 0d;

                        clPayByPointView.setVisibility(View.VISIBLE);
                        hidePayByCardView();

                        updatePointAmountLabels();
                        updateCardPaymentLabel();

                        return;
                    }
                    payByPointAmount = availablePoints;
                    payByCardAmount = (totalAmount + processingFee) - availablePoints;

                    clPayByPointView.setVisibility(View.VISIBLE);
                    clPayByCardView.setVisibility(View.VISIBLE);

                    updatePointAmountLabels();
                    updateCardPaymentLabel();

                    return;

                }
            }

            applyPointsAndCash();

        } else {
            /* Point payment not ticked */
            // Without Point Payment
            if (paymentType.equalsIgnoreCase("All")
                    && !TextUtils.isEmpty(paymentMode) && processingFee > 0) {
                // Unticking in Points mode puts only the fee on points and the product on the
                // card; for example, 500 and 10 give 10 by points and 500 by card. In Cash mode
                // the card pays both and the point part is zero.
                if (paymentMode.equalsIgnoreCase("Points")) {
                    payByPointAmount = processingFee;
                    payByCardAmount = totalAmount;
                    clPayByPointView.setVisibility(View.VISIBLE);
                    clPayByCardView.setVisibility(View.VISIBLE);

                    updatePointAmountLabels();
                    updateCardPaymentLabel();
                    return;
                }

                if (paymentMode.equalsIgnoreCase("Cash")) {
                    payByCardAmount = totalAmount + processingFee;
                    payByPointAmount = 0d;
                    clPayByCardView.setVisibility(View.VISIBLE);
                    viewSeparator.setVisibility(View.VISIBLE);

                    updatePointAmountLabels();
                    updateCardPaymentLabel();
                    loadBinList();
                    return;
                }
            }

            // Otherwise the card pays totalAmount as it stands, with whatever fee onCreateView
            // added to it.
            showCardPaymentOnly();
        }


    }

    @OnClick(R.id.btnProceed)
    public void onClickPayNow() {
        Utils.hideKeyboard(getActivity());

        // A card part needs PaymentUtil.getCpgFailureUrl to return a value; when it returns null,
        // a card-payment-unavailable dialog appears and nothing is submitted.
        if (payByCardAmount > 0f) {
            if (PaymentUtil.getCpgFailureUrl() == null) {
                Utils.showMessageDialog(getActivity(),
                        getActivity().getResources().getString(R.string.card_payment_unavailable),
                        (dialog, which) -> {

                        });
                return;
            }

        }
        // result starts true only when nothing goes on the card, so card fields are checked only
        // when a card part exists. Each failed check shows its own dialog and leaves result false.
        boolean result = payByCardAmount <= 0f;

        if (!result) {
            if (etCardNo.getText().toString().isEmpty()) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_empty_card_no), null);
            } else if (etCardNo.length() < 16
                    || (etCardNo.length() > 16 && etCardNo.length() < 19)) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no), null);
            } else if (!isValidLuhn(etCardNo.getText().toString().replace("-", "").trim())) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no)
                        , null);
            } else if (getResources().getBoolean(R.bool.bin_validation_payment) && !binList
                    .contains(etCardNo.getText().toString().replace("-", "").substring(0, 6))) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no), null);
            } else if (etCardHolder.getText().toString().isEmpty()) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_card_holder), null);
            } else if (TextUtils.isEmpty(autoTextExpiryMonth.getText().toString())) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_select_expiry_month), null);
            } else if (TextUtils.isEmpty(autoTextExpiryYear.getText().toString())) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_select_expiry_year), null);
            } else if (etCvvNo.length() != 3) {
                Utils.showMessageDialog(getActivity(), getString(R.string.error_enter_valid_cvv), null);
            } else {
                result = true;
            }

        }

        if (!result) {
            return;
        }


        String otpType = null;

        String moduleId = paymentDetails.getModuleId();

        // The first module config whose key is "OtpType" and whose module id matches decides the
        // OTP type. When none matches, otpType stays null and the OTP step is skipped below.
        List<ProgramConfiguration.ProgramModuleConfigs> programModuleConfigs = ProgramConfiguration
                .getInstance().getProgramModuleConfigs();
        if (programModuleConfigs != null) {
            for (ProgramConfiguration.ProgramModuleConfigs configs : programModuleConfigs) {
                if (configs.getConfigKey().equalsIgnoreCase("OtpType")
                        && configs.getModuleId().equalsIgnoreCase(moduleId)) {
                    otpType = configs.getConfigValue().trim(); // Point, Cash or All
                    break;
                }
            }
        } else {
            // Without module configuration this module only sends an OTP for points
            if (moduleId.equals("53d0ad6e-2f5c-11e9-9b37-00155d360e1e")) {
                otpType = "Point";
            } else {
                // Send OTP regardless of payment case for other case
                otpType = "All";
            }
        }

        this.otpType = otpType;

        // Bypass OTP
        if (TextUtils.isEmpty(otpType)
                || (otpType.equalsIgnoreCase("Point") && payByPointAmount <= 0d)
                || (otpType.equalsIgnoreCase("Cash") && payByCardAmount <= 0d)) {
            // The OTP step is skipped when no type is set, or when the type names a part that is
            // zero, such as "Point" on a card-only split. In that case the OTP and reference id go
            // out as empty strings.
            submitPayment();
            return;
        }

        // Request an OTP for a known OTP type
        if (otpType.equalsIgnoreCase("Point")
                || otpType.equalsIgnoreCase("Cash")
                || otpType.equalsIgnoreCase("All")) {
            // The callback stores the reference id that submitPayment later sends with the OTP. It
            // shows the dialog only while this fragment is attached and resumed and the dialog is
            // not already added, because adding the same dialog fragment twice throws.
            paymentApis.requestOtp(paymentDetails, receivedOtpReferenceId -> {
                this.otpReferenceId = receivedOtpReferenceId;
                if (otpDialog == null) {
                    otpDialog = new OtpBottomSheetDialogFragment();
                }
                if (isAdded() && isResumed() && otpDialog != null && !otpDialog.isAdded()) {
                    otpDialog.show(getChildFragmentManager(), "");
                }
            });
        } else {
            // Invalid OTP Type Sent
            showPaymentError();
        }
    }

    /**
     * Checks the card number with the Luhn checksum.
     */
    private static boolean isValidLuhn(String cardNumber) {
        if (cardNumber.isEmpty()) {
            return false;
        }
        int sum = 0;
        boolean alternate = false;
        // Walks the digits from the right and doubles every second one; a doubled digit above 9
        // becomes digit % 10 + 1, which equals subtracting 9. For "18", the 8 stays and the 1
        // doubles to 2, giving a sum of 10, so it passes. An empty string returns false earlier.
        for (int i = cardNumber.length() - 1; i >= 0; i--) {
            int digit = Integer.parseInt(cardNumber.substring(i, i + 1));
            if (alternate) {
                digit *= 2;
                if (digit > 9) {
                    digit = digit % 10 + 1;
                }
            }
            sum += digit;
            alternate = !alternate;
        }
        return sum % 10 == 0;
    }

    /**
     * Sends the current split with the OTP pair and, when a card part exists, the card fields. It
     * is called directly on the bypass path and from onOtpSubmit.
     */
    public final void submitPayment() {
        PaymentApis apis = paymentApis;
        PaymentRequestModel requestModel = new PaymentRequestModel();
        requestModel.setOrderId(paymentDetails.getOrderId());
        requestModel.setRequestId(paymentDetails.getRequestId());
        requestModel.setOriginUrl("https://payments.example/V2/Request");
        // Null OTP values become empty strings, which is what the bypass path sends.
        requestModel.setOTP(otp == null ? "" : otp);
        requestModel.setOTPReferenceId(otpReferenceId == null ? "" : otpReferenceId);
        requestModel.setPayByPointAmount(payByPointAmount);
        requestModel.setPayByCardAmount(payByCardAmount);
        requestModel.setMemberId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        requestModel.setRedemptionType("");

        PaymentRequestModel.CardInfo cardInfo = new PaymentRequestModel.CardInfo();
        if (payByCardAmount <= 0d) {
            // No card payment, send empty card data
            cardInfo.setCardCompany("");
            cardInfo.setCardHolderName("");
            cardInfo.setCardNumber("");
            cardInfo.setCVV("");
            cardInfo.setCardType("");
            cardInfo.setExpiryMonth("");
            cardInfo.setExpiryYear("");
        } else {
            cardInfo.setCardCompany("");
            cardInfo.setCardHolderName(etCardHolder.getText().toString().trim());
            cardInfo.setCVV(etCvvNo.getText().toString());
            // The card type is the label last stored by afterTextChanged.
            cardInfo.setCardType(cardType);
            cardInfo.setExpiryMonth(autoTextExpiryMonth.getText().toString());
            cardInfo.setExpiryYear(autoTextExpiryYear.getText().toString());
            cardInfo.setCashPaymentReponseUrl("https://payments.example/V2/Request");
            try {
                // Dashes are removed before the number is passed to Aes256Algorithm.encryptCbc
                // with CommonController.clientSecret.
                cardInfo.setCardNumber(Aes256Algorithm.encryptCbc(etCardNo.getText().toString().replace("-", ""),
                        CommonController.clientSecret));
            } catch (Exception e) {
            }
        }
        requestModel.setCardData(cardInfo);
        // The fee goes out as its own field, taken from the model rather than from totalAmount.
        requestModel.setProcessingFeeAmount(paymentDetails.getProcessingFee());

        // Only an error callback is passed here. Each error reported while the fragment is resumed
        // counts as an OTP failure. The third failure shows a dialog that sends the member home;
        // earlier ones reopen the OTP dialog if one exists and is not showing.
        apis.makePayment(requestModel, paymentDetails.getModuleId(),
                errorMessage -> {
                    if (getActivity() != null && isAdded() && isResumed()) {
                        Utils.showToast(getActivity(), Toast.LENGTH_LONG, errorMessage);
                        otpFailureCount++;
                        if (otpFailureCount == 3) {
                            String message = getString(R.string.invalid_otp_try);
                            Utils.showMessageDialog(getContext(), message,
                                    (dialog, which) -> Utils.goHome(getActivity()));
                        } else {
                            if (isAdded() && isResumed() && otpDialog != null && !otpDialog.isAdded()) {
                                otpDialog.show(getChildFragmentManager(), "");
                            }
                        }

                    }
                });

    }

    /**
     * Loads the accepted prefixes, doing nothing when prefix checking is off or the list already
     * has entries. An empty filtered list or an error shows the payment error, which closes the
     * activity; the full-list callback is ignored.
     */
    public final void loadBinList() {
        if (getResources().getBoolean(R.bool.bin_validation_payment)) {
            if (binList.isEmpty()) {
                // The card type comes from the module id and category, the same lookup
                // updateCardPaymentLabel uses for its title.
                String cardType = PaymentUtil.getBillPayCardType(paymentDetails.getModuleId(), paymentDetails.getBbpsCtegoryName());
                new BinValidationApi(getActivity(), cardType,
                        new BinValidationApi.BinListResponseListener() {
                            @Override
                            public void onAllBinsLoaded(ArrayList<String> binList) {

                            }

                            @Override
                            public void onFilteredBinsLoaded(ArrayList<String> binList) {
                                if (binList.isEmpty()) {
                                    showPaymentError();
                                } else {
                                    PaymentFragment.this.binList.addAll(binList);
                                }
                            }

                            @Override
                            public void onBinError(String errorMessage) {
                                showPaymentError();
                            }
                        });
            }
        }
    }

    public final void hidePayByCardView() {
        clPayByCardView.setVisibility(View.GONE);
        viewSeparator.setVisibility(View.GONE);
    }

    public final void showCardPaymentOnly() {
        // The card takes totalAmount as it stands. The point section is not hidden here, so
        // callers that want it gone hide it themselves.
        payByCardAmount = totalAmount;
        payByPointAmount = 0f;      // No point payment

        clPayByCardView.setVisibility(View.VISIBLE);
        viewSeparator.setVisibility(View.VISIBLE);

        loadBinList();
        updatePointAmountLabels();
        updateCardPaymentLabel();
    }

    public final void applyPointsAndCash() {
        // Points cover as much as the balance allows; for example, a total of 510 and a balance of
        // 300 give 300 by points and 210.00 by card. Prefixes are loaded only when a card part
        // exists.
        if (availablePoints < totalAmount) {
            // Cash Payment required for pointAmount
            payByPointAmount = availablePoints;
            payByCardAmount = Utils.roundToTwoDecimals(totalAmount - availablePoints);

            clPayByPointView.setVisibility(View.VISIBLE);
            clPayByCardView.setVisibility(View.VISIBLE);
            loadBinList();
        } else {
            // No card payment required
            payByPointAmount = totalAmount;
            payByCardAmount = 0d;

            clPayByPointView.setVisibility(View.VISIBLE);
            hidePayByCardView();
        }

        /* UI Updates */
        updatePointAmountLabels();
        updateCardPaymentLabel();
    }

    public final void updatePointAmountLabels() {
        textPayablePointAmount.setText(getString(R.string.Rs) + " " + payByPointAmount);
        // The point count is the amount divided by the module's burn ratio through
        // Utils.divideRounded; for example, 300 at a ratio of 0.5 shows about 600 points.
        textPayablePoints.setText(Utils.divideRounded(payByPointAmount,
                Utils.getBurnRatio(paymentDetails.getModuleId())) + " " + getString(R.string.pts));
    }

    public final void updateCardPaymentLabel() {
        textPayableCashAmount.setText(getString(R.string.Rs) + " " + payByCardAmount);
        // The generic title is set first. A "Debit" or "Credit" card type for the module replaces
        // it, and any other value keeps it.
        labelCardPayment.setText(getString(R.string.card_payment_title) + " " + getString(R.string.Rs) + " " + payByCardAmount);

        String cardType = PaymentUtil.getBillPayCardType(paymentDetails.getModuleId(), paymentDetails.getBbpsCtegoryName());
        if (!TextUtils.isEmpty(cardType)) {
            if (cardType.equalsIgnoreCase("Debit")) {
                labelCardPayment.setText(getString(R.string.debit_card_payment_title) + " " + getString(R.string.Rs) + " " + payByCardAmount);
            } else if (cardType.equalsIgnoreCase("Credit")) {
                labelCardPayment.setText(getString(R.string.credit_card_payment_title) + " " + getString(R.string.Rs) + " " + payByCardAmount);
            }
        }

    }

    public final void applyFullPointsPayment() {
        // Points take totalAmount and the card takes the fee, so every caller invokes this only
        // while totalAmount still excludes the fee; calling it after the fee was added would
        // charge the fee twice.
        payByPointAmount = totalAmount;
        payByCardAmount = processingFee; // Processing fee is paid by card

        clPayByPointView.setVisibility(View.VISIBLE);
        clPayByCardView.setVisibility(View.VISIBLE);
        loadBinList();

        updatePointAmountLabels();
        updateCardPaymentLabel();
    }

    public final void showPaymentError() {
        Utils.showTitledDialog(getActivity(), getResources().getString(R.string.txt_sorry),
                getResources().getString(R.string.txt_unable_to_proceed_payment), (dialog, which) -> {
                    // The dialog action finishes the host activity, with a null check because the
                    // fragment may have detached by then.
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
    }

    @OnTextChanged(value = R.id.etCardNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        if (getResources().getBoolean(R.bool.bin_validation_payment)) {
            // At exactly six digits the prefix must be a known one. Otherwise a dialog appears and
            // the field is cleared, which runs this listener again with empty text.
            if (s.toString().replace("-", "").length() == 6
                    && !binList.contains(s.toString().replace("-", ""))) {

                Utils.showMessageDialog(getActivity(), getString(R.string.error_invalid_card_no), null);
                etCardNo.setText("");
                return;
            }
        }

        // Generate formatted card number
        if (!Validation.isFormattedCardNumber(s)) {
            // Replacing the Editable's content also runs this listener again, so formatting
            // happens only when Validation reports the text is not already formatted.
            char[] cardNumber = Validation.extractDigits(s);
            s.replace(0, s.length(), Validation.formatCardNumber(cardNumber));
        }

        // Append Card symbol for different type of cards
        Context context = getActivity();
        String cardType;
        // The icon needs at least four characters, since getCardType reads a four-character
        // prefix. Unknown labels such as "Invalid" clear the icon and store an empty card type.
        if (etCardNo.length() > 3) {
            cardType = getCardType(etCardNo.getText().toString());
            switch (cardType) {
                case "VISA":
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.drawable.ic_visa), null);
                    break;

                case "RUPAY":
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.drawable.ic_rupay), null);
                    break;

                case "MAESTRO":
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.drawable.ic_maestro), null);
                    break;

                case "MASTERCARD":
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            context.getResources().getDrawable(R.drawable.ic_master), null);
                    break;

                default:
                    etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    cardType = "";
            }
        } else {
            etCardNo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            cardType = "";
        }

        this.cardType = cardType;
    }

    /**
     * Detects the card network from the leading digits of the card number.
     */
    private static String getCardType(String cardNumber) {
        // The order of checks matters: "60" and "6521" are tested before the broad "6" rule, so
        // "6521" maps to RUPAY while "6522" falls through to MAESTRO.
        if (cardNumber.startsWith("4")) {
            return "VISA";
        }
        if (cardNumber.startsWith("60") || cardNumber.startsWith("6521")) {
            return "RUPAY";
        }
        if (cardNumber.startsWith("51") || cardNumber.startsWith("52") || cardNumber.startsWith("53")
                || cardNumber.startsWith("54") || cardNumber.startsWith("55")) {
            return "MASTERCARD";
        }
        // Four-character prefixes 2200 to 2202 also map to MASTERCARD. A number matching no rule,
        // such as one starting "3000", returns "Invalid".
        int prefix = Integer.parseInt(cardNumber.substring(0, 4));
        if (prefix > 2199 && prefix < 2203) {
            return "MASTERCARD";
        }
        if (cardNumber.startsWith("50") || cardNumber.startsWith("56") || cardNumber.startsWith("57")
                || cardNumber.startsWith("58") || cardNumber.startsWith("6")) {
            return "MAESTRO";
        }
        return "Invalid";
    }

    @OnClick(R.id.btnSelectMonth)
    public void onClickSelectMonth() {
        // Opens the month list built in onCreateView; the year button does the same for the year
        // list.
        autoTextExpiryMonth.showDropDown();
    }

    @OnClick(R.id.btnSelectYear)
    public void onClickSelectYear() {
        autoTextExpiryYear.showDropDown();
    }

    @Override
    public final void onOtpSubmit(String otp) {
        // Stores the entered code, closes the dialog and submits; a failed submit can reopen this
        // same dialog from the error callback.
        this.otp = otp;
        if (otpDialog != null) {
            otpDialog.dismiss();
        }

        submitPayment();
    }

    @Override
    public final void onClickResendOtp() {
        // The count rises on every request, so three resends go through, and the fourth tap
        // dismisses the dialog and shows a blocking message that sends the member home.
        if (otpResendCount == 3) {
            otpDialog.dismiss();
            Utils.showMessageDialog(getContext(), getString(R.string.otp_blocked_msg),
                    (dialog, which) -> Utils.goHome(getActivity()));
            return;
        }

        paymentApis.requestOtp(paymentDetails, receivedOtpReferenceId -> {
            this.otpReferenceId = receivedOtpReferenceId;
            if (otpDialog == null) {
                otpDialog = new OtpBottomSheetDialogFragment();
            }
            if (isAdded() && isResumed() && otpDialog != null && !otpDialog.isAdded()) {
                otpDialog.show(getChildFragmentManager(), "");
            }
        });
        otpResendCount++;

    }

    @Override
    public final void onClickCancel() {
        // Cancel only closes the dialog. The split and the entered card data stay, so pay-now can
        // be pressed again, which requests a fresh OTP.
        if (otpDialog != null) {
            otpDialog.dismiss();
        }

    }
}
