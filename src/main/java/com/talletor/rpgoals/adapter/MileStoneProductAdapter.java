/*
 * Shows the products of a milestone as RecyclerView cards with image, name, rupee price, a points
 * value and an action button. Each bind reads the product at the position, chooses the button
 * label by checking the shared RPGoalsFragment.activeCart and the member's available points from
 * SessionManager, and attaches fresh listeners. Button clicks go to a CartActionClickListener
 * built with the adapter, holder and position, and clicks on the detail area go to an
 * AdapterItemClickListener. The MileStoneProductClickListener supplied at construction is kept in
 * a public field.
 */
package com.talletor.rpgoals.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.AdapterItemClickListener;
import app.clicks.CartActionClickListener;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.MileStoneProductClickListener;
import com.talletor.utility.Utils;

import java.util.List;

public class MileStoneProductAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds the caller's list itself, so changes to it must be followed by an adapter
     * notification.
     */
    public List<SalesProductModel.Products> products;
    public MileStoneProductClickListener clickListener;


    /**
     * The raw List is accepted unchecked; every element must be a SalesProductModel.Products or
     * reading it in onBindViewHolder fails with a cast error.
     */
    public MileStoneProductAdapter(FragmentActivity activity, List products, MileStoneProductClickListener clickListener) {
        this.context = activity;
        this.products = products;
        this.clickListener = clickListener;

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows; a null list throws here.
        if (products.isEmpty()) {
            return 0;
        } else {
            return products.size();

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_milestone_product_item, parent, false);
        return new ProductsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ProductsViewHolder viewHolder = (ProductsViewHolder) holder;
        // The image path comes from getImages().get(0).get(0), the first entry of the first image
        // list; with no images the placeholder resource is shown, and loadImageWithFallback also
        // receives that placeholder.
        if (products.get(position).getImages().size() > 0) {
            viewHolder.ivProduct.loadImageWithFallback(context, R.drawable.ic_milestone_place_holder, products.get(position).getImages().get(0).get(0).getPath());
        } else {
            viewHolder.ivProduct.setImageFromResource(context, R.drawable.ic_milestone_place_holder);
        }

        // Price label is the Rs string, a space, then the formatted final price; the points label
        // runs the same price through Utils.pointsToAmount before formatting and appends the pts
        // string.
        viewHolder.tvProdPrice.setText(context.getResources().getString(R.string.Rs) + " " + Utils.formatAmount(products.get(position).getFinalPrice()));
        viewHolder.tvProdPoints.setText(Utils.formatAmount(Utils.pointsToAmount(products.get(position).getFinalPrice())) + " " + context.getResources().getString(R.string.pts));

        viewHolder.tvProductTitle.setText(products.get(position).getName());

        // activeCart is a static field on RPGoalsFragment, so every bind reads whatever cart that
        // class currently holds.
        CartModel activeCart = RPGoalsFragment.activeCart;
        // A product whose id matches, ignoring case, the first product in the active cart always
        // shows Buy now. Otherwise the label is Add goal only when pointsToAmount of the price
        // exceeds available points: 500 against 400 available gives Add goal, 500 against 500
        // gives Buy now.
        if (activeCart != null && activeCart.getCartProducts().size() > 0 &&
                products.get(position).getId().equalsIgnoreCase(activeCart.getCartProducts().get(0).getProduct().getId())) {
            viewHolder.btnAddGoal.setText(context.getResources().getString(R.string.txt_buy_now));
        } else if (Utils.pointsToAmount(products.get(position).getFinalPrice()) > SessionManager.getInstance().getApplicationData().getAvailablePoints()) {
            viewHolder.btnAddGoal.setText(context.getResources().getString(R.string.txt_add_goal));

        } else {
            viewHolder.btnAddGoal.setText(context.getResources().getString(R.string.txt_buy_now));
        }

        // Listeners are replaced on every bind so a recycled holder does not keep the position of
        // the product it showed before.
        viewHolder.btnAddGoal.setOnClickListener(new CartActionClickListener(this, viewHolder, position));

        // The detail area passes the bound position and the fixed code 23 to
        // AdapterItemClickListener.
        viewHolder.llProdDetail.setOnClickListener(new AdapterItemClickListener(this, position, 23));
    }

    /**
     * Holds the six views of one product card; ButterKnife fills the annotated fields in the
     * constructor, so they are set before onBindViewHolder uses them.
     */
    public class ProductsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivProduct)
        public CustomImageView ivProduct;
        @BindView(R.id.tvProductTitle)
        public CustomTextView tvProductTitle;
        @BindView(R.id.tvProdPrice)
        public CustomTextView tvProdPrice;
        @BindView(R.id.tvProdPoints)
        public CustomTextView tvProdPoints;
        @BindView(R.id.btnAddGoal)
        public CustomButton btnAddGoal;
        @BindView(R.id.llProdDetail)
        public LinearLayout llProdDetail;

        public ProductsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
