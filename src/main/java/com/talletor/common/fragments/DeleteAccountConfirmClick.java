/*
 * Handles the final delete-account tap in the bottom sheet: it locks the button, shows progress
 * and sends an update request for the current customer. The request carries the activity, headers
 * from ModuleHeaderGenerator and a comments value built from the fragment's reason and suggestion
 * fields. Its reply goes to the fragment's DeleteAccountResponse.
 */
package com.talletor.common.fragments;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.centrewardz.R;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.model.DeleteAccountRequest;
import com.talletor.member.SessionManager;
import com.talletor.networking.service.NetworkService;

class DeleteAccountConfirmClick implements View.OnClickListener {
    public final DeleteAccountFragment fragment;
    public final ProgressBar progressBar;
    public final CustomButton button;

    public DeleteAccountConfirmClick( final DeleteAccountFragment fragment, final ProgressBar progressbar, final CustomButton btndeleteaccount) {
        this.fragment = fragment;
        this.progressBar = progressbar;
        this.button = btndeleteaccount;
    }

    @Override
    public final void onClick( final View view) {
        // The button is greyed, made non-clickable and disabled before the request, so a second
        // tap cannot send another request while this one is pending.
        this.progressBar.setVisibility(View.VISIBLE);
        this.button.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.tertiary_text_color));
        this.button.setBackgroundTintList(ColorStateList.valueOf(this.fragment.getResources().getColor(R.color.light_gray)));
        this.button.setClickable(false);
        this.button.setEnabled(false);

        DeleteAccountRequest requestModel = new DeleteAccountRequest();
        requestModel.setmActivityContext((AppCompatActivity) fragment.getActivity());
        requestModel.setBaseUrl("https://service.example/V2/");
        requestModel.setUrl("EliteOne/Users/" + SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
        // For example, a reason of "Too costly" and a suggestion of " none " give "Too
        // costly|none"; an empty suggestion still leaves the trailing separator.
        requestModel.setActive(false);
        // The selected reason and the typed suggestion are sent together, separated by "|".
        requestModel.setComments(fragment.reason + "|" + fragment.suggestionEdit.getText().toString().trim());
        // The type token names the reply type, CommonJsonObjModel of EmptyResponse, for the
        // network layer.
        requestModel.setResponseType(new DeleteAccountResponseType());
        NetworkService.getInstance().performUpdate(fragment.new DeleteAccountResponse(), requestModel, true);
    }
}
