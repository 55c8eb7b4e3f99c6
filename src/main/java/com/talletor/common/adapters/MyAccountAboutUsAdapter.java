/*
 * Shows account or about-us menu rows from two parallel TypedArrays, where the icon and title
 * resources at the same index form one row. Binding sets the icon and title, relabels the first
 * row when the first title reads Select your Program, and shows the coming-soon label only on the
 * refer-and-earn row. Tapping a row hands its title resource id to the listener.
 */
package com.talletor.common.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class MyAccountAboutUsAdapter extends RecyclerView.Adapter {

    public TypedArray titles;
    public TypedArray icons;
    public OnClickAboutUsOrAccountOptions listener;
    public Context context;

    public MyAccountAboutUsAdapter(FragmentActivity activity, TypedArray titles, TypedArray icons,
                                   OnClickAboutUsOrAccountOptions listener) {
        this.context = activity;
        this.icons = icons;
        this.titles = titles;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count comes from titles alone, so icons needs an entry at every index titles
        // has.
        return titles.length();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(context)
            .inflate(R.layout.my_account_about_us_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        accountViewHolder.imageView.setImageResource(icons.getResourceId(position, 0));

        // This is always read from index 0, whatever row is bound, and it only matters for the
        // position-0 check below.
        String categoryTitleText = context.getResources().getString(titles.getResourceId(0, 0));

        // The comparison ignores case, so select your program also turns row 0 into Change
        // Program. The click still reports the original title id.
        if (position == 0 && categoryTitleText.equalsIgnoreCase("Select your Program"))
            accountViewHolder.textTitle.setText("Change Program");
        else {
            accountViewHolder.textTitle.setText(context.getResources().getString(titles.
                    getResourceId(position,
                            0)));
        }

        accountViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionClicked(titles.getResourceId(position, 0));
            }
        });

        // Matching is by title resource id, so this row is recognised wherever it sits in the
        // array.
        if (titles.getResourceId(position, 0) == R.string.text_refer_and_earn) {
            accountViewHolder.textComingSoon.setVisibility(View.VISIBLE);
        } else {
            accountViewHolder.textComingSoon.setVisibility(View.GONE);
        }
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        public ImageView imageView;

        @BindView(R.id.textTitle)
        public CustomTextView textTitle;

        @BindView(R.id.textComingSoon)
        public CustomTextView textComingSoon;

        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rows are identified to the caller by title resource id, the same id used to pick the row's
     * text.
     */
    public interface OnClickAboutUsOrAccountOptions {
        void onOptionClicked(int titleId);
    }
}
