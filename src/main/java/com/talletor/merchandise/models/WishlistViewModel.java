/*
 * Shares the id of the product most recently added to or removed from the wishlist through
 * LiveData backed by SavedStateHandle, so observers see each change and the last id is kept in
 * saved state.
 */
package com.talletor.merchandise.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class WishlistViewModel extends ViewModel {

    private final MutableLiveData<String> productId;

    public WishlistViewModel(SavedStateHandle savedStateHandle) {
        productId = savedStateHandle.getLiveData("");
    }

    public LiveData<String> getAddedOrRemovedFromWishlist() {
        return productId;
    }

    public void onAddedOrRemovedFromWishlist(String item) {
        productId.setValue(item);
    }
}
