/*
 * Fetches the bill payment categories with one request through the shared NetworkService and
 * reports to an OnBillPayCategoryResponse: a successful array reply becomes a sorted list, and
 * every other outcome, including an object-shaped reply or a network error, calls
 * onCategoriesError.
 */
package com.talletor.billpayment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.billpayment.models.BillPaymentCategories;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the bill payment categories, sorted by their display priority.
 */
public class BillPayApiManager {

    public final void fetchCategories(FragmentActivity activity, OnBillPayCategoryResponse listener) {
        Request request = new Request<>();
        // The activity must really be an AppCompatActivity; any other FragmentActivity throws
        // ClassCastException here.
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl("https://api.billpay.example/V3/BillPay/");
        request.setUrl("Categories");
        request.setHeaders(ModuleHeaderGenerator.getBillPayHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so the reply can be read
        // as a CommonJsonArrayModel of categories.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<BillPaymentCategories>>() {
        });
        NetworkService.getInstance().performSubmit(new RetrofitListener() {
            @Override
            public void onData(Object data) {
                CommonJsonArrayModel<BillPaymentCategories> response = (CommonJsonArrayModel<BillPaymentCategories>) data;
                // A null reply, isSuccess false or a null data list are all treated as failure.
                if (response != null && response.isSuccess() && response.getData() != null) {
                    // Sorting a copy leaves the reply's own list in its received order;
                    // Collections.sort uses the categories' natural ordering.
                    ArrayList<BillPaymentCategories> categories = new ArrayList<>(response.getData());
                    Collections.sort(categories);
                    listener.onCategoriesLoaded(categories);
                } else {
                    listener.onCategoriesError();
                }
            }

            @Override
            public void onResponse(CommonJsonObjModel response) {
                // The categories come as an array, so an object-shaped reply is a failure too.
                listener.onCategoriesError();
            }

            @Override
            public void onError(RetrofitException e) {
                listener.onCategoriesError();
            }
        }, request, true);
    }

    public interface OnBillPayCategoryResponse {
        void onCategoriesLoaded(ArrayList<BillPaymentCategories> categories);

        void onCategoriesError();
    }
}
