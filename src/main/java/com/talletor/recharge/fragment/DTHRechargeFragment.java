/*
 * Runs the DTH recharge form, where the user picks an operator, enters a subscriber id and an
 * amount, accepts the terms and continues to payment. Operators are fetched through
 * OperatorCallApi when none are cached, kept in the operators list and offered in RechargeUtils'
 * shared dialog. The amount field is kept starting with the rupee_item prefix, and its text
 * handlers keep the numeric part in the amount field. On continue, the inputs are checked against
 * the selected operator's pattern and limits and a recharge request is sent with
 * RechargeRequestApi. The returned request id then starts the payment through PaymentUtil.
 */
package com.talletor.recharge.fragment;

import android.os.Bundle;
import android.support.v4.media.TextHelper;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.recharge.RechargeUtils;
import com.talletor.recharge.apimanagers.OperatorCallApi;
import com.talletor.recharge.apimanagers.RechargeRequestApi;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class DTHRechargeFragment extends BaseFragment implements OperatorCallApi.OperatorInterface {

    @BindView(R.id.etDthOperator)
    public EditText etDthOperator;
    @BindView(R.id.etDthSubscriber)
    public TextInputEditText etDthSubscriber;
    @BindView(R.id.etDthAmount)
    public TextInputEditText etDthAmount;
    @BindView(R.id.tilDthOperator)
    public TextInputLayout tilDthOperator;
    @BindView(R.id.tilDthSubscriber)
    public TextInputLayout tilDthSubscriber;
    @BindView(R.id.tilDthAmount)
    public TextInputLayout tilDthAmount;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.tvReceiptMobileNumber)
    public CustomTextView tvReceiptMobileNumber;
    @BindView(R.id.tvEmail)
    public CustomTextView tvEmail;
    @BindView(R.id.rlReceiptDetails)
    public RelativeLayout rlReceiptDetails;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;

    /**
     * Session data read in onCreateView. It supplies the masked receipt contact shown on the form
     * and the mobile number and email put on the payment.
     */
    public ApplicationDataModel userData;
    /**
     * The amount text with the rupee_item prefix removed and trimmed, or null while the field
     * holds no more than two characters.
     */
    public String amount;
    public OperatorListModel selectedOperator;
    /**
     * Filled by onOperatorsLoaded. While it is non-empty, tapping the operator field, or resuming
     * with that field empty, reopens the picker without a new network call.
     */
    public ArrayList<OperatorListModel> operators = new ArrayList<>();

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dth_recharge, container, false);
        ButterKnife.bind(this, view);
        Utils.hideKeyboard(getActivity());
        Selection.setSelection(etDthAmount.getText(), etDthAmount.getText().length());
        userData = SessionManager.getInstance().getApplicationData();
        // The four branches cover every combination of null email and null mobile number. Each
        // present value is shown masked and each missing one is hidden; the whole receipt block is
        // hidden only when both are missing.
        if (userData.getEmailId() != null && userData.getMobileNumber() != null) {
            tvEmail.setText(Utils.maskEmail(userData.getEmailId()));
            tvReceiptMobileNumber.setText(Utils.maskDigits(userData.getMobileNumber()));
        } else if (userData.getEmailId() == null && userData.getMobileNumber() == null) {
            rlReceiptDetails.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (userData.getEmailId() != null && userData.getMobileNumber() == null) {
            tvEmail.setText(Utils.maskEmail(userData.getEmailId()));
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (userData.getMobileNumber() != null && userData.getEmailId() == null) {
            tvReceiptMobileNumber.setText(Utils.maskDigits(userData.getMobileNumber()));
            tvEmail.setVisibility(View.GONE);
        }
        SpannableString ss = new SpannableString(getString(R.string.mobile_tnc_txt));
        ClickableSpan termsSpan = new ClickableSpan() {
            public void onClick(View textView) {
                if (getActivity() == null) {
                    return;
                }
                String contentSlug = getActivity().getResources().getString(R.string.static_content_recharge_terms_condition);
                String shortName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), contentSlug, shortName);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            public void onClick(View textView) {
                if (getActivity() == null) {
                    return;
                }
                String contentSlug = getActivity().getResources().getString(R.string.static_content_recharge_booking_policy);
                String shortName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), contentSlug, shortName);
            }
        };
        // These are character offsets into the mobile_tnc_txt string, so the links land on the
        // right words only while each locale's version of that text keeps the same lengths. The
        // privacy link runs from offset 53 to the end of the text.
        ss.setSpan(termsSpan, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(privacySpan, 53, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(ss);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the spans would
        // not receive clicks.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // RechargeUtils.dialog is a static field, so a picker still open when this fragment stops
        // is dismissed here.
        if (RechargeUtils.dialog != null && RechargeUtils.dialog.isShowing()) {
            RechargeUtils.dialog.dismiss();
        }
    }

    @OnFocusChange(R.id.etDthOperator)
    public void OnFocusChangeOperator(View view, boolean hasFocus) {
        if (hasFocus) {
            tilDthOperator.setErrorEnabled(false);
            tilDthOperator.setError(null);
        }
    }

    @OnFocusChange(R.id.etDthAmount)
    public void onFocusChangeAmount(boolean hasFocus) {
        if (hasFocus) {
            tilDthAmount.setErrorEnabled(false);
            tilDthAmount.setError(null);
            // Focusing the field restores the prefix if it was removed. For example, an empty
            // field becomes the prefix followed by one space, ready for digits.
            if (etDthAmount.getText() != null && !etDthAmount.getText().toString().startsWith(getString(R.string.rupee_item))) {
                etDthAmount.setText(getString(R.string.rupee_item) + " ");
            }
        }
    }

    @OnFocusChange(R.id.etDthSubscriber)
    public void onFocusChangeSubscriber(View view, boolean hasFocus) {
        if (hasFocus) {
            tilDthSubscriber.setErrorEnabled(false);
            tilDthSubscriber.setError(null);
        }
    }

    @OnTextChanged(value = R.id.etDthAmount, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangeAmount() {
        tilDthAmount.setErrorEnabled(false);
        tilDthAmount.setError(null);
    }

    @OnTextChanged(value = R.id.etDthAmount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onAfterChangeAmount(Editable editable) {
        // Text longer than two characters is taken to hold digits after the prefix. For example,
        // the prefix, a space and "250" leave amount as "250" after replace and trim.
        if (etDthAmount.getText() != null && etDthAmount.getText().length() > 2) {
            amount = etDthAmount.getText().toString().replace(getResources().getString(R.string.rupee_item), "").trim();
        } else if (!editable.toString().startsWith(getString(R.string.rupee_item))) {
            // Putting the prefix back calls setText, which runs these text-change handlers again.
            // On that pass the text starts with the prefix, so the final branch sets amount to
            // null. The cursor is then moved to the end so typing continues after the prefix.
            etDthAmount.setText(getString(R.string.rupee_item) + " ");
            Selection.setSelection(etDthAmount.getText(), etDthAmount.getText().length());
            amount = null;
        } else {
            amount = null;
        }
    }

    @OnTextChanged(value = R.id.etDthSubscriber, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangeSubscriber() {
        tilDthSubscriber.setErrorEnabled(false);
        tilDthSubscriber.setError(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only an empty operator field opens the picker on resume, so a form that already has an
        // operator keeps it. When nothing is cached, the list is fetched and onOperatorsLoaded
        // opens the picker.
        if (etDthOperator.getText().length() == 0) {
            if (operators.size() > 0) {
                populateOperators();
            } else {
                OperatorCallApi operatorCallApi = new OperatorCallApi(this);
                HashMap<String, String> headerMap = new HashMap<>();
                headerMap.put("ModuleId", "f5bd690b-d9cd-11e7-960e-00155dc90735");
                operatorCallApi.fetchOperators(getActivity(), headerMap);
            }
        }
    }

    @OnClick(R.id.etDthOperator)
    public void onClickOperator() {
        Utils.hideKeyboard(getActivity());
        // Tapping always opens the picker, reusing the cached operators when there are any and
        // fetching them first otherwise.
        if (operators.size() > 0) {
            populateOperators();
        } else {
            OperatorCallApi operatorCallApi = new OperatorCallApi(this);
            HashMap<String, String> headerMap = new HashMap<>();
            headerMap.put("ModuleId", "f5bd690b-d9cd-11e7-960e-00155dc90735");
            operatorCallApi.fetchOperators(getActivity(), headerMap);
        }
    }

    @OnClick(R.id.btnContinue)
    public void onClickButtonContinue() {
        // Every error is cleared first so that only the first failing check below shows one. The
        // checks run in field order: operator, subscriber, amount, then the terms box.
        tilDthOperator.setErrorEnabled(false);
        tilDthOperator.setError(null);
        tilDthSubscriber.setErrorEnabled(false);
        tilDthSubscriber.setError(null);
        tilDthAmount.setErrorEnabled(false);
        tilDthAmount.setError(null);
        boolean valid = false;
        if (selectedOperator == null) {
            tilDthOperator.setErrorEnabled(true);
            tilDthOperator.setError(getString(R.string.error_blank_operator));
        } else if (selectedOperator.getOperatorId() == null) {
            tilDthOperator.setErrorEnabled(true);
            tilDthOperator.setError(getString(R.string.error_blank_operator));
        } else if ((etDthSubscriber.getText().toString().trim()).isEmpty()) {
            tilDthSubscriber.setErrorEnabled(true);
            tilDthSubscriber.setError(getString(R.string.error_blank_dth_subscriber));
        } else if (selectedOperator.getValidation() != null &&
                !selectedOperator.getValidation().trim().equals("") &&
                !TextHelper.getText(etDthSubscriber).matches(selectedOperator.getValidation().trim())) {
            tilDthSubscriber.setErrorEnabled(true);
            tilDthSubscriber.setError(getString(R.string.error_invalid_dth_subscriber));
        } else if (amount == null) {
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_blank_amount));
        } else if (etDthAmount.getText().toString().trim().equals("") || etDthAmount.length() <= 2) {
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_blank_amount));
        } else if (etDthAmount.getText().length() > 2 && etDthAmount.getText() != null
                && Double.parseDouble(TextHelper.getText(etDthAmount).replace(getString(R.string.rupee_item), "")) < selectedOperator.getMinAmount()) {
            // With a minimum of 100 and an entry of 50, the prefix is stripped and
            // Double.parseDouble, which ignores surrounding spaces, gives 50.0. The error then
            // reads the minimum message followed by the formatted 100.
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_invalid_amount_min) + Utils.formatDecimal(selectedOperator.getMinAmount()));
        } else if (Double.parseDouble(TextHelper.getText(etDthAmount).replace(getString(R.string.rupee_item), "")) > selectedOperator.getMaxAmount()) {
            tilDthAmount.setErrorEnabled(true);
            tilDthAmount.setError(getString(R.string.error_invalid_amount_max) + Utils.formatDecimal(selectedOperator.getMaxAmount()));
        } else if (!cbTnC.isChecked()) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_checkbox_tnc));
        } else {
            valid = true;
        }
        if (valid) {
            // Payment is for the recharge requested here, whatever the fields hold when the reply arrives.
            final String requestedAmount = amount.trim();
            final String subscriber = etDthSubscriber.getText().toString();
            // The request goes out with a null region code and this screen's module id. The
            // callback below runs only when the server returns a non-null request id, because
            // RechargeRequestApi reports every other outcome itself.
            RechargeRequestApi rechargeRequestApi = new RechargeRequestApi(getActivity());
            rechargeRequestApi.requestRecharge(subscriber, requestedAmount,
                    selectedOperator.getCode(), null, "f5bd690b-d9cd-11e7-960e-00155dc90735", new RechargeRequestApi.RequestIdListener() {
                        @Override
                        public void onRequestIdReceived(String requestId) {
                            // A request id arriving after the user has left the screen starts no
                            // payment.
                            if (getActivity() == null) {
                                return;
                            }
                            PaymentDetailsModel model = new PaymentDetailsModel();
                            model.setModuleId("f5bd690b-d9cd-11e7-960e-00155dc90735");
                            model.setRequestId(requestId);
                            // Missing contact details are sent as empty strings rather than null.
                            model.setMobileNumber(TextUtils.isEmpty(userData.getMobileNumber()) ? "" : userData.getMobileNumber());
                            model.setEmailId(!TextUtils.isEmpty(userData.getEmailId()) ? userData.getEmailId() : "");
                            model.setTotalAmount(Double.parseDouble(requestedAmount));
                            model.setDescription(getString(R.string.dth_rec_description) + " " + requestedAmount + " " + getString(R.string.text_for) + " " + subscriber);
                            // The tracked value joins key:value pairs with "$". For example, id
                            // R1, subscriber 123, amount 250 and operator X give
                            // "$requestId:R1$subscriberId:123$amount:250$operatorName:X".
                            String customVal = "$requestId:" + requestId + "$" +
                                    "subscriberId" + ":" + subscriber + "$" +
                                    "amount" + ":" + requestedAmount + "$" +
                                    "operatorName" + ":" + selectedOperator.getName();
                            MatomoUtils.trackEvent(((BaseActivity) getActivity()), "", customVal,
                                    "SUCCESS", "DTH_RECHARGE", "HOME");

                            PaymentUtil.proceedPayment(getActivity(), model);
                        }
                    });
        }

    }

    public final void populateOperators() {
        // The chosen operator replaces selectedOperator, fills the operator field and sets the
        // subscriber field's input type from the operator's validation pattern.
        RechargeUtils.showOperatorDialog(getActivity(), operators, null, new androidx.core.view.inputmethod.MultiCallback(21, this));
    }

    @Override
    public final void onOperatorsLoaded(ArrayList<OperatorListModel> operators) {
        // The list arrives asynchronously. If the fragment is detached by then, the result is
        // dropped and nothing is cached.
        if (getActivity() == null) {
            return;
        }
        // Clearing first keeps repeated loads from duplicating entries. The picker then opens with
        // the fresh list.
        this.operators.clear();
        this.operators.addAll(operators);
        populateOperators();
    }
}
