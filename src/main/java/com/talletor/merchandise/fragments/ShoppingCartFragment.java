/*
 * Runs the shopping cart screen: it lists the cart, a save-for-later list, the delivery address
 * and an order summary, and starts checkout. onResume asks CartProductPresenter for the cart, and
 * onCartCountChanged copies the result into cartProducts, rebuilds the save-for-later list and,
 * when products were stored, loads addresses and sets up the terms link. Adapter callbacks
 * recompute prices through updateSummary, and address callbacks change selectedAddress and the
 * shared addresses list. The checkout button posts a Checkout request, and GetCheckOut passes the
 * returned request id, totalAmount, contact details and product names to PaymentUtil.
 */
package com.talletor.merchandise.fragments;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.AddressListAdapter;
import com.talletor.merchandise.adapters.CartListAdapter;
import com.talletor.merchandise.adapters.SaveForLaterListAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.merchandise.models.CheckoutRequest;
import com.talletor.merchandise.models.CheckoutResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.payment.utility.PaymentUtil;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapters, the presenter and the address and product detail screens call back into this
 * fragment, so most state changes arrive through the interface methods below rather than from the
 * fragment's own code.
 */
public class ShoppingCartFragment extends BaseFragment implements
        CartProductPresenter.CartCountListener,
        CartListAdapter.UpdateSummaryListener,
        AddressDetailFragment.AddressChangeListener,
        AddressListAdapter.AddressClickListener,
        SaveForLaterListAdapter.SaveForLaterListener,
        ProductDetailFragment.OnWishListChangeListener
{
    /**
     * Static, so every instance of this fragment shares one value. GetAddress and
     * onAddressesChanged reset it to 0, and selectAddress reads it to choose the scroll position
     * of the address sheet.
     */
    public static int selectedAddressIndex;
    /**
     * GetAddress replaces this reference with the response list, while onAddressesChanged clears
     * and refills it in place. selectAddress builds a new AddressListAdapter over it each time the
     * sheet opens.
     */
    public List<AddressModel> addresses = new ArrayList<>();
    /**
     * Null until addresses load, and set back to null when the last address is removed.
     * gotoPayment refuses to check out while it is null, and its id is sent as both the billing
     * and the shipping address.
     */
    public AddressModel selectedAddress;
    public AddressListAdapter addressListAdapter;
    /**
     * Created only in selectAddress. onAddressesChanged (empty list), onEditClicked and
     * onAddRemoveClicked dismiss it without a null check, so they rely on the sheet having been
     * opened first.
     */
    public BottomSheetDialog addressSheet;
    public CartListAdapter cartListAdapter;
    /**
     * Raw contact values; the views show them masked. They are seeded from the session in
     * onCartCountChanged and onMovedToWishList, overwritten by showAddress when the address
     * carries non-empty values, and sent unmasked in the payment body.
     */
    public String email, mobileNumber;
    /**
     * Raw list holding CartProduct items, cast at each use. CartListAdapter holds this same
     * object, so it is changed in place with clear and addAll and never reassigned.
     */
    public ArrayList cartProducts = new ArrayList<>();
    /**
     * Rebuilt in place by refreshSaveForLater because SaveForLaterListAdapter holds this same
     * list.
     */
    public ArrayList<CartProduct> saveForLaterProducts = new ArrayList<>();
    public SaveForLaterListAdapter saveForLaterAdapter;
    /**
     * Written only by updateSummary, so proceedPayment sends whatever amount the last summary
     * computed. It is 0 after an empty list.
     */
    public double totalAmount;

    /**
     * The bound views are null until ButterKnife.bind runs in onCreateView, so the methods that
     * touch them assume the view has been created.
     */
    @BindView(R.id.rvProducts)         public RecyclerView rvProducts;
    @BindView(R.id.rvSaveForLater)     public RecyclerView rvSaveForLater;
    @BindView(R.id.tvAddAddress)       public TextView     tvAddAddress;
    @BindView(R.id.llFilledAddress)    public ViewGroup    llFilledAddress;
    @BindView(R.id.llTnC)              public ViewGroup    llTnC;
    @BindView(R.id.tvAddressValue)     public TextView     tvAddressValue;
    @BindView(R.id.tvPhoneValue)       public TextView     tvPhoneValue;
    @BindView(R.id.tvEmailValue)       public TextView     tvEmailValue;
    @BindView(R.id.tvName)             public TextView     tvName;
    @BindView(R.id.tvTotalPrice)       public TextView     tvTotalPrice;
    @BindView(R.id.tvRealPrice)        public TextView     tvRealPrice;
    @BindView(R.id.tvOfferPrice)       public TextView     tvOfferPrice;
    @BindView(R.id.txtSaveForLater)    public TextView     txtSaveForLater;
    @BindView(R.id.nestedScrollView)   public NestedScrollView nestedScrollView;
    @BindView(R.id.div1)               public View divider;
    @BindView(R.id.tvTnC)              public TextView     tvTnC;
    @BindView(R.id.cbTnC)              public CheckBox     cbTnC;
    @BindView(R.id.tvShipPrice)        public TextView     tvShippingPrice;
    @BindView(R.id.tvErrorMsg)         public TextView     tvErrorMsg;
    @BindView(R.id.btnCheckout)        public Button       btnCheckout;
    @BindView(R.id.clDiscountPrice)    public ViewGroup    clDiscountPrice;
    @BindView(R.id.shimmerProduct)           public ShimmerFrameLayout shimmerProduct;
    @BindView(R.id.shimmerOrderSummary)      public ShimmerFrameLayout shimmerOrderSummary;
    @BindView(R.id.shimmerSaveForLater)      public ShimmerFrameLayout shimmerSaveForLater;
    @BindView(R.id.empty_list_view)    public View         mEmptyView;
    @BindView(R.id.llBtnLayout)        public LinearLayout mBtnLayout;
    @BindView(R.id.conLayProduct)      public ConstraintLayout conLayProduct;
    @BindView(R.id.conLaySaveForLater) public ConstraintLayout conLaySaveForLater;
    @BindView(R.id.cvReceipt)          public CardView cvReceipt;
    @BindView(R.id.cvSummary)          public CardView cvSummary;
    @BindView(R.id.tvSummary)          public TextView tvSummary;

    /**
     * Requests the saved address list for the merchandise module. GetAddress handles the reply by
     * selecting the first address or showing the add-address prompt.
     */
    public void loadAddresses() {
        Request<CommonJsonArrayModel<AddressModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/merchandise/");
        request.setUrl("Address");
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>(){});
        NetworkService.getInstance().performSubmit(new GetAddress(), request, false);
    }

    /**
     * Joins the cart product ids, each followed by a comma; ids A and B give "A,B,", and an empty
     * cart gives an empty string. Used only in analytics event labels.
     */
    public String getProductIds() {
        String productIds = "";
        for (int i = 0; i < cartProducts.size(); i++) {
            productIds = productIds + ((CartProduct)cartProducts.get(i)).getProduct().getId() + ",";
        }
        return productIds;
    }

    /**
     * Opens an empty AddressDetailFragment to create an address. Passing this as
     * addressChangeListener lets the new address list come back through onAddressesChanged. The
     * host container id depends on the activity type, and any other activity gets nothing.
     */
    @OnClick(R.id.tvAddAddress)
    public void addAddress() {
        if (getActivity() == null) return;
        AddressDetailFragment fragment = new AddressDetailFragment();
        fragment.addressChangeListener = this;
        if (getActivity() instanceof MerchandiseActivity) {
            ((MerchandiseActivity)getActivity()).addFragment(fragment, R.id.fragmentContainer, Boolean.TRUE);
        }
        else if (getActivity() instanceof HomeActivity) {
            ((HomeActivity)getActivity()).addFragment(fragment, R.id.containerBase, Boolean.TRUE);
        }
    }

    /**
     * Checks run in order and the first failure stops checkout: the stored cart count, then a
     * selected and displayed address, then the terms checkbox. Only when all pass is the Checkout
     * request sent, and GetCheckOut handles the reply.
     */
    @OnClick(R.id.btnCheckout)
    public void gotoPayment() {
        // The count comes from preferences, not from cartProducts, so it reflects what
        // Utils.storeCartProducts last saved.
        if (CommonPreference.preferences.getInt("cartCount", 0) <= 0) {
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.txt_shopping_Cart_is_empty));
        } else if (selectedAddress == null || TextUtils.isEmpty(tvAddressValue.getText().toString().trim())) {
            // A missing address also opens the add-address screen, so the user lands where the
            // problem can be fixed.
            addAddress();
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.add_address_msg));
        } else if (!cbTnC.isChecked())
        {
            // Scrolls the terms row into view so the unchecked box is visible next to the toast.
            nestedScrollView.scrollTo(0, llTnC.getTop());
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.tnc_agree_txt));
        } else {
            CheckoutRequest request = new CheckoutRequest();
            request.setmActivityContext((AppCompatActivity) getActivity());
            // The same address id serves as billing and shipping; there is no separate shipping
            // choice.
            request.setBillingAddressId(selectedAddress.getId());
            request.setShippingAddressId(selectedAddress.getId());
            request.setBaseUrl("https://api.example/V2/merchandise/");
            request.setUrl("Checkout");
            request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
            request.setResponseType(new TypeToken<CommonJsonObjModel<CheckoutResponse>>(){});
            NetworkService.getInstance().performFetch(new GetCheckOut(), request, true);
        }
    }

    /**
     * Builds "address1 address2, state, city - pincode", skipping empty parts along with their
     * separators, e.g. "1 Main St Apt 2, State, City - 123456". An empty name clears the name; phone
     * and email are replaced only when non-empty, otherwise earlier values stay. Phone and email
     * are shown masked, while the raw values are kept in mobileNumber and email for the payment
     * request.
     */
    public void showAddress(AddressModel addressModel) {
        // Null input leaves whatever address is already displayed. With only address1 "1 Main St"
        // and pincode "123456" set, the text becomes "1 Main St 123456".
        if (addressModel == null) return;
        String address = "";
        if (!TextUtils.isEmpty(addressModel.getAddress1())) {
            address += addressModel.getAddress1() + " ";
        }
        if (!TextUtils.isEmpty(addressModel.getAddress2())) {
            address += addressModel.getAddress2() + ", ";
        }
        if (!TextUtils.isEmpty(addressModel.getState())) {
            address += addressModel.getState() + ", ";
        }
        if (!TextUtils.isEmpty(addressModel.getCity())) {
            address += addressModel.getCity() + " - ";
        }
        if (!TextUtils.isEmpty(addressModel.getPincode())) {
            address += addressModel.getPincode();
        }
        tvAddressValue.setText(address);
        if (!TextUtils.isEmpty(addressModel.getFullName())) {
            tvName.setText(addressModel.getFullName());
        } else {
            tvName.setText("");
        }
        if (!TextUtils.isEmpty(addressModel.getContactNo())) {
            this.mobileNumber = addressModel.getContactNo();
            tvPhoneValue.setText( Utils.maskDigits(this.mobileNumber));
        }
        if (!TextUtils.isEmpty(addressModel.getEmail())) {
            this.email = addressModel.getEmail();
            tvEmailValue.setText(Utils.maskEmail(this.email));
        }
    }

    /**
     * Receives the full address list after an add, edit or removal. The first address is always
     * reselected and shown. When the list is empty, the sheet is dismissed and the add-address
     * prompt replaces the filled card, which undoes the visibility set at the top.
     */
    @Override
    public void onAddressesChanged(List<AddressModel> addressList) {
        llFilledAddress.setVisibility(View.VISIBLE);
        tvAddAddress.setVisibility(View.GONE);
        // Clear and addAll keep the same list object, which the open sheet's adapter still holds.
        addresses.clear();
        addresses.addAll(addressList);
        selectedAddressIndex = 0;
        if (!addresses.isEmpty()) {
            selectedAddress = addressList.get(selectedAddressIndex);
            showAddress(selectedAddress);
        } else {
            addressSheet.dismiss();
            selectedAddress = null;
            llFilledAddress.setVisibility(View.GONE);
            tvAddAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens AddressDetailFragment with selectedAddress under "addressModel", which may be null if
     * none is selected.
     */
    @OnClick(R.id.tvEditDetails)
    public void editAddress() {
        if (getActivity() == null) return;
        AddressDetailFragment fragment = new AddressDetailFragment();
        fragment.addressChangeListener = this;
        Bundle bundle = new Bundle();
        // When an email is displayed, the raw unmasked email is written into selectedAddress
        // first, so the edit screen receives the real value rather than the masked text.
        if (!TextUtils.isEmpty(tvEmailValue.getText().toString().trim())
        && selectedAddress != null) {

            selectedAddress.setEmail(TextUtils.isEmpty(email) ? "" : email);
        }
        bundle.putParcelable("addressModel", selectedAddress);
        fragment.setArguments(bundle);
        if (getActivity() instanceof MerchandiseActivity) {
            ((MerchandiseActivity)getActivity()).addFragment(fragment, R.id.fragmentContainer, Boolean.TRUE);
        }
        else if (getActivity() instanceof HomeActivity) {
            ((HomeActivity)getActivity()).addFragment(fragment, R.id.containerBase, Boolean.TRUE);
        }
    }

    /**
     * With saved addresses, shows a bottom sheet listing them; otherwise it goes straight to
     * adding one. The adapter is rebuilt on each open, and it reports picks, edits and removals
     * back through onAddRemoveClicked, onEditClicked and onItemChecked.
     */
    @OnClick(R.id.tvChange)
    public void selectAddress() {
        if (addresses.size() > 0) {
            addressSheet = new BottomSheetDialog(getContext());
            View view = View.inflate(getContext(), R.layout.fragment_select_address, null);
            RecyclerView addressRecyclerView = view.findViewById(R.id.addressList);
            Button btnNewAdd = view.findViewById(R.id.btnNewAdd);
            CustomImageView ivDown = view.findViewById(R.id.ivClose);
            addressSheet.setContentView(view);
            addressSheet.show();
            addressListAdapter = new AddressListAdapter(addresses, this);
            addressRecyclerView.setAdapter(addressListAdapter);
            addressListAdapter.notifyDataSetChanged();
            // Scrolls so that one row above the selection stays visible. Index 0 gives 0, index 3
            // of 5 gives 2, and the last index (4 of 5) stays 4.
            addressRecyclerView.scrollToPosition(selectedAddressIndex - 1 < 0 || selectedAddressIndex == addresses.size() -1 ? selectedAddressIndex : selectedAddressIndex -1);
            btnNewAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet is closed before the add screen opens, so it does not remain on
                    // top of the new fragment.
                    addressSheet.dismiss();
                    addAddress();
                }
            });
            ivDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addressSheet.dismiss();
                }
            });
        } else {
            addAddress();
        }
    }

    /**
     * Called by CartListAdapter with the current products. Each line is multiplied by its
     * quantity. Price feeds realPrice, max retail price feeds totalPrice, net shipping feeds
     * netShipping, and final price feeds totalAmount, which is the amount paid.
     */
    @Override
    public void updateSummary(List<CartProduct> products) {
        totalAmount = 0;
        // Runs first so the save-for-later list matches the cart even when the cart has just
        // become empty.
        refreshSaveForLater();
        if (products.isEmpty()) {
            showEmptyCart();
        } else {
            tvSummary.setVisibility(View.VISIBLE);
            cvSummary.setVisibility(View.VISIBLE);
            btnCheckout.setVisibility(View.VISIBLE);
            cvReceipt.setVisibility(View.VISIBLE);
            llTnC.setVisibility(View.VISIBLE);
            double totalPrice = 0;
            double netShipping = 0;
            double realPrice = 0;
            for (int i = 0; i < products.size(); i++) {
                realPrice += products.get(i).getProduct().getPrice() * products.get(i).getQuantity();
                totalPrice += products.get(i).getProduct().getMaxRetailPrice() * products.get(i).getQuantity();
                netShipping += products.get(i).getProduct().getNetShippingPrice() * products.get(i).getQuantity();
                totalAmount += products.get(i).getProduct().getFinalPrice() * products.get(i).getQuantity();
            }
            // Example with one product at max retail 500, price 400, shipping 50 and quantity 2:
            // totalPrice is 1000, realPrice is 800, netShipping is 100, so discount = 1000 + 100 -
            // 800 = 300.
            double discount = totalPrice + netShipping - realPrice;
            // Exact comparison against 0: any non-zero shipping total is shown with the currency
            // prefix. String.valueOf on a double prints values such as "100.0".
            if(netShipping == 0){
                tvShippingPrice.setText("Free");
            }else
                tvShippingPrice.setText(getString(R.string.Rs)+" "+String.valueOf(netShipping));
            // The discount row and its divider are hidden only when the computed discount is
            // exactly zero.
            if (discount == 0) {
                clDiscountPrice.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                clDiscountPrice.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
                tvOfferPrice.setText(getString(R.string.Rs) + " " + String.valueOf(discount));
            }
            tvRealPrice.setText(getString(R.string.Rs) + " " + String.valueOf(totalPrice));
            tvTotalPrice.setText(getString(R.string.Rs) + " " + String.valueOf(totalAmount));
        }
    }

    /**
     * Binds the views and attaches both adapters to the shared lists. After that, in-place list
     * changes followed by notifyDataSetChanged update the screen.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_shopping_cart, container, false);
        ButterKnife.bind(this, view);
        cartListAdapter = new CartListAdapter(getContext(), cartProducts, this);
        rvProducts.setAdapter(cartListAdapter);
        saveForLaterAdapter = new SaveForLaterListAdapter(getActivity(), saveForLaterProducts, this);
        rvSaveForLater.setAdapter(saveForLaterAdapter);
        return view;
    }

    /**
     * Refetches the cart on every resume, so returning from the address, product or payment
     * screens shows current data. Inside MerchandiseActivity it also hides the cart badge,
     * wishlist and search icons, since they are not needed on the cart screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            new CartProductPresenter(getActivity(), this).fetchCart(Boolean.FALSE);
        }
        if (getActivity() instanceof MerchandiseActivity) {
            ((MerchandiseActivity)getActivity()).hideCartBadge();
            ((MerchandiseActivity)getActivity()).ivWishlist.setVisibility(View.GONE);
            ((MerchandiseActivity)getActivity()).hideSearchIcon();
        }
    }

    /**
     * Skips the update when the model has no product list or the fragment is detached. Otherwise
     * it replaces the cart, refreshes save-for-later, swaps the shimmer placeholders for the real
     * sections and logs the count and ids. The isMove flag is not read here.
     */
    @Override
    public void onCartCountChanged(final CartModel cartModel, boolean isMove) {
        if (cartModel.getCartProducts() == null || getActivity() == null) return;
            if(cartProducts.size()>0){
                cartProducts.clear();
            }
            cartProducts.addAll(cartModel.getCartProducts());
            refreshSaveForLater();
            shimmerProduct.stopShimmer();
            shimmerProduct.setVisibility(View.GONE);
            shimmerOrderSummary.stopShimmer();
            shimmerOrderSummary.setVisibility(View.GONE);
            conLayProduct.setVisibility(View.VISIBLE);
            cvSummary.setVisibility(View.VISIBLE);
            btnCheckout.setVisibility(View.VISIBLE);
            llTnC.setVisibility(View.VISIBLE);
            int count = cartModel.getCartProducts().size();
            MatomoUtils.trackEvent((BaseActivity) getActivity(), "",  "$cartCount:" + count +
                    "$productId:" + getProductIds(), "SUCCESS", "MERCHANDISE", "CART" );
            cartListAdapter.notifyDataSetChanged();
            // Utils.storeCartProducts saves the products and returns a count, which becomes
            // MerchandiseActivity.cartCount and decides between the filled and empty layouts
            // below.
            MerchandiseActivity.cartCount = Utils.storeCartProducts(cartModel.getCartProducts());
            if (MerchandiseActivity.cartCount > 0)
            {
                mEmptyView.setVisibility(View.GONE);
                // Session contact values are set before loadAddresses, so an address with its own
                // phone or email overrides them when GetAddress responds.
                email = SessionManager.getInstance().getApplicationData().getEmailId();
                mobileNumber = SessionManager.getInstance().getApplicationData().getMobileNumber();
                tvEmailValue.setText(Utils.maskEmail(email));
                tvPhoneValue.setText( Utils.maskDigits(mobileNumber));
                loadAddresses();
                setupTermsText();
            } else {
                showEmptyCart();
            }
    }

    /**
     * Two empty states. If saved-for-later items exist, only the cart sections are hidden and the
     * scroll view stays, so that list remains reachable. Otherwise the whole scroll view is
     * replaced by the empty-list view with the empty-cart message.
     */
    public void showEmptyCart() {
        if (!saveForLaterProducts.isEmpty()) {
            conLayProduct.setVisibility(View.GONE);
            cvSummary.setVisibility(View.GONE);
            tvSummary.setVisibility(View.GONE);
            cvReceipt.setVisibility(View.GONE);
            llTnC.setVisibility(View.GONE);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            tvErrorMsg.setText(R.string.txt_shopping_Cart_is_empty);
            mBtnLayout.setVisibility(View.GONE);
            btnCheckout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads MerchandiseActivity.cartProducts and matches by product id with a nested loop. Saved
     * A, B, C against cart B gives A, C. The section's shimmer is stopped and the section shown in
     * every case, even when the list ends up empty and hidden.
     */
    public void refreshSaveForLater() {
        saveForLaterProducts.clear();
        // Keep only the saved products that are not already in the cart
        for (CartProduct moreProduct : MerchandiseActivity.cartProducts) {
            boolean contains = false;
            for (CartProduct product : (ArrayList<CartProduct>) cartProducts) {
                if (moreProduct.getProduct().getId().equals(product.getProduct().getId())) {
                    contains = true;
                }
            }
            if (!contains) {
                saveForLaterProducts.add(moreProduct);
            }
        }
        if (saveForLaterProducts.isEmpty()) {
            rvSaveForLater.setVisibility(View.GONE);
            txtSaveForLater.setVisibility(View.GONE);
        } else {
            rvSaveForLater.setVisibility(View.VISIBLE);
            txtSaveForLater.setVisibility(View.VISIBLE);
        }
        shimmerSaveForLater.stopShimmer();
        shimmerSaveForLater.setVisibility(View.GONE);
        conLaySaveForLater.setVisibility(View.VISIBLE);
        saveForLaterAdapter.notifyDataSetChanged();
    }

    public void setupTermsText() {
        // The string resource must be at least 18 characters long; a shorter text makes the span
        // start negative, and setSpan would throw.
        String termsString = getString(R.string.merchandise_tnc_txt);
        SpannableString ss=new SpannableString(termsString);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                // The click can arrive after the fragment is detached, so a missing activity ends
                // the handler.
                if (getActivity() == null) return;
                String contentTitle = getActivity().getResources()
                        .getString(R.string.static_content_merchandise_tnc);
                String contentCode = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), contentTitle, contentCode);
            }
        };
        // The last 18 characters of the text link to the terms page
        ss.setSpan(clickableSpan, termsString.length()-18, termsString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTnC.setText(ss);
        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpan.
        tvTnC.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Edit action from the address sheet. The sheet is closed and the clicked address is passed
     * under "addressModel". The raw email is written into selectedAddress, as in editAddress,
     * while the bundle carries the clicked address.
     */
    @Override
    public void onEditClicked(AddressModel address) {
        if (getActivity() == null) return;
        addressSheet.dismiss();
        AddressDetailFragment fragment = new AddressDetailFragment();
        fragment.addressChangeListener = this;
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(tvEmailValue.getText().toString().trim())
                && selectedAddress != null) {

            selectedAddress.setEmail(TextUtils.isEmpty(email) ? "" : email);
        }
        bundle.putParcelable("addressModel", address);
        fragment.setArguments(bundle);
        if (getActivity() instanceof MerchandiseActivity) {
            ((MerchandiseActivity)getActivity()).addFragment(fragment, R.id.fragmentContainer, Boolean.TRUE);
        }
        else if (getActivity() instanceof HomeActivity) {
            ((HomeActivity)getActivity()).addFragment(fragment, R.id.containerBase, Boolean.TRUE);
        }
    }

    /**
     * Picking an address in the sheet makes it the checkout address and shows it.
     * selectedAddressIndex is left unchanged here.
     */
    @Override
    public void onAddRemoveClicked(AddressModel address) {
        selectedAddress = address;
        showAddress(address);
        addressSheet.dismiss();
    }

    /**
     * Sends a request to Address/{id} for the address at this position, which must be a valid
     * index into addresses. RemoveAddress keeps the position so the local entry can be dropped
     * when the reply arrives.
     */
    @Override
    public void onItemChecked(final int position) {
        String id = addresses.get(position).getId();
        Request<CommonJsonArrayModel<AddressModel>> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/V2/merchandise/");
        request.setUrl("Address/" + id);
        request.setHeaders(ModuleHeaderGenerator.getMerchandiseHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>(){});
        NetworkService.getInstance().performRequest(new RemoveAddress(position), request, false);
    }

    /**
     * Handles an updated cart after a move. When products remain, the cart sections, contact
     * values, addresses and terms are restored and cartProducts is replaced. An empty cart leaves
     * cartProducts as it was, and save-for-later and the cart list are refreshed in both cases.
     */
    @Override
    public void onMovedToWishList(CartModel cartModel) {
        if (cartModel.getCartProducts().size() != 0) {
            conLayProduct.setVisibility(View.VISIBLE);
            cvSummary.setVisibility(View.VISIBLE);
            email = SessionManager.getInstance().getApplicationData().getEmailId();
            mobileNumber = SessionManager.getInstance().getApplicationData().getMobileNumber();
            tvEmailValue.setText(Utils.maskEmail(email));
            tvPhoneValue.setText( Utils.maskDigits(mobileNumber));
            loadAddresses();
            setupTermsText();
            cartProducts.clear();
            cartProducts.addAll(cartModel.getCartProducts());
        }
        refreshSaveForLater();
        cartListAdapter.notifyDataSetChanged();
    }

    /**
     * Treats the text as a product id and opens its detail screen. Registering this as
     * wishListChangeListener lets wish-list changes made there come back through
     * onWishListChanged.
     */
    @Override
    public void onMessage(String text) {
        ProductDetailFragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.wishListChangeListener = this;
        Bundle bundle = new Bundle();
        bundle.putString("productId", text);
        productDetailFragment.setArguments(bundle);
        if (getActivity() instanceof HomeActivity) {
        ((HomeActivity)getActivity()).addFragment(productDetailFragment, R.id.containerBase, Boolean.TRUE);
        }
        else if (getActivity() instanceof MerchandiseActivity) {
        ((MerchandiseActivity)getActivity()).addFragment(productDetailFragment, R.id.fragmentContainer, Boolean.TRUE);
        }
    }

    @Override
    public void onWishListChanged() {
        refreshSaveForLater();
    }

    /**
     * Updates the save-for-later list and hides the summary card without recomputing any totals.
     */
    @Override
    public void refreshSummary() {
        saveForLaterAdapter.notifyDataSetChanged();
        cvSummary.setVisibility(View.GONE);
    }

    /**
     * Handles the Checkout reply. Only a success flag with a data body leads to payment. Every
     * other outcome logs a failure event with the message and shows it as a toast.
     */
    public class GetCheckOut implements RetrofitListener {

        @Override
        public void onData(Object response) {
            CommonJsonObjModel<CheckoutResponse> commonJsonObjModel = (CommonJsonObjModel<CheckoutResponse>)response;
            // The reply can arrive after the user leaves the screen, so a detached fragment
            // ignores it.
            if (getActivity() == null || commonJsonObjModel == null) return;
            if (commonJsonObjModel.isSuccess() && commonJsonObjModel.getData() != null) {
                MatomoUtils.trackEvent((BaseActivity) getActivity(),
                        "CHECKOUT",  "$productId:" + getProductIds() + "$" +
                                "requestId" + ":" + commonJsonObjModel.getData().getRequestId(),
                        "SUCCESS",
                        "MERCHANDISE", "CART");
                // The server-issued request id ties the payment to this checkout.
                proceedPayment(commonJsonObjModel.getData().getRequestId());
            } else {
                reportFailure(commonJsonObjModel.getMessage());
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            reportFailure(commonJsonObjModel.getMessage());
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            reportFailure(error.getMessage());
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }

        /**
         * Records a checkout failure event with the server or network message for the merchandise
         * cart.
         */
        public void reportFailure(String message) {
            MatomoUtils.trackEvent((BaseActivity) getActivity(),
                    "CHECKOUT",  "$message:" + message,
                    "FAILURE",
                    "MERCHANDISE", "CART");
        }
    }

    /**
     * Builds the payment body from the fields gathered during the session: the checkout request
     * id, the unmasked contact values (null or empty become ""), totalAmount and a description of
     * product names each followed by a comma, e.g. "Mug,Cap,".
     */
    private void proceedPayment(String requestId) {
        PaymentDetailsModel paymentBody = new PaymentDetailsModel();
        paymentBody.setModuleId("825362de-db45-11e7-960e-00155dc90735");
        paymentBody.setRequestId(requestId);
        paymentBody.setMobileNumber(TextUtils.isEmpty(mobileNumber) ? "" : mobileNumber);
        paymentBody.setEmailId(TextUtils.isEmpty(email) ? "" : email);
        paymentBody.setTotalAmount(totalAmount);
        String product = "";
        for (CartProduct cartProduct : (ArrayList<CartProduct>)cartProducts)
        {
            product += cartProduct.getProduct().getName() + ",";
        }
        paymentBody.setDescription(product);
        PaymentUtil.proceedPayment(getActivity(), paymentBody);
    }

    /**
     * Handles the address list reply. A non-empty list shows the receipt card and selects its
     * first entry. An empty list shows the add-address prompt. A response with the failure flag or
     * without data changes nothing.
     */
    public class GetAddress implements RetrofitListener {

        @Override
        public void onData(Object response) {
            CommonJsonArrayModel<AddressModel> arrayModel = (CommonJsonArrayModel<AddressModel>)response;
            if (getActivity() == null || arrayModel == null) return;
            if (arrayModel.isSuccess() && arrayModel.getData() != null) {
                if (!arrayModel.getData().isEmpty()) {
                    cvReceipt.setVisibility(View.VISIBLE);
                    llFilledAddress.setVisibility(View.VISIBLE);
                    tvAddAddress.setVisibility(View.GONE);
                    // Replaces the addresses reference with the response list instead of refilling
                    // it; the next selectAddress builds its adapter over the new list.
                    addresses = arrayModel.getData();
                    selectedAddress = arrayModel.getData().get(0);
                    selectedAddressIndex = 0;
                    showAddress(selectedAddress);
                } else {
                    llFilledAddress.setVisibility(View.GONE);
                    tvAddAddress.setVisibility(View.VISIBLE);
                }

            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Handles the reply to the request sent by onItemChecked. position is the index of the address
     * in addresses that the request targeted.
     */
    public class RemoveAddress implements RetrofitListener {

        public int position;

        public RemoveAddress(int position) {
            this.position = position;
        }

        @Override
        public void onData(Object response) {
            final CommonJsonArrayModel<AddressModel> arrayModel = (CommonJsonArrayModel<AddressModel>)response;
            if (getActivity() != null && arrayModel != null && arrayModel.isSuccess() && arrayModel.getData() != null) {
                // remove(int) drops the entry by index, so position must still match the list as
                // it was when the request was sent.
                addresses.remove(position);
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.remove_address_msg));
                addressListAdapter.notifyDataSetChanged();
                // The server's returned list then replaces addresses entirely. This reselects the
                // first address or, if none remain, closes the sheet and shows the add-address
                // prompt.
                onAddressesChanged(arrayModel.getData());
            }
            else if (arrayModel != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, arrayModel.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());        }
    }
}
