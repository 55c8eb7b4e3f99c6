/*
 * Drives a mobile recharge form with a number, an operator-and-region field and an amount, then
 * hands a valid request to payment. When the number reaches ten characters, operators are fetched.
 * Choosing one in the dialog stores selectedOperator and selectedRegion and fetches regions, and
 * these two models supply the codes that the plans screen and the recharge request use. The amount
 * field keeps the currency prefix, and its text listener keeps the parsed amount field in step.
 * onResume fills the form from the host activity, the session user or the saved last recharge.
 * Continue validates everything, asks for a recharge request id and starts payment from that
 * callback.
 */
package com.talletor.recharge.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import android.view.inputmethod.InputMethodManager;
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
import com.google.gson.Gson;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.recharge.RechargeUtils;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.recharge.apimanagers.OperatorCallApi;
import com.talletor.recharge.apimanagers.RechargeRequestApi;
import com.talletor.recharge.apimanagers.RegionCallApi;
import com.talletor.recharge.model.OperatorAndRegionResponse;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RechargeHistoryModel;
import com.talletor.recharge.model.RegionListModel;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;

/**
 * Serves as the callback for both operator and region fetches, since it is passed as this to
 * OperatorCallApi and RegionCallApi.
 */
public class MobileRechargeFragment extends BaseFragment implements OperatorCallApi.OperatorInterface, RegionCallApi.RegionInterface
{
    public static final int UNSET = 0;
    @BindView(R.id.tilMobileNumber)
    public TextInputLayout tilMobileNumber;
    @BindView(R.id.tilOperator)
    public TextInputLayout tilOperator;
    @BindView(R.id.tilAmount)
    public TextInputLayout tilAmount;
    @BindView(R.id.etOperator)
    public EditText etOperator;
    @BindView(R.id.etAmount)
    public TextInputEditText etAmount;
    @BindView(R.id.etMobileNumber)
    public TextInputEditText etMobileNumber;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;
    @BindView(R.id.ivViewContact)
    public CustomImageView ivPhoneBook;
    /**
     * After onResume or Continue these hold empty models rather than null, so a null code, not a
     * null model, marks an operator or region as not yet chosen; Continue and View Plans both test
     * the codes.
     */
    public OperatorListModel selectedOperator;
    public RegionListModel selectedRegion;
    public ArrayList<OperatorAndRegionResponse> operatorResponses;
    public RechargeHistoryModel rechargeHistory;
    @BindView(R.id.rlReceiptDetails)
    public RelativeLayout rlReceiptDetails;
    @BindView(R.id.tvEmail)
    public CustomTextView tvEmail;
    @BindView(R.id.tvReceiptMobileNumber)
    public CustomTextView tvReceiptMobileNumber;
    /**
     * Numeric part of the amount field without the currency prefix, or null while the field holds
     * two characters or fewer; onTextChangeAmount sets it and Continue reads it.
     */
    public String amount;
    /**
     * Operators from the last completed fetch; once set, tapping the operator field opens the
     * dialog from this list instead of fetching again.
     */
    public ArrayList<OperatorListModel> operatorList;
    /**
     * Session user data, reloaded in each onResume and read later by the receipt labels and the
     * payment callback.
     */
    public ApplicationDataModel userData;

    @OnClick(R.id.ivViewContact)
    public void onClickViewContacts()
    {
        Utils.hideKeyboard(getActivity());
        // Disabling the icon keeps a second tap from launching another picker; onActivityResult
        // enables it again whatever the result.
        ivPhoneBook.setClickable(false);
        ivPhoneBook.setFocusable(false);
        ivPhoneBook.setEnabled(false);

        Intent contactPickerIntent =
                new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // Request code 1 is the only code onActivityResult accepts for a picked contact.
        startActivityForResult(contactPickerIntent, 1);
    }

    @OnFocusChange(R.id.etOperator)
    public void onFocusChangeOperator(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            tilOperator.setErrorEnabled(false);
            tilOperator.setError(null);
        }
    }

    /**
     * Any edit, including the setText calls in onResume, clears a stale operator error.
     */
    @OnTextChanged(value = R.id.etOperator, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangedOperator()
    {
        tilOperator.setErrorEnabled(false);
        tilOperator.setError(null);
    }

    @OnFocusChange(R.id.etAmount)
    public void onFocusChangeAmount(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            tilAmount.setErrorEnabled(false);
            tilAmount.setError(null);

            // Entering the field seeds it with the currency prefix and a space when the prefix is
            // missing, so the user types only the digits after it.
            if (!etAmount.getText().toString().startsWith(getString(R.string.rupee_item)))
                etAmount.setText(getString(R.string.rupee_item) + " ");
        }
    }

    @OnTextChanged(value = R.id.etAmount, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChangeAmount()
    {
        tilAmount.setErrorEnabled(false);
        tilAmount.setError(null);
        // Only text longer than two characters yields an amount: the prefix is removed and the
        // rest trimmed, so the prefix, a space and 199 give 199; shorter text sets amount to null,
        // which Continue treats as no amount.
        if (etAmount.getText() != null && etAmount.getText().length() > 2)
            amount = etAmount.getText().toString().replace(getString(R.string.rupee_item), "").trim();
        else
            amount = null;
    }

    @OnTextChanged(value = R.id.etAmount, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s)
    {
        // Deleting into the prefix resets the field to just the prefix and a space and moves the
        // cursor to the end; that setText fires the listeners again, but the new text passes this
        // check, so the reset stops after one round.
        if (!s.toString().startsWith(getString(R.string.rupee_item) + " "))
        {
            etAmount.setText(getString(R.string.rupee_item) + " ");
            Selection.setSelection(etAmount.getText(), etAmount.getText().length());
        }

    }

    @OnFocusChange(R.id.etMobileNumber)
    public void onFocusChangeMobileNumber(View view, boolean hasFocus)
    {
        if (hasFocus)
        {
            tilMobileNumber.setErrorEnabled(false);
            tilMobileNumber.setError(null);
        } else if (!etMobileNumber.isFocused())
        {
            etMobileNumber.length();
        }
    }

    @OnTextChanged(value = R.id.etMobileNumber, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onTextChangeMobileNumber()
    {
        tilMobileNumber.setErrorEnabled(false);
        tilMobileNumber.setError(null);
        // Work happens only when FormFieldHelpers.textLength reports exactly 10: the keyboard is
        // hidden, a number passing Validation.isValidMobileNumber starts an operator fetch that
        // ends in onOperatorsLoaded, and a failing one shows the invalid-number error. The fetch
        // runs each time the length reaches 10, whether or not operatorList is already cached.
        if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etMobileNumber) == 10)
        {
            // hide the keyboard once a full number has been entered
            Activity activity = getActivity();
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(etMobileNumber.getWindowToken(), 0);
            if (Validation.isValidMobileNumber(etMobileNumber.getText().toString()))
            {
                if (getActivity() != null)
                    new OperatorCallApi(this).fetchOperators(getActivity(), ModuleHeaderGenerator.getRechargeHeaders());
            } else
            {
                tilMobileNumber.setErrorEnabled(true);
                tilMobileNumber.setError(getActivity().getResources().getString(R.string.error_invalid_mobile_number));
            }
        }
    }

    @OnClick(R.id.btnContinue)
    public void onClickButtonContinue()
    {
        // Errors on all three fields are cleared first so only this pass's findings show. Checks
        // run in order and stop at the first failure: blank number, number shorter than 10,
        // missing operator or region code, amount field of two characters or fewer, amount below
        // the minimum or above the maximum, then the unchecked terms box, which shows a toast
        // instead of a field error.
        boolean valid = true;
        tilMobileNumber.setErrorEnabled(false);
        tilMobileNumber.setError(null);
        tilOperator.setErrorEnabled(false);
        tilOperator.setError(null);
        tilAmount.setErrorEnabled(false);
        tilAmount.setError(null);

        if (etMobileNumber.getText() != null && etMobileNumber.getText().toString().trim().equalsIgnoreCase(""))
        {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.error_blank_mobile_number));
            valid = false;
        } else if ((etMobileNumber.getText() != null && org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etMobileNumber) < 10))
        {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.error_invalid_mobile_number));
            valid = false;
        } else
        {
            // Empty models stand in for an unchosen operator or region so the code test below
            // cannot dereference null.
            if (selectedOperator == null)
                selectedOperator = new OperatorListModel();
            if (selectedRegion == null)
                selectedRegion = new RegionListModel();
            if (selectedOperator.getCode() == null || selectedRegion.getCode() == null)
            {
                tilOperator.setErrorEnabled(true);
                tilOperator.setError(getString(R.string.error_blank_operator));
                valid = false;
            } else if (etAmount.getText() == null)
            {
                tilAmount.setErrorEnabled(true);
                tilAmount.setError(getString(R.string.error_blank_amount));
                valid = false;
            } else if (etAmount.getText() != null && etAmount.getText().length() <= 2)
            {
                tilAmount.setErrorEnabled(true);
                tilAmount.setError(getString(R.string.error_blank_amount));
                valid = false;
            } else if (selectedOperator != null && amount != null && Double.parseDouble(amount) < selectedOperator.getMinAmount())
            {
                tilAmount.setErrorEnabled(true);
                tilAmount.setError(getString(R.string.error_invalid_amount_min) + Utils.formatDecimal(selectedOperator.getMinAmount()));
                valid = false;
            } else if (selectedOperator != null && amount != null && Double.parseDouble(amount) > selectedOperator.getMaxAmount())
            {
                tilAmount.setErrorEnabled(true);
                tilAmount.setError(getString(R.string.error_invalid_amount_max) + Utils.formatDecimal(selectedOperator.getMaxAmount()));
                valid = false;
            } else if (!cbTnC.isChecked())
            {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_checkbox_tnc));
                valid = false;
            }
        }

        if (valid)
        {
            // The same module id literal goes to requestRecharge and to setModuleId below, so keep
            // the two in step. Payment starts only from the callback, once a request id comes
            // back. The payment is for the number and amount requested here, whatever the fields
            // hold when the reply arrives.
            final String rechargeNumber = etMobileNumber.getText().toString();
            final String requestedAmount = amount;
            new RechargeRequestApi(getActivity()).requestRecharge(rechargeNumber, requestedAmount, selectedOperator
                    .getCode(), selectedRegion.getCode(), "99aff46f-bdfa-11e7-8376-00155d0a0867", new RechargeRequestApi.RequestIdListener()
            {
                @Override
                public void onRequestIdReceived(String requestId)
                {
                    // A request id arriving after the user has left the screen starts no payment.
                    if (getActivity() == null)
                    {
                        return;
                    }
                    // The tracking label packs request id, number, amount, operator name and
                    // region name as name:value pairs separated by $ characters.
                    MatomoUtils.trackEvent((BaseActivity) getActivity(), "",
                            "$requestId:" + requestId + "$" + "rechargeNumber" + ":" + rechargeNumber + "$" +
                                    "amount" + ":" + requestedAmount + "$" +
                                    "operatorName" + ":" + selectedOperator.getName() + "$" + "regionName" + ":" + selectedRegion.getName(),
                            "SUCCESS", "RECHARGE", "MOBILE");
                    PaymentDetailsModel detailsModel = new PaymentDetailsModel();
                    detailsModel.setModuleId("99aff46f-bdfa-11e7-8376-00155d0a0867");
                    detailsModel.setRequestId(requestId);
                    // A missing mobile number or email goes to payment as an empty string rather
                    // than null.
                    detailsModel.setMobileNumber(TextUtils.isEmpty(userData.getMobileNumber()) ?
                            "" : userData.getMobileNumber());
                    detailsModel.setEmailId(!TextUtils.isEmpty(userData.getEmailId()) ? userData.getEmailId() : "");
                    // requestedAmount is non-null because validation rejected an amount field of two
                    // characters or fewer, and only such a field leaves amount null.
                    detailsModel.setTotalAmount(Double.parseDouble(requestedAmount));

                    if (getActivity() != null)
                    {
                        detailsModel.setDescription(getActivity().getResources().getString(R.string.mobile_rec_description) + requestedAmount + " "
                                + getActivity().getResources().getString(R.string.text_for) + " " + rechargeNumber);
                    }
                    PaymentUtil.proceedPayment(getActivity(), detailsModel);
                }
            });
        }
    }

    @OnClick(value = {R.id.etOperator, R.id.tilOperator})
    public void onClickOperator()
    {
        Utils.hideKeyboard(getActivity());

        // Tapping the operator field takes one of four paths. A blank number shows the blank
        // error, and a ten-character valid number with no cached list fetches operators. A
        // ten-character number with a cached list reopens the dialog without a network call, and
        // any other length shows the invalid-number error.
        if (etMobileNumber.getText().toString().trim().isEmpty())
        {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.error_blank_mobile_number));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etMobileNumber) == 10 && operatorList == null)
        {
            if (Validation.isValidMobileNumber(etMobileNumber.getText().toString()))
            {
                if (getActivity() != null)
                    new OperatorCallApi(this).fetchOperators(getActivity(), ModuleHeaderGenerator.getRechargeHeaders());
            } else
            {
                tilMobileNumber.setErrorEnabled(true);
                tilMobileNumber.setError(getString(R.string.error_invalid_mobile_number));
            }
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.textLength(etMobileNumber) == 10 && operatorList != null)
        {
            // A choice in the dialog replaces both models, then fetches regions for the chosen
            // operator.
            RechargeUtils.showOperatorDialog(getActivity(), operatorList, null, (operatorModel, regionModel) ->
            {
                selectedOperator = operatorModel;
                selectedRegion = regionModel;
                // The region sheet follows; its choice completes the operator field.
                new RegionCallApi(this).fetchRegions(getActivity(), selectedOperator, ModuleHeaderGenerator.getRechargeHeaders());
            });
        } else
        {
            tilMobileNumber.setErrorEnabled(true);
            tilMobileNumber.setError(getString(R.string.error_invalid_mobile_number));
        }

    }

    @OnClick(R.id.tvViewPlans)
    public void onClickViewPlans()
    {
        Utils.hideKeyboard(getActivity());
        // View Plans needs both codes, since they go to the plans screen as the OperatorCode and
        // RegionCode arguments.
        if (selectedOperator.getCode() == null || selectedRegion.getCode() == null)
        {
            tilOperator.setErrorEnabled(true);
            tilOperator.setError(getString(R.string.error_blank_operator));
        } else
        {
            RechargePlansParentFragment fragment = new RechargePlansParentFragment();
            // The plans screen reports the chosen plan amount through this listener, which writes
            // it into the amount field; that setText also runs onTextChangeAmount, so amount is
            // updated too.
            fragment.planClickListener = planAmount ->
            {
                // The plan amount is reformatted and shown after the currency prefix, and the cursor is moved to
                // the end.
                etAmount.setText(getString(R.string.rupee_item) + " " + Utils.formatDecimal(Double.parseDouble(planAmount)));
                tilAmount.setErrorEnabled(false);
                tilAmount.setError(null);
                Selection.setSelection(etAmount.getText(), etAmount.getText().length());
            };
            Bundle args = new Bundle();
            args.putString("OperatorCode", selectedOperator.getCode());
            args.putString("RegionCode", selectedRegion.getCode());
            fragment.setArguments(args);
            ((RechargeBaseActivity) getActivity()).addFragment(fragment, R.id.recharge_containerBase, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_mobile_recharge, container, false);
        // Every bound view field stays null, and no annotated listener fires, until this bind call
        // has run.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        ivPhoneBook.setClickable(true);
        ivPhoneBook.setFocusable(true);
        ivPhoneBook.setEnabled(true);
        // Only a successful result for request code 1 that carries data is read; a cancelled pick
        // leaves the number field untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && data != null)
        {
            Uri contactUri = data.getData();
            Context context = getActivity();
            Cursor cursor = null;
            String number = null;
            if (contactUri != null)
            {
                try
                {
                    // The query asks for two columns, but only the first is read.
                    cursor = context.getContentResolver().query(contactUri, new String[]{"data1", "data2"}, null, null, null);
                    if (cursor != null && cursor.moveToFirst())
                    {
                        // Dashes, plus signs and spaces are stripped, and the last ten characters
                        // are kept. For example, +91 98765-43210 becomes 919876543210, which is
                        // twelve characters, and substring from index 2 gives 9876543210. A result
                        // of ten or fewer characters is kept whole.
                        String rawNumber = cursor.getString(0).replace("-", "").replace("+", "").replace(" ", "");
                        // keep only the last ten digits
                        number = rawNumber.substring(Math.max(rawNumber.length() - 10, 0));
                    }
                } finally
                {
                    if (cursor != null)
                        cursor.close();
                }
            }
            // A null number, from a missing URI or an empty cursor, clears the field; setting the
            // text also runs the number listener, so a ten-character result starts the operator
            // fetch.
            etMobileNumber.setText(number);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // User data and the saved last recharge are reloaded on every resume; the history is JSON
        // under the RechargeData preference, and an empty value gives a blank model.
        userData = SessionManager.getInstance().getApplicationData();
        rechargeHistory = !Validation.isNullOrEmpty(CommonPreference.getString("RechargeData")) ?
                new Gson().fromJson(CommonPreference.getString("RechargeData"), RechargeHistoryModel.class) : new RechargeHistoryModel();

        // Order of number sources: the host activity's phoneNo wins, otherwise the user's own
        // number fills an empty field; either setText runs the number listener.
        if (!TextUtils.isEmpty(((RechargeBaseActivity) getActivity()).phoneNo.trim()))
        {
            etMobileNumber.setText(((RechargeBaseActivity) getActivity()).phoneNo);
        } else if (etMobileNumber.getText().length() == 0 && userData.getMobileNumber() != null)
        {
            etMobileNumber.setText(userData.getMobileNumber());
        }

        if (operatorResponses == null)
            operatorResponses = new ArrayList<>();

        if (selectedOperator == null)
            selectedOperator = new OperatorListModel();
        if (selectedRegion == null)
            selectedRegion = new RegionListModel();

        // A chosen operator and region show as the operator name, a bar, and the region name;
        // names that are blank or the literal text null count as unset.
        if (selectedOperator.getName() != null && !selectedOperator.getName().trim().equals("") && !selectedOperator.getName().trim().equals("null") && selectedRegion.getName() != null && !selectedRegion.getName().trim().equals("") && !selectedRegion.getName().trim().equals("null"))
        {
            String operatorAndRegion = selectedOperator.getName() + " | " + selectedRegion.getName();
            tilOperator.setErrorEnabled(false);
            tilOperator.setError(null);
            etOperator.setText(operatorAndRegion);
        } else if (etMobileNumber.getText().length() == 0)
        {
            // The last recharge is restored only when no number has been filled in by this point.
            // It copies number, ids, names, codes, amount limits and validation into the empty
            // models, and those restored limits are what Continue then checks.
            if (rechargeHistory.getLastMobileNumber() != null && !rechargeHistory.getLastMobileNumber().isEmpty())
            {
                etMobileNumber.setText(rechargeHistory.getLastMobileNumber());
                selectedOperator.setOperatorId(rechargeHistory.getLastMobileOperator());
                selectedOperator.setName(rechargeHistory.getLastMobileOperatorName());
                selectedRegion.setRegionId(rechargeHistory.getLastMobileRegion());
                selectedRegion.setName(rechargeHistory.getLastMobileRegionName());
                selectedOperator.setCode(rechargeHistory.getLastMobileOperatorCode());
                selectedRegion.setCode(rechargeHistory.getLastMobileRegionCode());
                selectedOperator.setMinAmount(rechargeHistory.getLastMobileMinRecharge());
                selectedOperator.setMaxAmount(rechargeHistory.getLastMobileMaxRecharge());
                selectedOperator.setValidation(rechargeHistory.getLastMobileValidation());
            }
        }
        // Cursors go to the end of both fields, so typing continues after the prefix and after the
        // number.
        Selection.setSelection(etAmount.getText(), etAmount.getText().length());
        Selection.setSelection(etMobileNumber.getText(), etMobileNumber.getText().length());

        // The four branches cover each mix of present and missing email and mobile number. Present
        // values are shown masked, a missing one hides its label, and the whole receipt block is
        // hidden when both are missing.
        if (userData.getEmailId() != null && userData.getMobileNumber() != null)
        {
            tvEmail.setText(Utils.maskEmail(userData.getEmailId()));
            tvReceiptMobileNumber.setText(Utils.maskDigits(userData.getMobileNumber()));
        } else if (userData.getEmailId() == null && userData.getMobileNumber() == null)
        {
            rlReceiptDetails.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (userData.getEmailId() != null && userData.getMobileNumber() == null)
        {
            tvEmail.setText(Utils.maskEmail(userData.getEmailId()));
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (userData.getMobileNumber() != null && userData.getEmailId() == null)
        {
            tvReceiptMobileNumber.setText(Utils.maskDigits(userData.getMobileNumber()));
            tvEmail.setVisibility(View.GONE);
        }

        // The terms text gets two clickable ranges, each opening a static page built from a string
        // resource and the short title.
        SpannableString spannableString = new SpannableString(getString(R.string.mobile_tnc_txt));
        ClickableSpan termsSpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                if (getActivity() == null)
                    return;
                String data = getActivity().getResources().getString(R.string.static_content_recharge_terms_condition);
                String screenTitle = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), data, screenTitle);
            }
        };

        ClickableSpan privacySpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                if (getActivity() == null)
                    return;
                String data = getActivity().getResources().getString(R.string.static_content_recharge_booking_policy);
                String screenTitle = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), data, screenTitle);
            }
        };

        // The span offsets are fixed positions in mobile_tnc_txt, so they must follow any change
        // to that text; a text shorter than 53 characters would make setSpan throw.
        spannableString.setSpan(termsSpan, 30, 48, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacySpan, 53, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(spannableString);
        // LinkMovementMethod is what lets taps reach the clickable spans.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The operator dialog is held in a static field of RechargeUtils, so it is dismissed here
        // rather than left showing after the screen stops.
        if (RechargeUtils.dialog != null && RechargeUtils.dialog.isShowing())
            RechargeUtils.dialog.dismiss();
    }

    @Override
    public void onOperatorsLoaded(final ArrayList<OperatorListModel> operatorModels)
    {
        // A result arriving after detach is dropped. Otherwise the list is cached for later taps
        // on the operator field and the dialog opens at once, with the same follow-up as
        // onClickOperator: store the chosen models, then fetch regions.
        if (getActivity() == null)
            return;

        operatorList = operatorModels;
        RechargeUtils.showOperatorDialog(getActivity(), operatorModels, null, (selectedOptModel, regionModel) ->
        {
            selectedOperator = selectedOptModel;
            selectedRegion = regionModel;
            new RegionCallApi(this).fetchRegions(getActivity(), selectedOperator, ModuleHeaderGenerator.getRechargeHeaders());
        });
    }
}
