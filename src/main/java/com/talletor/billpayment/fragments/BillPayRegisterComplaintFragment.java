/*
 * Lets the user file a complaint against a bill-payment order. onCreate reads ORDER_ID and
 * REQUEST_ID from the arguments, and onCreateView builds the view binding by hand, prefills the
 * order number and fills the reason dropdown from a string array. Pressing proceed runs the
 * onClick validation. doPostRegisterComplaintRequest then sends the session mobile number,
 * requestId, reason and description through NetworkService. The inner RegisterComplaintApiResponse
 * either toasts a message or opens a non-cancelable success bottom sheet, and onResume adjusts the
 * toolbar of whichever host, HomeActivity or PaymentActivity, shows the fragment.
 */
package com.talletor.billpayment.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.billpayment.models.RegisterComplaintRequest;
import com.talletor.billpayment.models.RegisterComplaintResponse;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.databinding.FragmentBillPayRegisterComplaintBinding;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.utility.Utils;

public class BillPayRegisterComplaintFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned only once onCreateView has found every required view; onClick and the response
     * callbacks read it, so they rely on the view having been created.
     */
    public FragmentBillPayRegisterComplaintBinding binding;
    /**
     * Both ids come from the fragment arguments and stay null without them; orderId only prefills
     * the order field, while requestId is the value placed in the complaint request.
     */
    public String orderId;
    public String requestId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments both fields stay null, so the order field is left as laid out and
        // setRequestId later receives null.
        if (getArguments() != null) {
            orderId = getArguments().getString("ORDER_ID");
            requestId = getArguments().getString("REQUEST_ID");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_bill_pay_register_complaint, container, false);

        // look up every required view; the first one missing is reported
        FragmentBillPayRegisterComplaintBinding newBinding = null;
        // missingId is moved forward before each lookup, so a failed lookup leaves it naming that
        // view; e.g. if et_reason is absent the chain stops with missingId = R.id.et_reason and
        // that resource name goes into the exception.
        int missingId = R.id.button_proceed;
        CustomButton buttonProceed = ViewBindings.findChildViewById(root, R.id.button_proceed);
        if (buttonProceed != null) {
            missingId = R.id.et_description;
            CustomEditText etDescription = ViewBindings.findChildViewById(root, R.id.et_description);
            if (etDescription != null) {
                missingId = R.id.et_order_no;
                CustomEditText etOrderNo = ViewBindings.findChildViewById(root, R.id.et_order_no);
                if (etOrderNo != null) {
                    missingId = R.id.et_reason;
                    AutoCompleteTextView etReason = ViewBindings.findChildViewById(root, R.id.et_reason);
                    if (etReason != null) {
                        missingId = R.id.scroll_view;
                        // scroll_view, til_description and til_order_no are only checked for
                        // presence; the binding constructor does not receive them.
                        if (ViewBindings.findChildViewById(root, R.id.scroll_view) != null) {
                            missingId = R.id.til_description;
                            if (ViewBindings.findChildViewById(root, R.id.til_description) != null) {
                                missingId = R.id.til_order_no;
                                if (ViewBindings.findChildViewById(root, R.id.til_order_no) != null) {
                                    missingId = R.id.til_reason;
                                    TextInputLayout tilReason = ViewBindings.findChildViewById(root, R.id.til_reason);
                                    if (tilReason != null) {
                                        newBinding = new FragmentBillPayRegisterComplaintBinding((ConstraintLayout) root,
                                                buttonProceed, etDescription, etOrderNo, etReason, tilReason);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Failing here means binding is never null in later callbacks; getResourceName turns the
        // numeric id into a readable resource name for the message.
        if (newBinding == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        this.binding = newBinding;

        // TextUtils.isEmpty is true for both null and "", so the field is filled only when a real
        // order id was passed.
        if (!TextUtils.isEmpty(orderId)) {
            binding.etOrderNo.setText(orderId);
        }

        // Each reason string is drawn into the text_view child of the custom item layout.
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(
                getActivity(),
                R.layout.custom_autocomplete_item_layout,
                R.id.text_view,
                getResources().getStringArray(R.array.bill_pay_complaints_reason));

        binding.etReason.setAdapter(arrayAdapter);


        // Tapping the field hides the soft keyboard and opens the full list without any typing,
        // and it clears a previous "select reason" error so the message does not stay after a
        // choice.
        binding.etReason.setOnClickListener(v -> {
            Utils.hideKeyboard(getActivity());
            binding.etReason.showDropDown();
            binding.tilReason.setError(null);
            binding.tilReason.setErrorEnabled(false);
        });

        binding.buttonProceed.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public final void onClick(View v) {
        // Only the proceed button is given this listener in onCreateView, so it is the only case
        // handled.
        switch (v.getId()) {
            case R.id.button_proceed:
                Utils.hideKeyboard(getActivity());

                boolean isValid = true;

                // validate reason
                if (binding.etReason.getText().toString().isEmpty()) {
                    isValid = false;
                    binding.tilReason.setError(getString(R.string.error_select_reason));
                }

                // validate description
                else if (binding.etDescription.getText().toString().isEmpty()) {
                    isValid = false;
                    Utils.showFieldError(binding.etDescription, getString(R.string.error_enter_description));
                }

                if (isValid) {
                    doPostRegisterComplaintRequest();
                }
        }
    }

    private void doPostRegisterComplaintRequest() {
        // Field values are read at send time, after validation has passed; the mobile number comes
        // from the session's application data.
        RegisterComplaintRequest apiRequest = new RegisterComplaintRequest();
        apiRequest.setmActivityContext((AppCompatActivity) getActivity());
        apiRequest.setBaseUrl("https://api.billpay.example/V3/BillPay/");
        apiRequest.setUrl("Complaint");
        apiRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        apiRequest.setMobile(SessionManager.getInstance().getApplicationData().getMobileNumber());
        apiRequest.setRequestId(requestId);
        apiRequest.setComplaintReason(binding.etReason.getText().toString());
        apiRequest.setComplaintDesc(binding.etDescription.getText().toString());

        // The anonymous TypeToken subclass keeps the full generic type
        // CommonJsonObjModel<RegisterComplaintResponse> available at runtime for parsing; onData
        // casts the result back to that type.
        TypeToken<CommonJsonObjModel<RegisterComplaintResponse>> responseToken = new TypeToken<CommonJsonObjModel<RegisterComplaintResponse>>() {
        };
        apiRequest.setResponseType(responseToken);

        // Results are delivered to a new RegisterComplaintApiResponse, whose callbacks act on this
        // fragment.
        NetworkService.getInstance().performFetch(new RegisterComplaintApiResponse(), apiRequest, true);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Each host has its own toolbar fields: HomeActivity gets the back icon shown,
        // PaymentActivity gets its toolbar made visible, and both get the logo and the complaint
        // title. Any other host is left unchanged.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.text_register_complaint));
            ((HomeActivity) getActivity()).imgBillPayLogo.setVisibility(View.VISIBLE);
        } else if (getActivity() instanceof PaymentActivity) {

            ((PaymentActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((PaymentActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.text_register_complaint));
            ((PaymentActivity) getActivity()).imgBillPayLogo.setVisibility(View.VISIBLE);
            ((PaymentActivity) getActivity()).mToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // When the host is PaymentActivity, tearing down this view calls Utils.goHome, so leaving
        // the complaint screen there also leaves the payment flow.
        if (getActivity() instanceof PaymentActivity) {
            Utils.goHome(getActivity());
        }
    }

    /**
     * Callbacks for the complaint request; each returns early when getActivity() is null so
     * nothing is shown after the fragment is detached.
     */
    public class RegisterComplaintApiResponse implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel jsonObjModel) {
            if (getActivity() == null) return;

            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, jsonObjModel.getMessage());
        }

        @Override
        public final void onData(Object object) {
            // The cast comes before the detached check, which is harmless because casting null
            // does not throw.
            CommonJsonObjModel<RegisterComplaintResponse> response = (CommonJsonObjModel) object;

            if (getActivity() == null) return;
            // A missing body or missing data is reported as a generic failure whatever isSuccess
            // would say; only a successful response carrying data reaches the bottom sheet.
            if (response == null || response.getData() == null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.txt_something_went_wrong));
                return;
            }

            if (response.isSuccess()) {
                showComplaintRegisteredSuccessfullyBottomSheet(response.getData().getComplaintId());
            } else {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
            }
        }

        @Override
        public final void onError(RetrofitException error) {
            if (getActivity() == null) return;
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    private void showComplaintRegisteredSuccessfullyBottomSheet(String complaintId) {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        // Not cancelable, so the sheet can only be left through the OK button, which also leaves
        // the complaint screen.
        dialog.setCancelable(false);

        View layout = View.inflate(getActivity(), R.layout.bottomsheet_bill_pay_complaint_registered_successfully, null);
        dialog.setContentView(layout);

        LottieAnimationView lottieAnimationView = layout.findViewById(R.id.lottie_view);
        lottieAnimationView.setAnimation(R.raw.payment_success_lottie);

        CustomTextView labelReferenceNo = layout.findViewById(R.id.label_reference_no);
        // The label and the id are separate views; the label gets the localized complaint-id text
        // followed by " : ".
        labelReferenceNo.setText(getString(R.string.text_complaint_id) + " : ");

        CustomTextView referenceNo = layout.findViewById(R.id.reference_no);
        referenceNo.setText(complaintId);

        CustomButton okButton = layout.findViewById(R.id.button_ok);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed first, then onBackPressed lets the host go back from the
                // complaint screen; under PaymentActivity that leads to onDestroyView and its call
                // to Utils.goHome.
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });

        dialog.show();
    }
}
