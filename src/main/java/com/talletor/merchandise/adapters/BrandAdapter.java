/*
 * Lists brand names with checkboxes and narrows them by search text. Three lists work together:
 * brands is the visible list, allBrands is a copy of the starting names that every filter pass
 * reads from, and selectedBrands is a copy of the initial choice that checkbox taps edit. Each tap
 * copies the whole selection into the filter dialog's own selectedBrands list. Filtering replaces
 * the contents of brands, which is the caller's list object, and then redraws.
 */
package com.talletor.merchandise.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.merchandise.fragments.MerchandiseFilterDialog;

import java.util.ArrayList;
import java.util.Collection;

public class BrandAdapter extends RecyclerView.Adapter implements Filterable {

  public ArrayList<String> brands;

  public BrandCategorySelectionListener listener;

  public ArrayList<String> selectedBrands = new ArrayList<>();

  public ArrayList<String> allBrands = new ArrayList<>();

  /**
   * Declares no methods; the checkbox handler requires the listener to be a
   * MerchandiseFilterDialog.
   */
  public interface BrandCategorySelectionListener {

  }

  /**
   * selectedBrands and allBrands receive copies, so later changes to the passed lists do not reach
   * them. brands keeps the passed list itself.
   */
  public BrandAdapter(ArrayList<String> brands, ArrayList<String> selectedBrands,
                      BrandCategorySelectionListener listener) {
    this.brands = brands;
    this.selectedBrands.addAll(selectedBrands);
    this.listener = listener;
    this.allBrands.addAll(brands);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_brand_list, parent, false);

    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ViewHolder brandHolder = (ViewHolder) holder;
    brandHolder.tvBrandName.setText(brands.get(position));

    if (selectedBrands.contains(brands.get(position))) {
      brandHolder.cbBrand.setChecked(true);
    } else {
      brandHolder.cbBrand.setChecked(false);
    }

    brandHolder.cbBrand.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The name is read from brands at tap time using the bound position; after filtering,
        // notifyDataSetChanged rebinds the rows, so the position matches the visible list.
        if (selectedBrands.contains(brands.get(position))) {
          selectedBrands.remove(brands.get(position));
        } else {
          selectedBrands.add(brands.get(position));
        }

        // Hand the current selection over to the filter dialog
        MerchandiseFilterDialog dialog = (MerchandiseFilterDialog) listener;
        dialog.selectedBrands.clear();
        dialog.selectedBrands.addAll(selectedBrands);
      }
    });
  }

  @Override
  public int getItemCount() {
    return brands.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvBrandName) public TextView tvBrandName;

    @BindView(R.id.cbBrand) public AppCompatCheckBox cbBrand;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<String> filteredBrands = new ArrayList<>();
        FilterResults results = new FilterResults();
        // Queries shorter than three characters show every brand
        if (constraint.length() < 3) {
          filteredBrands.addAll(allBrands);
        } else {
          String filterText = constraint.toString().toLowerCase().trim();
          for (String item : allBrands) {
            if (item.toLowerCase().contains(filterText)) {
              filteredBrands.add(item);
            }
          }
        }
        results.values = filteredBrands;
        return results;
      }

      @Override
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // Runs on the UI thread after performFiltering has run on a worker thread; results.values
        // is always the list built there.
        brands.clear();
        brands.addAll((Collection) results.values);
        notifyDataSetChanged();
      }
    };
  }
}
