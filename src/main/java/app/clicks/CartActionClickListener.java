/*
 * Handles an action click on a cart row or a milestone product row, keeping the adapter, the row
 * index and a target whose type depends on the action type. The first constructor stores a bottom
 * sheet dialog for the two cart cases, where the item is removed and the dialog then dismissed.
 * The second constructor fixes action type 2 and stores the row's view holder, whose button text
 * decides which callback the milestone listener receives.
 */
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

    /**
     * The caller supplies the action type, which must be 0 or 1 for the dialog target to match its
     * case.
     */
    public CartActionClickListener(RecyclerView.Adapter adapter, int position, BottomSheetDialog dialog, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.position = position;
        this.target = dialog;
    }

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
                AppCompatDialog dialog = (BottomSheetDialog) target;
                // A new presenter is built on each click from the adapter's context and the
                // adapter, and it removes the item by cart product id.
                CartProductPresenter productPresenter = new CartProductPresenter(adapter.context, adapter);
                productPresenter.removeFromCart(adapter.cartProducts.get(position).getId());
                dialog.dismiss();
                break;
            case 1:
                CartListAdapter cartListAdapter = (CartListAdapter) this.adapter;
                AppCompatDialog cartListDialog = (BottomSheetDialog) target;
                // The cart adapter removes by row index itself, then the confirmation sheet is
                // closed.
                cartListAdapter.removeFromCart(position);
                cartListDialog.dismiss();
                break;
            default:
                MileStoneProductAdapter mileStoneAdapter = (MileStoneProductAdapter) this.adapter;
                MileStoneProductAdapter.ProductsViewHolder holder = (MileStoneProductAdapter.ProductsViewHolder) target;
                // The button label is compared, ignoring case, with string resources. The add-goal
                // label triggers onProductRemoved, the buy-now label triggers onProductAdded, and
                // any other text triggers onProductSelected.
                if (holder.btnAddGoal.getText().toString().equalsIgnoreCase(mileStoneAdapter.context.getResources().getString(R.string.txt_add_goal))) {
                    mileStoneAdapter.clickListener.onProductRemoved(mileStoneAdapter.products.get(position).getId());
                } else if (holder.btnAddGoal.getText().toString().equalsIgnoreCase(mileStoneAdapter.context.getResources().getString(R.string.txt_buy_now))) {
                    mileStoneAdapter.clickListener.onProductAdded(mileStoneAdapter.products.get(position).getId());
                } else {
                    mileStoneAdapter.clickListener.onProductSelected(mileStoneAdapter.products.get(position).getId());
                }
                break;
        }
    }
}
