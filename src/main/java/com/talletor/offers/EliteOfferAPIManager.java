/*
 * Calls the offers service for one BaseActivity. fetchOffers and fetchPinnedOffers build a query
 * URL and submit it, and trackOffer sends card and mobile details for tracking. List replies pass
 * through OfferListResponseListener to the IOfferResponse stored by the most recent fetch call, so
 * that field is shared and overwritten by each fetch. Tracking replies pass through
 * OfferTrackResponse, which logs success or failure with MatomoUtils, shows a toast on failure,
 * and on success opens the returned redirect URL in a browser.
 */
package com.talletor.offers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.centrewardz.R;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.model.HomePageDataModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.models.OfferTrackRequestModel;
import com.talletor.offers.models.OfferTrackResponseModel;
import com.talletor.utility.Utils;

public class EliteOfferAPIManager {

    /**
     * Serves as the request context and is also used for string resources, toasts, analytics
     * events and starting the browser.
     */
    public BaseActivity activity;
    public EliteOfferAPIManager(BaseActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Written by each fetch call. The listener reads it when a reply arrives, so if an earlier
     * fetch is still in flight, its reply also reaches the newest callback.
     */
    public IOfferResponse offerResponse;

    /**
     * For each list reply, exactly one of these methods is called, and only when a callback is
     * set.
     */
    public interface IOfferResponse
    {
        void onOffersLoaded(CommonJsonObjModel<HomePageDataModel> response);
        void onOfferError();
    }

    /**
     * Builds the tracking request from the given values plus the shared offer headers. The token
     * makes the reply come back as a CommonJsonObjModel of OfferTrackResponseModel.
     */
    public final void trackOffer(String offerId, String cardFirstSix, String cardLastFour, String mobileNo)
    {
        OfferTrackRequestModel request = new OfferTrackRequestModel();
        request.setCardFirstSix(cardFirstSix);
        request.setCardLastFour(cardLastFour);
        request.setMobileNo(mobileNo);
        request.setOfferId(offerId);
        request.setmActivityContext(activity);
        request.setBaseUrl("https://api.example/V6/");
        request.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
        request.setUrl("eliteoffers/track");
        request.setResponseType(new OfferTrackTypeToken());

        // The reply is handled by a new OfferTrackResponse, not by offerResponse.
        NetworkService.getInstance().performFetch(new OfferTrackResponse(),request, true);


    }

    public final void fetchOffers(int pageOfPoints, int itemsPerPage, String type, IOfferResponse offerResponse)
    {
        this.offerResponse = offerResponse;

        Request<HomePageDataModel> model = new Request<>();
        model.setmActivityContext(activity);
        model.setBaseUrl("https://api.example/V6/");
        // The values are concatenated as given. For example, page 2, size 10 and type "all"
        // produce eliteoffers/offers?request.pageIndex=2&request.pageSize=10&request.type=all.
        model.setUrl(
                "eliteoffers/offers?request.pageIndex=" + pageOfPoints +
                        "&" + "request.pageSize=" + itemsPerPage +
                        "&" + "request.type=" + type);
        model.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
        model.setResponseType(new OfferListTypeToken());
        NetworkService.getInstance().performSubmit(new OfferListResponseListener(), model, false);
    }

    public final void fetchPinnedOffers(int pageOfPoints, int itemsPerPage, String type, boolean isSellableOffer, IOfferResponse offerResponse)
    {
        this.offerResponse = offerResponse;

        Request<HomePageDataModel> model = new Request<>();
        model.setmActivityContext(activity);
        model.setBaseUrl("https://api.example/V6/");
        // For example, false, page 1, size 5 and type "x" produce
        // ?request.isSellable=false&request.isPinnedOffers=true&request.pageIndex=1&request.pageSize=5&request.type=x.
        model.setUrl(
                "eliteoffers/offers?request.isSellable=" + isSellableOffer +
                        "&" + "request.isPinnedOffers=true" +
                        "&" + "request.pageIndex=" + pageOfPoints +
                        "&" + "request.pageSize=" + itemsPerPage +
                        "&" + "request.type=" + type);
        // send true for pinned offer parameter
        model.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
        // This names the same CommonJsonObjModel of HomePageDataModel as the plain list, so pinned
        // and normal replies parse the same way.
        model.setResponseType(new PinnedOfferListTypeToken());
        NetworkService.getInstance().performSubmit(new OfferListResponseListener(), model, false);
    }

    /**
     * Counts a reply as a success only when the model, its data and its offer list are all
     * non-null. Every other case, including onResponse and onError, ends in onOfferError.
     */
    public class OfferListResponseListener implements RetrofitListener
    {
        @Override
        public final void onData(Object data)
        {
            // This cast depends on the list token that was set as the request's response type.
            CommonJsonObjModel<HomePageDataModel> model = (CommonJsonObjModel<HomePageDataModel>) data;
            // An empty offer list that is not null still counts as loaded.
            if (model != null && model.getData() != null && model.getData().getLstOffers() != null)
            {
                if (offerResponse != null)
                    offerResponse.onOffersLoaded(model);
            }
            else
            {
                if (offerResponse != null)
                {
                    String message = model != null ? model.getMessage() : null;
                    offerResponse.onOfferError();
                }
            }
        }

        @Override
        public final void onResponse(CommonJsonObjModel model) {
            if (offerResponse != null)
            {
                String message = activity.getString(R.string.txt_something_went_wrong);
                offerResponse.onOfferError();
            }
        }

        @Override
        public final void onError(RetrofitException re) {
            if (offerResponse != null)
            {
                String message = activity.getString(R.string.txt_something_went_wrong);
                offerResponse.onOfferError();
            }
        }
    }

    /**
     * Logs a FAILURE event with the text "$message:" followed by the message. A null message
     * appends the text "null".
     */
    public final void trackFailure(String message)
    {
        // Track Affiliate
        MatomoUtils.trackEvent(activity, "TRACKING", "$message:" + message, "FAILURE", "OFFERS", "AFFILIATE_OFFER");
    }

    /**
     * A non-empty tracking id logs success and opens the redirect URL. Otherwise the server
     * message, or the generic error text, is logged and shown as a toast.
     */
    public class OfferTrackResponse implements RetrofitListener {

        @Override
        public final void onData(Object response) {
            CommonJsonObjModel<OfferTrackResponseModel> model = (CommonJsonObjModel<OfferTrackResponseModel>) response;
            // If activity, model or its data is null, the generic-error branch runs.
            if(activity != null && model != null && model.getData()!= null)
            {
                // TextUtils.isEmpty treats null and "" the same, so both go to the failure branch
                // with the server's message.
                if(!TextUtils.isEmpty(model.getData().getTrackingId()))
                {
                    // When tracking Id Gets Generated
                    // Track Affiliate
                    String trackingId = model.getData().getTrackingId();
                    MatomoUtils.trackEvent(activity, "TRACKING", "$TRACKING_ID:" + trackingId, "SUCCESS", "OFFERS", "AFFILIATE_OFFER");

                    // Open the redirect url, adding a scheme when it has none
                    OfferTrackResponseModel data = model.getData();
                    if(data != null && data.getRedirectUrl() != null && data.getRedirectUrl() != null && !data.getRedirectUrl().isEmpty())
                    {
                        String primaryUrl = data.getRedirectUrl();
                        if (!primaryUrl.startsWith("http://") && !primaryUrl.startsWith("https://"))
                        {
                            primaryUrl = "http://" + primaryUrl;
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(primaryUrl));
                        if (activity.getPackageManager().queryIntentActivities(browserIntent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0 )
                        {
                            browserIntent.setData(Uri.parse(primaryUrl));
                        }

                        // startActivity throws ActivityNotFoundException when no app can handle
                        // the view intent. The user then sees the generic error toast instead of a
                        // crash.
                        try
                        {
                            activity.startActivity(browserIntent);
                        }
                        catch (ActivityNotFoundException e)
                        {
                            Utils.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.txt_something_went_wrong));
                        }
                    }
                }
                else
                {
                    // Track Affiliate
                    trackFailure(model.getMessage());

                    Utils.showToast(activity, Toast.LENGTH_SHORT, model.getMessage());
                }
            }
            else
            {
                // Track Affiliate
                String message = activity.getString(R.string.txt_something_went_wrong);
                trackFailure(message);

                Utils.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.txt_something_went_wrong));
            }
        }

        /**
         * A reply delivered here counts as a failure. Its message is logged, but the toast shows
         * only the generic text.
         */
        @Override
        public final void onResponse(CommonJsonObjModel model) {
            trackFailure(model.getMessage());

            Utils.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.txt_something_went_wrong));
        }

        @Override
        public final void onError(RetrofitException re) {
            // The exception's message goes to analytics, and the user sees only the generic text.
            trackFailure(re.getMessage());
            Utils.showToast(activity, Toast.LENGTH_SHORT, activity.getString(R.string.txt_something_went_wrong));
        }
    }
}
