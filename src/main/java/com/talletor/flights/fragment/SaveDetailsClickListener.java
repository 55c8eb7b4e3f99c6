/*
 * Save button handler for the contact dialog. It checks the salutation, first name, last name,
 * email and mobile in that order and shows a toast for the first check that fails. Each field is
 * written into the fragment once its check passes, so a later failure still leaves the earlier
 * values updated; the email is stored even before its format check. Only when every check passes
 * is the dialog dismissed and requestPriceCheck called with the new values.
 */
package com.talletor.flights.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.centrewardz.R;
import com.talletor.utility.Utils;
import com.talletor.utility.Validation;

class SaveDetailsClickListener implements View.OnClickListener
{
    private final FlightItineraryFragment fragment;
    private final Dialog dialog;

    SaveDetailsClickListener(FlightItineraryFragment fragment, Dialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        // The placeholder entry counts as no choice; any other entry is stored trimmed.
        if(!fragment.salutationSpinner.getSelectedItem().toString().equalsIgnoreCase("Select"))
        {
            fragment.salutationValue = fragment.salutationSpinner.getSelectedItem().toString().trim();
            if(!fragment.firstNameInput.getText().toString().trim().equalsIgnoreCase(""))
            {
                // Length is counted after trimming. Example: "Al" has 2 characters and gets the
                // first-name length toast, while a name of 26 characters fails the same way.
                if(fragment.firstNameInput.getText().toString().trim().length()>=3 && fragment.firstNameInput.getText().toString().trim().length()<=25) {
                    fragment.firstName = fragment.firstNameInput.getText().toString().trim();
                    if(!fragment.lastNameInput.getText().toString().trim().equalsIgnoreCase(""))
                    {
                        if(fragment.lastNameInput.getText().toString().trim().length()>=3 && fragment.lastNameInput.getText().toString().trim().length()<=25)
                        {
                            fragment.lastName = fragment.lastNameInput.getText().toString().trim();
                            if(!fragment.emailInput.getText().toString().trim().equalsIgnoreCase(""))
                            {
                                fragment.email = fragment.emailInput.getText().toString().trim();
                                if(Validation.isValidEmail(fragment.email))
                                {
                                    if(!fragment.mobileInput.getText().toString().trim().equalsIgnoreCase(""))
                                    {
                                        // Only the length is checked here, so any 10 characters
                                        // pass. An empty field and a wrong length both show the
                                        // same mobile number message.
                                        if(fragment.mobileInput.getText().toString().trim().length()==10)
                                        {
                                            fragment.mobile = fragment.mobileInput.getText().toString().trim();
                                            // The dialog is dismissed before the request, so the
                                            // request's progress and messages show with the dialog
                                            // already closed.
                                            dialog.dismiss();
                                            fragment.requestPriceCheck();
                                        }
                                        else
                                            Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_please_enter_valid_mobile_number));
                                    }
                                    else
                                        Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_please_enter_valid_mobile_number));
                                }
                                else
                                    Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_invalid_email));
                            }
                            else
                                Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_please_enter_email));
                        }
                        else
                            Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_last_name_length_validation));
                    }
                    else
                        Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_please_enter_last_name));
                }
                else
                    Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_first_name_length_validation));
            }
            else
                Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_please_enter_first_name));
        }
        else {
            Utils.showToast(fragment.activity, Toast.LENGTH_SHORT,fragment.getString(R.string.error_please_select_salutation));
        }
    }
}
