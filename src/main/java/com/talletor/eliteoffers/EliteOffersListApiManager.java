/*
 * Builds and sends the elite-offer network requests and routes their results back to screen code
 * through two callback interfaces. Each load method builds a Request with a base URL, a path or
 * query, module headers and a Gson response type. It hands that to the NetworkService singleton
 * together with an inner listener, which checks the parsed body and calls the callback set at
 * construction. The constructor used decides which callback field is filled: an instance built
 * with OnOfferListApiResponse serves loadOffers and loadWishList, and one built with
 * OnCollectedOfferListResponse serves loadOptedOffers. The static optedOffersRefreshNeeded flag is
 * shared by every instance and decides whether loadOptedOffers touches the network. Pin and unpin
 * are static calls whose listener ignores the reply.
 */
package com.talletor.eliteoffers;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.eliteoffers.models.EliteOptedOffersApiResponse;
import com.talletor.eliteoffers.models.PinUnpinRequest;
import com.talletor.eliteoffers.models.PinUnpinResponse;
import com.talletor.member.SessionManager;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class EliteOffersListApiManager {

    /**
     * Set only by the list constructor and read by the offer-list and wishlist listeners, so it
     * must be non-null before loadOffers or loadWishList is called.
     */
    public OnOfferListApiResponse offerListCallback;
    /**
     * Set only by the collected-offers constructor; OptedOffersListResponseListener reports
     * through it.
     */
    public OnCollectedOfferListResponse collectedOfferListCallback;
    /**
     * Static, so one value is shared by all instances. loadOptedOffers sends a request only while
     * it is true, and a successful opted-offers reply sets it back to false, so it must be set to
     * true again before the next call fetches.
     */
    public static boolean optedOffersRefreshNeeded;

    public EliteOffersListApiManager(OnOfferListApiResponse offerListCallback) {
        this.offerListCallback = offerListCallback;
    }

    /**
     * onOffersLoaded always receives a non-empty list plus a total (0 for the wishlist).
     * onOfferListFailed receives true when the call or the response failed, and false when the
     * call succeeded but returned no offers.
     */
    public interface OnOfferListApiResponse {
        void onOffersLoaded(ArrayList<HomeOffersModel> offersList, int totalRecords);
        void onOfferListFailed(boolean isServiceCallFailed);
    }

    public EliteOffersListApiManager(OnCollectedOfferListResponse collectedOfferListCallback) {
        this.collectedOfferListCallback = collectedOfferListCallback;
    }

    public interface OnCollectedOfferListResponse {
        void onOptedOffersReceived(EliteOptedOffersApiResponse eliteOptedOffersApiResponse);
    }

    /**
     * Turns the paging and filter arguments into a query string and submits it;
     * OfferListResponseListener handles the reply, parsed as a HomePageDataModel inside a
     * CommonJsonObjModel.
     */
    public final void loadOffers(FragmentActivity activity, String categorySku, boolean isPinned, boolean isRecommended,
                            boolean isSellable, String mode, int pageIndex, int pageSize, double latitude,
                            double longitude, String intent) {

        Request request = new Request();
        // The cast requires the activity to be an AppCompatActivity; any other FragmentActivity
        // throws ClassCastException here.
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl("https://api.example/V6/");

        boolean isOptedValue = isRecommended;
        boolean isPinnedOffers = isPinned;

        // Only pageIndex and pageSize are always sent. Every other parameter is added only when
        // set: empty or null strings, false flags and coordinates of exactly 0 are left out. For
        // example, pageIndex 2, pageSize 10, mode "all" and isSellable true give
        // "eliteoffers/offers?request.pageIndex=2&request.pageSize=10&request.type=all&request.isSellable=true".
        String url = "eliteoffers/offers?request.pageIndex=" + pageIndex +
                "&request.pageSize=" + pageSize +
                (TextUtils.isEmpty(categorySku) ? "" : "&request.categorySKU=" + categorySku) +
                (TextUtils.isEmpty(mode) ? "" : "&request.type=" + mode) +
                (isOptedValue ? ("&request.isRecommended=" + isOptedValue) : "") +
                (isPinnedOffers ? ("&request.isPinnedOffers=" + isPinnedOffers) : "") +
                (isSellable ? ("&request.isSellable=" + isSellable) : "") +
                (latitude == 0 ? "" : "&request.latitude=" + latitude) +
                (longitude == 0 ? "" : "&request.longitude=" + longitude) +
                (TextUtils.isEmpty(intent) ? "" : "&request.Intent=" + intent);

        request.setUrl(url);
        request.setHeaders(ModuleHeaderGenerator.getEliteOffersHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so the body can be
        // deserialized into the wrapper with its HomePageDataModel payload.
        request.setResponseType(new TypeToken<CommonJsonObjModel<HomePageDataModel>>() {
        });
        NetworkService.getInstance().performSubmit(new OfferListResponseListener(), request, false);
    }


    /**
     * Takes no filters; the reply is an array wrapper of offers, reported through
     * offerListCallback in the same way as a normal offer page.
     */
    public final void loadWishList(FragmentActivity activity) {

        Request request = new Request();
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl("https://api.example/V6/");

        String url = "eliteoffers/wishlist";

        request.setUrl(url);
        request.setHeaders(ModuleHeaderGenerator.getEliteOffersHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<HomeOffersModel>>() {});
        NetworkService.getInstance().performSubmit(new OfferWishListResponseListener(), request, false);
    }

    public class OfferWishListResponseListener implements RetrofitListener<CommonJsonArrayModel<HomeOffersModel>> {

        /**
         * Any call to onResponse is reported as a failed service call.
         */
        @Override
        public void onResponse(CommonJsonObjModel response) {
            offerListCallback.onOfferListFailed(true);
        }

        @Override
        public void onData(CommonJsonArrayModel<HomeOffersModel> data) {
            // Three outcomes: a missing or unsuccessful wrapper reports a service failure (true),
            // a successful but empty or null list reports "no offers" (false), and otherwise the
            // sorted list goes to onOffersLoaded.
            if (data != null && data.isSuccess()) {
                if (data.getData() != null && !data.getData().isEmpty()) {

                    // Sorts the list in place with the latest start date first, because comparing
                    // date2 to date1 reverses the natural order. An offer that starts later
                    // therefore comes before one that starts earlier.
                    Collections.sort(data.getData(), new Comparator<HomeOffersModel>() {
                        public int compare(HomeOffersModel o1, HomeOffersModel o2) {

                            Date date1 = Utils.parseIsoDate(o1.getStartDate());
                            Date date2 = Utils.parseIsoDate(o2.getStartDate());

                            return date2.compareTo(date1);
                        }
                    });

                    // The cast assumes getData() holds an ArrayList; the total is passed as 0 for
                    // the wishlist.
                    offerListCallback.onOffersLoaded((ArrayList<HomeOffersModel>)data.getData(),0);
                } else {
                    offerListCallback.onOfferListFailed(false);
                }
            } else {
                offerListCallback.onOfferListFailed(true);
            }
        }

        @Override
        public void onError(RetrofitException error) {
            offerListCallback.onOfferListFailed(true);
        }
    }

    /**
     * Static, so pinOffer and unpinOffer can create it without an outer instance; every callback
     * is empty, so the pin result is not reported anywhere.
     */
    public static class PinUnpinResponseListener implements RetrofitListener<CommonJsonObjModel<PinUnpinResponse>> {

        @Override
        public void onResponse(CommonJsonObjModel response) {
        }

        @Override
        public void onData(CommonJsonObjModel<PinUnpinResponse> data) {
        }

        @Override
        public void onError(RetrofitException error) {
        }
    }

    /**
     * Sends the offer id and the current member's unique customer id to the pin endpoint through
     * performFetch rather than performSubmit. The context must be an AppCompatActivity for the
     * cast, and the session's application data must be present.
     */
    public static void pinOffer(Context context, String offerID) {
        PinUnpinRequest request = new PinUnpinRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://api.example/V6/");
        request.setUrl("eliteoffers/pin");
        request.setHeaders(ModuleHeaderGenerator.getEliteOffersHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<PinUnpinResponse>>() {
        });
        request.setOfferId(offerID);
        request.setMemberUniqueId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        NetworkService.getInstance().performFetch(new PinUnpinResponseListener(), request, false);
    }

    /**
     * Identical to pinOffer except that it targets the unpin path.
     */
    public static void unpinOffer(Context context, String offerID) {
        PinUnpinRequest request = new PinUnpinRequest();
        request.setmActivityContext((AppCompatActivity) context);
        request.setBaseUrl("https://api.example/V6/");
        request.setUrl("eliteoffers/unpin");
        request.setHeaders(ModuleHeaderGenerator.getEliteOffersHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<PinUnpinResponse>>() {
        });
        request.setOfferId(offerID);
        request.setMemberUniqueId(SessionManager.getInstance().getApplicationData().getUniqueCustomerId());
        NetworkService.getInstance().performFetch(new PinUnpinResponseListener(), request, false);
    }

    public class OfferListResponseListener implements RetrofitListener<CommonJsonObjModel<HomePageDataModel>> {

        @Override
        public void onResponse(CommonJsonObjModel response) {
            // As with the wishlist listener, any onResponse call is reported as a service failure.
            offerListCallback.onOfferListFailed(true);
        }

        @Override
        public void onData(CommonJsonObjModel<HomePageDataModel> data) {
            // Uses the same three-way split as the wishlist listener but does not sort, and passes
            // the page data's totalRecords through with the offers.
            if (data != null && data.isSuccess()) {
                if (data.getData() != null && data.getData().getLstOffers() != null &&
                        !data.getData().getLstOffers().isEmpty()) {
                    offerListCallback.onOffersLoaded(data.getData().getLstOffers(), data.getData().getTotalRecords());
                } else {
                    offerListCallback.onOfferListFailed(false);
                }
            } else {
                offerListCallback.onOfferListFailed(true);
            }
        }

        @Override
        public void onError(RetrofitException error) {
            offerListCallback.onOfferListFailed(true);
        }
    }

    /**
     * Does nothing unless the user is logged in and the refresh flag is set; otherwise it queries
     * the current member's opted offers for CommonController.programId.
     */
    public final void loadOptedOffers(FragmentActivity activity) {

        if(Utils.isLoggedIn()) {
            if(optedOffersRefreshNeeded) {
                Request request = new Request();
                request.setmActivityContext((AppCompatActivity) activity);
                request.setBaseUrl("https://api.example/V6/");

                // The member id and the program id are read when the call is made, so they reflect
                // the session at that moment.
                String url = "eliteoffers/optedoffers" + "?request.memberUniqueId=" +
                        SessionManager.getInstance().getApplicationData().getUniqueCustomerId() +
                        "&request.programId=" + CommonController.programId;

                request.setUrl(url);
                request.setHeaders(ModuleHeaderGenerator.getEliteOffersHeaders());
                request.setResponseType(new TypeToken<CommonJsonObjModel<EliteOptedOffersApiResponse>>() {
                });
                NetworkService.getInstance().performSubmit(new OptedOffersListResponseListener(), request, false);
            }
        }
    }

    public class OptedOffersListResponseListener implements RetrofitListener<CommonJsonObjModel<EliteOptedOffersApiResponse>> {

        @Override
        public void onResponse(CommonJsonObjModel response) {
        }

        @Override
        public void onData(CommonJsonObjModel<EliteOptedOffersApiResponse> data) {
            // Only a successful reply that has data clears the flag and notifies the callback.
            // Failures, errors and empty data leave the flag set, so the next loadOptedOffers call
            // requests again, and the callback is not called.
            if (data != null && data.isSuccess() && data.getData() != null) {
                optedOffersRefreshNeeded = false;
                collectedOfferListCallback.onOptedOffersReceived(data.getData());
            }
        }

        @Override
        public void onError(RetrofitException error) {
        }
    }
}
