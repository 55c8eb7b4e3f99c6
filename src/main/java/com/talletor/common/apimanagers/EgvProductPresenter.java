/*
 * Fetches gift card products from the gift card service and passes them to a single listener,
 * either as the full list or as the products of one category. Each fetch builds a Request with the
 * gift card headers and sends it with performSubmit, and a matching inner handler unpacks the
 * reply. The two handlers differ only in the reply shape. The full list arrives as an array model,
 * while the category reply is an object whose products list is read. Every outcome other than a
 * non-empty product list is reported through onProductsError, with no detail.
 */
package com.talletor.common.apimanagers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.egiftcard.models.EgvCategoryModel;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.List;

public class EgvProductPresenter {
    public Context context;
    public EgvProductListener listener;

    /**
     * The activity must be an AppCompatActivity, because both fetch methods cast the stored
     * context.
     */
    public EgvProductPresenter(FragmentActivity activity, EgvProductListener listener) {
        this.context = activity;
        this.listener = listener;
    }

    /**
     * Each handled reply triggers exactly one of these methods. An empty product list counts as an
     * error, not as an empty result.
     */
    public interface EgvProductListener {
        void onProductsLoaded(List<EgvProductModel> products);

        void onProductsError();
    }

    public final void fetchProducts() {
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://egv-api.example/V2/");
        request.setUrl("GiftCard/Products");
        request.setHeaders(ModuleHeaderGenerator.getEgvHeaders());
        // This response type must match the cast in ProductsListResponse.onData, which reads the
        // data as a list of products.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<EgvProductModel>>() {
        });

        NetworkService.getInstance().performSubmit(new ProductsListResponse(), request, false);
    }

    public final void fetchProductsByCategory(String category) {
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://egv-api.example/V2/");
        // The category is appended exactly as given, so "Food" requests GiftCard/Categories/Food.
        request.setUrl("GiftCard/Categories/" + category);
        request.setHeaders(ModuleHeaderGenerator.getEgvHeaders());
        // The category reply is an object model, and ProductsListByCategoryResponse reads its
        // products through EgvCategoryModel.getProducts.
        request.setResponseType(new TypeToken<CommonJsonObjModel<EgvCategoryModel>>() {
        });

        NetworkService.getInstance().performSubmit(new ProductsListByCategoryResponse(), request, false);
    }


    // To get product list response
    public class ProductsListResponse implements RetrofitListener {
        /**
         * Any onResponse callback is treated as a failure here; products arrive only through
         * onData.
         */
        @Override
        public final void onResponse(CommonJsonObjModel responseObject) {
            listener.onProductsError();
        }

        @Override
        public final void onData(Object data) {
            CommonJsonArrayModel<EgvProductModel> responseModel = (CommonJsonArrayModel<EgvProductModel>) data;
            // A null context also counts as a failure, so products are only delivered while a
            // context is held.
            if (responseModel != null && context != null) {
                if (responseModel.isSuccess()) {
                    if (responseModel.getData() != null && !responseModel.getData().isEmpty()) {
                        listener.onProductsLoaded(responseModel.getData());
                    } else {
                        listener.onProductsError();
                    }
                } else {
                    listener.onProductsError();
                }
            } else {
                listener.onProductsError();
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            listener.onProductsError();
        }
    }

    // To get products by category response
    public class ProductsListByCategoryResponse implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseObject) {
            listener.onProductsError();
        }

        @Override
        public final void onData(Object data) {

            CommonJsonObjModel<EgvCategoryModel> responseModel = (CommonJsonObjModel<EgvCategoryModel>) data;
            if (responseModel != null && context != null) {
                if (responseModel.isSuccess()) {
                    // All three checks are needed, because a missing category object, a missing
                    // product list or an empty list each leave nothing to show.
                    if (responseModel.getData() != null
                            && responseModel.getData().getProducts() != null
                            && !responseModel.getData().getProducts().isEmpty()) {
                        listener.onProductsLoaded(responseModel.getData().getProducts());
                    } else {
                        listener.onProductsError();
                    }
                } else {
                    listener.onProductsError();
                }
            } else {
                listener.onProductsError();
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            listener.onProductsError();
        }
    }
}
