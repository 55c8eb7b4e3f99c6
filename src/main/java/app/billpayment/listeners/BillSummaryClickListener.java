/*
 * Adapts a BillSummaryFragment to View.OnClickListener by handing each click, with the clicked
 * view, to the fragment's onClick method.
 */
package app.billpayment.listeners;

import android.view.View;

import com.talletor.billpayment.fragments.BillSummaryFragment;

public final class BillSummaryClickListener implements View.OnClickListener {
    public final int kind;
    public final BillSummaryFragment target;

    public BillSummaryClickListener(BillSummaryFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // With only a default branch, the stored kind never changes the outcome, and every click
        // reaches the target.
        switch (this.kind) {
            default:
                this.target.onClick(view);
                return;
        }
    }
}
