/*
 * Lists wishlist entries as product cards in a RecyclerView. Each bind fills a card from the
 * entry's product: name, first image, price, optional points, a struck-through original price and
 * a discount badge. A tap on the card goes to AdapterItemClickListener with action code 15. The
 * always-checked wishlist box goes to WishListRemoveClickListener, which removes the entry from
 * products and redraws the list once the server confirms. itemClickListener must be the
 * WishListMerchandiseFragment, because that listener casts it.
 */
package com.talletor.merchandise.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.clicks.AdapterItemClickListener;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class WishListMerchandiseAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<CartProduct> products;
    public ItemClickListener itemClickListener;

    public WishListMerchandiseAdapter(FragmentActivity context, ArrayList<CartProduct> products, ItemClickListener itemClickListener) {
        this.context = context;
        this.products = products;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        if (products != null)
            return products.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WishListViewHolder viewHolder = (WishListViewHolder) holder;
        viewHolder.tvProductName.setText(products.get(position).getProduct().getName());

        // The image is loaded only when the images list and its first inner list are both
        // non-empty; the first path in that inner list is used, with the placeholder as fallback.
        if (products.get(position).getProduct().getImages() != null && !products.get(position).getProduct().getImages().isEmpty())
            if (products.get(position).getProduct().getImages().get(0) != null && !products.get(position).getProduct().getImages().get(0).isEmpty())
                viewHolder.ivProductImg.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, products.get(position).getProduct().getImages().get(0).get(0).getPath());

        // A positive offer price is used; zero or less falls back to the final price. For example,
        // an offer price of 0 and a final price of 499 shows the Rs string, a space, then 499.0 as
        // Java prints the double.
        double offerPrice = products.get(position).getProduct().getOfferPrice() > 0 ?
                products.get(position).getProduct().getOfferPrice() : products.get(position).getProduct().getFinalPrice();
        double originalPrice = products.get(position).getProduct().getMaxRetailPrice();

        viewHolder.tvProductPrice.setText(context.getResources().getString(R.string.Rs) + " " + offerPrice);

        if (context.getResources().getBoolean(R.bool.show_points)) {
            // Points are the shown price divided by the burn ratio looked up for a fixed id and
            // rounded by Utils.divideRounded, followed by the pts string.
            viewHolder.tvProductPoint.setText(Utils.divideRounded(offerPrice, Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + context.getString(R.string.pts));
        } else {
            // When the show_points resource turns points off, the divider is hidden along with the
            // points text.
            viewHolder.divider.setVisibility(View.GONE);
            viewHolder.tvProductPoint.setVisibility(View.GONE);
        }

        // The original price is shown struck through only when it is higher than the shown price;
        // otherwise its text is cleared.
        if (offerPrice < originalPrice) {
            viewHolder.tvOriginalPrice.setText(context.getResources().getString(R.string.Rs) + " " + originalPrice);
            viewHolder.tvOriginalPrice.setPaintFlags(viewHolder.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else
            viewHolder.tvOriginalPrice.setText("");

        // A positive discount is shown as a whole percent, so 12.6 gives "13% OFF"; zero or less
        // hides the badge with INVISIBLE, which keeps its space in the layout.
        if (products.get(position).getProduct().getDiscount() > 0) {
            if (viewHolder.tvProductDiscount.getVisibility() == View.INVISIBLE)
                viewHolder.tvProductDiscount.setVisibility(View.VISIBLE);
            viewHolder.tvProductDiscount.setText(Math.round(products.get(position).getProduct().getDiscount()) + "% OFF");
        } else
            viewHolder.tvProductDiscount.setVisibility(View.INVISIBLE);

        viewHolder.cvProductItem.setOnClickListener(new AdapterItemClickListener(this, position, 15));

        // Every row is on the wishlist, so the box is forced to checked on each bind, and tapping
        // it means remove.
        viewHolder.cbWishListed.setChecked(true);
        // The holder is passed along so the listener can swap the box for the progress bar while
        // the request runs.
        viewHolder.cbWishListed.setOnClickListener(new WishListRemoveClickListener(this, viewHolder, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_product, parent, false);
        return new WishListViewHolder(v);
    }

    /**
     * This interface declares no methods; the removal listener casts the stored object to
     * WishListMerchandiseFragment.
     */
    public interface ItemClickListener {
    }

    public class WishListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cvProductItem)
        public CardView cvProductItem;
        @BindView(R.id.ivProductImg)
        public CustomImageView ivProductImg;
        @BindView(R.id.tvProductName)
        public TextView tvProductName;
        @BindView(R.id.tvProductPrice)
        public TextView tvProductPrice;
        @BindView(R.id.divider)
        public View divider;
        @BindView(R.id.tvProductPoint)
        public TextView tvProductPoint;
        @BindView(R.id.tvProductDiscount)
        public TextView tvProductDiscount;
        @BindView(R.id.tvOriginalPrice)
        public TextView tvOriginalPrice;
        @BindView(R.id.cbWishList)
        public AppCompatCheckBox cbWishListed;
        @BindView(R.id.progressBarWishlist)
        public ProgressBar progressBarWishlist;

        public WishListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
