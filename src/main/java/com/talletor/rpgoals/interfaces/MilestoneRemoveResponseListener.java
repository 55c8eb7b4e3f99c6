/*
 * Result callbacks for a removal: the resulting CartModel on success, or failure.
 */
package com.talletor.rpgoals.interfaces;

import com.talletor.merchandise.models.CartModel;

public interface MilestoneRemoveResponseListener {
    void onRemoveSucceeded(CartModel cart);

    void onRemoveFailed();

}
