/*
 * Lists products saved for later; each row shows an image, name, final price, optional points and
 * a discount badge. onBindViewHolder reads every value from CartProduct.getProduct() at the bound
 * position. The move-to-cart button passes the product id to CartProductPresenter.addToCart
 * together with a SaveForLaterMoveToCartCallback. That callback reads this adapter's context,
 * cartProducts and saveForLaterListener once the cart responds. Tapping the picture hands the
 * product id to SaveForLaterListener.onMessage.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.merchandise.models.Images;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class SaveForLaterListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * The constructor replaces the empty initial list with its argument. Because getItemCount
     * calls size() on it directly, the list passed in must not be null.
     */
    public ArrayList<CartProduct> cartProducts = new ArrayList<>();
    public SaveForLaterListener saveForLaterListener;


    public SaveForLaterListAdapter(FragmentActivity context, ArrayList<CartProduct> products, SaveForLaterListener saveForLaterListener) {
        this.context = context;
        this.cartProducts = products;
        this.saveForLaterListener = saveForLaterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_save_for_later, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // getProduct() must be non-null for every row, since all fields below are read from it. A
        // null name is shown as an empty string.
        String productName = cartProducts.get(position).getProduct().getName() == null ? "" : cartProducts.get(position).getProduct().getName();

        // The outer image list is checked here, and so is its first group, which must
        // hold at least one image.
        if (cartProducts.get(position).getProduct().getImages() != null && !cartProducts.get(position).getProduct().getImages().isEmpty()
                && !cartProducts.get(position).getProduct().getImages().get(0).isEmpty()) {
            Images mImages = cartProducts.get(position).getProduct().getImages().get(0).get(0);
            viewHolder.ivItemPic.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, mImages.getPath());
        }

        // The shown price is getFinalPrice, with no struck-out original price. A final price of
        // 250 shows as the currency string, a space and 250.0.
        double finalPrice = cartProducts.get(position).getProduct().getFinalPrice();
        viewHolder.tvItemAmt.setText(context.getResources().getString(R.string.Rs) + " " + finalPrice);
        // The points text is Utils.divideRounded of the final price and the ratio that
        // Utils.getBurnRatio gives for a fixed id string. With show_points off, only the points
        // view is hidden.
        if (context.getResources().getBoolean(R.bool.show_points)) {
            viewHolder.tvItemPoint.setText(Utils.divideRounded(finalPrice, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts));
        } else {
            viewHolder.tvItemPoint.setVisibility(View.GONE);
        }
        viewHolder.tvItemDes.setText(productName);

        // Same badge rule as the sales list: shown with the rounded discount when above zero,
        // otherwise INVISIBLE so the row keeps its spacing.
        if (cartProducts.get(position).getProduct().getDiscount() > 0) {
            if (viewHolder.tvProductDiscount.getVisibility() == View.INVISIBLE)
                viewHolder.tvProductDiscount.setVisibility(View.VISIBLE);
            viewHolder.tvProductDiscount.setText("" + (Math.round(cartProducts.get(position).getProduct().getDiscount())) + "% OFF");
        } else {
            viewHolder.tvProductDiscount.setVisibility(View.INVISIBLE);
        }

        // moving to cart removes the item from the saved list once the cart is updated
        viewHolder.ivItemMoveToCart.setOnClickListener(view -> {
            // The callback gets this adapter and the bound position, which it later uses to find
            // the saved entry's own id.
            new CartProductPresenter(context, new SaveForLaterMoveToCartCallback(this, position))
                    .addToCart(cartProducts.get(position).getProduct().getId());
        });

        // Tapping the picture opens the product's details.
        viewHolder.cvItemPic.setOnClickListener(view -> {
            saveForLaterListener.onMessage(cartProducts.get(position).getProduct().getId());
        });

    }

    @Override
    public int getItemCount() {
        // There is no cap here, so every saved product gets a row.
        return cartProducts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivItemPic)
        public CustomImageView ivItemPic;
        @BindView(R.id.tvItemDes)
        public TextView tvItemDes;
        @BindView(R.id.tvItemAmt)
        public TextView tvItemAmt;
        @BindView(R.id.tvItemPoint)
        public TextView tvItemPoint;
        @BindView(R.id.tvItemMoveToCart)
        public TextView ivItemMoveToCart;
        @BindView(R.id.tvProductDiscount)
        public TextView tvProductDiscount;
        @BindView(R.id.cvItemPic)
        public CardView cvItemPic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onMovedToWishList receives the CartModel after a saved entry has been removed, and onMessage
     * receives the product id when a picture is tapped.
     */
    public interface SaveForLaterListener {
        void onMovedToWishList(CartModel cartModel);

        void onMessage(String message);
    }
}
