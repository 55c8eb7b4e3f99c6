package com.talletor.offers.adapters;

import com.talletor.common.activity.BaseActivity;
import com.talletor.common.adapters.HomePageDealsAdapter;
import com.talletor.common.model.HomeOffersModel;

import java.util.ArrayList;

/**
 * The full list of deals ("view more"): the home page's deal rows, without its limit of five.
 */
public class HomeDealsListAdapter extends HomePageDealsAdapter {

    public HomeDealsListAdapter(BaseActivity activity, ArrayList<HomeOffersModel> offers) {
        super(activity, offers);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
