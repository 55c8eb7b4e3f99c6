/*
 * Result callbacks for loading a product list: the SalesProductModel.Products entries, or failure
 * with no data.
 */
package com.talletor.rpgoals.interfaces;

import com.talletor.merchandise.models.SalesProductModel;

import java.util.List;

public interface MilestoneProductResponseListener {
    void onProductsLoaded(List<SalesProductModel.Products> response);

    void onProductsFailed();
}
