/*
 * Shows one merchandise product. onCreateView reads the product id from the arguments, fetches the
 * cart when the shared cart count is zero, and sends a detail request whose GetProductDetails
 * listener fills the views through bindData. A shimmer placeholder runs until a successful
 * response hides it and shows the scroll view. The static MerchandiseActivity.cartCount and
 * MerchandiseActivity.searchHistory are shared state: the count drives the badge and the button
 * reset in onResume, and searchHistory decides whether Add to cart or Go to cart is shown.
 * Wishlist toggles go through WishListApiManager and are broadcast through an activity-scoped
 * WishlistViewModel and an optional listener.
 */
package com.talletor.merchandise.fragments;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.apimanagers.WishListApiManager;
import com.talletor.common.customviews.LoopingViewPager;
import com.talletor.common.pageindicatorview.PageIndicatorView;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.activities.MemberActivity;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.ItemImageInfiniteAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.merchandise.models.WishlistViewModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import android.support.v4.media.TextHelper;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Serves as the image-click listener for the pager adapter and as the cart-count listener for
 * CartProductPresenter, so the result of each cart fetch or add comes back to onCartCountChanged.
 */
public class ProductDetailFragment extends Fragment implements
        ItemImageInfiniteAdapter.ItemImageClickListener,
        CartProductPresenter.CartCountListener {

    @BindView(R.id.tvItemName)
    public TextView tvItemName;
    @BindView(R.id.tvItemDetail)
    public TextView tvItemDetail;
    @BindView(R.id.tvItemPrice)
    public TextView tvItemPrice;
    @BindView(R.id.divider)
    public View divider;
    @BindView(R.id.tvItemPoint)
    public TextView tvItemPoint;
    @BindView(R.id.tvOriginalPrice)
    public TextView tvOriginalPrice;
    @BindView(R.id.tvDetailLabel)
    public TextView tvDetailLabel;
    @BindView(R.id.tvShippingPrice)
    public TextView tvShippingPrice;
    @BindView(R.id.shippingLayout)
    public ConstraintLayout shippingLayout;
    @BindView(R.id.tvProductDiscount)
    public TextView tvProductDiscount;
    @BindView(R.id.nestedScrollView)
    public NestedScrollView nestedScrollView;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.btnAddCart)
    public Button btnAddCart;
    @BindView(R.id.btnGotoCart)
    public Button btnGotoCart;
    @BindView(R.id.cbWishList)
    public AppCompatCheckBox cbWishList;
    @BindView(R.id.progressBarWishlist)
    public ProgressBar progressBarWishlist;
    @BindView(R.id.vpItemImage)
    public LoopingViewPager vpItemImage;
    @BindView(R.id.indicatorItemImage)
    public PageIndicatorView indicatorItemImage;

    /**
     * Cart count compared against this value: a match triggers a cart fetch in onCreateView and
     * can reset the cart buttons in onResume.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is shared by every
     * fragment of that activity; the wishlist callbacks post to it.
     */
    public WishlistViewModel wishlistViewModel;
    /**
     * Optional and set from outside; it is called after a successful wishlist add or remove, and
     * only while the fragment still has an activity.
     */
    public OnWishListChangeListener wishListChangeListener;
    /**
     * Read from the "productId" argument; it stays null when there are no arguments or no such
     * key, and then no detail request is sent.
     */
    public String productId;
    /**
     * Cleared and refilled on each bindData call; the fill step adds at most one path.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public ProductDetailFragment() {
        // Required empty public constructor
    }

    public interface OnWishListChangeListener {
        void onWishListChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_product_detail, container, false);
        // Binding must come first, because fetchProductDetails below already uses the shimmer
        // view.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();

        // A count of zero is taken as unknown, so the cart is fetched with false as the argument;
        // the result arrives in onCartCountChanged.
        if (MerchandiseActivity.cartCount == DEFAULT_VALUE) {
            CartProductPresenter cartProductPresenter =
                    new CartProductPresenter(getActivity(), this);
            cartProductPresenter.fetchCart(false);
        }

        if (bundle != null)
            productId = bundle.getString("productId");

        // A null or empty id skips the request, so the shimmer never starts and the views keep
        // their layout defaults.
        if (!TextUtils.isEmpty(productId))
            fetchProductDetails(productId);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wishlistViewModel = new ViewModelProvider(getActivity()).get(WishlistViewModel.class);
        // The lambda parameter shadows the field and is not used; the checkbox is recomputed from
        // the fragment's own productId each time the view model posts.
        wishlistViewModel.getAddedOrRemovedFromWishlist().observe(getViewLifecycleOwner(), productId -> {
            cbWishList.setChecked(Utils.isProductInCart(ProductDetailFragment.this.productId));
        });
    }

    /**
     * Builds a request for the product's path with the merchandise headers and hands it to
     * NetworkService, with false as the third argument; the result is delivered to a new
     * GetProductDetails.
     */
    private void fetchProductDetails(String productId) {
        Request<CommonJsonObjModel> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://shop.example/V2/merchandise/");
        request.setUrl("Products/" + productId);

        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        // The anonymous Gson TypeToken subclass keeps the generic type at runtime, so the response
        // can be parsed as CommonJsonObjModel wrapping ProductDetailsModel.
        TypeToken typeToken = new TypeToken<CommonJsonObjModel<ProductDetailsModel>>() {
        };
        request.setResponseType(typeToken);
        NetworkService.getInstance().performSubmit(new GetProductDetails(), request, false);

        // The shimmer is stopped only in the success branch of onData.
        shimmerFrameLayout.startShimmer();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On each resume this resets the activity's toolbar title, wishlist icon, search icon and
        // cart badge.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).setToolbarTitle(getString(R.string.merchandise_title));
            ((MerchandiseActivity) getActivity()).ivWishlist.setVisibility(View.VISIBLE);
            ((MerchandiseActivity) getActivity()).hideSearchIcon();
            ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);

            // If the count is back at zero while Go to cart is showing, the buttons switch back to
            // Add to cart.
            if (MerchandiseActivity.cartCount == DEFAULT_VALUE &&
                    btnGotoCart.getVisibility() == View.VISIBLE) {
                btnGotoCart.setVisibility(View.GONE);
                btnAddCart.setVisibility(View.VISIBLE);
            }
        }

        cbWishList.setChecked(Utils.isProductInCart(productId));
        // The cart buttons are updated only once the details are visible, so during loading they
        // keep their layout defaults.
        if (nestedScrollView.getVisibility() == View.VISIBLE)
            updateCartButtons(productId);
    }

    /**
     * Receives the detail response; the cast in onData relies on the response type set in
     * fetchProductDetails.
     */
    public class GetProductDetails implements RetrofitListener {

        @Override
        public void onData(Object response) {
            CommonJsonObjModel<ProductDetailsModel> commonJsonObjModel = (CommonJsonObjModel<ProductDetailsModel>) response;
            // Returns early when the fragment is detached, so no view is touched without an
            // activity.
            if (commonJsonObjModel == null || getActivity() == null)
                return;
            if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                ProductDetailsModel productDetailsModel = commonJsonObjModel.getData();
                bindData(productDetailsModel);
                shimmerFrameLayout.stopShimmer();
                shimmerFrameLayout.setVisibility(View.GONE);
                nestedScrollView.setVisibility(View.VISIBLE);
                updateCartButtons(productId);
            } else {
                // A failed or empty response shows the server message, and the shimmer keeps
                // running.
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            // Shows only the message; the loading state is left unchanged.
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, response.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * A logged-in user adds the item through a new presenter whose result comes back to
     * onCartCountChanged; anyone else gets a toast and is sent to MemberActivity.
     */
    @OnClick(R.id.btnAddCart)
    public void addToCart() {
        if (getActivity() != null) {
            if (Utils.isLoggedIn()) {
                CartProductPresenter cartProductPresenter =
                        new CartProductPresenter(getActivity(), ProductDetailFragment.this);
                cartProductPresenter.addToCart(productId);
            } else {
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.login_msg));
                Intent intent = new Intent(getActivity(), MemberActivity.class);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.btnGotoCart)
    public void gotoCart() {
        // Opens a ShoppingCartFragment in the activity's fragmentContainer, with true as the third
        // argument.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).addFragment(new ShoppingCartFragment(),
                    R.id.fragmentContainer, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Fills every detail view from the model and wires the wishlist checkbox; it returns early
     * when the fragment is detached.
     */
    private void bindData(ProductDetailsModel productDetailsModel) {
        if (getActivity() == null)
            return;

        // On a tap, the checkbox is hidden behind a progress bar until the API answers;
        // Utils.isProductInCart on the model id decides between remove and add.
        cbWishList.setOnClickListener(view -> {
            cbWishList.setVisibility(View.GONE);
            progressBarWishlist.setVisibility(View.VISIBLE);

            // Remove sends the item id that Utils.getCartItemId gives for the product id, while
            // add sends the product id itself.
            if (Utils.isProductInCart(productDetailsModel.getId())) {
                WishListApiManager.create(new WishListApiManager.WishListListener() {
                    @Override
                    public void onSuccess() {
                        if (getActivity() != null) {
                            progressBarWishlist.setVisibility(View.GONE);
                            cbWishList.setVisibility(View.VISIBLE);
                            Utils.showToast(getActivity(), Toast.LENGTH_SHORT,
                                    getString(R.string.text_product_removed_from_wishlist));

                            if (wishListChangeListener != null)
                                wishListChangeListener.onWishListChanged();
                        }
                        // Posts the id to the shared view model even when detached, which makes
                        // every observer, this fragment's included, re-check its box.
                        wishlistViewModel.onAddedOrRemovedFromWishlist(productDetailsModel.getId());
                    }

                    @Override
                    public void onError(String msg) {
                        if (getActivity() != null) {
                            progressBarWishlist.setVisibility(View.GONE);
                            cbWishList.setVisibility(View.VISIBLE);
                        }
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, msg);
                    }
                }).removeFromWishList(getActivity(),
                        Utils.getCartItemId(productDetailsModel.getId()));
            } else {
                WishListApiManager.create(new WishListApiManager.WishListListener() {
                    @Override
                    public void onSuccess() {
                        if (getActivity() != null) {
                            progressBarWishlist.setVisibility(View.GONE);
                            cbWishList.setVisibility(View.VISIBLE);
                            Utils.showToast(getActivity(), Toast.LENGTH_SHORT,
                                    getResources().getString(R.string.text_product_added_to_wishlist));

                            if (wishListChangeListener != null)
                                wishListChangeListener.onWishListChanged();
                        }
                        wishlistViewModel.onAddedOrRemovedFromWishlist(productDetailsModel.getId());
                    }

                    @Override
                    public void onError(String msg) {
                        if (getActivity() != null) {
                            progressBarWishlist.setVisibility(View.GONE);
                            cbWishList.setVisibility(View.VISIBLE);
                        }
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, msg);
                    }
                }).addToWishList(getActivity(), productDetailsModel.getId());
            }
        });

        // Sets the buttons from the model's id here, before any image or text is bound.
        updateCartButtons(productDetailsModel.getId());

        // Only the first path of the first image group is used. A null or empty list, an empty
        // first group, or a blank path, adds nothing.
        imageUrls.clear();
        if (productDetailsModel.getImages() != null && !productDetailsModel.getImages().isEmpty() &&
                !productDetailsModel.getImages().get(0).isEmpty() &&
                !TextUtils.isEmpty(productDetailsModel.getImages().get(0).get(0).getPath()))
            imageUrls.add(productDetailsModel.getImages().get(0).get(0).getPath());
        // With no usable image the pager is hidden; otherwise it gets a new adapter over imageUrls
        // with this fragment as the click listener.
        if (imageUrls.size() > 0) {
            ItemImageInfiniteAdapter adapter = new ItemImageInfiniteAdapter(getActivity(),
                    imageUrls, ProductDetailFragment.this);
            vpItemImage.setAdapter(adapter);
        } else {
            vpItemImage.setVisibility(View.GONE);
        }

        if (imageUrls.size() > 1) {
            // start auto scrolling of the image pager
            vpItemImage.handler.postDelayed(vpItemImage.autoScrollTask, vpItemImage.interval);
            indicatorItemImage.setVisibility(View.VISIBLE);
            indicatorItemImage.setCount(vpItemImage.getIndicatorCount());

            vpItemImage.setIndicatorPageChangeListener(new LoopingViewPager.IndicatorPageChangeListener() {
                @Override
                public void onIndicatorSelected(int newIndicatorPosition) {
                    indicatorItemImage.setSelection(newIndicatorPosition);
                }

                @Override
                public void onPageTransformed() {

                }
            });
        }

        tvItemName.setText(productDetailsModel.getName());
        tvDetailLabel.setText("Product Details");

        // TextHelper.apply runs only on API 26 or later, before the description text is set.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            TextHelper.apply(tvItemDetail);
        }

        // The full description is rendered as HTML through Utils.fromHtmlCompat.
        tvItemDetail.setText(Utils.fromHtmlCompat(productDetailsModel.getFullDesc()));

        double price = productDetailsModel.getOfferPrice();
        double originalPrice = productDetailsModel.getMaxRetailPrice();
        tvItemPrice.setText(getString(R.string.Rs) + " " + price);
        // When the show_points flag is on, points are the price divided by the burn ratio for a
        // fixed id, rounded by Utils.divideRounded; when it is off, both the points view and its
        // divider are hidden.
        if (getActivity().getResources().getBoolean(R.bool.show_points)) {
            tvItemPoint.setText(Utils.divideRounded(price,
                    Utils.getBurnRatio("825362de-db45-11e7-960e-00155dc90735")) + " " + getString(R.string.pts));
        } else {
            divider.setVisibility(View.GONE);
            tvItemPoint.setVisibility(View.GONE);
        }
        // The struck-through original price appears only when the offer is lower: 400.0 against
        // 499.0 shows both prices, while 499.0 against 499.0 hides the original.
        if (price < originalPrice) {
            if (tvOriginalPrice.getVisibility() == View.GONE)
                tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(getString(R.string.Rs) + " " + originalPrice);
            // OR-ing keeps the existing paint flags and adds strike-through.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvOriginalPrice.setVisibility(View.GONE);
        }

        double shippingPrice = productDetailsModel.getShippingPrice();
        // Only an exact 0.0 hides the shipping row; any other value, negative ones included, is
        // shown.
        if (shippingPrice != 0.0) {
            if (shippingLayout.getVisibility() == View.GONE)
                shippingLayout.setVisibility(View.VISIBLE);
            tvShippingPrice.setText(getString(R.string.Rs) + " " + shippingPrice);
        } else {
            shippingLayout.setVisibility(View.GONE);
        }

        // The discount uses INVISIBLE rather than GONE, so its space is kept; a discount of 12.6
        // is shown as "13% OFF" through Math.round.
        if (productDetailsModel.getDiscount() > 0) {
            if (tvProductDiscount.getVisibility() == View.INVISIBLE)
                tvProductDiscount.setVisibility(View.VISIBLE);
            tvProductDiscount.setText(Math.round(productDetailsModel.getDiscount()) + "% OFF");
        } else {
            tvProductDiscount.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCartCountChanged(CartModel model, boolean isMigrateCall) {
        if (getActivity() != null) {
            MerchandiseActivity.cartCount = Utils.storeCartProducts(model.getCartProducts());
            ((MerchandiseActivity) getActivity()).updateCartCount(MerchandiseActivity.cartCount);

            // Only a non-migrate call counts as a user add, so only then is an event recorded, a
            // toast shown and the buttons switched to Go to cart.
            if (!isMigrateCall) {
                // The label reads like "$productId:42$productName:Mug$amount:" followed by the
                // price text.
                MatomoUtils.trackEvent((BaseActivity) getActivity(),
                        "ADD_TO_CART_CLICK",
                        "$" + "productId" + ":" + productId +
                                "$" + "productName" + ":" + tvItemName.getText().toString() +
                                "$" + "amount" + ":" + tvItemPrice.getText().toString(),
                        "SUCCESS", "MERCHANDISE",
                        "PRODUCT");
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.add_cart_msg));
                btnAddCart.setVisibility(View.GONE);
                btnGotoCart.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows Go to cart when MerchandiseActivity.searchHistory contains the id and Add to cart
     * otherwise, so exactly one of the two is visible afterwards.
     */
    public void updateCartButtons(String productId) {
        if (MerchandiseActivity.searchHistory.contains(productId)) {
            btnAddCart.setVisibility(View.GONE);
            btnGotoCart.setVisibility(View.VISIBLE);
        } else {
            btnAddCart.setVisibility(View.VISIBLE);
            btnGotoCart.setVisibility(View.GONE);
        }
    }
}
