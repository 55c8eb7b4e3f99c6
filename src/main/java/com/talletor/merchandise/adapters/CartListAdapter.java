/*
 * Shows the cart as a RecyclerView list, one row per CartProduct, and keeps the list in step with
 * server replies. removeFromCart sends a removal through a CartProductPresenter that has this
 * adapter as its listener. The reply comes back in onCartCountChanged, which refills the list,
 * stores the new cart count and redraws the rows. Each bind writes the row's name, image, line
 * total, points and quantity, attaches click handlers for its four actions, and reports the whole
 * list to the summary listener.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter implements CartProductPresenter.CartCountListener {

    public Context context;
    /**
     * Same list instance the caller passed in; it is cleared and refilled in place, never
     * replaced, so the caller sees every change.
     */
    public List<CartProduct> cartProducts;
    public UpdateSummaryListener summaryListener;

    @Override
    public void onCartCountChanged(CartModel cartModel, boolean fromTab) {
        if (cartModel.getCartProducts() != null) {
            if (cartProducts.size() > 0)
                cartProducts.clear();
            cartProducts.addAll(cartModel.getCartProducts());
            // Stores the refreshed products through Utils and keeps the count it returns in
            // MerchandiseActivity's static cartCount.
            MerchandiseActivity.cartCount = Utils.storeCartProducts(cartProducts);
            summaryListener.updateSummary(cartProducts);
            notifyDataSetChanged();
        }
    }

    public CartListAdapter(Context context, ArrayList<CartProduct> cartProducts, UpdateSummaryListener summaryListener) {
        this.context = context;
        this.cartProducts = cartProducts;
        this.summaryListener = summaryListener;
    }

    public void removeFromCart(int position) {
        // Passing this adapter as the listener routes the presenter's reply back to
        // onCartCountChanged, which redraws the list.
        new CartProductPresenter(context, this).removeFromCart(cartProducts.get(position).getId());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return cartProducts == null ? 0 : cartProducts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CartListViewHolder cartListViewHolder = (CartListViewHolder) holder;
        // A null product name is shown as an empty string.
        String title = cartProducts.get(position).getProduct().getName() == null ? "" : cartProducts.get(position).getProduct().getName();
        // Images is a list of lists; a picture loads only when both the outer list and its first
        // inner list have entries, and the first path of that first inner list is used.
        if (cartProducts.get(position).getProduct().getImages() != null && !cartProducts.get(position).getProduct().getImages().isEmpty()
                && !cartProducts.get(position).getProduct().getImages().get(0).isEmpty()) {
            cartListViewHolder.ivItemPic.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, cartProducts.get(position).getProduct().getImages().get(0).get(0).getPath());
        }
        // Line total is unit final price times quantity, e.g. 250.0 × 3 = 750.0, shown after the
        // currency string as "750.0".
        double finalPrice = cartProducts.get(position).getProduct().getFinalPrice() * (cartProducts.get(position).getQuantity());
        cartListViewHolder.tvItemAmt.setText(context.getResources().getString(R.string.Rs) + " " + finalPrice);

        if (context.getResources().getBoolean(R.bool.show_points)) {
            // Points are the line total divided through Utils.divideRounded by the burn ratio
            // looked up for a fixed id.
            cartListViewHolder.tvItemPoint.setText(Utils.divideRounded(finalPrice, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts));
        } else {
            cartListViewHolder.divider.setVisibility(View.GONE);
            cartListViewHolder.tvItemPoint.setVisibility(View.GONE);
        }
        cartListViewHolder.tvItemDes.setText(title);

        cartListViewHolder.tvQuantity.setText("" + (cartProducts.get(position).getQuantity()));
        // The quantity of products in this category cannot be changed
        if (cartProducts.get(position).getProduct().getCategoryId().equalsIgnoreCase("78e9a098-25ac-465b-b85d-f976555ae93d")) {
            cartListViewHolder.llQuantity.setVisibility(View.GONE);
        } else {
            cartListViewHolder.llQuantity.setVisibility(View.VISIBLE);
        }
        // The last argument selects the action performed on click
        cartListViewHolder.btnPlus.setOnClickListener(new CartItemActionListener(this, position, 0));
        // Each listener keeps the position from this bind, so the positions stay right only
        // because every list change calls notifyDataSetChanged and the rows are bound again.
        cartListViewHolder.btnMinus.setOnClickListener(new CartItemActionListener(this, position, 1));
        cartListViewHolder.tvItemRemove.setOnClickListener(new CartItemActionListener(this, position, 2));
        cartListViewHolder.tvItemSaveForLater.setOnClickListener(new CartItemActionListener(this, position, 3));
        // Called on every row bind, so the summary is recomputed from the full list once for each
        // row that is drawn.
        summaryListener.updateSummary(cartProducts);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching it gives the row its layout params while
        // leaving the attach to RecyclerView.
        View cartList = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_list, parent, false);
        return new CartListViewHolder(cartList);
    }

    public class CartListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivItemPic)
        public CustomImageView ivItemPic;

        @BindView(R.id.tvItemDes)
        public TextView tvItemDes;

        @BindView(R.id.tvItemAmt)
        public TextView tvItemAmt;

        @BindView(R.id.divider)
        public View divider;

        @BindView(R.id.tvItemPoint)
        public TextView tvItemPoint;

        @BindView(R.id.tvItemRemove)
        public TextView tvItemRemove;

        @BindView(R.id.tvQuantity)
        public TextView tvQuantity;

        @BindView(R.id.btnMinus)
        public Button btnMinus;

        @BindView(R.id.btnPlus)
        public Button btnPlus;

        @BindView(R.id.llQuantity)
        public ViewGroup llQuantity;

        @BindView(R.id.tvItemSaveForLater)
        public TextView tvItemSaveForLater;

        public CartListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the fields below through the generated binding class, and throws if the
            // item_cart_list layout lacks any of their ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the whole cart list after a server refresh and after every row bind.
     */
    public interface UpdateSummaryListener {
        void updateSummary(List<CartProduct> cartProducts);

        void refreshSummary();
    }
}
