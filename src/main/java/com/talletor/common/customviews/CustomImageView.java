/*
 * Image view with helpers that load either a local drawable or a remote URL through Glide. Every
 * helper returns without doing anything when its context or activity is null. The URL loaders bind
 * Glide to the application context and add HomeActivity.startTime to the cache key. As a result,
 * cached images are reused only while that value stays the same.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.signature.ObjectKey;
import com.centrewardz.R;
import com.talletor.common.activity.HomeActivity;

public class CustomImageView extends AppCompatImageView {

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * The Integer is unboxed when it is passed to getDrawable, so a null id throws.
     */
    public final void setImageFromResource(Context context, Integer drawable) {

        if (context == null)
            return;

        setImageDrawable(AppCompatResources.getDrawable(context, drawable));
    }

    public final void loadImageWithFallback(Context context, int fallbackDrawable, String url) {

        if (context == null)
            return;

        // The application context ties the request to the app's lifetime rather than the
        // activity's.
        Glide.with(context.getApplicationContext())
                .load(url)
                .signature(new ObjectKey(HomeActivity.startTime))
                .placeholder(AppCompatResources.getDrawable(context, fallbackDrawable))
                .error(AppCompatResources.getDrawable(context, fallbackDrawable))
                .into(this);
    }

    /**
     * Same as loadImageWithFallback, but always uses the fixed no-airline drawable as placeholder
     * and error image.
     */
    public final void loadAirlineLogo(final AppCompatActivity activity, String url) {
        if (activity == null)
            return;
        Glide.with(activity.getApplicationContext())
                .load(url)
                .placeholder(activity.getDrawable(R.drawable.ic_no_airline))
                .error(activity.getDrawable(R.drawable.ic_no_airline))
                .signature(new ObjectKey(HomeActivity.startTime))
                .into(this);
    }


    public final void loadRoundedImage(FragmentActivity mContext, String url) {

        if (mContext == null)
            return;

        // Converts 7dp to pixels, rounded to nearest. At density 3.0 this is 21.5, which becomes
        // 21px. It reads resources from the view's own context rather than mContext.
        int radius = (int) (getContext().getResources().getDisplayMetrics().density * 7 + 0.5f);

        Glide.with(mContext.getApplicationContext())
                .load(url)
                .signature(new ObjectKey(HomeActivity.startTime))
                .transform(new RoundedCorners(radius))
                .into(this);
    }
}
