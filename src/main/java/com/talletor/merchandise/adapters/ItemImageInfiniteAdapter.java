package com.talletor.merchandise.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.signature.ObjectKey;
import com.centrewardz.R;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.merchandise.fragments.ProductDetailFragment;
import com.talletor.offers.adapters.LoopingViewPagerAdapter;

import java.util.ArrayList;

import app.bus.listeners.DispatchClickListener;

/**
 * Supplies pages of a looping ViewPager, one product image URL per page, with a shimmer effect
 * shown while each image loads. createPageView inflates a page when none is given, binds its views
 * to this adapter's fields and adds it to the container. It then starts the shimmer and loads the
 * URL at that position with Glide. The load callbacks stop the shimmer, and a click on the image
 * goes to a DispatchClickListener.
 */
public class ItemImageInfiniteAdapter extends LoopingViewPagerAdapter<String> {

    /**
     * Filled by ButterKnife.bind on each new page, so these fields always point at the most
     * recently inflated page.
     */
    @BindView(R.id.ivBanner)
    public CustomImageView ivItemImage;

    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;

    /**
     * The same list given to the base class; createPageView reads it at the position it receives.
     */
    public ArrayList<String> imageUrls;
    public ItemImageClickListener clickListener;

    /**
     * The fragment is stored as an ItemImageClickListener, so ProductDetailFragment must implement
     * that interface.
     */
    public ItemImageInfiniteAdapter(FragmentActivity context, ArrayList<String> list, ProductDetailFragment listener) {
        super(context, list);
        this.imageUrls = list;
        this.clickListener = listener;
    }

    @Override
    public View createPageView(View view, int position, ViewPager container) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_banner_layout, null);
            ButterKnife.bind(this, view);
            container.addView(view);
        }

        // The views bound for this page are captured for the load callbacks
        final Context pageContext = context;
        final CustomImageView imageView = ivItemImage;
        final ShimmerFrameLayout shimmer = shimmerFrameLayout;
        shimmer.startShimmer();
        Glide.with(pageContext)
                .load(imageUrls.get(position))
                .signature(new ObjectKey(HomeActivity.startTime))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        shimmer.stopShimmer();
                        shimmer.clearAnimation();
                        imageView.setImageDrawable(pageContext.getDrawable(R.drawable.ic_merchandise_placeholder));
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Base alpha 1 with intensity 0 leaves the layout fully opaque with no
                        // visible highlight.
                        shimmer.setShimmer(new Shimmer.AlphaHighlightBuilder().setBaseAlpha(1).setIntensity(0).build());
                        imageView.setImageDrawable(pageContext.getDrawable(R.drawable.ic_merchandise_placeholder));
                        shimmer.stopShimmer();
                        shimmer.clearAnimation();
                        // Returning false lets Glide go on and set the loaded image on the view,
                        // replacing the placeholder set just above.
                        return false;
                    }
                })
                .into(imageView);
        // The listener receives code 7 and this adapter.
        ivItemImage.setOnClickListener(new DispatchClickListener(7, this));

        return view;
    }

    public interface ItemImageClickListener {
    }
}
