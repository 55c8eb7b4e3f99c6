/*
 * Connects PartnerDetailFragment's view fields and click handlers to an inflated layout, and later
 * undoes that. The constructor looks up each required view by id and type, and ButterKnife's
 * helpers throw when one is missing or of the wrong type. It keeps the two clickable views so
 * unbind can detach their listeners. unbind can run once per binding, since it clears target and
 * throws if called again.
 */
package com.talletor.partners.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;

public class PartnerDetailFragment_ViewBinding implements Unbinder {
    private PartnerDetailFragment target;
    private View tvViewStoresView, tvShowMoreView;

    @UiThread
    public PartnerDetailFragment_ViewBinding(final PartnerDetailFragment target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.ivPartner = Utils.findRequiredViewAsType(source, R.id.ivPartner, "field 'ivPartner'", CustomImageView.class);
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tvOffer, "field 'tvOffer'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // tvTnC is checked but not assigned, so the layout must still contain it as a TextView.
        Utils.findRequiredViewAsType(source, R.id.tvTnC, "field 'tvTnC'", TextView.class);
        target.clAddress = Utils.findRequiredViewAsType(source, R.id.clAddress, "field 'clAddress'", ViewGroup.class);
        target.clDescription = Utils.findRequiredViewAsType(source, R.id.clDescription, "field 'clDescription'", ViewGroup.class);
        // The view is kept as a plain View for the listener; the castView result is discarded and
        // serves only as a type check.
        View tvViewStoresText = Utils.findRequiredView(source, R.id.tvViewStores, "field 'tvViewStores' and method 'showPartnerStores'");
        Utils.castView(tvViewStoresText, R.id.tvViewStores, "field 'tvViewStores'", TextView.class);
        this.tvViewStoresView = tvViewStoresText;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not push the store list twice.
        tvViewStoresText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showPartnerStores();
            }
        });
        View tvShowMoreText = Utils.findRequiredView(source, R.id.tvShowMore, "field 'tvShowMore' and method 'showMore'");
        // tvShowMore needs both the field and the listener, so the cast view is assigned while the
        // raw view is kept for unbind.
        target.tvShowMore = Utils.castView(tvShowMoreText, R.id.tvShowMore, "field 'tvShowMore'", TextView.class);
        this.tvShowMoreView = tvShowMoreText;
        tvShowMoreText.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showMore();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerDetailFragment partnerDetailFragment = target;
        // A null target means unbind already ran.
        if (partnerDetailFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        partnerDetailFragment.tvName = null;
        partnerDetailFragment.ivPartner = null;
        partnerDetailFragment.tvOffer = null;
        partnerDetailFragment.tvDescription = null;
        partnerDetailFragment.tvAddress = null;
        partnerDetailFragment.clAddress = null;
        partnerDetailFragment.clDescription = null;
        partnerDetailFragment.tvShowMore = null;
        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        this.tvViewStoresView.setOnClickListener(null);
        this.tvViewStoresView = null;
        this.tvShowMoreView.setOnClickListener(null);
        this.tvShowMoreView = null;
    }
}
