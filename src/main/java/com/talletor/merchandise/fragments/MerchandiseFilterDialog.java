/*
 * Full-screen dialog that lets the user narrow a product list by price range and by brand, then
 * reports the choice to its parent fragment. The price bounds, the brand list and the brands
 * already selected arrive as arguments. onCreateView reads them, and populateFilters builds the
 * brand adapter and configures the range slider, whose listener keeps selectedMinPrice and
 * selectedMaxPrice in step with the thumbs. Typing in the search view filters the brand adapter.
 * Apply counts the active filters and hands the selection to the ApplyFilterListener, which
 * onAttach takes from the parent fragment, so the dialog must be shown from a fragment that
 * implements that interface.
 */
package com.talletor.merchandise.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.slider.RangeSlider;
import com.talletor.merchandise.adapters.BrandAdapter;

import java.util.ArrayList;

public class MerchandiseFilterDialog extends DialogFragment implements BrandAdapter.BrandCategorySelectionListener, SearchView.OnQueryTextListener {

    @BindView(R.id.tvMinPrice)
    public TextView tvMinPrice;
    @BindView(R.id.conLayFilterPrice)
    public ConstraintLayout conLayFilterPrice;
    @BindView(R.id.tvMaxPrice)
    public TextView tvMaxPrice;
    @BindView(R.id.price_range_slider)
    public RangeSlider priceRangeSlider;
    @BindView(R.id.searchViewBrands)
    public SearchView searchViewBrands;
    @BindView(R.id.rvBrands)
    public RecyclerView rvBrands;
    @BindView(R.id.conLayFilterBrand)
    public ConstraintLayout conLayFilterBrand;
    @BindView(R.id.tvBrand)
    public TextView tvBrand;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    /**
     * Holds the parent fragment, cast in onAttach. A parent that does not implement the interface
     * fails there with a ClassCastException.
     */
    public ApplyFilterListener filterListener;
    /**
     * minPrice and maxPrice are the allowed bounds. The selected pair is the current slider range
     * and is updated by the slider listener.
     */
    public double minPrice, maxPrice, selectedMinPrice, selectedMaxPrice;
    public ArrayList<String> brandList = new ArrayList<>();
    public ArrayList<String> selectedBrands = new ArrayList<>();
    public BrandAdapter brandAdapter;
    /**
     * Holds the number of selected brands, plus one if the price range was narrowed. It is
     * recomputed each time Apply is pressed.
     */
    public int activeFilterCount = 0;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app theme instead of the default dialog theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstance) {
        View view = inflater.inflate(R.layout.fragment_merchandise_filter, container, false);
        ButterKnife.bind(this, view);
        // The arguments must be set before the dialog is shown. A missing SELECTED_BRAND_LIST
        // makes the addAll below throw on null.
        brandList = getArguments().getStringArrayList("BRAND_LIST");
        maxPrice = getArguments().getDouble("MAX_PRICE");
        minPrice = getArguments().getDouble("MIN_PRICE");

        // No range chosen yet: start with the full price range selected
        if(selectedMaxPrice == 0 && selectedMaxPrice == 0){
            selectedMinPrice = minPrice;
            selectedMaxPrice = maxPrice;
        }

        // Clearing first keeps a re-created view from adding the same brands twice to this list,
        // which lives as long as the fragment instance.
        selectedBrands.clear();
        selectedBrands.addAll(getArguments().getStringArrayList("SELECTED_BRAND_LIST"));
        // When there are no brands, the adapter and slider are left unconfigured, and the search
        // listener then has no adapter to filter.
        if (!brandList.isEmpty()) {
            populateFilters();
        }
        searchViewBrands.setOnQueryTextListener(this);
        return view;
    }

    public void populateFilters() {
        getActivity();
        brandAdapter = new BrandAdapter(brandList, selectedBrands, this);
        rvBrands.setAdapter(brandAdapter);

        // Prices are truncated to int for display, so a bound of 499.99 is shown as 499 after the
        // currency string.
        tvMinPrice.setText(getString(R.string.rs) + " " + (int) minPrice);
        tvMaxPrice.setText(getString(R.string.rs) + " " + (int) maxPrice);
        // The Material slider requires valueFrom to be below valueTo, so with equal min and max
        // prices the range is left unset and the slider is disabled. The bounds are set before
        // the values so that the values fall inside them.
        if (minPrice < maxPrice) {
            priceRangeSlider.setEnabled(true);
            priceRangeSlider.setValueFrom((float) minPrice);
            priceRangeSlider.setValueTo((float) maxPrice);

            // Starts both thumbs at the bounds, so each call shows the full range whatever was
            // selected before.
            priceRangeSlider.setValues((float) minPrice, (float) maxPrice);
        } else {
            priceRangeSlider.setEnabled(false);
        }
        priceRangeSlider.addOnChangeListener(new RangeSlider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull RangeSlider slider, float value, boolean fromUser) {
                // Both thumbs are read from getValues rather than from the value argument, because
                // value only reports the thumb that moved.
                selectedMinPrice = slider.getValues().get(0);
                selectedMaxPrice = slider.getValues().get(1);

                tvMinPrice.setText(getString(R.string.rs) + " " + (int) selectedMinPrice);
                tvMaxPrice.setText(getString(R.string.rs) + " " + (int) selectedMaxPrice);
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            filterListener = (ApplyFilterListener) getParentFragment();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog window to fill the screen in both directions. This is done in
            // onStart because the dialog and its window exist by then.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @OnClick(R.id.btnApply)
    public void onClickOfApplyFilter() {
        // A narrowed price range counts as one more active filter
        activeFilterCount = selectedBrands.size();
        // For example, with bounds 100 to 900, a selection of 100 to 500 and two brands gives a
        // count of 3, while the same brands with the full range give 2.
        if (selectedMinPrice != minPrice || selectedMaxPrice != maxPrice) {
            activeFilterCount++;
        }
        filterListener.applyFilter(selectedMinPrice, selectedMaxPrice, selectedBrands,
                activeFilterCount);
        dismiss();
    }

    @OnClick(R.id.btnClearAll)
    public void onClickOfClearAll() {
        tvMinPrice.setText(getArguments().getDouble("MIN_PRICE") +"");
        tvMaxPrice.setText(getArguments().getDouble("MAX_PRICE") +"");
        // Brand choices are dropped and the parent is told to clear, then populateFilters rebuilds
        // the adapter and moves the slider thumbs back to minPrice and maxPrice.
        selectedBrands.clear();
        filterListener.clearFilters();
        populateFilters();
    }

    @OnClick(R.id.ivClose)
    public void onClickOfClose() {
        dismiss();
    }


    @OnClick(R.id.tvPrice)
    public void onClickOfPrice(){
        // Only one of the price and brand panels is visible at a time, and the two tab labels swap
        // their highlight colours to match.
        conLayFilterBrand.setVisibility(View.GONE);
        conLayFilterPrice.setVisibility(View.VISIBLE);

        tvBrand.setBackgroundColor(getResources().getColor(R.color.gray_medium));
        tvBrand.setTextColor(getResources().getColor(R.color.secondary_text_color));

        tvPrice.setBackgroundColor(getResources().getColor(R.color.app_color));
        tvPrice.setTextColor(getResources().getColor(R.color.white));
    }

    @OnClick(R.id.tvBrand)
    public void onClickOfBrand(){
        conLayFilterPrice.setVisibility(View.GONE);
        conLayFilterBrand.setVisibility(View.VISIBLE);

        tvBrand.setBackgroundColor(getResources().getColor(R.color.app_color));
        tvBrand.setTextColor(getResources().getColor(R.color.white));

        tvPrice.setBackgroundColor(getResources().getColor(R.color.gray_medium));
        tvPrice.setTextColor(getResources().getColor(R.color.secondary_text_color));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // brandAdapter stays null when the brand list was empty, and queries are ignored in that
        // case.
        if (brandAdapter != null) {
            brandAdapter.getFilter().filter(newText);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    /**
     * Implemented by the parent fragment. applyFilter receives the chosen range, the selected
     * brands and the count from onClickOfApplyFilter, and clearFilters is called from Clear All
     * before the dialog rebuilds its filters.
     */
    public interface ApplyFilterListener {
        void applyFilter(double minPrice, double maxPrice, ArrayList<String> brandList, int activeFilterCount);

        void clearFilters();
    }
}
