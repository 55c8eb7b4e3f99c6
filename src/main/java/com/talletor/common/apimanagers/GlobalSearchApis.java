/*
 * Runs the searches behind a global search screen: offers matching a key, merchandise products
 * matching a key, and the full gift card product list. Each fetch method builds a Request for its
 * own service with that service's headers and sends it with performSubmit. A matching inner
 * handler then writes the results directly into the listener, cast to GlobalSearchFragment, and
 * shows or hides that section's view. Offers and merchandise replace their fragment list on each
 * reply. Gift card products are appended to the fragment's egvProducts and then filtered with the
 * text currently in its search view. Any failure or empty reply hides the matching section.
 */
package com.talletor.common.apimanagers;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.fragments.GlobalSearchFragment;
import com.talletor.common.model.GlobalSearchModel;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.egiftcard.models.EgvProductModel;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchApis {
    public Context context;
    /**
     * This is typed as the empty OnGlobalSearchResponse interface, but every handler casts it to
     * GlobalSearchFragment. Passing any other implementation throws ClassCastException at the
     * first callback.
     */
    public OnGlobalSearchResponse listener;

    /**
     * The activity must be an AppCompatActivity, because each fetch method casts the stored
     * context.
     */
    public GlobalSearchApis(FragmentActivity activity, OnGlobalSearchResponse listener) {
        this.context = activity;
        this.listener = listener;
    }

    /**
     * The search key is URL-encoded into the query string. For example, "shoes" gives
     * eliteoffers/offers?request.key=shoes.
     */
    public final void fetchOffers(String searchKey) {
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://offers-api.example/V6/");
        request.setUrl("eliteoffers/offers?request.key=" + Uri.encode(searchKey));
        request.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });

        NetworkService.getInstance().performSubmit(new OfferListResponseListener(), request, false);
    }

    /**
     * Handles the offers reply by refilling the fragment's offersList and toggling viewOffersList.
     */
    public class OfferListResponseListener implements RetrofitListener {
        /**
         * Any onResponse callback hides the offers section, just as a failure does.
         */
        @Override
        public final void onResponse(CommonJsonObjModel responseObject) {
            ((GlobalSearchFragment) listener).viewOffersList.setVisibility(View.GONE);
        }

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel responseModel = (CommonJsonObjModel) data;
            if (responseModel != null && responseModel.isSuccess()) {
                if (responseModel.getData() != null
                        && ((HomePageDataModel) responseModel.getData()).getLstOffers() != null
                        && !((HomePageDataModel) responseModel.getData()).getLstOffers().isEmpty()) {
                    ArrayList<HomeOffersModel> offers = ((HomePageDataModel) responseModel.getData()).getLstOffers();
                    GlobalSearchFragment fragment = (GlobalSearchFragment) listener;
                    // The list is cleared before refilling, so a new search replaces the previous
                    // results instead of adding to them.
                    fragment.offersList.clear();
                    for (HomeOffersModel offer : offers) {
                        // Each offer becomes a search row tagged with the fragment's offers type
                        // and carrying the full offer object; merchandise rows pass null there
                        // instead.
                        fragment.offersList.add(new GlobalSearchModel(offer.getName(), offer.getId(), fragment.typeOffers, offer));
                    }
                    if (fragment.offersList.isEmpty()) {
                        fragment.viewOffersList.setVisibility(View.GONE);
                    } else {
                        // The adapter is notified before the section is shown, so the view appears
                        // with the new rows.
                        fragment.adapterOffers.notifyDataSetChanged();
                        fragment.viewOffersList.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((GlobalSearchFragment) listener).viewOffersList.setVisibility(View.GONE);
                }
            } else {
                ((GlobalSearchFragment) listener).viewOffersList.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            ((GlobalSearchFragment) listener).viewOffersList.setVisibility(View.GONE);
        }
    }

    public final void fetchMerchandiseProducts(String searchKey) {
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://merchandise-api.example/V2/merchandise/");
        // Uri.encode escapes reserved characters before the key goes into the e.key parameter, so
        // "red shoes" gives Products?e.key=red%20shoes.
        request.setUrl("Products?e.key=" + Uri.encode(searchKey));
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<SalesProductModel>>() {
        });

        NetworkService.getInstance().performSubmit(new GetMerchandiseProducts(), request, false);
    }

    /**
     * Handles the merchandise reply, which arrives as one SalesProductModel holding a products
     * list.
     */
    public class GetMerchandiseProducts implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseObject) {
            ((GlobalSearchFragment) listener).viewMerchandiseList.setVisibility(View.GONE);
        }

        @Override
        public final void onData(Object data) {
            CommonJsonObjModel responseModel = (CommonJsonObjModel) data;

            if (responseModel != null && responseModel.isSuccess()) {
                if (responseModel.getData() != null
                        && ((SalesProductModel) responseModel.getData()).getProducts() != null
                        && !((SalesProductModel) responseModel.getData()).getProducts().isEmpty()) {
                    List<SalesProductModel.Products> products = ((SalesProductModel) responseModel.getData()).getProducts();
                    GlobalSearchFragment fragment = (GlobalSearchFragment) listener;
                    // The list is cleared first, so only the latest search's products remain.
                    fragment.merchandiseList.clear();
                    for (SalesProductModel.Products product : products) {
                        // Merchandise rows store only the name, id and type, and pass null for the
                        // last argument.
                        fragment.merchandiseList.add(new GlobalSearchModel(product.getName(), product.getId(), fragment.typeMerchandise, null));
                    }
                    if (fragment.merchandiseList.isEmpty()) {
                        fragment.viewMerchandiseList.setVisibility(View.GONE);
                    } else {
                        fragment.adapterMerchandise.notifyDataSetChanged();
                        fragment.viewMerchandiseList.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((GlobalSearchFragment) listener).viewMerchandiseList.setVisibility(View.GONE);
                }
            } else {
                ((GlobalSearchFragment) listener).viewMerchandiseList.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            ((GlobalSearchFragment) listener).viewMerchandiseList.setVisibility(View.GONE);
        }
    }

    /**
     * No search key is sent; the whole gift card list is fetched and then narrowed by the
     * fragment.
     */
    public final void fetchGiftCardProducts() {
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://egv-api.example/V2/");
        request.setUrl("GiftCard/Products");
        request.setHeaders(ModuleHeaderGenerator.getEgvHeaders());
        // The array model here matches the cast to CommonJsonArrayModel in
        // GetGiftCardProducts.onData.
        request.setResponseType(new TypeToken<CommonJsonArrayModel<EgvProductModel>>() {
        });

        NetworkService.getInstance().performSubmit(new GetGiftCardProducts(), request, false);
    }

    /**
     * Handles the gift card reply. Unlike the other two handlers, it does not clear the fragment's
     * list before adding results.
     */
    public class GetGiftCardProducts implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseObject) {
            ((GlobalSearchFragment) listener).viewEVoucherList.setVisibility(View.GONE);
        }

        @Override
        public final void onData(Object data) {
            CommonJsonArrayModel responseModel = (CommonJsonArrayModel) data;
            if (responseModel != null) {
                if (responseModel.isSuccess()) {
                    if (responseModel.getData() != null && !responseModel.getData().isEmpty()) {
                        // Products are appended to egvProducts without clearing, so each call adds
                        // to what earlier calls loaded. The fragment's filter then runs with the
                        // current search view text.
                        List<EgvProductModel> products = responseModel.getData();
                        ((GlobalSearchFragment) listener).egvProducts.addAll(products);
                        ((GlobalSearchFragment) listener).filterEVoucherProducts(((GlobalSearchFragment) listener).searchView.getQuery().toString());
                    } else {
                        ((GlobalSearchFragment) listener).viewEVoucherList.setVisibility(View.GONE);
                    }
                } else {
                    ((GlobalSearchFragment) listener).viewEVoucherList.setVisibility(View.GONE);
                }
            } else {
                ((GlobalSearchFragment) listener).viewEVoucherList.setVisibility(View.GONE);
            }
        }

        @Override
        public final void onError(RetrofitException retrofitException) {
            ((GlobalSearchFragment) listener).viewEVoucherList.setVisibility(View.GONE);
        }
    }

    /**
     * A marker type with no methods; the handlers rely on the concrete GlobalSearchFragment behind
     * it.
     */
    public interface OnGlobalSearchResponse {
    }
}
