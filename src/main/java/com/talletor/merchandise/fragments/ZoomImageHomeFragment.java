/*
 * Shows product images in a swipeable pager, one ProductImagesFragment per URL, with a tab strip
 * whose tabs are thumbnails of the same images. URLs arrive in the PRODUCT_IMAGES argument in
 * onCreate. onCreateView uses them to build both the pager pages and the tab views in the same
 * order.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.adapters.HomePageAdapter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.ExtendedViewPager;

import java.util.ArrayList;

public class ZoomImageHomeFragment extends Fragment {
    @BindView(R.id.viewPager)
    public ExtendedViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    public ArrayList<String> imageUrls = new ArrayList<>();
    public ZoomImageHomeFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            // Without arguments the list stays empty, which gives a pager with no pages and no
            // tabs.
            imageUrls = getArguments().getStringArrayList("PRODUCT_IMAGES");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zoom_image_home, container, false);
        ButterKnife.bind(this,view);
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager());
        for (int i = 0; i < imageUrls.size(); i++) {
             String image_path = imageUrls.get(i);
            Fragment fragment = new ProductImagesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_IMAGE", image_path);
            fragment.setArguments(bundle);
            adapter.fragments.add(fragment);
        }
        viewPager.setAdapter(adapter);
        // The tab layout creates its tabs from the pager's adapter. The second loop assumes that
        // tab i exists for each URL i.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < imageUrls.size(); i++) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(
                    getActivity()).inflate(R.layout.custom_image_tab, null);
            CustomImageView tabImage = relativeLayout.findViewById(R.id.tab_image);
            // Each thumbnail loads the URL at the same index as its page, with the placeholder
            // drawable passed as the fallback.
            tabImage.loadImageWithFallback(getActivity(), R.drawable.ic_merchandise_placeholder, imageUrls.get(i));
            tabLayout.getTabAt(i).setCustomView(relativeLayout);
        }

        return view;
    }

}
