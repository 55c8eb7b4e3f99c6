/*
 * Fetches one page of milestone products priced within the range given by a MilestonePoints
 * object. fetchProducts stores the caller's listener in a field and sends the request. The nested
 * ProductListResponse passes the product list to onProductsLoaded, or reports onProductsFailed.
 */
package com.talletor.rpgoals.apimanager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.rpgoals.interfaces.MilestoneProductResponseListener;
import com.talletor.rpgoals.models.MilestonePoints;

/**
 * This class Called to GET products from API
 */

public class MilestoneProductsApi {

    /**
     * Set by each fetchProducts call and read by ProductListResponse, so overlapping calls on one
     * instance all report to the latest listener.
     */
    public MilestoneProductResponseListener listener;

    /**
     * API Call to Fetch Milestone products
     *
     * @param activity - caller activity
     */
    public final void fetchProducts(FragmentActivity activity, MilestonePoints milestonePoints, MilestoneProductResponseListener listener) {
        this.listener = listener;
        Request<SalesProductModel> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl("https://merchandise-api.example/V2_APP/merchandise/");
        // The query asks for page 0 with at most 10 products, filtered to the given min and max
        // price and sorted by price from highest to lowest. Both bounds are added through plain
        // string concatenation.
        request.setUrl("Products?e.pageIndex=0&e.pageSize=10&e.minPrice=" + milestonePoints.getMinPrice() + "&e.maxPrice=" +
                milestonePoints.getMaxPrice() + "&e.sortBy=Price&e.sortType=desc");
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });
        // ProductListResponse reads the listener field, which is why it is assigned first.
        NetworkService.getInstance().performSubmit(new ProductListResponse(), request, false);
    }

    /**
     * onResponse and onError both count as failure.
     */
    public class ProductListResponse implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel responseModel) {
            listener.onProductsFailed();
        }

        @Override
        public final void onData(Object responseData) {
            CommonJsonObjModel<SalesProductModel> response = (CommonJsonObjModel<SalesProductModel>) responseData;
            // Unlike the other callbacks, the success flag is not checked here; any non-null
            // response with data counts as loaded, and its product list is passed on as returned.
            if (response != null && response.getData() != null) {

                listener.onProductsLoaded(response.getData().getProducts());
            } else {
                listener.onProductsFailed();
            }

        }

        @Override
        public final void onError(RetrofitException e) {
            listener.onProductsFailed();
        }
    }
}
