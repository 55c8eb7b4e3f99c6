/*
 * Shows one product image, taken from the "PRODUCT_IMAGE" argument, with pinch-to-zoom. onCreate
 * reads the URL, and onCreateView loads it into the bound image view with a placeholder drawable
 * as fallback. Every touch on the root view goes to a ScaleGestureDetector, whose listener changes
 * one shared currentScale and applies it to the image.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;

public class ProductImagesFragment extends BaseFragment {

    @BindView(R.id.img_product)
    public CustomImageView imgProduct;
    public String imageUrl;
    public ScaleGestureDetector scaleDetector;
    /**
     * The zoom level shared with ScaleListener; 1.0 is the image's normal size.
     */
    public float currentScale = 1.0f;

    public ProductImagesFragment() { // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            imageUrl = getArguments().getString("PRODUCT_IMAGE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_images, container, false);

        ButterKnife.bind(this, view);

        imgProduct.loadImageWithFallback(getActivity(), R.drawable.ic_merchandise_placeholder, imageUrl);

        scaleDetector = new ScaleGestureDetector(getActivity(), new ScaleListener());
        // A recreated view starts unzoomed, so the stored scale goes back to 1 to match it.
        currentScale = 1.0f;

        view.setOnTouchListener((v, event) -> {
            scaleDetector.onTouchEvent(event);
            // Returning true consumes every touch, so the detector receives the whole gesture and
            // not just its first event.
            return true;
        });

        return view;
    }

    /**
     * Each scale step multiplies the zoom and clamps it to 1–10: from 4.0 a factor of 3 gives 12,
     * stored as 10, and from 1.0 a factor of 0.5 gives 0.5, stored as 1.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Apply scale factor to current scale
            currentScale *= detector.getScaleFactor();

            // Ensure scale is within reasonable bounds (between 1x and 10x)
            currentScale = Math.max(1.0f, Math.min(currentScale, 10.0f));

            // Apply the scale transformation to the ImageView
            imgProduct.setScaleX(currentScale);
            // Both axes get the same value, so the image keeps its aspect ratio while zooming.
            imgProduct.setScaleY(currentScale);

            return true;
        }
    }
}
