/*
 * Shows one collapsed row per specs section of a product, in the key order of the `LinkedHashMap`
 * passed in. Tapping a row's title bar expands it into a nested vertical list built from that
 * section's sub-specs by a new `ProductSubSpecsAdapter`. Tapping again hides that list. Positions
 * map to map keys through a title array taken once at construction, while the row count is read
 * from the map each time. Keys added to or removed from the map afterwards would therefore put the
 * two out of step.
 */
package com.talletor.fenbelio.adapters;

import android.content.Context;
import android.support.v4.media.TextAndViewHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.fenbelio.models.SubSpeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class ProductSpecsAdapter extends RecyclerView.Adapter {
    /**
     * Declared as `HashMap` but holds the `LinkedHashMap` given to the constructor, which is what
     * keeps section order stable.
     */
    public HashMap<String, List<SubSpeModel>> sectionSpecs;
    public Context context;
    /**
     * Index i is the title of row i; with keys "General" then "Display", row 1 shows and expands
     * the "Display" section.
     */
    public String[] sectionTitles;

    public ProductSpecsAdapter(FragmentActivity context, LinkedHashMap<String, List<SubSpeModel>> getCurrentProduct) {
        this.context = context;
        this.sectionSpecs = getCurrentProduct;
        Set<String> keys = sectionSpecs.keySet();
        sectionTitles = keys.toArray(new String[sectionSpecs.size()]);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = TextAndViewHelpers.inflate(parent, R.layout.item_product_details_compare_buy, parent, false);
        return new ProductSpecsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProductSpecsViewHolder h = (ProductSpecsViewHolder) holder;
        // The title reads as the `filled_bullet` string, two spaces, then the section name.
        h.tvSpecsTitle.setText(context.getString(R.string.filled_bullet)+"  "+sectionTitles[position]);
        // Every bind starts collapsed with a down arrow, so a recycled holder that was expanded
        // for another section does not keep showing that section's list.
        h.rvSubSpecs.setVisibility(View.GONE);
        h.ivSpecsArrow.setImageResource(R.drawable.ic_downarrow);
        // Toggles the sub-spec list of this section
        h.rlSpecsTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state other than `VISIBLE` counts as collapsed, so the first tap after a
                // bind always expands.
                if(h.rvSubSpecs.getVisibility() != View.VISIBLE){
                    h.rvSubSpecs.setVisibility(View.VISIBLE);
                    h.ivSpecsArrow.setImageResource(R.drawable.ic_uparrow);
                    // The cast requires the map's values to be `ArrayList` instances or it throws
                    // `ClassCastException`. A missing or null list reaches the sub adapter as null
                    // and yields zero rows.
                    ArrayList<SubSpeModel> specsL = ((ArrayList<SubSpeModel>) sectionSpecs.get(sectionTitles[position]));
                    // A fresh adapter and layout manager are built on every expand, so the nested
                    // list shows the section's list as it is at tap time.
                    ProductSubSpecsAdapter adapter = new ProductSubSpecsAdapter(specsL);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    h.rvSubSpecs.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    h.rvSubSpecs.setItemAnimator(new DefaultItemAnimator());
                    h.rvSubSpecs.setAdapter(adapter);
                }else{
                    h.rvSubSpecs.setVisibility(View.GONE);
                    h.ivSpecsArrow.setImageResource(R.drawable.ic_downarrow);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Agrees with `sectionTitles.length` only while the map's keys are unchanged since
        // construction.
        return sectionSpecs.size();
    }

    public class ProductSpecsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSpecsTitle)
        public TextView tvSpecsTitle;
        @BindView(R.id.ivSpecsArrow)
        public ImageView ivSpecsArrow;
        @BindView(R.id.rlSpecsTitle)
        public RelativeLayout rlSpecsTitle;
        @BindView(R.id.rvSubSpecs)
        public RecyclerView rvSubSpecs;

        public ProductSpecsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
