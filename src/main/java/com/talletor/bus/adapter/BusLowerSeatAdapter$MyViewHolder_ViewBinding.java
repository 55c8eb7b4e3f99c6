/*
 * Binds BusLowerSeatAdapter.MyViewHolder's view fields to views looked up by id in an inflated
 * seat row, and clears them again on unbind. The constructor fills the fields for frames 2, 3, 5
 * and 6, six seat images and six price labels. unbind nulls those same fields and may run only
 * once per binding.
 */
package com.talletor.bus.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class BusLowerSeatAdapter$MyViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields this binding filled; a null value marks the binding as already
     * cleared.
     */
    private BusLowerSeatAdapter.MyViewHolder target;

    /**
     * Each lookup needs a view with that id and type in source, and ButterKnife's required lookup
     * throws if one is missing, so a layout lacking any of these ids fails here when the row is
     * created.
     */
    @UiThread
    public BusLowerSeatAdapter$MyViewHolder_ViewBinding(BusLowerSeatAdapter.MyViewHolder target, View source) {

        this.target = target;

        // frame_1 and frame_4 must also exist in the layout with this type, but the holder keeps
        // no field for them.
        Utils.findRequiredViewAsType(source, R.id.frame_1, "field 'mFrame1'",
                FrameLayout.class);

        target.mFrame2 = Utils.findRequiredViewAsType(source, R.id.frame_2, "field 'mFrame2'",
                FrameLayout.class);

        target.mFrame3 = Utils.findRequiredViewAsType(source, R.id.frame_3, "field 'mFrame3'",
                FrameLayout.class);

        Utils.findRequiredViewAsType(source, R.id.frame_4, "field 'mFrame4'",
                FrameLayout.class);
        target.mFrame5 = Utils.findRequiredViewAsType(source, R.id.frame_5, "field 'mFrame5'",
                FrameLayout.class);

        target.mFrame6 = Utils.findRequiredViewAsType(source, R.id.frame_6, "field 'mFrame6'",
                FrameLayout.class);


        // Image n and price n together make seat slot n, which onBindViewHolder fills with the
        // seat in column n-1.
        target.mImg1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'mImg1'",
                CustomImageView.class);

        target.mImg2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'mImg2'",
                CustomImageView.class);

        target.mImg3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'mImg3'",
                CustomImageView.class);

        target.mImg4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'mImg4'",
                CustomImageView.class);

        target.mImg5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'mImg5'",
                CustomImageView.class);

        target.mImg6 = Utils.findRequiredViewAsType(source, R.id.img6, "field 'mImg6'",
                CustomImageView.class);

        target.mTxtPrice1 = Utils.findRequiredViewAsType(source, R.id.txt_price1, "field 'mTxtPrice1'",
                CustomTextView.class);


        target.mTxtPrice2 = Utils.findRequiredViewAsType(source, R.id.txt_price2, "field 'mTxtPrice2'",
                CustomTextView.class);

        target.mTxtPrice3 = Utils.findRequiredViewAsType(source, R.id.txt_price3, "field 'mTxtPrice3'",
                CustomTextView.class);

        target.mTxtPrice4 = Utils.findRequiredViewAsType(source, R.id.txt_price4, "field 'mTxtPrice4'",
                CustomTextView.class);

        target.mTxtPrice5 = Utils.findRequiredViewAsType(source, R.id.txt_price5, "field 'mTxtPrice5'",
                CustomTextView.class);

        target.mTxtPrice6 = Utils.findRequiredViewAsType(source, R.id.txt_price6, "field 'mTxtPrice6'",
                CustomTextView.class);

    }

    /**
     * Drops the holder's references to the row's views. A second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        BusLowerSeatAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is set to null before the fields are cleared, and that is what makes a repeated
        // call fail the check above.
        this.target = null;

        target.mFrame2 = null;
        target.mFrame3 = null;
        target.mFrame5 = null;
        target.mFrame6 = null;


        target.mImg1 = null;
        target.mImg2 = null;
        target.mImg3 = null;
        target.mImg4 = null;
        target.mImg5 = null;
        target.mImg6 = null;

        target.mTxtPrice1 = null;
        target.mTxtPrice2 = null;
        target.mTxtPrice3 = null;
        target.mTxtPrice4 = null;
        target.mTxtPrice5 = null;
        target.mTxtPrice6 = null;

    }
}
