/*
 * Shares the id of the most recently pinned or unpinned offer through LiveData backed by a
 * SavedStateHandle, so observers see the latest id and the value is kept in saved state.
 */
package com.talletor.eliteoffers.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public class OffersViewModel extends ViewModel {

    private final MutableLiveData<String> pinnedOrUnPinnedOfferId;

    public OffersViewModel(SavedStateHandle state) {
        pinnedOrUnPinnedOfferId = state.getLiveData("");
    }

    public LiveData<String> getPinnedOrUnPinnedOfferId() {
        return pinnedOrUnPinnedOfferId;
    }

    public void onOfferPinnedOrUnpinned(String offerId) {
        // LiveData.setValue must run on the main thread; active observers then receive the new id.
        pinnedOrUnPinnedOfferId.setValue(offerId);
    }
}
