/*
 * Shows the summary of a validated bill and starts its payment. onCreate reads the biller details
 * and the validation response from the fragment arguments. onCreateView fills the views from the
 * first bill and decides how the amount can be edited. onClick handles the amount row, the
 * bill-details sheet and the pay button. Paying checks the typed amount against the biller's
 * limits and sends a bill-pay request; on a successful reply it builds a payment object from the
 * returned request id and the amount field, then hands it to PaymentUtil.
 */
package com.talletor.billpayment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.billpayment.activities.BillPaymentActivity;
import com.talletor.billpayment.adapters.BillDetailsAdapter;
import com.talletor.billpayment.models.AdditionalBillDetails;
import com.talletor.billpayment.models.BillPayRequest;
import com.talletor.billpayment.models.BillerDetails;
import com.talletor.billpayment.models.BillerValidateResponse;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.databinding.FragmentBillSummaryBinding;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The host must be BillPaymentActivity, because onResume casts its activity to that type to set
 * the toolbar title. Both arguments must be present before onCreateView runs, since it
 * dereferences both biller fields.
 */
public class BillSummaryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used afterwards by the click handler and by the response listener
     * when it builds the payment object.
     */
    public FragmentBillSummaryBinding binding;
    /**
     * Read from the "BILLER_DETAILS" argument; supplies the logo, authenticators, amount limits,
     * partial-pay flag and category.
     */
    public BillerDetails billerDetails;
    /**
     * Read from the "BILL_SUMMARY" argument; only the first entry of its bill list is ever shown
     * or paid.
     */
    public BillerValidateResponse billerResponse;
    /**
     * Filled on the first tap of the bill-details link and reused afterwards, so repeated taps do
     * not append the rows again.
     */
    public ArrayList<AdditionalBillDetails> additionalDetails = new ArrayList<>();

    // Reads the "MinimumDueAmount" entry of the first bill's additional details, 0 if absent or empty
    public final double getMinimumDueAmount() {
        if (billerResponse != null) {
            if (billerResponse.getBills() != null && !billerResponse.getBills().isEmpty()) {
                if (billerResponse.getBills().get(0).getAdditionalDetails() != null) {
                    // Only the first bill is searched, and labels match without regard to case.
                    // For example, a value of "450.5" returns 450.5.
                    for (AdditionalBillDetails item : billerResponse.getBills().get(0).getAdditionalDetails()) {
                        if (item.getLabel().equalsIgnoreCase("MinimumDueAmount")) {
                            if (!TextUtils.isEmpty(item.getValue())) {
                                return Double.parseDouble(item.getValue());
                            }
                            // The first matching label ends the search, so an empty value there
                            // yields 0.0 even if a later entry has the same label.
                            break;
                        }
                    }
                }
            }
        }

        return 0.0;
    }


    /**
     * Creates a new bottom sheet on every call. Callers fill additionalDetails first, because the
     * sheet only lists what that field holds at that moment.
     */
    public final void showBillDetailsSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        View sheetView = View.inflate(getActivity(), R.layout.bottomsheet_bill_details, null);
        dialog.setContentView(sheetView);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recycler_bill_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the fragment's own list object.
        recyclerView.setAdapter(new BillDetailsAdapter(additionalDetails));

        dialog.show();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is inflated without attaching to the container; the fragment framework adds the
        // returned root itself.
        binding = FragmentBillSummaryBinding.inflate(inflater, container, false);

        binding.llBillAmount.setOnClickListener(this);
        binding.textBillDetails.setOnClickListener(this);
        binding.btnPayBill.setOnClickListener(this);

        binding.imgBiller.loadImageWithFallback(getActivity(), R.drawable.ic_bbps_placeholder, billerDetails.getBillerLogo());
        binding.txtBillerName.setText(billerResponse.getBillerName());

        // With no bills, none of the bill fields, limits or credit-card options below are set.
        if (billerResponse.getBills() != null && !billerResponse.getBills().isEmpty()) {
            // An empty due date or bill date is shown as "NA".
            binding.textDueDate.setText(TextUtils.isEmpty(billerResponse.getBills().get(0).getBillDueDate()) ? "NA" : billerResponse.getBills().get(0).getBillDueDate());
            binding.textBillDate.setText(!TextUtils.isEmpty(billerResponse.getBills().get(0).getBillDate()) ? billerResponse.getBills().get(0).getBillDate() : "NA");
            // The first authenticator supplies the consumer label and value. The same value is
            // later sent as the account number.
            binding.labelConsumerId.setText(billerDetails.getAuthenticators().get(0).getParameterName() + " :");
            binding.textConsumerId.setText(billerDetails.getAuthenticators().get(0).getValue());
            binding.textConsumerName.setText(billerResponse.getBills().get(0).getCustomerName());
            // The amount starts as the net bill amount, converted to text by string concatenation.
            binding.edittextAmount.setText(billerResponse.getBills().get(0).getNetBillAmount() + "");

            // The label is hidden only when both limits are empty. For min "100.00" and max
            // "5000", it reads "Min : 100, Max : 5000". With only a max, it reads ", Max : 5000",
            // and with only a min, "Min : 100".
            if (TextUtils.isEmpty(billerDetails.getMin()) && TextUtils.isEmpty(billerDetails.getMax()))
                binding.textMinMax.setVisibility(View.GONE);
            else {
                binding.textMinMax.setText(new StringBuilder()
                        .append(TextUtils.isEmpty(billerDetails.getMin()) ? "" : new StringBuilder().append("Min : ").append(new DecimalFormat("0.#").format(Double.parseDouble(billerDetails.getMin()))).toString())
                        .append(TextUtils.isEmpty(billerDetails.getMax()) ? "" : new StringBuilder().append(", Max : ").append(new DecimalFormat("0.#").format(Double.parseDouble(billerDetails.getMax()))).toString())
                        .toString());
            }

            // An empty or "N" partial-pay flag locks the prefilled amount, so the user can only
            // pay the full net amount.
            if (TextUtils.isEmpty(billerDetails.getPartialPay()) || billerDetails.getPartialPay().equalsIgnoreCase("N")) {
                binding.edittextAmount.setEnabled(false);
                binding.textMinMax.setVisibility(View.GONE);
            }

            // Credit-card bills replace the free amount row with a choice of minimum due, total,
            // or another amount.
            if (billerDetails.getBillerCategory().equalsIgnoreCase("credit card")) {
                binding.llBillAmount.setVisibility(View.GONE);
                binding.textMinMax.setVisibility(View.GONE);
                binding.rbMinAmount.setText(new StringBuilder().append("Min Amount : ").append(getString(R.string.rs)).append(getMinimumDueAmount()).toString());
                binding.rbTotalAmount.setText(new StringBuilder().append("Total Amount : ").append(getString(R.string.rs)).append(billerResponse.getBills().get(0).getNetBillAmount()).toString());
                // With a minimum due of 0, only the total option is offered and preselected. With
                // 500, the minimum option is preselected and the amount field becomes "500.0".
                if (getMinimumDueAmount() <= 0) {
                    binding.rbTotalAmount.setChecked(true);
                    binding.rbMinAmount.setVisibility(View.GONE);
                } else {
                    binding.rbMinAmount.setChecked(true);
                    // The pay button reads this field even while the amount row is hidden.
                    binding.edittextAmount.setText(new StringBuilder().append("").append(getMinimumDueAmount()).toString());
                }
                // The listener is attached after the preselection above, so that initial check
                // does not run it. The amount field holds the preselected option's amount until
                // the user changes the choice.
                binding.rgCreditCardBill.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
                        // The keyboard is hidden on every change, since the minimum and total
                        // choices need no typing.
                        Utils.hideKeyboard(getActivity());
                        // The row and limits are hidden by default here and shown again only for
                        // the other-amount choice.
                        binding.llBillAmount.setVisibility(View.GONE);
                        binding.textMinMax.setVisibility(View.GONE);
                        if (checkedId == R.id.rb_min_amount) {
                            binding.edittextAmount.setText(new StringBuilder().append("").append(getMinimumDueAmount()).toString());
                        } else if (checkedId == R.id.rb_total_amount) {
                            binding.edittextAmount.setText(new StringBuilder().append("").append(billerResponse.getBills().get(0).getNetBillAmount()).toString());
                        } else {
                            // Other amount: let the user type it in
                            binding.llBillAmount.setVisibility(View.VISIBLE);
                            binding.textMinMax.setVisibility(View.VISIBLE);
                            binding.edittextAmount.setText("");
                        }
                    }
                });
            } else {
                binding.rgCreditCardBill.setVisibility(View.GONE);
            }
        }

        return binding.getRoot();
    }


    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both biller fields stay null.
        if (getArguments() != null) {
            billerResponse = getArguments().getParcelable("BILL_SUMMARY");
            billerDetails = getArguments().getParcelable("BILLER_DETAILS");
        }
    }

    @Override
    public final void onClick(final View view) {
        // Tapping anywhere on the amount row moves the cursor to the end of the current amount.
        if (view.getId() == binding.llBillAmount.getId()) {
            binding.edittextAmount.setSelection(binding.edittextAmount.getText().length());
        } else if (view.getId() == binding.textBillDetails.getId()) {
            // The list is built once from the first bill: seven fixed rows in this order, followed
            // by the bill's own label and value pairs.
            if (additionalDetails.isEmpty()) {
                if (billerResponse.getBills() != null && !billerResponse.getBills().isEmpty()) {
                    additionalDetails.add(new AdditionalBillDetails(getString(R.string.text_bill_no), billerResponse.getBills().get(0).getBillNumber()));
                    additionalDetails.add(new AdditionalBillDetails(getString(R.string.text_prompt_pay_amount), billerResponse.getBills().get(0).getNetBillAmount() + ""));
                    additionalDetails.add(new AdditionalBillDetails(getString(R.string.text_discount), billerResponse.getBills().get(0).getBillDiscount() + ""));
                    additionalDetails.add(new AdditionalBillDetails(getString(R.string.text_bill_amount), billerResponse.getBills().get(0).getBillAmount() + ""));
                    additionalDetails.add(new AdditionalBillDetails(getString(R.string.text_early_bill_amount), billerResponse.getBills().get(0).getEarlyBillAmount() + ""));
                    additionalDetails.add(new AdditionalBillDetails(getString(R.string.text_early_bill_discount), billerResponse.getBills().get(0).getEarlyBillDiscount() + ""));
                    // An empty early due date is shown as "NA", matching the other dates.
                    additionalDetails.add(new AdditionalBillDetails(getString(R.string.text_early_bill_due_date),
                            TextUtils.isEmpty(billerResponse.getBills().get(0).getEarlyBillDueDate()) ? "NA" : billerResponse.getBills().get(0).getEarlyBillDueDate()));

                    if (billerResponse.getBills().get(0).getAdditionalDetails() != null)
                        additionalDetails.addAll(billerResponse.getBills().get(0).getAdditionalDetails());

                    // The sheet opens only when a first bill exists; otherwise the tap does
                    // nothing.
                    showBillDetailsSheet();
                }
            } else
                showBillDetailsSheet();
        } else if (view.getId() == binding.btnPayBill.getId()) {
            // The keyboard is hidden before validation so any toast is not covered.
            Utils.hideKeyboard(getActivity());
            // The amount must be positive and within the biller's min/max limits, where given
            if (TextUtils.isEmpty(binding.edittextAmount.getText().toString())) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.blank_amt_msg));
            } else if (!isParsableAmount(binding.edittextAmount.getText().toString())) {
                // Text such as "abc" or "12..5" ends here. Checking that the text parses comes
                // before the limit test, because that test parses the field several times. Empty,
                // unparsable and out-of-range amounts all show the same message.
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.blank_amt_msg));
            } else if ((TextUtils.isEmpty(billerDetails.getMin()) && TextUtils.isEmpty(billerDetails.getMax()) ? Double.parseDouble(binding.edittextAmount.getText().toString()) > 0 :
                    !TextUtils.isEmpty(billerDetails.getMin()) && !TextUtils.isEmpty(billerDetails.getMax()) ? Double.parseDouble(binding.edittextAmount.getText().toString()) >= Double.parseDouble(billerDetails.getMin()) &&
                            Double.parseDouble(binding.edittextAmount.getText().toString()) <= Double.parseDouble(billerDetails.getMax()) : !TextUtils.isEmpty(billerDetails.getMin()) ? Double.parseDouble(binding.edittextAmount.getText().toString()) >= Double.parseDouble(billerDetails.getMin()) :
                            (TextUtils.isEmpty(billerDetails.getMax()) ? Double.parseDouble(binding.edittextAmount.getText().toString()) > 0 :
                                    Double.parseDouble(binding.edittextAmount.getText().toString()) <= Double.parseDouble(billerDetails.getMax()) && Double.parseDouble(binding.edittextAmount.getText().toString()) > 0))) {
                // The request is reached only after the limit test. With no limits, the amount
                // must be above 0. With both limits, it must lie inclusively between them, so for
                // 100 to 5000, 100 passes and 99.99 fails. With only a min of 100, 100 passes and
                // no positivity check applies. With only a max of 5000, the amount must be above 0
                // and at most 5000.
                BillPayRequest billPayRequest = new BillPayRequest();
                billPayRequest.setmActivityContext((AppCompatActivity) getActivity());
                billPayRequest.setBaseUrl("https://service.example/V3/BillPay/");
                billPayRequest.setUrl("Request");
                billPayRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                // The response type makes the network layer deliver a CommonJsonObjModel<String>,
                // whose data onData treats as the request id.
                billPayRequest.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
                });
                billPayRequest.setRegionCode("ALL");
                // The operator code is the biller id from the validation response. The validation
                // id ties this payment to that earlier validation.
                billPayRequest.setOperatorCode(billerResponse.getBillerId());
                billPayRequest.setCategoryName(billerDetails.getBillerCategory());
                billPayRequest.setAccountNo(billerDetails.getAuthenticators().get(0).getValue());
                billPayRequest.setValidationId(billerResponse.getValidationId());
                billPayRequest.setAmount(Double.parseDouble(binding.edittextAmount.getText().toString().trim()));
                // The result arrives asynchronously through CreateRequestResponseListener.
                NetworkService.getInstance().performFetch(new CreateRequestResponseListener(), billPayRequest, true);
            } else
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.blank_amt_msg));
        }
    }

    @Override
    public final void onResume() {
        // This runs on every resume, so the summary title is set again whenever this fragment
        // returns to the foreground.
        super.onResume();
        ((BillPaymentActivity) getActivity()).binding.billPayToolbar.title.setText(getString(R.string.text_bill_summary));
    }

    /**
     * An inner class, so its callbacks reach the fragment's activity, binding and biller fields.
     */
    public class CreateRequestResponseListener implements RetrofitListener {
        @Override
        public final void onResponse(final CommonJsonObjModel response) {
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, response.getMessage());
        }

        @Override
        public final void onData(final Object response) {
            // The unchecked cast relies on the response type set when the request was built.
            CommonJsonObjModel<String> model = (CommonJsonObjModel<String>) response;

            // A null activity means the fragment has been detached, and the reply is dropped
            // without any message.
            if (getActivity() != null) {
                if (model == null) {
                    Utils.showToast(getActivity(), Toast.LENGTH_LONG, getActivity().getResources().getString(R.string.txt_something_went_wrong));
                } else if (model.isSuccess() && model.getData() != null) {
                    String requestId = model.getData();
                    PaymentUtil.proceedPayment(getActivity(), getPaymentObject(requestId));
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_LONG, model.getMessage());
                }
            }
        }

        @Override
        public final void onError(final RetrofitException error) {
            // Network and parsing failures show the exception's message as a long toast.
            Utils.showToast(getActivity(), Toast.LENGTH_LONG, error.getMessage());
        }
    }

    /**
     * Builds the payment handed to PaymentUtil. The total is read again from the amount field when
     * the reply arrives, not taken from the value sent in the request.
     */
    private PaymentDetailsModel getPaymentObject(String requestId) {
        PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
        ApplicationDataModel applicationData = SessionManager.getInstance().getApplicationData();
        paymentDetailsModel.setModuleId("96ba5c49-8c03-11ed-83a6-005056986bce");
        paymentDetailsModel.setRequestId(requestId);
        // A missing mobile number or email is sent as an empty string.
        paymentDetailsModel.setMobileNumber(TextUtils.isEmpty(applicationData.getMobileNumber()) ? "" : applicationData.getMobileNumber());
        paymentDetailsModel.setEmailId(TextUtils.isEmpty(applicationData.getEmailId()) ? "" : applicationData.getEmailId());
        paymentDetailsModel.setTotalAmount(Double.parseDouble(binding.edittextAmount.getText().toString().trim()));
        // The biller category and biller name describe the payment.
        paymentDetailsModel.setBbpsCtegoryName(billerDetails.getBillerCategory());
        paymentDetailsModel.setDescription(billerDetails.getBillerName());

        return paymentDetailsModel;
    }

    /**
     * Returns whether Double.parseDouble accepts the text; for example, "250" gives true and "25o"
     * gives false.
     */
    private static boolean isParsableAmount(final String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
