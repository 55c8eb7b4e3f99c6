/*
 * Sends wish-list requests and turns each reply into a callback on a caller-supplied listener.
 * Callers get an instance from create, which stores the listener, then call addToWishList,
 * fetchWishList or removeFromWishList with an activity context. Each call builds a request that
 * expects a CommonJsonObjModel wrapping a CartModel and hands it to the shared NetworkService with
 * a fresh WishListResponseClass. That inner class reads the outer listener field, so the listener
 * must be set before a reply arrives. On success it overwrites the static
 * MerchandiseActivity.cartProducts list.
 */
package com.talletor.common.apimanagers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.model.AddWishListRequestModel;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

public class WishListApiManager
{
    /**
     * Inner (non-static) so that every callback reaches the enclosing manager's listener; a new
     * instance is passed with each request.
     */
    public class WishListResponseClass implements RetrofitListener {

        @Override
        public final void onResponse(CommonJsonObjModel model) {
            // A reply arriving through this path is always reported to the listener as an error,
            // carrying the model's message.
            listener.onError(model.getMessage());
        }

        @Override
        public final void onData(Object baseModel) {
            CommonJsonObjModel model = (CommonJsonObjModel) baseModel;

            // Success needs both the success flag and a non-null payload; a success flag with null
            // data still goes to onError.
            if (model.isSuccess() && model.getData() != null)
            {
                // Clearing first and then adding all makes the shared list mirror the server reply
                // exactly, with no items left over from an earlier reply.
                MerchandiseActivity.cartProducts.clear();
                MerchandiseActivity.cartProducts.addAll(((CartModel)model.getData()).getCartProducts());
                listener.onSuccess();
            }
            else
            {
                listener.onError(model.getMessage());
            }
        }

        @Override
        public final void onError(RetrofitException exception) {
            listener.onError(exception.getMessage());
        }
    }

    public interface WishListListener
    {
        void onSuccess();

        void onError(String message);
    }

    /**
     * Public and set by create; when it is null, every callback throws a NullPointerException.
     */
    public WishListListener listener;

    public static WishListApiManager create(WishListListener listener)
    {
        WishListApiManager apiManager = new WishListApiManager();
        apiManager.listener = listener;
        return apiManager;
    }

    public final void addToWishList(Context context, String productId) {

        AddWishListRequestModel wishListRequest = new AddWishListRequestModel();
        // The cast requires an AppCompatActivity; any other Context, such as an application
        // context, throws ClassCastException here.
        wishListRequest.setmActivityContext((AppCompatActivity) context);
        wishListRequest.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {});
        wishListRequest.setBaseUrl("https://shop.example/V2/merchandise/");
        // Only this request type carries a product id in its model; the remove call puts the id in
        // the path instead.
        wishListRequest.setProductId(productId);
        wishListRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        wishListRequest.setUrl("Wishlist");
        NetworkService.getInstance().performFetch(new WishListResponseClass(), wishListRequest, false);

    }

    public final void fetchWishList(Context context) {

        Request wishListRequest = new Request<>();
        wishListRequest.setmActivityContext((AppCompatActivity) context);
        wishListRequest.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {});
        wishListRequest.setBaseUrl("https://shop.example/V2/merchandise/");
        wishListRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        wishListRequest.setUrl("Wishlist");
        // Uses performSubmit where the add call uses performFetch, against the same "Wishlist"
        // path.
        NetworkService.getInstance().performSubmit(new WishListResponseClass(), wishListRequest, false);

    }

    public final void removeFromWishList(Context context, String productId) {

        Request wishListRequest = new Request<>();
        wishListRequest.setmActivityContext((AppCompatActivity) context);
        wishListRequest.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {});
        wishListRequest.setBaseUrl("https://shop.example/V2/merchandise/");
        wishListRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The id is appended as a path segment, so productId "42" gives "Wishlist/42".
        wishListRequest.setUrl("Wishlist/" + productId);
        NetworkService.getInstance().performRequest(new WishListResponseClass(), wishListRequest, false);

    }
}
