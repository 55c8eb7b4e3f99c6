/*
 * Result callbacks for a product detail load: the loaded ProductDetailsModel, or failure.
 */
package com.talletor.rpgoals.interfaces;

import com.talletor.merchandise.models.ProductDetailsModel;

public interface MilestoneDetailResponseListener {
    void onDetailLoaded(ProductDetailsModel productDetail);

    void onDetailFailed();
}
