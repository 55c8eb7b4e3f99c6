/*
 * Shows one gift voucher product and lets the user buy it: the product is fetched by id when the
 * view is created, and its response fills the picture, name, amount input, limits, redeem steps
 * and terms links. The amount is either free entry checked against a min/max range or a pick from
 * fixed denominations. Picking a denomination can trigger a stock lookup that caps the quantity
 * stepper. On submit, the inputs are validated and any missing email or mobile number is asked for
 * in a bottom sheet. Then a purchase request is posted, and its returned request id is handed to
 * the payment flow with the total amount.
 */
package com.talletor.egiftcard.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.adapters.RedeemStepsAdapter;
import com.talletor.egiftcard.models.Address;
import com.talletor.egiftcard.models.EgvDetailModel;
import com.talletor.egiftcard.models.GiftCardRequest;
import com.talletor.egiftcard.models.ProductImageModel;
import com.talletor.egiftcard.models.RedeemStepsModel;
import com.talletor.egiftcard.models.StockBalanceRequest;
import com.talletor.egiftcard.models.StockBalanceResponse;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyVoucherNewFragment extends BaseFragment implements View.OnClickListener {

    // View binding
    @BindView(R.id.atvAmount)
    public AutoCompleteTextView atvAmount;
    @BindView(R.id.etAmount)
    public TextInputEditText etAmount;
    @BindView(R.id.txtAmtLayout)
    public TextInputLayout txtAmtLayout;
    @BindView(R.id.tvEgvName)
    public TextView tvEgvName;
    @BindView(R.id.tvAmtLimit)
    public TextView tvAmtLimit;
    @BindView(R.id.cbTnC)
    public CheckBox cbTnC;
    @BindView(R.id.llQuantity)
    public LinearLayout llQuantity;
    @BindView(R.id.ivMinus)
    public ImageView ivMinus;
    @BindView(R.id.ivPlus)
    public ImageView ivPlus;
    @BindView(R.id.tvQuantity)
    public TextView tvQuantity;
    @BindView(R.id.rlReceiptDetails)
    public RelativeLayout rlReceiptDetails;
    @BindView(R.id.tvReceiptMobileNumber)
    public TextView tvReceiptMobileNumber;
    @BindView(R.id.tvEmail)
    public TextView tvEmail;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerLayout;
    @BindView(R.id.shimmer_quantity)
    public ShimmerFrameLayout shimmer_quantity;
    @BindView(R.id.tvNote)
    public TextView tvPfNote;
    @BindView(R.id.ivEgvPic)
    public CustomImageView ivEgvPic;
    @BindView(R.id.btnSubmit)
    public Button btnSubmit;
    @BindView(R.id.tvTnC)
    public TextView tvTnC;
    @BindView(R.id.tv_redeepsteps)
    public TextView tv_redeepsteps;
    @BindView(R.id.nested_scroll_view)
    public NestedScrollView NestedScrollView;

    // Confirm dialog views
    public TextView cancelButton;
    /**
     * Confirm dialog fields are reassigned each time onSubmit inflates a fresh dialog layout, so
     * onClick always reads the views of the dialog currently shown.
     */
    public TextView confirmButton;
    public TextInputEditText emailEditText;
    public TextInputEditText mobileEditText;

    /**
     * Created once on first need and then reused. Each showing replaces its content view with a
     * newly inflated layout.
     */
    public BottomSheetDialog confirmDialog;

    // Data
    public String amount, egvId, minPrice, maxPrice, email, tncMobile, mobileNumber;
    /**
     * Used as the autocomplete threshold for the denomination dropdown.
     */
    public static final int DEFAULT_FLAG = 0;
    public ApplicationDataModel sessionData;
    /**
     * Starts at 1 and stays between 1 and the lesser of maxQuantity and 5, enforced by the minus
     * and plus handlers.
     */
    public int quantity = 1;
    public BottomSheetDialog redeemStepsDialog;
    /**
     * Filled by EgvDetailResponse from the product's redeem-steps JSON and read by the redeem
     * steps dialog's adapter.
     */
    public ArrayList<RedeemStepsModel> redeemSteps = new ArrayList<>();
    /**
     * Upper bound for the stepper; 5 until a stock lookup reports a positive available quantity,
     * which then replaces it.
     */
    public int maxQuantity = 5;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run right after inflation, because every bound field below is null until
        // ButterKnife.bind assigns it.
        View view = inflater.inflate(R.layout.fragment_buy_voucher_new, container, false);
        ButterKnife.bind(this, view);

        // With no "egvId" argument, egvId stays null and the product URL below ends in "null".
        if (getArguments() != null && getArguments().getString("egvId") != null) {
            egvId = getArguments().getString("egvId");
        }
        // The shimmer runs until EgvDetailResponse gets a successful product response. Only then
        // does it stop and reveal the scroll view and submit button.
        shimmerLayout.startShimmer();
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/");
        request.setUrl("GiftCard/Products/" + egvId);
        request.setHeaders(ModuleHeaderGenerator.getRequestHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<EgvDetailModel>>() {
        });
        // The call is asynchronous, so the session and config work below runs before the product
        // details arrive.
        NetworkService.getInstance().performSubmit(new EgvDetailResponse(), request, false);

        etAmount.requestFocus();
        sessionData = SessionManager.getInstance().getApplicationData();

        // These raw values are what submitRequest and the payment details send, unless the confirm
        // dialog overwrites them with user input.
        mobileNumber = sessionData.getMobileNumber();
        email = sessionData.getEmailId();
        // The four branches cover each mix of email and mobile being present. A missing value
        // leaves its TextView text empty, and onSubmit relies on that empty text to decide which
        // fields the confirm dialog must ask for.
        if (sessionData.getEmailId() != null && sessionData.getMobileNumber() != null) {
            tvEmail.setText(Utils.maskEmail(sessionData.getEmailId()));
            tvReceiptMobileNumber.setText(Utils.maskDigits(sessionData.getMobileNumber()));
        } else if (sessionData.getEmailId() == null && sessionData.getMobileNumber() == null) {
            // With neither value known, the whole receipt block is hidden, but both TextViews
            // still have empty text, so onSubmit will ask for both.
            rlReceiptDetails.setVisibility(View.GONE);
            tvEmail.setVisibility(View.GONE);
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (sessionData.getEmailId() != null && sessionData.getMobileNumber() == null) {
            tvEmail.setText(Utils.maskEmail(sessionData.getEmailId()));
            tvReceiptMobileNumber.setVisibility(View.GONE);
        } else if (sessionData.getMobileNumber() != null && sessionData.getEmailId() == null) {
            tvReceiptMobileNumber.setText(Utils.maskDigits(sessionData.getMobileNumber()));
            tvEmail.setVisibility(View.GONE);
        }

        // The processing-fee note appears only if some program config entry has key
        // ProcessingFeesApplicable, value True and this module id, all compared ignoring case. The
        // loop stops at the first match.
        boolean isProcessingFeesAvailable = false;

        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs programModuleConfigs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                // getConfigKey, getConfigValue and getModuleId are dereferenced directly, so each
                // config entry is expected to carry all three.
                if (programModuleConfigs.getConfigKey().equalsIgnoreCase("ProcessingFeesApplicable")
                        && programModuleConfigs.getConfigValue().equalsIgnoreCase("True")
                        && programModuleConfigs.getModuleId().equalsIgnoreCase("3a0d3ee2-e422-11e8-9b38-00155dc9974a")) {
                    isProcessingFeesAvailable = true;
                    break;
                }
            }
        }

        if (isProcessingFeesAvailable) {
            tvPfNote.setVisibility(View.VISIBLE);
        } else tvPfNote.setVisibility(View.GONE);


        return view;
    }

    /**
     * Decrements down to a floor of 1. Any step re-enables the plus icon, since the count is now
     * below the cap, and the minus icon turns grey again once quantity is back to 1.
     */
    @OnClick(R.id.ivMinus)
    public void onMinusClick() {
        if (quantity > 1) {
            quantity--;
            ivPlus.setImageDrawable(getResources().getDrawable(R.drawable.ic_offer_plus));
            ivMinus.setImageDrawable(getResources().getDrawable(R.drawable.ic_selected_offer_minus));
            if (quantity == 1) {
                ivMinus.setImageDrawable(getResources().getDrawable(R.drawable.ic_offer_minus));
            }
            tvQuantity.setText(quantity + "");
        }
    }

    @OnClick(R.id.ivPlus)
    public void onPlusClick() {
        // Two caps apply: the stock-derived maxQuantity and a fixed 5. With maxQuantity 8 and
        // quantity 5 the toast fires. With maxQuantity 3 and quantity 3 the outer check fails and
        // the tap is silently ignored.
        if (quantity < maxQuantity) {
            if (quantity < 5) {
                quantity++;
                ivMinus.setImageDrawable(getResources().getDrawable(R.drawable.ic_selected_offer_minus));
                ivPlus.setImageDrawable(getResources().getDrawable(R.drawable.ic_offer_plus));
                // The plus icon turns to its unselected look as soon as either cap is reached. For
                // example, with maxQuantity 2, going from 1 to 2 greys it out.
                if (quantity == 5 || (quantity == maxQuantity)) {
                    ivPlus.setImageDrawable(getResources().getDrawable(R.drawable.ic_unselected_offer_plus));
                }
                tvQuantity.setText(quantity + "");
            } else {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, "Cannot add more than 5 items !!");
            }
        }
    }

    /**
     * Opening the dropdown on tap lets the user see every denomination without typing.
     */
    @OnClick(R.id.atvAmount)
    public void selectAmount() {
        atvAmount.showDropDown();
    }

    /**
     * Turns unparsable text into 0, so onSubmit treats a non-numeric amount such as "abc" the same
     * as a zero or blank amount.
     */
    private static double parseAmountOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host must be a GiftCardActivity; the cast throws if another activity hosts this
        // fragment.
        if (getActivity() != null) {
            // Set up toolbar
            ((GiftCardActivity) getActivity()).resetSearch();
            ((GiftCardActivity) getActivity()).ivSearch.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        // Checks stop at the first failure, so the user sees one error at a time: amount first,
        // then the terms checkbox.
        boolean isValid = true;
        if (getActivity() != null) {

            // The free-entry layout is visible only for non-slab products (set in
            // EgvDetailResponse). Otherwise the slab dropdown is validated, and there only for
            // being non-empty.
            if (txtAmtLayout.getVisibility() == View.VISIBLE && etAmount.getText() != null) {
                // A blank, zero, negative or non-numeric entry gets the blank-amount message
                // before any range check runs.
                if (etAmount.getText().toString().trim().length() == 0 || parseAmountOrZero(etAmount.getText().toString().trim()) <= 0) {
                    ((GiftCardActivity) getActivity()).showInputError(etAmount, getString(R.string.blank_amt_msg));
                    // The range check runs only while tvAmtLimit is shown, which EgvDetailResponse
                    // does only when both minPrice and maxPrice are non-empty. So both strings are
                    // set when parsed. With min 100 and max 10000, entering 50 or 20000 gets the
                    // invalid-amount message.
                    isValid = false;
                } else if (tvAmtLimit.getVisibility() == View.VISIBLE && (Double.parseDouble(minPrice) <= 0 || Double.parseDouble(maxPrice) <= 0
                        || Double.parseDouble(etAmount.getText().toString().trim()) < Double.parseDouble(minPrice)
                        || Double.parseDouble(etAmount.getText().toString().trim()) > Double.parseDouble(maxPrice))) {
                    ((GiftCardActivity) getActivity()).showInputError(etAmount, getString(R.string.invalid_amt_msg));
                    isValid = false;
                }
            } else if (TextUtils.isEmpty(atvAmount.getText())) {
                // For slab products, any chosen denomination is accepted as is, because it came
                // from the server's list.
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.invalid_amt_msg));
                isValid = false;
            }
            // The terms checkbox is checked only after the amount passed, so a bad amount never
            // shows the terms toast as well.
            if (isValid && !cbTnC.isChecked()) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_checkbox_tnc));
                isValid = false;
            }
        }
        if (isValid) {
            // The amount is read from whichever input is visible, matching the branch used during
            // validation. submitRequest later parses it with Double.parseDouble.
            if (txtAmtLayout.getVisibility() == View.VISIBLE) {
                amount = etAmount.getText().toString().trim();
            } else {
                amount = atvAmount.getText().toString().trim();
            }

            // Empty display text means the session lacked that contact value (see onCreateView).
            // Only when both are present does the purchase go straight to the server.
            if (!TextUtils.isEmpty(tvReceiptMobileNumber.getText()) && !TextUtils.isEmpty(tvEmail.getText())) {
                submitRequest();
            } else {

                // Building the dialog only once keeps a single dialog instance across repeated
                // submits.
                if (confirmDialog == null)
                    confirmDialog = new BottomSheetDialog(getContext());

                // A fresh layout is inflated each time, so earlier input and error state are
                // discarded.
                View view = View.inflate(getContext(), R.layout.confirm_detail_layout, null);

                cancelButton = view.findViewById(R.id.tvCancelBtn);
                confirmButton = view.findViewById(R.id.tvConfirmBtn);
                emailEditText = view.findViewById(R.id.etEmail);
                mobileEditText = view.findViewById(R.id.etMobile);
                TextInputLayout txtEmailLayout = view.findViewById(R.id.txtEmailLayout);
                TextInputLayout txtMobileLayout = view.findViewById(R.id.txtMobileLayout);
                // Only the inputs for missing values stay visible. onClick validates just the
                // visible ones.
                if (!TextUtils.isEmpty(tvReceiptMobileNumber.getText())) {
                    mobileEditText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(tvEmail.getText())) {
                    emailEditText.setVisibility(View.GONE);
                }
                // Both buttons route to this fragment's onClick, which switches on the view id.
                cancelButton.setOnClickListener(this);
                confirmButton.setOnClickListener(this);
                confirmDialog.setContentView(view);

                // The dialog can be closed only through its cancel or confirm buttons, so it never
                // disappears without passing through onClick.
                confirmDialog.setCanceledOnTouchOutside(false);
                confirmDialog.setCancelable(false);

                confirmDialog.show();
            }

        }
    }

    /**
     * Builds the purchase request from the fields set earlier: amount from onSubmit, egvId from
     * the arguments, quantity from the stepper, and email and mobileNumber from the session or the
     * confirm dialog. RequestIdResponse receives the result.
     */
    public final void submitRequest() {
        GiftCardRequest request = new GiftCardRequest();
        request.setmActivityContext((AppCompatActivity) getActivity());
        // The amount is the per-unit price. The total is computed later in RequestIdResponse as
        // amount × quantity.
        request.setAmount(Double.parseDouble(amount));
        request.setProductId(egvId);
        request.setQuantity(quantity);
        // Message and theme are sent as the literal text "String".
        request.setMessage("String");
        request.setTheme("String");
        // Both addresses carry "." in every street, city, state and pincode field. Only email and
        // contact number come from the user.
        Address billingAddress = new Address();
        billingAddress.setEmail(email);
        billingAddress.setContactNo(mobileNumber);
        billingAddress.setPincode(".");
        billingAddress.setAddress1(".");
        billingAddress.setAddress2(".");
        billingAddress.setCity(".");
        billingAddress.setState(".");
        Address shippingAddress = new Address();
        shippingAddress.setAddress1(".");
        shippingAddress.setAddress2(".");
        shippingAddress.setCity(".");
        shippingAddress.setPincode(".");
        shippingAddress.setState(".");
        shippingAddress.setContactNo(mobileNumber);
        shippingAddress.setEmail(email);
        request.setBillingAddress(billingAddress);
        request.setShippingAddress(shippingAddress);
        request.setBaseUrl("https://api.example/V2/");
        request.setUrl("GiftCard/Request");
        request.setHeaders(ModuleHeaderGenerator.getRequestHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<String>>() {
        });
        // The RequestIdResponse listener receives the server's request id on success, or the
        // failure message otherwise.
        NetworkService.getInstance().performFetch(new RequestIdResponse(), request, true);
    }

    @Override
    public void onClick(View view) {
        // Only the two confirm dialog buttons are registered with this listener, so no other ids
        // arrive here.
        switch (view.getId()) {
            case R.id.tvCancelBtn:
                confirmDialog.dismiss();
                break;
            // Each visible field is validated in turn. Valid input is copied into email or
            // mobileNumber, which submitRequest and the payment details read.
            case R.id.tvConfirmBtn:
                boolean isValidated = true;
                if (getActivity() != null) {
                    // Email is checked first. An email error leaves isValidated false, which skips
                    // the mobile check below, so the user sees one error at a time.
                    if (emailEditText.getVisibility() == View.VISIBLE) {
                        if (emailEditText.getText().toString().trim().length() == 0) {
                            ((GiftCardActivity) getActivity()).showInputError(emailEditText, getString(R.string.blank_email_msg));
                            isValidated = false;
                        } else if (!Validation.isValidEmail(emailEditText.getText().toString().trim())) {
                            ((GiftCardActivity) getActivity()).showInputError(emailEditText, getString(R.string.invalid_email_msg));
                            isValidated = false;
                        } else {
                            // Email is stored as soon as it passes, even if the mobile number then
                            // fails. A later confirm re-validates anyway.
                            email = emailEditText.getText().toString().trim();
                        }
                    }
                    // The mobile number is only checked once the e-mail passed
                    if (isValidated && mobileEditText.getVisibility() == View.VISIBLE) {
                        // A mobile number must pass Validation.isTenDigits. An empty one gets its
                        // own blank message rather than the invalid-format message.
                        if (mobileEditText.getText().toString().trim().length() == 0) {
                            ((GiftCardActivity) getActivity()).showInputError(mobileEditText, getString(R.string.blank_mobile_no_msg));
                            isValidated = false;
                        } else if (!Validation.isTenDigits(mobileEditText.getText().toString().trim())) {
                            ((GiftCardActivity) getActivity()).showInputError(mobileEditText, getString(R.string.invalid_mobile_no_msg));
                            isValidated = false;
                        } else {
                            // Stored only after passing validation, replacing the session value
                            // (null, when this field was shown).
                            mobileNumber = mobileEditText.getText().toString().trim();
                        }
                    }
                }
                // The dialog closes and the purchase is sent only when every visible field passed.
                // Otherwise it stays open showing the error.
                if (isValidated) {
                    confirmDialog.dismiss();
                    submitRequest();
                }
                break;
        }
    }

    /**
     * Puts the stepper back to 1 with the minus icon greyed. StockBalanceClass calls it so a new
     * denomination never keeps a quantity above its stock.
     */
    public static void resetQuantity(BuyVoucherNewFragment buyVoucherNewFragment) {
        buyVoucherNewFragment.quantity = 1;
        buyVoucherNewFragment.tvQuantity.setText(buyVoucherNewFragment.quantity + "");
        buyVoucherNewFragment.ivMinus.setImageDrawable(buyVoucherNewFragment.getResources().getDrawable(R.drawable.ic_offer_minus));
    }

    /**
     * Handles the stock lookup started when a slab denomination is picked. It hides the quantity
     * shimmer, then either caps the stepper at the available stock and enables submit, or disables
     * submit when no stock is left.
     */
    public class StockBalanceClass implements RetrofitListener {
        @Override
        public void onData(Object data) {

            // The unchecked cast assumes the TypeToken set on the stock request,
            // CommonJsonObjModel<StockBalanceResponse>.
            CommonJsonObjModel<StockBalanceResponse> commonJsonObjModel = (CommonJsonObjModel<StockBalanceResponse>) data;

            if (getActivity() != null) {

                // Only a successful response with data can set the cap. Any other result falls to
                // the else branch below.
                if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                    // availableQuantity arrives as a string and is parsed as an int. For example,
                    // "3" sets maxQuantity to 3, so the plus button stops at 3, while "0" disables
                    // submit.
                    if (Integer.parseInt(commonJsonObjModel.getData().getAvailableQuantity()) > 0) {
                        maxQuantity = Integer.parseInt(commonJsonObjModel.getData().getAvailableQuantity());
                        shimmer_quantity.stopShimmer();
                        shimmer_quantity.setVisibility(View.GONE);
                        resetQuantity(BuyVoucherNewFragment.this);
                        llQuantity.setVisibility(View.VISIBLE);
                        // With exactly one unit in stock, the plus icon starts greyed, since
                        // onPlusClick can never go above 1.
                        if (maxQuantity > 1) {
                            ivPlus.setImageDrawable(getResources().getDrawable(R.drawable.ic_offer_plus));
                        } else {
                            ivPlus.setImageDrawable(getResources().getDrawable(R.drawable.ic_unselected_offer_plus));
                        }
                        enableSubmit(BuyVoucherNewFragment.this);
                    } else {
                        // Out of stock: the quantity row stays hidden and the submit button is
                        // greyed, made unclickable and disabled.
                        shimmer_quantity.stopShimmer();
                        shimmer_quantity.setVisibility(View.GONE);
                        btnSubmit.setTextColor(getActivity().getResources().getColor(R.color.gray_light));
                        btnSubmit.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tertiary_text_color)));
                        btnSubmit.setClickable(false);
                        btnSubmit.setEnabled(false);
                    }
                } else {
                    // When the call is unsuccessful or has no data, the stepper is shown and
                    // submit enabled, and maxQuantity keeps whatever value it already had: 5, or a
                    // previous denomination's stock.
                    shimmer_quantity.stopShimmer();
                    shimmer_quantity.setVisibility(View.GONE);
                    resetQuantity(BuyVoucherNewFragment.this);
                    ivPlus.setImageDrawable(getResources().getDrawable(R.drawable.ic_offer_plus));
                    llQuantity.setVisibility(View.VISIBLE);
                    enableSubmit(BuyVoucherNewFragment.this);
                }
            }

        }

        /**
         * Receives the server's message when the call returns without usable data and shows it as
         * a toast.
         */
        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT,
                        commonJsonObjModel.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException retrofitException) {
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT,
                        retrofitException.getMessage());

            }
        }
    }

    /**
     * Restores the app colour, white text, clickability and enabled state, undoing the
     * out-of-stock state set in StockBalanceClass.
     */
    public static void enableSubmit(BuyVoucherNewFragment buyVoucherNewFragment) {
        buyVoucherNewFragment.btnSubmit.setBackgroundTintList(ColorStateList.valueOf(buyVoucherNewFragment.getResources().getColor(R.color.app_color)));
        buyVoucherNewFragment.btnSubmit.setTextColor(ColorStateList.valueOf(buyVoucherNewFragment.getResources().getColor(R.color.white)));
        buyVoucherNewFragment.btnSubmit.setClickable(true);
        buyVoucherNewFragment.btnSubmit.setEnabled(true);
    }

    /**
     * Builds a new bottom sheet on every tap that lists redeemSteps through RedeemStepsAdapter.
     * The sheet closes from its close icon, from outside taps or from back.
     */
    @OnClick(R.id.tv_redeepsteps)
    public void onClickOfRedeemSteps() {
        // The link is shown only when redeemSteps is non-empty (set in EgvDetailResponse), so the
        // list always has at least one step here.
        redeemStepsDialog = new BottomSheetDialog(getActivity());

        View view = View.inflate(getActivity(), R.layout.egv_redeemsteps_dialog, null);

        redeemStepsDialog.setContentView(view);

        redeemStepsDialog.setCanceledOnTouchOutside(true);
        redeemStepsDialog.setCancelable(true);

        ImageView closeImg = redeemStepsDialog.findViewById(R.id.iv_close);
        RecyclerView rv_redeem_steps = redeemStepsDialog.findViewById(R.id.rv_redeem_steps);
        // The adapter gets the fragment's own list, which EgvDetailResponse refills.
        RedeemStepsAdapter rv_adapter = new RedeemStepsAdapter(getActivity(), redeemSteps);
        rv_redeem_steps.setAdapter(rv_adapter);

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemStepsDialog.dismiss();
            }
        });

        redeemStepsDialog.show();
    }

    /**
     * Fills the screen from the product details. It picks the picture, sets the name and terms
     * text, chooses slab or free-entry pricing, stores price limits, parses redeem steps and
     * builds the two terms links. Only then does it reveal the content.
     */
    public class EgvDetailResponse implements RetrofitListener {

        @Override
        public void onData(Object data) {
            // The unchecked cast relies on the TypeToken set on the product request in
            // onCreateView.
            final CommonJsonObjModel<EgvDetailModel> responseModel = (CommonJsonObjModel<EgvDetailModel>) data;
            if (responseModel != null && getActivity() != null) {
                if (responseModel.isSuccess() && responseModel.getData() != null) {
                    final EgvDetailModel egvDetailModel = responseModel.getData();
                    if (getActivity() != null) {
                        // Picks the first image whose type is "SL". If none has that type, it
                        // falls back to the first image in the list.
                        if (egvDetailModel.getImageList() != null && !egvDetailModel.getImageList().isEmpty()) {
                            String image = "";

                            for (ProductImageModel modela : egvDetailModel.getImageList()) {
                                if (modela.getType().equals("SL")) {
                                    image = modela.getUrl();
                                    break;
                                }
                            }
                            // An empty string marks "no SL image found". If the matching SL image
                            // itself has an empty URL, the first image is used instead.
                            if (image.equals("")) {
                                image = egvDetailModel.getImageList().get(0).getUrl();
                            }
                            ivEgvPic.loadImageWithFallback(getActivity(), R.drawable.ic_egv_placeholder, image);
                        }

                        if (!TextUtils.isEmpty(egvDetailModel.getName())) {
                            tvEgvName.setText(egvDetailModel.getName());
                        }

                        // The HTML terms are converted to a string and kept in tncMobile for the
                        // terms dialog link built below.
                        if (!TextUtils.isEmpty(egvDetailModel.getTncMobile())) {
                            tncMobile = String.valueOf(Utils.fromHtmlCompat(egvDetailModel.getTncMobile()));
                        }

                        // A price type of "slab", in any case, switches to the denomination
                        // dropdown and hides free entry. Any other or empty type uses free entry
                        // with min/max limits.
                        if (!TextUtils.isEmpty(egvDetailModel.getPriceType())
                                && egvDetailModel.getPriceType().equalsIgnoreCase("slab")) {
                            atvAmount.setVisibility(View.VISIBLE);
                            txtAmtLayout.setVisibility(View.GONE);

                            // The threshold is set to DEFAULT_FLAG (0). selectAmount also opens
                            // the dropdown explicitly on tap.
                            atvAmount.setThreshold(DEFAULT_FLAG);

                            // Items come from getDenominationsList, and each item's toString is
                            // sent as the denomination in the stock request.
                            ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, egvDetailModel.getDenominationsList());
                            atvAmount.setAdapter(arrayAdapter);
                            // Each selection hides the quantity row. When the multi-quantity
                            // resource flag is on, a stock lookup starts and its result decides
                            // whether the row comes back.
                            atvAmount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                                    // is_multi_quantity_enable is a boolean resource. When it is
                                    // false the stepper never appears, and quantity stays at its
                                    // current value, 1 by default.
                                    if (getResources().getBoolean(R.bool.is_multi_quantity_enable)) {
                                        shimmer_quantity.setVisibility(View.VISIBLE);
                                        shimmer_quantity.startShimmer();
                                        llQuantity.setVisibility(View.GONE);
                                        // Fetch the stock available for the chosen denomination
                                        String denomination = adapterView.getItemAtPosition(position).toString();
                                        // Stock is looked up per denomination and product. egvId
                                        // is sent as the brand product code.
                                        StockBalanceRequest request = new StockBalanceRequest();
                                        request.setmActivityContext((AppCompatActivity) getActivity());
                                        request.setBaseUrl("https://api.example/V2/");
                                        request.setUrl("GiftCard/GetStockBalance");
                                        request.setHeaders(ModuleHeaderGenerator.getRequestHeaders());
                                        request.setDenomination(denomination);
                                        request.setBrandProductCode(egvId);
                                        request.setResponseType(new TypeToken<CommonJsonObjModel<StockBalanceResponse>>() {
                                        });
                                        NetworkService.getInstance().performFetch(new StockBalanceClass(), request, false);
                                    } else {
                                        // With multi-quantity off, both the shimmer and the
                                        // stepper are hidden.
                                        shimmer_quantity.setVisibility(View.GONE);
                                        llQuantity.setVisibility(View.GONE);
                                    }

                                }
                            });
                        } else {
                            atvAmount.setVisibility(View.GONE);
                            txtAmtLayout.setVisibility(View.VISIBLE);
                        }

                        // Empty values leave the fields unchanged, so minPrice and maxPrice keep
                        // any earlier value, or stay null.
                        if (!TextUtils.isEmpty(egvDetailModel.getMinPrice())) {
                            minPrice = egvDetailModel.getMinPrice();
                        }

                        if (!TextUtils.isEmpty(egvDetailModel.getMaxPrice())) {
                            maxPrice = egvDetailModel.getMaxPrice();
                        }

                        // Limits are shown only for non-slab products with both bounds known.
                        // onSubmit's range check depends on this visibility. With min "100" and
                        // max "5000", the label reads "Min: ", the R.string.Rs text, " 100 , Max:
                        // ", the Rs text and " 5000".
                        if (!TextUtils.isEmpty(minPrice) && !TextUtils.isEmpty(maxPrice)
                                && !"slab".equalsIgnoreCase(egvDetailModel.getPriceType())) {
                            tvAmtLimit.setVisibility(View.VISIBLE);
                            tvAmtLimit.setText(new StringBuilder("Min: ").append(getString(R.string.Rs)).append(" ").append(minPrice)
                                    .append(" , Max: ").append(getString(R.string.Rs)).append(" ")
                                    .append(maxPrice).toString());
                        } else {
                            tvAmtLimit.setVisibility(View.GONE);
                        }


                        // Cleared first so a repeated response does not add the steps twice.
                        redeemSteps.clear();
                        if (egvDetailModel.getRedeemSteps() != null) {
                            String jsonString = egvDetailModel.getRedeemSteps();

                            try {
                                JSONObject jsonObject = new JSONObject(jsonString);

                                // Redeem steps arrive as a JSON object whose values are objects.
                                // Each value is converted by Gson into a RedeemStepsModel, in the
                                // order the key iterator yields them.
                                for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                                    String key = it.next();
                                    JSONObject productImageObj = jsonObject.getJSONObject(key);

                                    // Gson maps the step object's JSON fields onto
                                    // RedeemStepsModel by name.
                                    RedeemStepsModel redeemStepsModel = new Gson().fromJson(String.valueOf(productImageObj), RedeemStepsModel.class);
                                    redeemSteps.add(redeemStepsModel);
                                }
                            } catch (JSONException e) {
                                // Steps parsed before the malformed entry are kept
                            }
                        }
                        // The link appears only when at least one step parsed, so
                        // onClickOfRedeemSteps never opens an empty list.
                        if (redeemSteps.isEmpty()) {
                            tv_redeepsteps.setVisibility(View.GONE);
                        } else {
                            tv_redeepsteps.setVisibility(View.VISIBLE);
                        }


                        // Two links are laid over R.string.egv_tnc_txt: one opens the product's
                        // HTML terms in a web dialog, and the other opens the static e-gift terms
                        // page.
                        SpannableString ss = new SpannableString(getString(R.string.egv_tnc_txt));
                        // The web dialog shows tncMobile, which stays null if the product had no
                        // mobile terms.
                        ClickableSpan clickableSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                WebDialogFragment.showDialog(getFragmentManager(), null, tncMobile, getString(R.string.booking_policy));
                            }
                        };
                        // This link works only while the fragment is attached. When detached, the
                        // tap is ignored.
                        ClickableSpan tncPageSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View view) {
                                if (getActivity() == null) {
                                    return;
                                }
                                String static_tnc_EGift = getActivity().getResources().getString(R.string.static_content_egift_tnc);
                                String static_title_EGift = getString(R.string.static_content_short_name);
                                Utils.showStaticPage(getActivity(), static_tnc_EGift, static_title_EGift);
                            }
                        };
                        // Offsets 19 to 33 and 38 to the end are fixed positions in the
                        // egv_tnc_txt string. Changing that text moves the links, and a string
                        // shorter than 38 characters makes setSpan throw.
                        ss.setSpan(clickableSpan, 19, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // LinkMovementMethod, set below, is what makes these spans respond to
                        // taps.
                        ss.setSpan(tncPageSpan, 38, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvTnC.setText(ss);
                        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    // Reached only on success. On failure the product shimmer keeps running and
                    // only a toast appears.
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    NestedScrollView.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    // The server's failure message is shown as a toast.
                    Utils.showToast(getContext(), Toast.LENGTH_SHORT, responseModel.getMessage());
                }
            }
        }

        /**
         * Receives the server's message when the product call returns without usable data and
         * shows it as a toast.
         */
        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        /**
         * Shows the network or parse error message as a toast.
         */
        @Override
        public void onError(RetrofitException retrofitException) {
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, retrofitException.getMessage());
        }
    }

    /**
     * Handles the purchase request. On success it passes the returned request id to payment and
     * logs a success event. Every failure path logs a failure event through trackFailure and shows
     * the message.
     */
    public class RequestIdResponse implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel responseModel) {
            trackFailure(BuyVoucherNewFragment.this, responseModel.getMessage(),tvEgvName.getText().toString(),egvId);
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, responseModel.getMessage());
        }

        /**
         * On success the data is the request id string, the TypeToken<CommonJsonObjModel<String>>
         * set in submitRequest.
         */
        @Override
        public void onData(Object data) {
            final CommonJsonObjModel<String> responseModel = (CommonJsonObjModel<String>) data;
            if (responseModel != null && getActivity() != null) {
                // Payment uses the same module id as the processing-fee config check in
                // onCreateView.
                if (responseModel.isSuccess() && responseModel.getData() != null) {
                    PaymentDetailsModel paymentDetailsModel = new PaymentDetailsModel();
                    paymentDetailsModel.setModuleId("3a0d3ee2-e422-11e8-9b38-00155dc9974a");
                    paymentDetailsModel.setRequestId(responseModel.getData());
                    paymentDetailsModel.setMobileNumber(mobileNumber);
                    paymentDetailsModel.setEmailId(email);
                    // The total multiplies the per-unit amount by quantity. For example, amount
                    // "500" with quantity 3 gives 1500.0.
                    paymentDetailsModel.setTotalAmount(Double.parseDouble(amount) * quantity);
                    paymentDetailsModel.setDescription(tvEgvName.getText().toString());
                    // Payment starts before the success event is logged, both with the same
                    // request id.
                    PaymentUtil.proceedPayment(getActivity(), paymentDetailsModel);
                    // The event label has the form "$requestId:" followed by the id, recorded as
                    // SUCCESS under GIFT_VOUCHER / CONFIRM.
                    MatomoUtils.trackEvent((BaseActivity) getActivity(), "", "$requestId:" + responseModel.getData(),
                            "SUCCESS", "GIFT_VOUCHER", "CONFIRM");
                } else {
                    // An unsuccessful reply, or one with no data, shows its message and is logged
                    // as a failure with the voucher name and id.
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, responseModel.getMessage());
                    trackFailure(BuyVoucherNewFragment.this, responseModel.getMessage(),tvEgvName.getText().toString(),egvId);
                }
            }
        }

        /**
         * Transport or parse errors are tracked and shown the same way as a rejected request.
         */
        @Override
        public void onError(RetrofitException retrofitException) {
            trackFailure(BuyVoucherNewFragment.this, retrofitException.getMessage(),tvEgvName.getText().toString(),egvId);
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, retrofitException.getMessage());
        }
    }

    /**
     * Records a FAILURE event under GIFT_VOUCHER / CONFIRM. The label joins the voucher name, id
     * and error text, so name "Books", id "P1" and message "Out of stock" give
     * "$EGV_NAME:Books$egvId:P1$message:Out of stock".
     */
    public static void trackFailure(BuyVoucherNewFragment buyVoucherNewFragment,String errorDesc,String name,String id){

        // The fragment's activity is cast to BaseActivity, so the host must extend it.
        MatomoUtils.trackEvent((BaseActivity) buyVoucherNewFragment.getActivity(),"","$EGV_NAME:"+name+"$egvId"+":"+id+"$message"+":"+errorDesc,"FAILURE","GIFT_VOUCHER","CONFIRM");
    }

}
