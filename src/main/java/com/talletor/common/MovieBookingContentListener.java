/*
 * Receives the static content requested by RedemptionOptionsList.launchMovieBooking and shows the
 * first item's title and description in a WebDialogFragment. An empty list shows nothing, and an
 * error shows a generic toast rather than the message it was given. The context must be a
 * BaseActivity, because the fragment manager comes from that cast.
 */
package com.talletor.common;

import android.content.Context;
import android.widget.Toast;

import com.centrewardz.R;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.StaticContentApiManager;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.utility.Utils;

import java.util.List;

class MovieBookingContentListener implements StaticContentApiManager.StaticContentListener {
    public final Context context;

    public MovieBookingContentListener(Context context) {
        this.context = context;
    }

    @Override
    public void onContentLoaded(List<StaticContentResponseModel> contents) {
        if (!contents.isEmpty()) {
            WebDialogFragment.showDialog(((BaseActivity) this.context).getSupportFragmentManager(), null, contents.get(0).getDescription(), contents.get(0).getTitle());
        }
    }

    @Override
    public void onError(String message) {
        Utils.showToast(this.context, Toast.LENGTH_SHORT, this.context.getString(R.string.txt_something_went_wrong));
    }
}
