/*
 * Shows a centered, full-width dialog where the user picks a credit or debit program, or closes it
 * with a cancel icon. onCreate sets up the window, binds the views and preselects the option
 * stored under the "is_dc_selected" preference. A click on either option passes 0 for credit or 1
 * for debit to the listener, which is cast to AccountFragment. Picking an option leaves the dialog
 * open; only the cancel icon dismisses it.
 */
package com.talletor.utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.fragments.AccountFragment;

public class ProgramSelectionDialog extends Dialog {

    @BindView(R.id.txt_credit)
    public RadioButton mTxtCredit;

    @BindView(R.id.txt_debit)
    public RadioButton mTxtDebit;

    @BindView(R.id.ivCancel)
    public ImageView ivCancel;

    public Context context;
    public ProgramSelectionListener listener;
    /**
     * Read in onCreate, so a change made after construction but before the dialog is first created
     * decides whether the cancel icon shows. The constructor sets it to true.
     */
    public boolean showCancel;

    public interface ProgramSelectionListener {
    }


    public ProgramSelectionDialog(@NonNull FragmentActivity context, ProgramSelectionListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        showCancel = true;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_program_selection);

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;

        getWindow().setAttributes(params);
        // Binding runs after setContentView so that the layout's views exist to be looked up.
        ButterKnife.bind(this);

        if(showCancel)
            ivCancel.setVisibility(View.VISIBLE);
        else
            ivCancel.setVisibility(View.GONE);

        if(CommonPreference.getBoolean("is_dc_selected")){
            // Clearing any checked-change listener first stops the programmatic check below from
            // being handled as a user choice.
            mTxtDebit.setOnCheckedChangeListener(null);

            mTxtDebit.setChecked(true);
            mTxtDebit.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));
            mTxtCredit.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
        } else {
            mTxtCredit.setOnCheckedChangeListener(null);

            mTxtCredit.setChecked(true);
            mTxtCredit.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color));
            mTxtDebit.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color));
        }
    }

    /**
     * The listener must be an AccountFragment; any other ProgramSelectionListener fails here with
     * a ClassCastException. Credit maps to program 0.
     */
    @OnClick(R.id.txt_credit)
    public void onClickCredit() {
        ((AccountFragment) listener).changeProgram(0);
    }

    /**
     * Debit maps to program 1. A click does not recolor the labels and does not close the dialog.
     */
    @OnClick(R.id.txt_debit)
    public void onClickDebit() {
        ((AccountFragment) listener).changeProgram(1);
    }

    @OnClick(R.id.ivCancel)
    public void onClickCancel(){
        dismiss();
    }
}
