/*
 * Sets up the bill payment screen: binds the layout's views by hand, makes the toolbar back icon
 * close the keyboard and go back, and on a fresh start adds the category list, then a biller list
 * for the category named in the intent when there is one.
 */
package com.talletor.billpayment.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.centrewardz.R;
import com.talletor.billpayment.fragments.BillPaymentBillerFragment;
import com.talletor.billpayment.fragments.BillPaymentHomeFragment;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.databinding.ActivityBillPaymentBinding;
import com.talletor.databinding.BillPayToolbarBinding;
import com.talletor.utility.Utils;

/**
 * Hosts the bill payment screens in fragmentContainer: the category list first, then the biller
 * list straight away when a category is given in SELECTED_BILL_PAY_CATEGORY.
 */
public class BillPaymentActivity extends BaseActivity {

    public ActivityBillPaymentBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_payment);
        // Each id must exist in activity_bill_payment with the view type it is cast to, or the
        // cast throws ClassCastException.
        binding = new ActivityBillPaymentBinding((ConstraintLayout) findViewById(R.id.bill_pay_root),
                new BillPayToolbarBinding((Toolbar) findViewById(R.id.bill_pay_toolbar),
                        (CustomImageView) findViewById(R.id.back_icon), (ImageView) findViewById(R.id.logo),
                        (CustomTextView) findViewById(R.id.title)));
        binding.billPayToolbar.backIcon.setOnClickListener(view -> {
            Utils.hideKeyboard(this);
            onBackPressed();
        });
        // After a recreation the fragment manager restores the fragments it held, so adding them
        // again would stack duplicates.
        if (savedInstanceState == null) {
            addFragment(new BillPaymentHomeFragment(), R.id.fragmentContainer, false);
            String category = getIntent().getStringExtra("SELECTED_BILL_PAY_CATEGORY");
            // TextUtils.isEmpty treats null and "" alike, so without the extra only the category
            // list is shown.
            if (!TextUtils.isEmpty(category)) {
                BillPaymentBillerFragment fragment = new BillPaymentBillerFragment();
                Bundle bundle = new Bundle();
                // The category is passed on under "BillPayCategory", not under the intent's key.
                bundle.putString("BillPayCategory", category);
                fragment.setArguments(bundle);
                addFragment(fragment, R.id.fragmentContainer, true);
            }
        }
    }
}
