/*
 * Shows cart products as rows with picture, name, price, optional points, quantity controls and
 * remove and save-for-later actions. Each row's click listeners carry the row position and an
 * action code. Cart-count callbacks from CartProductPresenter replace the list contents, update
 * the shared count, refresh the summary and redraw every row. The list object is shared with the
 * caller and with LorveFenSaveForLaterListener.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.CartListAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class LorveFenListAdapter extends RecyclerView.Adapter implements CartProductPresenter.CartCountListener {


    public Context context;
    public List<CartProduct> cartProducts;
    public CartListAdapter.UpdateSummaryListener listener;

    public LorveFenListAdapter(FragmentActivity context, ArrayList<CartProduct> listObjects,
                                 CartListAdapter.UpdateSummaryListener listener) {
        this.context = context;
        this.cartProducts = listObjects;
        this.listener = listener;
    }

    @Override
    public void onCartCountChanged(CartModel cartModel, boolean success) {
        // A null product list from the model leaves the rows, the stored count and the summary
        // unchanged.
        if (cartModel.getCartProducts() != null) {
            if (cartProducts.size() > 0) {
                // Clearing and refilling keeps the same list object, so every holder of this
                // reference sees the new contents.
                cartProducts.clear();
            }
            cartProducts.addAll(cartModel.getCartProducts());
            // The refreshed list goes to Utils.storeCartProducts, and its return value is stored
            // in MerchandiseActivity's static cartCount.
            MerchandiseActivity.cartCount = Utils.storeCartProducts(cartProducts);
            listener.updateSummary(cartProducts);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return cartProducts == null ? 0 : cartProducts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Save for later is hidden when Utils reports this product id as in the cart. Both
        // branches set visibility because rows are reused.
        if(Utils.isProductInCart(cartProducts.get(position).getProduct().getId())){
            viewHolder.tvItemSaveForLater.setVisibility(View.GONE);
        }
        else{
            viewHolder.tvItemSaveForLater.setVisibility(View.VISIBLE);
        }

        // A null product name is shown as empty text.
        String productName = cartProducts.get(position).getProduct().getName() == null ? "" : cartProducts.get(position).getProduct().getName();
        if (cartProducts.get(position).getProduct().getImages() != null && !cartProducts.get(position).getProduct().getImages().isEmpty()
                && !cartProducts.get(position).getProduct().getImages().get(0).isEmpty()) {
            // Uses the first image of the first image group, when that group holds one.
            String url = cartProducts.get(position).getProduct().getImages().get(0).get(0).getPath();
            viewHolder.ivItemPic.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, url);
        }

        // The row amount is the unit final price times quantity. For example, 250.0 with quantity
        // 2 gives 500.0, printed as "500.0" after the currency string.
        double price = cartProducts.get(position).getProduct().getFinalPrice()*cartProducts.get(position).getQuantity();
        viewHolder.tvItemAmt.setText(context.getResources().getString(R.string.Rs) + " " + price);
        if (context.getResources().getBoolean(R.bool.show_points)) {
            // The point figure is Utils.divideRounded of that amount and the burn ratio looked up
            // by a fixed id, followed by the pts string.
            viewHolder.tvItemPoint.setText(Utils.divideRounded(price, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts));
        } else {
            // With points turned off, both the divider and the point text are removed from the
            // layout.
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.tvItemPoint.setVisibility(View.GONE);
        }

        viewHolder.tvItemDes.setText(productName);
        viewHolder.tvQuantity.setText("" + cartProducts.get(position).getQuantity());
        String categoryId = cartProducts.get(position).getProduct().getCategoryId();
        // Items whose category id matches a fixed id, ignoring case, get no quantity controls. The
        // category id must be non-null here.
        if (categoryId.equalsIgnoreCase("78e9a098-25ac-465b-b85d-f976555ae93d")) {
            viewHolder.llQuantity.setVisibility(View.GONE);
        } else {
            viewHolder.llQuantity.setVisibility(View.VISIBLE);
        }

        // Action codes 0 to 3 mark plus, minus, save for later and remove. Each listener keeps the
        // position from this bind.
        viewHolder.btnPlus.setOnClickListener(new CartItemClickListener(this, position, 0));
        viewHolder.btnMinus.setOnClickListener(new CartItemClickListener(this, position, 1));
        viewHolder.tvItemSaveForLater.setOnClickListener(new CartItemClickListener(this, position, 2));
        viewHolder.tvItemRemove.setOnClickListener(new CartItemClickListener(this, position, 3));
        // The summary listener receives the full list once per bound row.
        listener.updateSummary(cartProducts);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = android.support.v4.media.TextAndViewHelpers.inflate(parent, R.layout.item_global_cart, parent, false);

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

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
        public ImageView btnMinus;
        @BindView(R.id.btnPlus)
        public ImageView btnPlus;
        @BindView(R.id.llQuantity)
        public ViewGroup llQuantity;
        @BindView(R.id.tvItemSaveForLater)
        public TextView tvItemSaveForLater;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
