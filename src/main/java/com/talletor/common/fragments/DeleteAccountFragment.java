/*
 * Collects a reason for deleting the account, then confirms the deletion in a bottom sheet. Both
 * the radio selection and the free-text field write into the shared reason field, through
 * DeleteAccountReasonListener and DeleteAccountReasonWatcher. Next checks that field and, when it
 * holds text, opens the suggestion sheet. The sheet's delete button sends the request through
 * DeleteAccountConfirmClick, and the reply comes back to the inner DeleteAccountResponse, which
 * clears the session and returns home on success. onResume sets up the toolbar of the hosting
 * HomeActivity.
 */
package com.talletor.common.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

public class DeleteAccountFragment extends BaseFragment implements DialogInterface.OnClickListener{


    @BindView(R.id.rg_delete_account_reasons)
    public RadioGroup mRgDeleteAccountReasons;
    @BindView(R.id.radio_button1)
    public RadioButton mRb1;
    @BindView(R.id.radio_button2)
    public RadioButton mRb2;
    @BindView(R.id.radio_button3)
    public RadioButton mRb3;
    @BindView(R.id.radio_button4)
    public RadioButton mRb4;
    @BindView(R.id.radio_button5)
    public RadioButton mRb5;
    @BindView(R.id.et_specify_reason)
    public TextInputEditText etSpecifyReasons;
    @BindView(R.id.scrollView_reasons)
    public NestedScrollView scrollviewReasons;
    @BindView(R.id.til_specify_reason)
    public TextInputLayout mTilSpecifyReason;

    /**
     * Trimmed reason text: a radio button's label, or the typed text when "others" is selected;
     * null until a choice is made and empty while "others" has no text.
     */
    public String reason;
    /**
     * Created on each valid Next tap and kept so the close icon and the success path can dismiss
     * it.
     */
    public BottomSheetDialog suggestionDialog;
    /**
     * Suggestion field of the current sheet, read by DeleteAccountConfirmClick when it builds the
     * comments.
     */
    public CustomEditText suggestionEdit;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_delete_account, container, false);
        ButterKnife.bind(this, view);

        mRgDeleteAccountReasons.setOnCheckedChangeListener(new DeleteAccountReasonListener(this));

        etSpecifyReasons.addTextChangedListener(new DeleteAccountReasonWatcher(this));

        // Lets the reason field scroll its own text inside the scroll view.
        etSpecifyReasons.setOnTouchListener(new DeleteAccountReasonTouchListener(this));
        return view;
    }

    @OnClick(R.id.btn_next)
    public void onClickOfNext() {
        boolean valid = true;
        // Empty covers both no selection (null) and "others" with blank text, and the checked id
        // then tells the two apart.
        if (TextUtils.isEmpty(reason)) {
            if (mRgDeleteAccountReasons.getCheckedRadioButtonId()==R.id.rb_others) {
                mTilSpecifyReason.setErrorEnabled(true);
                mTilSpecifyReason.setError(getString(R.string.txt_please_specify_reason));
                valid = false;
            } else {
                valid = false;
                // The fragment is the dialog's click listener, so its onClick closes this message.
                Utils.showMessageDialog(getActivity(), getString(R.string.error_please_select_reason),this);
            }
        }

        if (valid) {
            suggestionDialog = new BottomSheetDialog(getActivity());
            View suggestionLayout = View.inflate(getActivity(), R.layout.bottomsheet_delete_account_suggestion, null);
            suggestionDialog.setContentView(suggestionLayout);
            // Outside touches and back presses do not close the sheet; only the close icon or a
            // successful deletion dismisses it.
            suggestionDialog.setCanceledOnTouchOutside(false);
            suggestionDialog.setCancelable(false);
            // Views are looked up on the dialog after setContentView, because they belong to the
            // sheet layout and not to the fragment view.
            CustomImageView imgClose = suggestionDialog.findViewById(R.id.iv_close);
            CustomButton deleteAccount = suggestionDialog.findViewById(R.id.btn_delete_account);
            ProgressBar progressBar = suggestionDialog.findViewById(R.id.progress_loader);
            suggestionEdit = suggestionDialog.findViewById(R.id.et_suggestions);

            imgClose.setOnClickListener(new DeleteAccountCloseClick(this));

            deleteAccount.setOnClickListener(new DeleteAccountConfirmClick(this, progressBar, deleteAccount));
            suggestionDialog.show();
        }
    }

    /**
     * Inner, non-static listener, so it can reach getActivity and suggestionDialog of the fragment
     * that sent the request.
     */
    public class DeleteAccountResponse implements RetrofitListener {
        @Override
        public void onData(Object data) {
            CommonJsonObjModel<?> basicModel = (CommonJsonObjModel<?>) data;
            // A detached fragment has no activity, so the reply is dropped in that case.
            if (getActivity() != null) {
                // On success the local session is cleared before navigating home, and then the
                // sheet is closed.
                if (basicModel != null && basicModel.isSuccess()) {
                    SessionManager.getInstance().clearSession(getActivity());
                    Utils.navigateToHome(getActivity());
                    suggestionDialog.dismiss();
                } else {
                    // A null model falls back to the generic error string in place of a server
                    // message.
                    Utils.showToast(getActivity(),Toast.LENGTH_SHORT, basicModel != null ? basicModel.getMessage() : getString(R.string.txt_something_went_wrong));
                }
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if (getActivity() != null)
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }

        @Override
        public void onResponse(CommonJsonObjModel basicModel) {
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, basicModel.getMessage());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the host to be HomeActivity, since any other activity makes these casts throw
        // ClassCastException; setElevation takes its value of 10 in pixels.
        if (getActivity() != null){
            ((HomeActivity)getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.txt_delete_account));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listener for the message dialog from onClickOfNext; any button just closes it.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
