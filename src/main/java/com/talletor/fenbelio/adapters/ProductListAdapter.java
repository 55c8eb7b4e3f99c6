/*
 * Shows a list of products in a RecyclerView, one card per product with its name, image and lowest
 * price. Every row uses the same holder type, whose views are bound by ButterKnife when the holder
 * is created. On bind, the wishlist checkbox, divider and discount are hidden, and each card's
 * click goes to an AdapterItemClickListener built with this adapter and the row position.
 */
package com.talletor.fenbelio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import app.clicks.AdapterItemClickListener;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.fenbelio.models.SalesProductModel;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter
{
    /**
     * Kept by reference from the constructor, so changes by the caller show after a notify call.
     */
    public List<SalesProductModel.Products> products;
    public Context context;

    public interface ItemClickListener{
    }

    /**
     * Inner, not static, so each holder keeps a reference to its adapter.
     */
    public class ProductListViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tvProductDiscount)
        public TextView tvProductDiscount;
        @BindView(R.id.cbWishList)
        public AppCompatCheckBox cbWishList;

        public ProductListViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per holder; onBindViewHolder only reuses the fields.
            ButterKnife.bind( this, itemView );
        }
    }

    public ItemClickListener itemClickListener;

    public ProductListAdapter(
            FragmentActivity fragmentActivity,
            ArrayList<SalesProductModel.Products> products,
            ItemClickListener itemClickListener) {

        this.context = fragmentActivity;
        this.products = products;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {

        // A null list shows as an empty list.
        if( products != null )
            return products.size();
        else
            return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // attaches it itself.
        View v =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sales_product, parent, false);
        return new ProductListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position)
    {
        // The cast always holds because onCreateViewHolder only creates ProductListViewHolder.
        ProductListViewHolder myHolder = (ProductListViewHolder) holder;

        myHolder.cbWishList.setVisibility(View.GONE);
        myHolder.tvProductName.setText(products.get(position).getName());

        // An image is loaded only when the URL is neither null nor empty, with
        // ic_merchandise_placeholder as the fallback. Without one, a null load still goes through
        // Glide, which cancels a pending load for the row's earlier product and shows the
        // placeholder.
        if ( (products.get(position).getProduct_image()!=null) && (!products.get(position).getProduct_image().isEmpty() ))
        {
            myHolder.ivProductImg.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, products.get(position).getProduct_image());
        }
        else
        {
            myHolder.ivProductImg.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, null);
        }

        double mPrice = products.get(position).getProduct_lowest_price();
        // The double is joined to the currency string as is, so a lowest price of 499 shows as the
        // Rs string, a space and 499.0.
        myHolder.tvProductPrice.setText(context.getResources().getString(R.string.Rs) + " "+ mPrice);

        // A new listener is set on each bind, so a recycled card gets the position of its current
        // product.
        myHolder.cvProductItem.setOnClickListener(new AdapterItemClickListener(this, position, 2));

        // The divider and discount are hidden on every bind, so recycled rows never show them
        // either.
        myHolder.divider.setVisibility(View.GONE);
        myHolder.tvProductDiscount.setVisibility(View.GONE);
    }
}
