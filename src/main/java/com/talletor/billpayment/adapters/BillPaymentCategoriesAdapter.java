/*
 * Lists bill payment categories as tappable rows with a name and a logo, and hands the tapped
 * category's name to a listener. onCreateViewHolder builds a row from
 * row_bill_payment_category_list, and the ViewHolder checks for and binds the icon and title
 * views. onBindViewHolder fills them for each position. A logo URL may carry a {{programcode}}
 * token, which is filled at bind time from the shared ProgramConfiguration instance. The category
 * list and the listener are kept as given and read on every bind and tap.
 */
package com.talletor.billpayment.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.centrewardz.R;
import com.talletor.billpayment.interfaces.OnBillPayCategorySelectedListener;
import com.talletor.billpayment.models.BillPaymentCategories;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.databinding.RowBillPaymentCategoryListBinding;

import java.util.ArrayList;

public class BillPaymentCategoriesAdapter extends RecyclerView.Adapter {
    /**
     * The activity is kept only as a Context, which is passed to the icon when its logo is loaded.
     */
    public Context context;
    public ArrayList<BillPaymentCategories> categories;
    public OnBillPayCategorySelectedListener listener;

    public BillPaymentCategoriesAdapter(FragmentActivity activity,
                                        ArrayList<BillPaymentCategories> categories,
                                        OnBillPayCategorySelectedListener listener) {
        this.context = activity;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.binding.titleText.setText(categories.get(position).getBillCategoryName());
        // Built once per bind, so a program code that changes in ProgramConfiguration shows up the
        // next time a row is bound.
        String logoUrl;
        if (TextUtils.isEmpty(categories.get(position).getBillCategoryLogo())) {
            // A null or empty logo leaves logoUrl null, and the placeholder drawable is passed
            // next to it for the icon to fall back on.
            logoUrl = null;
        } else {
            String billCategoryLogo = categories.get(position).getBillCategoryLogo();
            // replace swaps every occurrence of the token. With program code ABC,
            // logos/{{programcode}}/water.png becomes logos/ABC/water.png. With a null or empty
            // code the token is removed, which gives logos//water.png.
            logoUrl = billCategoryLogo.replace("{{programcode}}", TextUtils.isEmpty(ProgramConfiguration
                    .getInstance().getProgramCode()) ? "" : ProgramConfiguration.getInstance().getProgramCode());
        }
        viewHolder.binding.icon.loadImageWithFallback(context,
                R.drawable.ic_bbps_category_placeholder, logoUrl);
        // A new click listener is set on each bind and replaces the one left from the view's
        // previous row. It reads the category name at the position captured by this bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategorySelected(categories.get(position).getBillCategoryName());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(android.support.v4.media.TextAndViewHelpers.inflate(parent,
                R.layout.row_bill_payment_category_list,
                parent, false));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RowBillPaymentCategoryListBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id is stored in missingId before its lookup. If img_category is found but
            // txt_category_name is not, the exception message names txt_category_name.
            int missingId = R.id.img_category;
            CustomImageView iconView = ViewBindings.findChildViewById(itemView,
                    R.id.img_category);
            if (iconView != null) {
                missingId = R.id.txt_category_name;
                CustomTextView titleView = ViewBindings.findChildViewById(itemView,
                        R.id.txt_category_name);
                if (titleView != null) {
                    // The root view must be a ConstraintLayout, and only the icon and title are
                    // passed to the binding.
                    binding = new RowBillPaymentCategoryListBinding((ConstraintLayout) itemView, iconView,
                            titleView);
                    return;
                }
            }
            String resourceName = itemView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
