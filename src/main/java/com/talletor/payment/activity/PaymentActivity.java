/*
 * Hosts the payment screen. onCreate inflates the layout, binds views and sets the toolbar title.
 * It then keeps the PaymentDetailsModel extra from the launching intent and places a
 * PaymentFragment carrying that same model into the container. Back navigation, from either the
 * toolbar back icon or the system back key, goes through onBackPressed. For three specific module
 * ids that method shows an exit confirmation dialog instead of closing; for any other id it closes
 * normally.
 */
package com.talletor.payment.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.payment.fragments.PaymentFragment;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.utility.Utils;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;
    @BindView(R.id.img_bill_pay_logo)
    public ImageView imgBillPayLogo;

    public PaymentDetailsModel paymentDetails;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // ButterKnife.bind must run after setContentView so the bound views exist, and before
        // mToolbar and tvToolbarTitle are used on the next lines.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        tvToolbarTitle.setText(getString(R.string.payment_title));
        // Read once and kept because onBackPressed needs the module id later; a missing extra
        // leaves this field null.
        paymentDetails = getIntent().getParcelableExtra("PaymentDetailsModel");

        Fragment paymentFragment = new PaymentFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the model under the same "PaymentDetailsModel" key, which is also
        // the key MgmPaymentFragment reads from its arguments.
        bundle.putParcelable("PaymentDetailsModel", getIntent().getParcelableExtra("PaymentDetailsModel"));
        paymentFragment.setArguments(bundle);
        addFragment(paymentFragment, R.id.fragmentContainer, false);

    }

    @OnClick(R.id.ivBack)
    public void onClickBackButton() {
        // Routes the toolbar icon through onBackPressed so both back paths get the same module
        // check.
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // These modules ask for confirmation before leaving the payment screen
        if(paymentDetails.getModuleId().equals("ac8469c0-d430-11e7-960e-00155dc90735") || paymentDetails.getModuleId().equals("df7691da-282f-11e8-931f-00155dc905b9")
                || paymentDetails.getModuleId().equals("ba28f740-da29-11e7-960e-00155dc90735")){
            // For these modules super.onBackPressed is not called, so the activity stays open and
            // only the dialog's callbacks decide what happens next.
            Utils.showConfirmationDialog(this, getString(R.string.exit), getString(R.string.exit_confirmation), getString(R.string.yes_btn_txt), getString(R.string.no_btn_txt), true, new ConfirmationDialogFragment.OnConfirmationListener() {
                @Override
                public void onConfirm() {
                }

                @Override
                public void onCancel() {
                    // PaymentActivity.this is needed because inside the anonymous listener a plain
                    // this refers to the listener.
                    Utils.goHome(PaymentActivity.this);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

}
