/*
 * Callbacks for adding, removing or selecting a product, each given its id.
 */
package com.talletor.rpgoals.interfaces;

public interface MileStoneProductClickListener {
    void onProductAdded(String productId);

    void onProductRemoved(String productId);

    void onProductSelected(String productId);

}
