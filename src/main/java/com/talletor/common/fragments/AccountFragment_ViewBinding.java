/*
 * Connects an AccountFragment to its inflated layout with ButterKnife: the constructor looks up
 * each listed view by id and stores most of them in the fragment's fields, and unbind reverses
 * that. Each required lookup fails with the given description if the view is missing or of the
 * wrong type, so the layout must contain every listed id. The sign-in row is the only view given a
 * click handler, and AccountSignInClick routes it to onClickSignIn. Binding needs the layout to
 * exist first, and unbind may run only once.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.customviews.HorizontalDottedProgressAppColor;

public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private AccountFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View signInView;

    @UiThread
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;

        target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", CustomTextView.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txtEmail, "field 'txtEmail'", CustomTextView.class);
        target.txtMobileNo = Utils.findRequiredViewAsType(source, R.id.txtMobileNo, "field 'txtMobileNo'", TextView.class);
        target.txtPoints = Utils.findRequiredViewAsType(source, R.id.txtPoints, "field 'txtPoints'", CustomTextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", CustomTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llCustomerDetail = Utils.findRequiredViewAsType(source, R.id.llCustomerDetail, "field 'llCustomerDetail'", LinearLayout.class);
        // One lookup serves both the llSignIn field and the click handler, so the listener sits on
        // exactly the view stored in the field.
        View view = Utils.findRequiredView(source, R.id.llSignIn, "field 'llSignIn' and method 'onClickSignIn'");
        target.llSignIn = Utils.castView(view, R.id.llSignIn, "field 'llSignIn'", LinearLayout.class);
        signInView = view;
        view.setOnClickListener(new AccountSignInClick(target));

        // Only checked for presence in the layout.
        Utils.findRequiredViewAsType(source, R.id.tvContributedGp, "field 'tvContributedGp'", CustomTextView.class);
        Utils.findRequiredViewAsType(source, R.id.loadDots, "field 'loadDots'", HorizontalDottedProgressAppColor.class);
        Utils.findRequiredViewAsType(source, R.id.tvEarnGp, "field 'tvEarnGp'", CustomTextView.class);

        target.llPointsDetails = Utils.findRequiredViewAsType(source, R.id.llPointsDetails, "field 'llPointsDetails'", LinearLayout.class);
        target.llGreenFund = Utils.findRequiredViewAsType(source, R.id.llGreenFund, "field 'llGreenFund'", LinearLayout.class);
        target.loadDotsPoint = Utils.findRequiredViewAsType(source, R.id.load_dots_point, "field 'loadDotsPoint'", HorizontalDottedProgressAppColor.class);
        target.loadDotsAmount = Utils.findRequiredViewAsType(source, R.id.load_dots_amount, "field 'loadDotsAmount'", HorizontalDottedProgressAppColor.class);
        target.tvLoginToCheckPoints = Utils.findRequiredViewAsType(source, R.id.tvLoginToCheckPoints, "field 'tvLoginToCheckPoints'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AccountFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so fragment code running after unbind
        // must not use them.
        target.txtName = null;
        target.txtEmail = null;
        target.txtMobileNo = null;
        target.txtPoints = null;
        target.txtAmount = null;
        target.recyclerView = null;
        target.llCustomerDetail = null;
        target.llSignIn = null;

        target.llPointsDetails = null;
        target.llGreenFund=null;
        target.loadDotsPoint=null;
        target.loadDotsAmount=null;
        target.tvLoginToCheckPoints=null;

        // Removing the listener drops the AccountSignInClick, which holds the fragment, from the
        // view.
        signInView.setOnClickListener(null);
        signInView = null;
    }
}
