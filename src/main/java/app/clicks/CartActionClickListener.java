package app.clicks;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.adapters.LorveFenListAdapter;
import com.talletor.merchandise.adapters.CartListAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.rpgoals.adapter.MileStoneProductAdapter;

/**
 * target holds the BottomSheetDialog for types 0 and 1, and the MileStoneProductAdapter view
 * holder for type 2.
 */
public final class CartActionClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter adapter;
    public final int position;
    public final Object target;
    /*
    0 - Global Cart List Adapter
    1 - Merchandise Cart List Adapter
    2 - MileStoneProductAdapter
    * */
    public final int actionType;

    public CartActionClickListener(RecyclerView.Adapter adapter, int position, BottomSheetDialog dialog, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
        this.target = dialog;
    }

    /**
     * This constructor always gives type 2, so target here is the view holder, not a dialog.
     */
    public CartActionClickListener(MileStoneProductAdapter adapter, MileStoneProductAdapter.ProductsViewHolder holder, int position) {
        actionType = 2;
        this.adapter = adapter;
        this.target = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                LorveFenListAdapter adapter = (LorveFenListAdapter) this.adapter;
                int pos = position;
                AppCompatDialog dialog = (BottomSheetDialog) target;
                // A new presenter is built for each click and bound to this adapter. The sheet
                // closes as soon as removeFromCart returns.
                CartProductPresenter productPresenter = new CartProductPresenter(adapter.context, adapter);
                productPresenter.removeFromCart(adapter.cartProducts.get(pos).getId());
                dialog.dismiss();
                break;
            case 1:
                CartListAdapter adapter1 = (CartListAdapter) this.adapter;
                int pos1 = position;
                AppCompatDialog dialog1 = (BottomSheetDialog) target;
                adapter1.removeFromCart(pos1);
                dialog1.dismiss();
                break;
            default:
                MileStoneProductAdapter adapter3 = (MileStoneProductAdapter) this.adapter;
                MileStoneProductAdapter.ProductsViewHolder holder = (MileStoneProductAdapter.ProductsViewHolder) target;
                int pos3 = position;
                // The button's current label decides the action. It is compared case-insensitively
                // with the localized add-goal and buy-now strings, and any other label opens the
                // product view.
                if (holder.btnAddGoal.getText().toString().equalsIgnoreCase(adapter3.context.getResources().getString(R.string.txt_add_goal))) {
                    adapter3.clickListener.onProductRemoved(adapter3.products.get(pos3).getId());
                } else if (holder.btnAddGoal.getText().toString().equalsIgnoreCase(adapter3.context.getResources().getString(R.string.txt_buy_now))) {
                    adapter3.clickListener.onProductAdded(adapter3.products.get(pos3).getId());
                } else {
                    adapter3.clickListener.onProductSelected(adapter3.products.get(pos3).getId());
                }
                break;
        }
    }
}
