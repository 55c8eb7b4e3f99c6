/*
 * Shows sale products in a RecyclerView, either as a full list or, in compact mode, as a short run
 * that uses a different row layout. onCreateViewHolder picks the layout from compactMode, and
 * onBindViewHolder fills the name, image, prices, points, discount badge and wishlist checkbox
 * from the product at the given position. A tap on the card goes to the ItemClickListener. A tap
 * on the checkbox starts an add or remove request through WishListApiManager, and its callbacks
 * update that same holder. getItemCount and onCreateViewHolder both read compactMode, so the row
 * count and the row layout follow it together.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.models.Images;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.utility.Utils;

import java.util.List;

public class SalesListAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Public flag that is false after construction. When true, rows use item_products_home and the
     * count is capped.
     */
    public boolean compactMode;
    /**
     * Read by position on every bind. A null list gives a count of zero, so no rows are bound.
     */
    public List<SalesProductModel.Products> products;
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(SalesProductModel.Products pModel);
    }

    /**
     * The activity is kept as the Context for resources, image loading, API calls and toasts.
     */
    public SalesListAdapter(FragmentActivity activity, List<SalesProductModel.Products> products, ItemClickListener itemClickListener) {
        this.context = activity;
        this.products = products;
        this.itemClickListener = itemClickListener;
        compactMode = false;
    }

    @Override
    public int getItemCount() {
        if (products != null) {
            // compact mode shows at most five products
            if (compactMode) {
                // With 8 products this returns 5; with 3 products it returns 3.
                if (products.size() > 5) {
                    return 5;
                } else
                    return products.size();
            } else {
                return products.size();
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SalesViewHolder.
        SalesViewHolder salesViewHolder = (SalesViewHolder) holder;
        salesViewHolder.tvProductName.setText(products.get(position).getName());

        // Images is a list of lists. The first image of the first group is loaded only when the
        // outer list, its first group and that group's first element all exist; otherwise the
        // image view is left untouched.
        if (products.get(position).getImages() != null && !products.get(position).getImages().isEmpty() && products.get(position).getImages().get(0) != null) {
            if (!products.get(position).getImages().get(0).isEmpty()) {
                Images image = products.get(position).getImages().get(0).get(0);
                salesViewHolder.ivProductImg.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, image.getPath());
            }
        }

        double offerPrice = products.get(position).getOfferPrice();
        double maxRetialPrice = products.get(position).getMaxRetailPrice();

        // The price is joined as a double, so an offer price of 499 shows as the currency string,
        // a space and 499.0.
        salesViewHolder.tvProductPrice.setText(context.getResources().getString(R.string.Rs) + " " + offerPrice);
        // show_points is a resource flag. When it is off, both the points text and its divider are
        // hidden.
        if (context.getResources().getBoolean(R.bool.show_points)) {
            // The points figure is Utils.divideRounded applied to the offer price and to the ratio
            // that Utils.getBurnRatio returns for a fixed id string.
            salesViewHolder.tvProductPoint.setText(Utils.divideRounded(offerPrice, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts));
        } else {
            salesViewHolder.divider.setVisibility(View.GONE);
            salesViewHolder.tvProductPoint.setVisibility(View.GONE);
        }
        // The original price is shown struck through only when the offer is lower, for example 399
        // against 499. Otherwise its text is emptied.
        if (offerPrice < maxRetialPrice) {
            salesViewHolder.tvOriginalPrice.setText(context.getResources().getString(R.string.Rs) + " " + maxRetialPrice);
            // OR-ing in the flag keeps any paint flags the view already has.
            salesViewHolder.tvOriginalPrice.setPaintFlags(salesViewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            salesViewHolder.tvOriginalPrice.setText("");
        }
        // The badge uses INVISIBLE rather than GONE, so its space stays in the row. Because rows
        // are reused, visibility is set on both branches. Math.round turns a 12.5 discount into
        // 13, shown as 13% OFF.
        if (products.get(position).getDiscount() > 0) {
            if (salesViewHolder.tvProductDiscount.getVisibility() == View.INVISIBLE)
                salesViewHolder.tvProductDiscount.setVisibility(View.VISIBLE);
            salesViewHolder.tvProductDiscount.setText("" + (Math.round(products.get(position).getDiscount())) + "% OFF");
        } else {
            salesViewHolder.tvProductDiscount.setVisibility(View.INVISIBLE);
        }

        // The lambda captures the position of this bind and looks the product up at tap time.
        salesViewHolder.cvProductItem.setOnClickListener(view -> itemClickListener.onItemClick(products.get(position)));

        // The initial checked state comes from Utils.isProductInCart for this product's id.
        salesViewHolder.cbWishListed.setChecked(Utils.isProductInCart(products.get(position).getId()));
        salesViewHolder.cbWishListed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is hidden while the request runs, so it cannot be tapped again
                // until the request finishes and restores it.
                salesViewHolder.cbWishListed.setVisibility(View.GONE);
                salesViewHolder.progressBarWishlist.setVisibility(View.VISIBLE);
                // Whether to remove or add is decided from Utils.isProductInCart at tap time, not
                // from the checkbox. Android has already toggled the checkbox by the time onClick
                // runs.
                if (Utils.isProductInCart(products.get(position).getId())) {
                    // Removal passes the id from Utils.getCartItemId, not the product id.
                    WishListApiManager.create(new WishListApiManager.WishListListener() {
                        @Override
                        public void onSuccess() {
                            // Both callbacks hide the progress bar, show the checkbox again and
                            // set its state to match the outcome: unchecked after a removal,
                            // checked again if the removal failed.
                            salesViewHolder.progressBarWishlist.setVisibility(View.GONE);
                            salesViewHolder.cbWishListed.setVisibility(View.VISIBLE);
                            salesViewHolder.cbWishListed.setChecked(false);
                        }

                        @Override
                        public void onError(String message) {
                            salesViewHolder.progressBarWishlist.setVisibility(View.GONE);
                            salesViewHolder.cbWishListed.setVisibility(View.VISIBLE);
                            salesViewHolder.cbWishListed.setChecked(true);
                            Utils.showToast(context, Toast.LENGTH_SHORT, message);
                        }
                    }).removeFromWishList(context, Utils.getCartItemId(products.get(position).getId()));
                } else {
                    // Mirrors the removal branch: checked after a successful add, unchecked and a
                    // toast shown if the add fails.
                    WishListApiManager.create(new WishListApiManager.WishListListener() {
                        @Override
                        public void onSuccess() {
                            salesViewHolder.progressBarWishlist.setVisibility(View.GONE);
                            salesViewHolder.cbWishListed.setVisibility(View.VISIBLE);
                            salesViewHolder.cbWishListed.setChecked(true);
                        }

                        @Override
                        public void onError(String message) {
                            salesViewHolder.progressBarWishlist.setVisibility(View.GONE);
                            salesViewHolder.cbWishListed.setVisibility(View.VISIBLE);
                            salesViewHolder.cbWishListed.setChecked(false);
                            Utils.showToast(context, Toast.LENGTH_SHORT, message);
                        }
                    }).addToWishList(context, products.get(position).getId());
                }

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout defaults to item_sales_product, and compact mode swaps in item_products_home.
        // viewType is not used.
        int layoutId = R.layout.item_sales_product;
        if (compactMode) layoutId = R.layout.item_products_home;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SalesViewHolder(view);
    }

    public class SalesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvProductItem)
        public CardView cvProductItem;
        @BindView(R.id.ivProductImg)
        public CustomImageView ivProductImg;
        @BindView(R.id.tvProductName)
        public TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        public TextView tvProductPrice;
        @BindView(R.id.tvProductDiscount)
        public TextView tvProductDiscount;
        @BindView(R.id.tvOriginalPrice)
        public TextView tvOriginalPrice;
        @BindView(R.id.tvProductPoint)
        public TextView tvProductPoint;
        @BindView(R.id.cbWishList)
        public AppCompatCheckBox cbWishListed;
        @BindView(R.id.progressBarWishlist)
        public ProgressBar progressBarWishlist;
        @BindView(R.id.divider)
        public View divider;


        /**
         * ButterKnife.bind fills the annotated fields from itemView. Every id must be present in
         * whichever layout was inflated.
         */
        public SalesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
