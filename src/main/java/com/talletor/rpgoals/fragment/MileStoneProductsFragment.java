/*
 * Lists the products of one milestone band, read from the "mileStonePoints" argument. The products
 * are fetched through MilestoneProductsApi each time the view is created and shown in a
 * MileStoneProductAdapter that calls back into this fragment. Product taps are passed on to the
 * parent RPGoalsFragment, so this fragment must be a child of that fragment.
 */
package com.talletor.rpgoals.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.rpgoals.adapter.MileStoneProductAdapter;
import com.talletor.rpgoals.apimanager.MilestoneProductsApi;
import com.talletor.rpgoals.interfaces.MileStoneProductClickListener;
import com.talletor.rpgoals.interfaces.MilestoneProductResponseListener;
import com.talletor.rpgoals.models.MilestonePoints;
import com.talletor.utility.Utils;

import java.util.List;

/**
 * One milestone tab of the goals screen: the products priced within the band given in the
 * "mileStonePoints" argument. Taps are handled as on the goals screen, which hosts this page.
 */
public class MileStoneProductsFragment extends Fragment implements MileStoneProductClickListener {

    /**
     * Both views are looked up in onCreateView and used later by the fetch callback.
     */
    public RecyclerView rvMilestoneProducts;
    public CustomTextView tvNoProducts;
    public MilestonePoints milestonePoints;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_milestone_products, container, false);
        rvMilestoneProducts = view.findViewById(R.id.rvMilestoneProducts);
        tvNoProducts = view.findViewById(R.id.tvNoProducts);
        // The argument must be put in place by whoever creates the fragment; a missing bundle
        // fails here.
        milestonePoints = getArguments().getParcelable("mileStonePoints");
        // The request repeats every time the view is recreated, for example when a tab is rebuilt.
        new MilestoneProductsApi().fetchProducts(getActivity(), milestonePoints, new MilestoneProductResponseListener() {
            @Override
            public void onProductsLoaded(List<SalesProductModel.Products> products) {
                // The response can arrive after the fragment has left its activity; it is dropped
                // then.
                if (getActivity() == null)
                    return;
                // A null list counts as empty, so the "no products" text shows.
                boolean empty = products == null || products.isEmpty();
                tvNoProducts.setVisibility(empty ? View.VISIBLE : View.GONE);
                // The adapter is replaced even when the list is empty, so an older list never
                // stays on screen.
                rvMilestoneProducts.setAdapter(new MileStoneProductAdapter(getActivity(), products,
                        MileStoneProductsFragment.this));
            }

            @Override
            public void onProductsFailed() {
                // A failure after detach shows no toast.
                if (getActivity() != null)
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.goal_failure_txt));
            }
        });
        return view;
    }

    @Override
    public void onProductAdded(String productId) {
        // Refreshes the cart for this product using the activity, without going through the
        // parent.
        Utils.refreshCartProducts(getActivity(), productId);
    }

    /**
     * getParentFragment must be an RPGoalsFragment, or the cast throws.
     */
    @Override
    public void onProductRemoved(String productId) {
        ((RPGoalsFragment) getParentFragment()).addMilestoneProduct(getActivity(), productId);
    }

    @Override
    public void onProductSelected(String productId) {
        ((RPGoalsFragment) getParentFragment()).openProductDetails(productId);
    }
}
