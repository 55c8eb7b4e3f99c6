/*
 * Sends cart requests to the merchandise API through NetworkService: add, remove, change quantity
 * and fetch. Each reply goes to its own AddToCart listener. Every call sets the shared static
 * loading flag and then builds a request whose reply is typed as CommonJsonObjModel<CartModel>. On
 * a successful reply the listener passes the CartModel and the flag to the CartCountListener and
 * stores the cart's product count in preferences under "cartCount". Otherwise it shows a toast.
 */
package com.talletor.merchandise.commonapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.models.AddToCartRequest;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartUpdateRequest;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

public class CartProductPresenter {

    /**
     * Must be an AppCompatActivity, since every request method casts it.
     */
    public Context        context;
    public CartCountListener countListener;
    /**
     * This flag is static, so all presenters share it. fetchCart sets it true and the changing
     * calls set it false, and each request's listener copies it when the request is issued, so
     * every response reports the value of its own request.
     */
    public static boolean loading;

    public interface CartCountListener {
        void onCartCountChanged(CartModel cartModel, boolean loading);
    }

    public CartProductPresenter(Context context, CartCountListener countListener) {
        this.context = context;
        this.countListener = countListener;
    }

    /**
     * Always sends a quantity of 1; other quantities go through updateCartQuantity.
     */
    public final void addToCart(String productId) {
        loading = false;
        AddToCartRequest requestModel = new AddToCartRequest();
        requestModel.setBaseUrl("https://api.example/V2/merchandise/");
        requestModel.setProductId(productId);
        requestModel.setmActivityContext(((AppCompatActivity) context));
        requestModel.setQuantity(1);
        requestModel.setUrl("cart");
        requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        NetworkService.getInstance().performFetch(new AddToCart(), requestModel, true);
    }

    /**
     * The cart entry id is appended to the path, so id 42 becomes "cart/42". This call is sent
     * with performRequest rather than performFetch.
     */
    public final void removeFromCart(String cartId) {
        loading = false;
        Request requestModel = new Request();
        requestModel.setmActivityContext(((AppCompatActivity) context));
        requestModel.setBaseUrl("https://api.example/V2/merchandise/");
        requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        requestModel.setUrl("cart/" + cartId);
        NetworkService.getInstance().performRequest(new AddToCart(), requestModel, true);
    }

    /**
     * Sends qty with the id in a CartUpdateRequest through performUpdate; the reply is typed as
     * the whole cart, as for the other calls.
     */
    public final void updateCartQuantity(int qty, String productId) {
        loading = false;
        CartUpdateRequest requestModel = new CartUpdateRequest();
        requestModel.setBaseUrl("https://api.example/V2/merchandise/");
        requestModel.setId(productId);
        requestModel.setmActivityContext(((AppCompatActivity) context));
        requestModel.setQuantity(qty);
        requestModel.setUrl("cart");
        requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        NetworkService.getInstance().performUpdate(new AddToCart(), requestModel, true);
    }

    /**
     * The only call that sets loading to true, so its listener reports true. showProgress is
     * passed through, while the other calls always pass true.
     */
    public final void fetchCart(Boolean showProgress) {
        loading = true;
        Request requestModel = new Request();
        requestModel.setmActivityContext((AppCompatActivity) context);
        requestModel.setBaseUrl("https://api.example/V2/merchandise/");
        requestModel.setUrl("cart");
        requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
        requestModel.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {
        });
        NetworkService.getInstance().performSubmit(new AddToCart(), requestModel, showProgress);
    }


    /**
     * A new instance is created inside each request method, after that method has set loading.
     */
    public class AddToCart implements RetrofitListener<CommonJsonObjModel> {

        /**
         * Field initializers run when new AddToCart() is evaluated, which is after the method's
         * loading assignment. The value fixed here therefore belongs to this request, even if
         * another call changes the static flag before the reply arrives.
         */
        private final boolean requestLoading = loading;

        @Override
        public void onData(CommonJsonObjModel response) {
            // A null response or a null context drops the reply with no toast and no callback.
            if (response != null && context != null) {
                if (response.isSuccess() && response.getData() != null) {
                    countListener.onCartCountChanged((CartModel) response.getData(), requestLoading);

                    // Store the new cart count in the preferences
                    SessionManager.getInstance();
                    // The count stored is whatever Utils.storeCartProducts returns for the reply's
                    // cart products.
                    int cartCount = Utils.storeCartProducts(((CartModel) response.getData()).getCartProducts());
                    SharedPreferences.Editor editor = CommonPreference.preferences.edit();
                    editor.putInt("cartCount", cartCount);
                    editor.apply();

                } else {
                    // A failed reply or one with no data shows the server's message instead.
                    Utils.showToast(context, Toast.LENGTH_SHORT, response.getMessage());
                }
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            // onResponse and onError only show a toast. The CartCountListener is not called on
            // these paths, so callers get no callback.
            Utils.showToast(context, Toast.LENGTH_SHORT, response.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(context, Toast.LENGTH_SHORT, error.getMessage());
        }
    }
}
