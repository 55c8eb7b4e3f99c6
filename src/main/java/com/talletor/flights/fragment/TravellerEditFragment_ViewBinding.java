/*
 * Binds the views of a traveller details form, covering title radio buttons, name, passport, date,
 * country, ID card and save controls, onto fields of a TravellerEditFragment. The constructor
 * resolves every view from the given root by id and assigns it. unbind nulls those fields and
 * drops the fragment reference. The constructor comes first, and unbind can be called once; a
 * second call throws.
 */
package com.talletor.flights.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomSpinner;
import com.talletor.common.customviews.CustomTextView;

public class TravellerEditFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; being null means the bindings are already
     * cleared.
     */
    private TravellerEditFragment target;

    /**
     * Must run with the fragment's inflated root as source. Each lookup throws, naming the quoted
     * field, when the id is missing or the view is not of the requested class, so every one of
     * these views must exist in the layout.
     */
    @UiThread
    public TravellerEditFragment_ViewBinding(TravellerEditFragment target, View source) {
        this.target = target;

        // The group and its five buttons are bound separately; the buttons come from the ids
        // radioButton1 through radioButton5, in the order shown, so swapping ids in the layout
        // swaps which field each title button lands in.
        target.mRadioPrefix = Utils.findRequiredViewAsType(source, R.id.radio_prefix, "field 'mRadioPrefix'", RadioGroup.class);
        target.mRadioMr = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'mRadioMr'", RadioButton.class);
        target.mRadioMrs = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'mRadioMrs'", RadioButton.class);
        target.mRadioMs = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'mRadioMs'", RadioButton.class);
        target.mRadioMstr = Utils.findRequiredViewAsType(source, R.id.radioButton4, "field 'mRadioMstr'", RadioButton.class);
        target.mRadioMiss = Utils.findRequiredViewAsType(source, R.id.radioButton5, "field 'mRadioMiss'", RadioButton.class);
        target.mInputFirstName = Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field 'mInputFirstName'", TextInputLayout.class);
        target.mEdtFirstName = Utils.findRequiredViewAsType(source, R.id.userFirstName, "field 'mEdtFirstName'", TextInputEditText.class);
        target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field 'mInputLastName'", TextInputLayout.class);
        target.mEdtLastName = Utils.findRequiredViewAsType(source, R.id.userLastName, "field 'mEdtLastName'", TextInputEditText.class);
        target.mInputPassportNumber = Utils.findRequiredViewAsType(source, R.id.inputPassportNumber, "field 'mInputPassportNumber'", TextInputLayout.class);
        target.mEdtPassportNumber = Utils.findRequiredViewAsType(source, R.id.userPassportNumber, "field 'mEdtPassportNumber'", TextInputEditText.class);
        target.mInputIssueDate = Utils.findRequiredViewAsType(source, R.id.inputissueDate, "field 'mInputIssueDate'", TextInputLayout.class);
        target.mEdtIssueDate = Utils.findRequiredViewAsType(source, R.id.issueDate, "field 'mEdtIssueDate'", TextInputEditText.class);
        // The country and nationality fields are autocomplete text views rather than edit text
        // fields, so code using them must expect that type.
        target.mTxtIssueCountry = Utils.findRequiredViewAsType(source, R.id.issueCountry, "field 'mTxtIssueCountry'", AppCompatAutoCompleteTextView.class);
        target.mInputDob = Utils.findRequiredViewAsType(source, R.id.inputDob, "field 'mInputDob'", TextInputLayout.class);
        target.mEdtDob = Utils.findRequiredViewAsType(source, R.id.userDob, "field 'mEdtDob'", TextInputEditText.class);
        target.mTxtNationality = Utils.findRequiredViewAsType(source, R.id.txt_Nationality, "field 'mTxtNationality'", AppCompatAutoCompleteTextView.class);
        target.mTxtBirthCountry = Utils.findRequiredViewAsType(source, R.id.txt_birth_country, "field 'mTxtBirthCountry'", AppCompatAutoCompleteTextView.class);
        target.mInputIdCard = Utils.findRequiredViewAsType(source, R.id.inputIdCard, "field 'mInputIdCard'", TextInputLayout.class);
        target.mEdtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'mEdtIdCard'", TextInputEditText.class);
        // The spinner field is filled from the view with id spnPoiDetails; the field name and the
        // id differ, so a search by either alone will miss the other.
        target.mSpinIdCard = Utils.findRequiredViewAsType(source, R.id.spnPoiDetails, "field 'mSpinIdCard'", CustomSpinner.class);
        target.mInputExpiryDate = Utils.findRequiredViewAsType(source, R.id.inputExpiryDate, "field 'mInputExpiryDate'", TextInputLayout.class);
        target.mEdtExpiryDate = Utils.findRequiredViewAsType(source, R.id.userExpiryDate, "field 'mEdtExpiryDate'", TextInputEditText.class);
        target.mTxtPassportNote = Utils.findRequiredViewAsType(source, R.id.txtPassportNote, "field 'mTxtPassportNote'", CustomTextView.class);
        target.mBtnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'mBtnSave'", CustomButton.class);
    }

    /**
     * Takes the reference into a local and nulls it first, so a repeated call trips the check
     * below. Every field set by the constructor is then reset, and overriding subclasses must call
     * this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        TravellerEditFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRadioPrefix = null;
        target.mRadioMr = null;
        target.mRadioMrs = null;
        target.mRadioMs = null;
        target.mRadioMstr = null;
        target.mRadioMiss = null;
        target.mInputFirstName = null;
        target.mEdtFirstName = null;
        target.mInputLastName = null;
        target.mEdtLastName = null;
        target.mInputPassportNumber = null;
        target.mEdtPassportNumber = null;
        target.mInputIssueDate = null;
        target.mEdtIssueDate = null;
        target.mTxtIssueCountry = null;
        target.mInputDob = null;
        target.mEdtDob = null;
        target.mTxtNationality = null;
        target.mTxtBirthCountry = null;
        target.mInputIdCard = null;
        target.mEdtIdCard = null;
        target.mSpinIdCard = null;
        target.mInputExpiryDate = null;
        target.mEdtExpiryDate = null;
        target.mTxtPassportNote = null;
        target.mBtnSave = null;
    }
}
