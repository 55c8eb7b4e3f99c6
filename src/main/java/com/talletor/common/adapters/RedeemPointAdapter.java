/*
 * Lists point-redemption history entries, one row each. Every row shows the description, the
 * channel with a category icon, the amount, the date, and a status whose label and color both come
 * from the raw status string. Tapping a row copies the entry into a TransactionDetailsModel. It
 * then shows TransactionDetailsDialogFragment through the listener's child fragment manager, or a
 * toast when the channel has no receipt. The listener is cast to RedeemPointFragment on every tap,
 * so it must be that fragment.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.RedeemPointFragment;
import com.talletor.common.fragments.TransactionDetailsDialogFragment;
import com.talletor.common.model.PointRedemptionHistoryDto;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.utility.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RedeemPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<PointRedemptionHistoryDto> transactions;
    public Context context;
    /**
     * Must be a RedeemPointFragment. The click handler casts it, and any other implementor fails
     * with a ClassCastException when a row is tapped.
     */
    public OnClickRedeemedHistory listener;

    public RedeemPointAdapter(FragmentActivity context, ArrayList<PointRedemptionHistoryDto> transactions,
                              OnClickRedeemedHistory listener) {
        this.context = context;
        this.transactions = transactions;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return transactions != null ? transactions.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;

        // A null description clears the text, so a recycled row never keeps an earlier entry's
        // text.
        if (transactions.get(position).getDescription() != null) {
            transactionViewHolder.tvDetail.setText(transactions.get(position).getDescription());
        } else {
            transactionViewHolder.tvDetail.setText("");
        }

        // TextUtils.isEmpty treats both null and "" as empty. The icon is picked from the module
        // id only when a channel is present; otherwise the icon is cleared and "NA" is shown.
        if(!TextUtils.isEmpty(transactions.get(position).getChannel())) {
            transactionViewHolder.tvBookingType.setText(transactions.get(position).getChannel());
            Utils.setCategoryIcon(context, transactionViewHolder.transactionIcon, transactions.get(position).getModuleId());
        }else{
            transactionViewHolder.transactionIcon.setImageDrawable(null);
            transactionViewHolder.tvBookingType.setText("NA");
        }

        // The pattern "#.##" keeps at most two decimals and drops trailing zeros. Example: 150.0
        // shows as "150" and 12.5 as "12.5", each after the rupee string and a space.
        transactionViewHolder.tvEarnAmt.setText(context.getString(R.string.rs) +" "+ new DecimalFormat("#.##").format(transactions.get(position).getAmount()));
        transactionViewHolder.tvTransactionDateTime.setText(Utils.formatTimestamp("MMM dd, yyyy",
                "" + transactions.get(position).getTransactionDate()));

        // Matching on the lowercased status makes "PaymentRefunded" and "paymentrefunded" the same
        // case. Only these two values get new labels; every other status is shown in its original
        // case. The status must be non-null here.
        switch (transactions.get(position).getStatus().toLowerCase()) {
            case "paymentrefunded":
                transactionViewHolder.tvStatus.setText("Refunded");
                break;
            case "paymentcancelled":
                transactionViewHolder.tvStatus.setText("Failed");
                break;

            default:
                transactionViewHolder.tvStatus.setText(transactions.get(position).getStatus());
                break;
        }

        // The color is chosen from the raw status, not the label set above. Example:
        // "PaymentCancelled" is shown as "Failed" in trans_failed, "PaymentRefunded" as "Refunded"
        // in trans_success, and an unlisted value such as "pending" gets trans_process.
        switch (transactions.get(position).getStatus().toLowerCase()) {
            case "failed":
            case "paymentcancelled":
            case "cancelled":
                transactionViewHolder.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.trans_failed));
                break;
            case "successful":
            case "paymentrefunded":
                transactionViewHolder.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.trans_success));
                break;

            default:
                transactionViewHolder.tvStatus.setTextColor(ContextCompat.getColor(context,R.color.trans_process));
                break;
        }


        // A new listener is made on each bind. It reads transactions at tap time, using the
        // position captured when the row was bound.
        transactionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                TransactionDetailsModel transactionDetailsModel = new TransactionDetailsModel();
                transactionDetailsModel.setOrderId(transactions.get(position).getOrderId());
                transactionDetailsModel.setOrderNo(transactions.get(position).getOrderNo());
                transactionDetailsModel.setDescription(transactions.get(position).getDescription());
                transactionDetailsModel.setAmount(transactions.get(position).getAmount());
                transactionDetailsModel.setStatus(transactions.get(position).getStatus());
                transactionDetailsModel.setTransactionDate(transactions.get(position).getTransactionDate());
                transactionDetailsModel.setModuleId(transactions.get(position).getModuleId());
                transactionDetailsModel.setTransactionDetails(transactions.get(position).getOrderPaymentDetails());
                transactionDetailsModel.setRequestId(transactions.get(position).getRequestId());
                String channel = transactions.get(position).getChannel();
                Fragment fragment = (RedeemPointFragment) listener;
                // Offline and in-store channels have no receipt to show
                if (!"ORC".equals(channel) && !"OFFLINE".equals(channel) && !"Offline".equals(channel)
                        && !"ElitePay".equals(channel)) {
                    TransactionDetailsDialogFragment dialogFragment = new TransactionDetailsDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog receives the model under the key "TRANSACTION_DETAILS";
                    // putParcelable requires the model to be Parcelable.
                    bundle.putParcelable("TRANSACTION_DETAILS", transactionDetailsModel);
                    dialogFragment.setArguments(bundle);
                    // Using the fragment's child manager ties the dialog to RedeemPointFragment's
                    // lifecycle. The tag is empty.
                    dialogFragment.show(fragment.getChildFragmentManager(), "");
                } else {
                    Utils.showToast(fragment.getActivity(), Toast.LENGTH_SHORT, fragment.getString(R.string.no_receipt_message));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the adapter's context rather than the parent's, taking layout params from
        // the parent without attaching.
        View view = LayoutInflater.from(context).inflate(R.layout.item_redeem_layout, parent, false);
        return new TransactionViewHolder(view);
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvDetail)
        public CustomTextView tvDetail;
        @BindView(R.id.tvBookingType)
        public CustomTextView tvBookingType;
        @BindView(R.id.tvEarnAmt)
        public CustomTextView tvEarnAmt;
        @BindView(R.id.tvStatus)
        public CustomTextView tvStatus;
        @BindView(R.id.tvTransactionDateTime)
        public CustomTextView tvTransactionDateTime;
        @BindView(R.id.transactionIcon)
        public CustomImageView transactionIcon;


        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Declares no methods. It only serves as the listener's type, and the tap handler relies on
     * its implementor being RedeemPointFragment.
     */
    public interface OnClickRedeemedHistory {
    }
}
