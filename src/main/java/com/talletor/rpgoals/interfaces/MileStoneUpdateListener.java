/*
 * Result callbacks for a cart update: the updated CartModel, or failure.
 */
package com.talletor.rpgoals.interfaces;

import com.talletor.merchandise.models.CartModel;

public interface MileStoneUpdateListener {
    void onCartUpdated(CartModel response);

    void onUpdateFailed();
}
