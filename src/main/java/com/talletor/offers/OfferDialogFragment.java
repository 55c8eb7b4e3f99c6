/*
 * Asks the user to confirm a name, email and mobile number in a dialog prefilled with the values
 * given to the constructor. Submit checks the fields in order and stops at the first failure,
 * showing that field's error. Only when every check passes does it dismiss the dialog and pass the
 * trimmed values to the OnButtonClick listener. Cancel only dismisses the dialog.
 */
package com.talletor.offers;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

public class OfferDialogFragment extends DialogFragment {

    public Context context;
    /**
     * Set only by the five-argument constructor, and receives the checked values from
     * onSubmitclick.
     */
    public OnButtonClick listner;
    @BindView(R.id.edtUserName)
    public CustomEditText edtUserName;
    @BindView(R.id.edtUserEmail)
    public CustomEditText edtUserEmial;
    @BindView(R.id.edtUserMobile)
    public CustomEditText edtMobile;

    /**
     * Starting text, applied once in onCreateView. The values submitted are read from the views,
     * not from these fields.
     */
    public String name,email,mobile;

    public OfferDialogFragment(FragmentActivity context, String name, String email, String mobile, OnButtonClick listner) {
        this.context  = context;
        this.name=name;
        this.email=email;
        this.mobile=mobile;
        this.listner=listner;
    }

    /** For the system, which recreates a dialog that was showing; it has no listener then. */
    public OfferDialogFragment() {
    }

    /**
     * A dialog the system recreates has lost its context and listener, so it closes instead of
     * showing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (listner == null)
            dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the stored context rather than the given inflater. ButterKnife then fills
        // the three edit fields before they are prefilled.
        View view = LayoutInflater.from(context).inflate(R.layout.offer_dialog,container,false);
        ButterKnife.bind(this,view);
       edtUserName.setText(name);
       edtUserEmial.setText(email);
       edtMobile.setText(mobile);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Makes the dialog window fill the screen width, while its height follows the content.
        if (getDialog() != null)
        {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.btn_cancel)
    public void onCancelClick()
    {
        dismiss();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitclick(){
        // Checks run top to bottom, and only the first one that fails shows an error. For example,
        // an empty name together with a bad email reports only the name.
        boolean proceed = false;
        if (TextUtils.isEmpty(edtUserName.getText().toString().trim())) {
            Utils.showFieldError(edtUserName, getString(R.string.blank_name_msg));
        } else if (!Validation.isAlphaSpace(edtUserName.getText().toString().trim())) {
            Utils.showFieldError(edtUserName, getString(R.string.invalid_name_msg));
        }  else if (TextUtils.isEmpty(edtUserEmial.getText().toString().trim())) {
            Utils.showFieldError(edtUserEmial, getString(R.string.error_please_enter_email));
        } else if (!Validation.isValidEmail(edtUserEmial.getText().toString().trim())) {
            Utils.showFieldError(edtUserEmial, getString(R.string.invalid_email_msg));
        }else if (TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
            Utils.showFieldError(edtMobile, getString(R.string.blank_mobile_no_msg));
        } else if (!Validation.isTenDigits(edtMobile.getText().toString().trim())) {
            Utils.showFieldError(edtMobile, getString(R.string.error_please_enter_valid_mobile_number));
        }
        else
        {
            proceed = true;

        }

        // proceed is true only when every check above passed.
        if(proceed)
        {
            // The listener gets the same trimmed text that the checks used. For
            // example, " Ann " passes as "Ann" and is sent as "Ann".
            dismiss();
            listner.onSubmit(edtUserName.getText().toString().trim(), edtUserEmial.getText().toString().trim(), edtMobile.getText().toString().trim());
        }
    }

    /**
     * Called after a valid submit. Each argument is trimmed, non-empty and has passed its check.
     */
    public interface OnButtonClick {
        void  onSubmit(String name, String email, String mobile);
    }

}
