/*
 * Builds each banner page for the looping pager: it reuses the given page view or inflates a new
 * one, loads the banner image into ivBanner and sets a click listener that carries the page
 * position.
 */
package com.talletor.offers.adapters;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.model.StaticContentResponseModel;

import java.util.ArrayList;

import app.clicks.AdapterItemClickListener;

/**
 * Looping pager of the static-content banners. A tap hands the banner's action to
 * AdapterItemClickListener (20). With rounded set, images get rounded corners.
 */
public class BannerInfiniteAdapter extends LoopingViewPagerAdapter<StaticContentResponseModel.Banners> {

    public ArrayList<StaticContentResponseModel.Banners> banners;
    public boolean rounded;

    public BannerInfiniteAdapter(FragmentActivity context, ArrayList<StaticContentResponseModel.Banners> banners, boolean rounded) {
        super(context, banners);
        this.banners = banners;
        this.rounded = rounded;
    }

    @Override
    public View createPageView(View view, int position, ViewPager container) {
        if (view == null) {
            // A new page is inflated without a parent and added to the container here; a view
            // passed in is not added again.
            view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout, null);
            container.addView(view);
        }
        CustomImageView ivBanner = view.findViewById(R.id.ivBanner);
        // position indexes banners directly, so it must lie between 0 and size minus one.
        StaticContentResponseModel.Banners banner = banners.get(position);
        // mobileImgURL wins when it is non-null and non-empty; otherwise the banner's url is
        // loaded.
        String url = banner.mobileImgURL != null && !banner.mobileImgURL.isEmpty() ? banner.mobileImgURL : banner.url;
        if (rounded)
            ivBanner.loadRoundedImage((FragmentActivity) context, url);
        else
            ivBanner.loadImageWithFallback(context, R.drawable.ic_merchandise_placeholder, url);
        view.setOnClickListener(new AdapterItemClickListener(this, position, 20));
        return view;
    }
}
