/*
 * Shows an address form and sends it to the merchandise "Address" endpoint when the save button is
 * tapped. The form is prefilled when an "addressModel" parcelable is passed in the arguments.
 * saveAddress checks the fields in a fixed order and marks only the first one that fails, through
 * showFieldError, which clears the mark on the next edit. On a successful reply UpdateAddress
 * copies the typed email onto the first returned address, gives the list to addressChangeListener,
 * shows a toast and pops the back stack.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.merchandise.models.AddressRequestModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

import java.util.List;

public class AddressDetailFragment extends BaseFragment {

    /**
     * These fields are bound by ButterKnife in onCreateView, so they are null before that call.
     */
    @BindView(R.id.etName)
    public TextInputEditText etName;
    @BindView(R.id.etMobile)
    public TextInputEditText etMobile;
    @BindView(R.id.etAdd1)
    public TextInputEditText etAdd1;
    @BindView(R.id.etAdd2)
    public TextInputEditText etAdd2;
    @BindView(R.id.etCity)
    public TextInputEditText etCity;
    @BindView(R.id.etState)
    public TextInputEditText etState;
    @BindView(R.id.etPin)
    public TextInputEditText etPin;
    @BindView(R.id.etEmailAdd)
    public TextInputEditText etEmailAdd;

    /**
     * Not set here, so the creator must assign it; onData calls it without a null check.
     */
    public AddressChangeListener addressChangeListener;

    public interface AddressChangeListener {
        void onAddressesChanged(List<AddressModel> list);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_detail, container, false);
        ButterKnife.bind(this, view);

        // Without the argument the form opens with whatever text the layout defines.
        if (getArguments() != null && getArguments().getParcelable("addressModel") != null) {

            //update
            AddressModel model = getArguments().getParcelable("addressModel");
            // Each field is set only when the model's value is non-empty, so a blank value leaves
            // the field as the layout defines it.
            if (!TextUtils.isEmpty(model.getFullName())) {
                etName.setText(model.getFullName());
            }
            if (!TextUtils.isEmpty(model.getAddress1())) {
                etAdd1.setText(model.getAddress1());
            }
            if (!TextUtils.isEmpty(model.getAddress2())) {
                etAdd2.setText(model.getAddress2());
            }
            if (!TextUtils.isEmpty(model.getCity())) {
                etCity.setText(model.getCity());
            }

            if (!TextUtils.isEmpty(model.getState())) {
                etState.setText(model.getState());
            }

            if (!TextUtils.isEmpty(model.getPincode())) {
                etPin.setText(model.getPincode());
            }

            if (!TextUtils.isEmpty(model.getContactNo())) {
                etMobile.setText(model.getContactNo());
            }

            if (!TextUtils.isEmpty(model.getEmail())) {
                etEmailAdd.setText(model.getEmail());
            }

        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity();
        // Focus returns to the name field every time the fragment resumes.
        etName.requestFocus();
    }

    @OnClick(R.id.btnSaveAdd)
    public void saveAddress() {
        // The else-if chain stops at the first failure, so a blank name with a bad email shows
        // only the name error. The order is name, email, mobile, first address line, state, city,
        // then pin. The second address line is never checked.
        boolean isValid = true;
        if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(etName)) {
            isValid = false;
            showFieldError(etName, getString(R.string.blank_name_msg));
        } else if (!Validation.isAlphaSpace(etName.getText().toString().trim())) {
            isValid = false;
            showFieldError(etName, getString(R.string.invalid_name_msg));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(etEmailAdd)) {
            isValid = false;
            showFieldError(etEmailAdd, getString(R.string.blank_email_msg));
        } else if (!Validation.isValidEmail(etEmailAdd.getText().toString().trim())) {
            isValid = false;
            showFieldError(etEmailAdd, getString(R.string.invalid_email_msg));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(etMobile)) {
            isValid = false;
            showFieldError(etMobile, getString(R.string.blank_mobile_no_msg));
        } else if (!Validation.isTenDigits(etMobile.getText().toString().trim())) {
            isValid = false;
            showFieldError(etMobile, getString(R.string.invalid_mobile_no_msg));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(etAdd1)) {
            isValid = false;
            showFieldError(etAdd1, getString(R.string.blank_address_msg));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(etState)) {
            isValid = false;
            showFieldError(etState, getString(R.string.blank_state_msg));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(etCity)) {
            isValid = false;
            showFieldError(etCity, getString(R.string.blank_city_msg));
        } else if (org.spongycastle.crypto.engines.FormFieldHelpers.isBlank(etPin)) {
            isValid = false;
            showFieldError(etPin, getString(R.string.blank_pincode_msg));
        } else {
            // The pin must be exactly six digits and not all zeros. For example, "560001" passes,
            // "56001" fails the pattern, and "000000" matches the pattern but is rejected by the
            // second test.
            String regex = "^[0-9]{6}$";
            String pincode = android.support.v4.media.TextAndViewHelpers.getText(etPin);
            if (!((pincode.matches(regex)) && (!(pincode.equals("000000"))))) {
                isValid = false;
                showFieldError(etPin, getString(R.string.invalid_pincode_msg));
            }
        }
        // isValid is false exactly when one field error has been shown.
        if (isValid) {
            Utils.hideKeyboard(getActivity());
            // The email is validated but not put in the request. onData later sets it on the
            // returned address instead.
            AddressRequestModel requestModel = new AddressRequestModel();
            requestModel.setFullName(etName.getText().toString().trim());
            requestModel.setContactNo(etMobile.getText().toString().trim());
            requestModel.setAddress1(etAdd1.getText().toString().trim());
            requestModel.setAddress2(etAdd2.getText().toString().trim());
            requestModel.setState(etState.getText().toString().trim());
            requestModel.setCity(etCity.getText().toString().trim());
            requestModel.setPincode(etPin.getText().toString().trim());
            requestModel.setmActivityContext(((AppCompatActivity) getActivity()));
            requestModel.setBaseUrl("https://api.example/V2/merchandise/");
            requestModel.setUrl("Address");
            requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
            requestModel.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>() {
            });
            // Sent with the progress flag on; the reply is typed as a list of AddressModel.
            NetworkService.getInstance().performFetch(new UpdateAddress(), requestModel, true);
        }
    }

    public class UpdateAddress implements RetrofitListener<CommonJsonArrayModel<AddressModel>> {

        @Override
        public void onData(CommonJsonArrayModel<AddressModel> response) {
            // If any check fails, including an empty list or a fragment no longer attached to an
            // activity, the reply is dropped with no message.
            if (response != null && response.isSuccess() && response.getData() != null
                    && getActivity() != null && !response.getData().isEmpty()) {

                // Only the first returned address gets the email, and it is read from the field
                // when the reply arrives, not when the request was sent.
                response.getData().get(0).setEmail(etEmailAdd.getText().toString().trim());

                addressChangeListener.onAddressesChanged(response.getData());
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.address_update_msg));
                // The fragment is popped only after the listener and the toast, so the form closes
                // on success alone.
                getFragmentManager().popBackStack();
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            // onResponse and onError only show a toast, leaving the form open so the user can save
            // again.
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, response.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    public final void showFieldError(TextInputEditText editText, String msg) {
        // Assumes the edit text sits two levels below its TextInputLayout; any other parent chain
        // fails with ClassCastException.
        TextInputLayout inputLayout = (TextInputLayout) editText.getParent().getParent();
        inputLayout.setErrorEnabled(true);
        inputLayout.requestFocus();
        // Asks the parent to bring the layout into view, so a scrolling parent scrolls to the
        // field that failed.
        inputLayout.getParent().requestChildFocus(inputLayout, inputLayout);
        inputLayout.setError(msg);
        // Each call adds another watcher and none is removed, so after repeated failures several
        // watchers all clear the error on the next edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any text change clears the error, even one that leaves the value invalid, until
                // the next save shows it again.
                inputLayout.setError(null);
                inputLayout.setErrorEnabled(false);
            }
        });
    }
}
