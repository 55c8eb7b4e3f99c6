/*
 * Supplies one inflated page per banner path to a ViewPager. Each page view is also the key object
 * the pager tracks for that position.
 */
package com.talletor.eliteoffers.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.eliteoffers.models.BannerImageModel;

import java.util.ArrayList;

/**
 * Pager of the offer list's banner images (item_banner_layout). With no banners it tells the
 * listener at once, so the banner card can be hidden.
 */
public class EliteOfferBannerAdapter extends PagerAdapter {

    public FragmentActivity context;
    public ArrayList<BannerImageModel> banners;

    public interface NoBannersListener {
        void onNoBanners();
    }

    public EliteOfferBannerAdapter(FragmentActivity context, ArrayList<BannerImageModel> banners, NoBannersListener listener) {
        this.context = context;
        this.banners = banners != null ? banners : new ArrayList<>();
        // The listener runs inside the constructor, before the adapter is set on any pager. A null
        // banner list counts as empty, and a null listener is skipped.
        if (this.banners.isEmpty() && listener != null)
            listener.onNoBanners();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This identity check works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout, container, false);
        CustomImageView ivBanner = view.findViewById(R.id.ivBanner);
        ivBanner.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, banners.get(position).getPath());
        // PagerAdapter expects the page to be added to the container here, before it is returned.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
