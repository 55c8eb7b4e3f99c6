/*
 * Builds a bill-payment form from a biller's list of authenticators, checks what the user enters,
 * sends the entries for validation and opens a summary screen when a bill comes back. onCreate
 * reads the biller from the arguments and sorts its authenticators; onCreateView binds the layout
 * and adds one input per authenticator that has a data type, either a drop-down for list types or
 * a text field. Each input's listener writes the entry, encrypted with the client key when the
 * authenticator asks for it, straight back onto its Authenticators object, so that list is shared
 * state read later by onClick. On pay, onClick walks the same list in the same order, pairs each
 * typed authenticator with its container child, validates it and posts the request;
 * BillPayValidateApiResponse handles the reply and may call openBillSummary.
 */
package com.talletor.billpayment.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.billpayment.activities.BillPaymentActivity;
import com.talletor.billpayment.models.Authenticators;
import com.talletor.billpayment.models.BillerDetails;
import com.talletor.billpayment.models.BillerValidateAuthenticators;
import com.talletor.billpayment.models.BillerValidateRequest;
import com.talletor.billpayment.models.BillerValidateResponse;
import com.talletor.billpayment.models.ListOfValues;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.databinding.FragmentBillDetailsBinding;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Fragment that owns the biller form and also acts as the click listener for the pay button and
 * the sample-bill link.
 */
public class BillDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in onCreateView; onClick later finds each input by its child index inside
     * binding.detailsContainer.
     */
    private FragmentBillDetailsBinding binding;
    /**
     * Comes from the arguments; its Authenticators objects are changed as the user types and are
     * then passed on to the summary screen.
     */
    private BillerDetails billerDetails;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Whenever arguments exist, the BILLER_DETAILS key must be present, because
            // billerDetails is dereferenced on the next line.
            billerDetails = getArguments().getParcelable("BILLER_DETAILS");
            if (billerDetails.getAuthenticators() != null) {
                // The sort compares sequence strings case-insensitively, not as numbers, so "1",
                // "2", "10" end up in the order "1", "10", "2". This order matters: views are
                // added in it and onClick matches them back in it.
                Collections.sort(billerDetails.getAuthenticators(), new Comparator<Authenticators>() {
                    @Override
                    public int compare(Authenticators s1, Authenticators s2) {
                        return s1.getSequence().compareToIgnoreCase(s2.getSequence());
                    }
                });
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        View view = inflater.inflate(R.layout.fragment_bill_details, container, false);

        // Look up the required child views; the first one missing is reported by its resource name
        CustomButton buttonPayBill = ViewBindings.findChildViewById(view, R.id.button_pay_bill);
        CheckBox cbTermsConditions = ViewBindings.findChildViewById(view, R.id.cb_terms_conditions);
        ConstraintLayout constraintBottom = ViewBindings.findChildViewById(view, R.id.constraint_bottom);
        CustomImageView imgBiller = ViewBindings.findChildViewById(view, R.id.img_biller);
        LinearLayout detailsContainer = ViewBindings.findChildViewById(view, R.id.ll_dynamic_view_layout);
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
        CustomTextView textSampleBill = ViewBindings.findChildViewById(view, R.id.text_sample_bill);
        CustomTextView tvTnC = ViewBindings.findChildViewById(view, R.id.tvTnC);
        CustomTextView txtBillerName = ViewBindings.findChildViewById(view, R.id.txt_biller_name);
        View nameDivider = ViewBindings.findChildViewById(view, R.id.view_billet_name_divider);

        // Records the first view, in the order checked, that the lookup did not find. Zero means
        // every view was present.
        int missingId;
        if (buttonPayBill == null) {
            missingId = R.id.button_pay_bill;
        } else if (cbTermsConditions == null) {
            missingId = R.id.cb_terms_conditions;
        } else if (constraintBottom == null) {
            missingId = R.id.constraint_bottom;
        } else if (imgBiller == null) {
            missingId = R.id.img_biller;
        } else if (detailsContainer == null) {
            missingId = R.id.ll_dynamic_view_layout;
        } else if (nestedScrollView == null) {
            missingId = R.id.nested_scroll_view;
        } else if (textSampleBill == null) {
            missingId = R.id.text_sample_bill;
        } else if (tvTnC == null) {
            missingId = R.id.tvTnC;
        } else if (txtBillerName == null) {
            missingId = R.id.txt_biller_name;
        } else if (nameDivider == null) {
            missingId = R.id.view_billet_name_divider;
        } else {
            missingId = 0;
        }
        if (missingId != 0) {
            // getResourceName gives the full package:type/name string, so the exception names the
            // exact id that is missing.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root must be a ConstraintLayout, or this cast throws before any view is set
        // up.
        binding = new FragmentBillDetailsBinding((ConstraintLayout) view, buttonPayBill, cbTermsConditions,
                imgBiller, detailsContainer, textSampleBill, tvTnC, txtBillerName);

        // The placeholder drawable stands in for the biller logo when the logo cannot be shown.
        binding.imgBiller.loadImageWithFallback(getActivity(), R.drawable.ic_bbps_placeholder, billerDetails.getBillerLogo());
        binding.txtBillerName.setText(billerDetails.getBillerName());
        // The sample-bill link appears only when the biller supplies a bill copy. Its click goes
        // to onClick, which opens that copy in a WebDialogFragment.
        if (TextUtils.isEmpty(billerDetails.getBillCopy())) {
            binding.textSampleBill.setVisibility(View.GONE);
        } else {
            binding.textSampleBill.setVisibility(View.VISIBLE);
            binding.textSampleBill.setOnClickListener(v -> onClick(v));
        }

        // The label is the accept text, a space, then the terms text; only the terms part is made
        // clickable.
        SpannableString ss = new SpannableString(getString(R.string.text_i_accept) + " " +
                getString(R.string.text_terms_con));
        // Tapping the terms part opens the static terms page. It does nothing if the fragment is
        // no longer attached to an activity.
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                if (getActivity() == null) {
                    return;
                }
                String title = getActivity().getResources().getString(R.string.static_content_bbps_tnc);
                String shortName = getString(R.string.static_content_short_name);

                Utils.showStaticPage(getActivity(), title, shortName);
            }
        };
        // The terms text is always inside ss, so indexOf never returns -1. If the accept text
        // already contains the terms text, the span starts at that earlier match and runs to the
        // end.
        ss.setSpan(span,
                ss.toString().indexOf(getString(R.string.text_terms_con)),
                ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvTnC.setText(ss);
        // Without LinkMovementMethod a ClickableSpan inside a TextView gets no taps.
        binding.tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
        binding.buttonPayBill.setOnClickListener(v -> onClick(v));

        // Authenticators with an empty data type get no view. The rest are appended in sorted
        // order, so the n-th typed authenticator sits at child index n of the container.
        if (billerDetails.getAuthenticators() != null) {
            for (final Authenticators authenticators : billerDetails.getAuthenticators()) {
                if (!TextUtils.isEmpty(authenticators.getDataType())) {
                    // A "List" authenticator with a null or empty value list is not given a
                    // drop-down; it falls through to the plain text-field branch.
                    if (authenticators.getDataType().equalsIgnoreCase("List")
                            && authenticators.getListOfValues() != null
                            && !authenticators.getListOfValues().isEmpty()) {
                        // The theme wrapper is what makes the programmatically built
                        // TextInputLayout pick up the custom text-input style.
                        ContextThemeWrapper wrapper =
                                new ContextThemeWrapper(getContext(), R.style.CustomMaterialTextInputLayoutTextInputLayout);
                        final TextInputLayout textInputLayout = new TextInputLayout(wrapper);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp), getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_24dp),
                                getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp), 0);
                        textInputLayout.setLayoutParams(layoutParams);
                        // Built from the layout's themed context so the field inherits the same
                        // style.
                        final AppCompatAutoCompleteTextView autoCompleteTextView = new AppCompatAutoCompleteTextView(textInputLayout.getContext());

                        autoCompleteTextView.setPaddingRelative(getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp),
                                getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp),
                                getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp),
                                getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp));
                        if (!TextUtils.isEmpty(authenticators.getParameterName())) {
                            autoCompleteTextView.setHint(authenticators.getParameterName());
                        }

                        // The drop-down shows each ListOfValues through its toString().
                        ArrayAdapter<ListOfValues> adapter = new ArrayAdapter<>(getActivity(), R.layout.simple_spinner_item, authenticators.getListOfValues());
                        autoCompleteTextView.setAdapter(adapter);
                        autoCompleteTextView.setClickable(true);
                        autoCompleteTextView.setLongClickable(false);
                        // With focus and the soft keyboard both off, the field works as a picker:
                        // its text changes only when an item is chosen from the list.
                        autoCompleteTextView.setFocusable(false);
                        autoCompleteTextView.setShowSoftInputOnFocus(false);
                        autoCompleteTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                getActivity().getResources().getDimension(R.dimen.font_normal));

                        // Tapping the field opens the list and clears any error that
                        // validateAuthenticator put on the layout earlier.
                        autoCompleteTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Utils.hideKeyboard(getActivity());
                                autoCompleteTextView.showDropDown();
                                textInputLayout.setError(null);
                                textInputLayout.setErrorEnabled(false);
                            }
                        });

                        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                // The encryption flag counts as on when it is non-empty and
                                // anything other than "N". A null or empty flag, or "N", stores
                                // the plain value.
                                ListOfValues selectedValue = ((ListOfValues) parent.getAdapter().getItem(position));
                                // If encryption throws, the exception is dropped and the
                                // authenticator keeps whatever value it held before.
                                try {
                                    if (!TextUtils.isEmpty(authenticators.getEncryptionRequired()) &&
                                            !authenticators.getEncryptionRequired().equalsIgnoreCase("N")) {
                                        authenticators.setValue(Aes256Algorithm.encryptCbc(selectedValue.getValue(), CommonController.clientEncryptionKey));
                                    } else {
                                        authenticators.setValue(selectedValue.getValue());
                                    }
                                } catch (Exception e) {

                                }
                            }
                        });

                        // The field goes inside its TextInputLayout, and the layout goes into the
                        // container, keeping one child per typed authenticator.
                        textInputLayout.addView(autoCompleteTextView);
                        binding.detailsContainer.addView(textInputLayout);
                    } else {
                        // Reached for every non-list data type, and also for a "List" type that
                        // has no values.
                        ContextThemeWrapper wrapper =
                                new ContextThemeWrapper(getContext(), R.style.CustomMaterialEditText);
                        final TextInputLayout textInputLayout = new TextInputLayout(wrapper);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp), getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_24dp),
                                getActivity().getResources().getDimensionPixelOffset(R.dimen.spacing_16dp), 0);
                        textInputLayout.setLayoutParams(layoutParams);
                        final CustomEditText editText = new CustomEditText(textInputLayout.getContext());
                        if (!TextUtils.isEmpty(authenticators.getParameterName())) {
                            editText.setHint(authenticators.getParameterName());
                        }
                        if (!TextUtils.isEmpty(authenticators.getDataType())) {
                            // "Numeric" gets a number keyboard and "AlphaNumeric" gets plain text;
                            // any other data type keeps the edit text's default input type.
                            if (authenticators.getDataType().equalsIgnoreCase("Numeric")) {
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                            } else if (authenticators.getDataType().equalsIgnoreCase("AlphaNumeric")) {
                                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                            }
                        }

                        // Only afterTextChanged does any work; the other two callbacks are
                        // required by the interface.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count,
                                                          int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before,
                                                      int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                // Each edit clears the field's error, so a message from a failed
                                // pay attempt goes away once the user edits.
                                textInputLayout.setError(null);
                                textInputLayout.setErrorEnabled(false);
                                try {
                                    // An empty field stores null, which validateAuthenticator
                                    // treats as missing. Otherwise the whole current text is
                                    // encrypted again on every change, so typing "12" first stores
                                    // the encryption of "1" and then that of "12".
                                    if (TextUtils.isEmpty(s)) {
                                        authenticators.setValue(null);
                                    } else if (!TextUtils.isEmpty(authenticators.getEncryptionRequired()) &&
                                            !authenticators.getEncryptionRequired().equalsIgnoreCase("N")) {
                                        authenticators.setValue(Aes256Algorithm.encryptCbc(editText.getText().toString(), CommonController.clientEncryptionKey));
                                    } else {
                                        authenticators.setValue(editText.getText().toString());
                                    }
                                } catch (Exception e) {

                                }

                            }
                        });

                        textInputLayout.addView(editText);
                        binding.detailsContainer.addView(textInputLayout);
                    }
                }
            }
        }
        return binding.getRoot();
    }

    /**
     * Passes both the validation response and the biller details, including the values the user
     * entered, to a new BillSummaryFragment. The fragment's activity must be a
     * BillPaymentActivity, or the cast throws.
     */
    public static void openBillSummary(BillDetailsFragment fragment,
                                       BillerValidateResponse billerValidateResponse) {
        BillSummaryFragment summaryFragment =
                new BillSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("BILL_SUMMARY", billerValidateResponse);
        bundle.putParcelable("BILLER_DETAILS", fragment.billerDetails);
        summaryFragment.setArguments(bundle);
        ((BillPaymentActivity) fragment.getActivity()).addFragment(summaryFragment,
                R.id.fragmentContainer, true);
    }

    @Override
    public void onResume() {
        // Sets the toolbar title on every resume rather than only once, and needs a
        // BillPaymentActivity host.
        super.onResume();
        ((BillPaymentActivity) getActivity()).binding.billPayToolbar.title.setText("Bill Details");
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the pay button and the sample-bill link are wired to
        // this method.
        if (v.getId() == binding.buttonPayBill.getId()) {

            Utils.hideKeyboard(getActivity());

            // When the biller has no authenticators at all, pressing pay does nothing: no check is
            // made, no toast appears and no request is sent.
            if (billerDetails.getAuthenticators() != null
                    && !billerDetails.getAuthenticators().isEmpty()) {
                // Only authenticators with a data type got a field, so fields are counted apart.
                int field = 0;
                for (int i = 0; i < billerDetails.getAuthenticators().size(); i++) {
                    if (!TextUtils.isEmpty(billerDetails.getAuthenticators().get(i).getDataType())) {
                        // Post-increment: the current typed authenticator uses this child, and the
                        // next typed one uses the following child.
                        TextInputLayout textInputLayout = (TextInputLayout) binding.detailsContainer.getChildAt(field++);
                        // A field is optional when isOptional is present and not "N". Optional
                        // fields are validated only if they hold a value; required ones always
                        // are. The first failure stops the loop, so only that field shows an
                        // error.
                        if (billerDetails.getAuthenticators().get(i).getIsOptional() != null &&
                                (!billerDetails.getAuthenticators().get(i).getIsOptional().equalsIgnoreCase("N"))) {
                            if (!TextUtils.isEmpty(billerDetails.getAuthenticators().get(i).getValue())) {
                                if (!validateAuthenticator(textInputLayout, billerDetails.getAuthenticators().get(i))) {
                                    return;
                                }
                            }
                        } else {
                            if (!validateAuthenticator(textInputLayout, billerDetails.getAuthenticators().get(i))) {
                                return;
                            }
                        }
                    }
                }
                // The terms box is checked only after every field passes, so field errors are
                // shown before the terms toast.
                if (binding.cbTermsConditions.isChecked()) {
                    BillerValidateRequest billerValidateRequest = new BillerValidateRequest();
                    billerValidateRequest.setmActivityContext((AppCompatActivity) getActivity());
                    billerValidateRequest.setBaseUrl("https://billpay.example/V3/BillPay/");
                    billerValidateRequest.setUrl("Biller/Validate");
                    billerValidateRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                    // The TypeToken tells the network layer what type to parse the reply into;
                    // onData's cast relies on it.
                    billerValidateRequest.setResponseType(
                            new TypeToken<CommonJsonObjModel<BillerValidateResponse>>() {
                            });
                    billerValidateRequest.setBillerId(billerDetails.getBillerId());
                    ArrayList<BillerValidateAuthenticators> list = new ArrayList<>();
                    if (billerDetails.getAuthenticators() != null) {
                        // Every authenticator is sent, including those that had no input. Those
                        // carry whatever value they held when the arguments were read.
                        for (Authenticators authenticators : billerDetails.getAuthenticators()) {
                            // A field that needs encryption already holds its value encrypted
                            String value = authenticators.getValue();
                            list.add(new BillerValidateAuthenticators(authenticators.getSequence(),
                                    authenticators.getParameterName(), value));
                        }
                    }
                    billerValidateRequest.setAuthenticators(list);
                    // The reply comes back through a new BillPayValidateApiResponse, whose
                    // callbacks run against this fragment.
                    NetworkService.getInstance().performFetch(new BillPayValidateApiResponse(), billerValidateRequest, true);
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.err_checkbox_tnc));
                }
            }
        } else if (v.getId() == binding.textSampleBill.getId()) {
            // Opens the biller's bill copy in a dialog, titled with the sample-bill text.
            WebDialogFragment.showDialog(getActivity().getSupportFragmentManager(), billerDetails.getBillCopy(), null, getString(R.string.text_sample_bill));
        }
    }

    /**
     * An inner class, so it can read billerDetails and this fragment's getActivity(). Each
     * callback skips its work once the fragment is detached.
     */
    public class BillPayValidateApiResponse implements RetrofitListener {

        @Override
        public void onError(RetrofitException retrofitException) {
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, retrofitException.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel res) {
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, res.getMessage());
            }
        }

        @Override
        public void onData(Object object) {
            // Unchecked cast; it is safe only because the request registered this exact response
            // type.
            CommonJsonObjModel<BillerValidateResponse> response =
                    (CommonJsonObjModel<BillerValidateResponse>) object;

            if (getActivity() != null) {
                if (response == null) {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.txt_something_went_wrong));
                } else {
                    // A successful reply with data but no bills shows the bill-fetch error; an
                    // unsuccessful reply or one without data shows the server's message.
                    if (response.isSuccess() && response.getData() != null) {
                        if (response.getData().getBills() != null &&
                                !response.getData().getBills().isEmpty()) {
                            // The due date is checked only when the biller disallows paying after
                            // the due date ("N") and the first bill has a due date; otherwise the
                            // summary opens right away.
                            if (!TextUtils.isEmpty(billerDetails.getPayAfterDueDate()) &&
                                    billerDetails.getPayAfterDueDate().equalsIgnoreCase("N")
                                    && !TextUtils.isEmpty(response.getData().getBills().get(0).getBillDueDate())) {
                                // A due date that does not parse as dd-MM-yyyy throws here; the
                                // exception is dropped, so neither the error toast nor the summary
                                // appears.
                                try {
                                    Date billDate = new SimpleDateFormat("dd-MM-yyyy",
                                            Locale.US).parse(response.getData().getBills().get(0).getBillDueDate());
                                    // Formatting and re-parsing today through the same pattern
                                    // drops the time of day, so both dates are midnight in the
                                    // same zone and compare by day only.
                                    Date date = new SimpleDateFormat("dd-MM-yyyy",
                                            Locale.US).parse(new SimpleDateFormat("dd-MM-yyyy", Locale.US).
                                            format(new Date()));
                                    // Only a due date strictly before today is refused. A due date
                                    // equal to today, or any later date, opens the summary.
                                    if (!billDate.equals(date) && billDate.before(date)) {
                                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT,
                                                getActivity().getResources().getString(R.string.bill_fetch_error));
                                    } else {
                                        openBillSummary(BillDetailsFragment.this, response.getData());
                                    }
                                } catch (Exception e) {

                                }
                            } else {
                                openBillSummary(BillDetailsFragment.this, response.getData());
                            }
                        } else {
                            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.bill_fetch_error));
                        }
                    } else {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Returns true when the stored value passes; otherwise it puts the authenticator's error
     * message on the layout, focuses it and returns false. With a regex, the value must be
     * non-empty and String.matches must match it in full. Without a regex, the value only has to
     * be non-empty. If no error message is given, setError(null) shows no text, but the result is
     * still false.
     */
    public static boolean validateAuthenticator(TextInputLayout textInputLayout,
                                                Authenticators authenticators) {

        if (!TextUtils.isEmpty(authenticators.getRegex())) {
            boolean isValid = false;
            if (!TextUtils.isEmpty(authenticators.getValue())) {
                if (!TextUtils.isEmpty(authenticators.getEncryptionRequired()) &&
                        !authenticators.getEncryptionRequired().equalsIgnoreCase("N")) {
                    String value = null;
                    // The stored value is encrypted; decrypt it with AES/CBC before matching the regex
                    try {
                        SecureRandom random = Aes256Algorithm.secureRandom;
                        // The key is the first 32 bytes of the client key's UTF-8 form, padded
                        // with zeros when shorter. A 20-byte key string fills bytes 0 to 19 and
                        // leaves 20 to 31 at zero. The IV takes the first 16 bytes of the same
                        // string in the same way.
                        byte[] keyBytes = new byte[32];
                        byte[] keySource = CommonController.clientEncryptionKey.getBytes("UTF-8");
                        System.arraycopy(keySource, 0, keyBytes, 0, Math.min(keySource.length, 32));
                        byte[] ivBytes = new byte[16];
                        byte[] ivSource = CommonController.clientEncryptionKey.getBytes("UTF-8");
                        System.arraycopy(ivSource, 0, ivBytes, 0, Math.min(ivSource.length, 16));
                        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
                        IvParameterSpec ivSpec = new IvParameterSpec(ivBytes);
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
                        // The stored value is Base64-decoded before decryption. Any failure, such
                        // as bad Base64 or bad padding, leaves value null, so the field fails and
                        // shows its error.
                        byte[] decrypted = cipher.doFinal(Base64.decode(authenticators.getValue(), Base64.DEFAULT));
                        // new String uses the platform default charset, which is UTF-8 on Android.
                        value = new String(decrypted);
                    } catch (Exception e) {
                    }
                    isValid = value != null && value.matches(authenticators.getRegex());
                } else {
                    // A plain value is matched directly; the outer check has already ruled out
                    // null or empty.
                    isValid = authenticators.getValue().matches(authenticators.getRegex());
                }
            }
            // isValid stays false when the value is empty, so an empty field with a regex fails
            // even if the regex would accept "".
            if (isValid) {
                return true;
            } else {
                String message = authenticators.getErrorMessage();
                textInputLayout.setErrorEnabled(true);
                textInputLayout.requestFocus();
                textInputLayout.setError(message);
                return false;
            }
        } else {
            // With no regex to apply, any non-empty value is accepted.
            if (TextUtils.isEmpty(authenticators.getValue())) {
                String message = authenticators.getErrorMessage();
                textInputLayout.setErrorEnabled(true);
                textInputLayout.requestFocus();
                textInputLayout.setError(message);
                return false;
            } else {
                return true;
            }
        }
    }

}
