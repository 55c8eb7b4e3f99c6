/*
 * Shows a shopping cart screen with collapsible product, voucher and saved-for-later sections,
 * plus the delivery address. On view creation it starts a cart fetch through CartProductPresenter
 * and an address request. The cart result arrives in onCartCountChanged, which refills the shared
 * static cartProducts list, swaps the shimmer placeholder for the content and builds both list
 * adapters. The address reply goes to GetAddress, which stores the list and shows its first entry.
 * The address bottom sheet, its adapter and AddressDetailFragment report back into this fragment,
 * and selectedAddress tracks the address currently on screen.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.adapters.LorveFenListAdapter;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.adapters.AddressListAdapter;
import com.talletor.merchandise.adapters.CartListAdapter;
import com.talletor.merchandise.adapters.SaveForLaterListAdapter;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.fragments.AddressDetailFragment;
import com.talletor.merchandise.models.AddressModel;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonArrayModel;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as listener for the cart presenter, the cart and save-for-later adapters, the address
 * list adapter and the address detail screen, so their results all land back in this one fragment.
 */
public class LorveFenFragment extends BaseFragment implements CartProductPresenter.CartCountListener, CartListAdapter.UpdateSummaryListener, AddressDetailFragment.AddressChangeListener, AddressListAdapter.AddressClickListener, SaveForLaterListAdapter.SaveForLaterListener {

    @BindView(R.id.saveForLaterDropdown)
    public CustomImageView saveForLaterDropdown;

    @BindView(R.id.relLaySaveForLaterList)
    public RelativeLayout relLaySaveForLaterList;

    @BindView(R.id.rvSaveForLater)
    public RecyclerView rvSaveForLater;

    /**
     * A visible list is hidden and gets the up arrow; a gone list is shown and gets the down
     * arrow. A list left INVISIBLE matches neither branch and is not changed.
     */
    @OnClick(R.id.relLaySaveForLater)
    public void onClickOfSaveForLaterLayout() {
        if (relLaySaveForLaterList.getVisibility() == View.VISIBLE) {
            saveForLaterDropdown.setImageFromResource(getActivity(), R.drawable.ic_uparrow);
            relLaySaveForLaterList.setVisibility(View.GONE);
        } else if (relLaySaveForLaterList.getVisibility() == View.GONE) {
            saveForLaterDropdown.setImageFromResource(getActivity(), R.drawable.ic_downarrow);
            relLaySaveForLaterList.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.productDropdown)
    public CustomImageView productDropdown;

    @BindView(R.id.voucherDropdown)
    public CustomImageView voucherDropdown;

    @BindView(R.id.shimmerLayoutLorveFen)
    public ShimmerFrameLayout shimmerLorveFen;

    @BindView(R.id.relLayLorveFen)
    public RelativeLayout relLayLorveFen;

    @BindView(R.id.relLayProductList)
    public RelativeLayout relLayProductList;

    @BindView(R.id.relLayVoucherList)
    public RelativeLayout relLayVoucherList;

    @BindView(R.id.tvName)
    public CustomTextView tvName;

    @BindView(R.id.tvAddress)
    public CustomTextView tvAddress;

    @BindView(R.id.rvProducts)
    public RecyclerView rvProducts;

    /**
     * Applies the same toggle as the saved-for-later header to the product list and its arrow.
     */
    @OnClick(R.id.relLayProducts)
    public void onClickOfProductLayout() {
        if (relLayProductList.getVisibility() == View.VISIBLE) {
            productDropdown.setImageFromResource(getActivity(), R.drawable.ic_uparrow);
            relLayProductList.setVisibility(View.GONE);
        } else if (relLayProductList.getVisibility() == View.GONE) {
            productDropdown.setImageFromResource(getActivity(), R.drawable.ic_downarrow);
            relLayProductList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the same toggle to the voucher list and its arrow.
     */
    @OnClick(R.id.relLayVoucher)
    public void onClickOfVoucherLayout() {
        if (relLayVoucherList.getVisibility() == View.VISIBLE) {
            voucherDropdown.setImageFromResource(getActivity(), R.drawable.ic_uparrow);
            relLayVoucherList.setVisibility(View.GONE);
        } else if (relLayVoucherList.getVisibility() == View.GONE) {
            voucherDropdown.setImageFromResource(getActivity(), R.drawable.ic_downarrow);
            relLayVoucherList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so all instances of this fragment share one list, and it outlives the view.
     * onCartCountChanged and onMovedToWishList change its contents in place rather than the
     * reference, so an adapter built over it still sees the same list.
     */
    public static ArrayList<CartProduct> cartProducts = new ArrayList<>();
    /**
     * Both adapters are created only in onCartCountChanged, so onMovedToWishList and
     * refreshSummary rely on a cart result having arrived first.
     */
    public LorveFenListAdapter cartAdapter;
    public SaveForLaterListAdapter saveForLaterAdapter;

    public LorveFenFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_global_cart, container, false);

        // Binding must come before anything touches the @BindView fields, such as the shimmer
        // started below.
        ButterKnife.bind(this, view);

        // The presenter needs an attached activity, so the cart fetch is skipped when there is
        // none. Its result comes back through onCartCountChanged.
        if (getActivity() != null) {
            new CartProductPresenter(getActivity(), this).fetchCart(false);
        }


        // Loads the saved addresses, and GetAddress fills addressList from the reply. Until then,
        // the edit icon behaves as if there were no addresses.
        Request<CommonJsonArrayModel<AddressModel>> myAddressRes = new Request<>();
        myAddressRes.setmActivityContext((AppCompatActivity) getActivity());
        myAddressRes.setBaseUrl("https://shop-api.example/V2/merchandise/");
        myAddressRes.setUrl("Address");
        myAddressRes.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the reply
        // can be parsed into a CommonJsonArrayModel of AddressModel.
        myAddressRes.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>() {
        });
        NetworkService.getInstance().performSubmit(new GetAddress(), myAddressRes, true);

        // The placeholder keeps animating until onCartCountChanged stops and hides it; the address
        // reply does not end it.
        shimmerLorveFen.startShimmer();

        return view;

    }

    @Override
    public void onResume() {
        super.onResume();

        // The casts require the hosting activity to be a MerchandiseActivity. On each resume the
        // title is reset and the cart badge and search icon are hidden.
        if (getActivity() != null) {
            ((MerchandiseActivity) getActivity()).setToolbarTitle("Shopping Cart");
            ((MerchandiseActivity) getActivity()).hideCartBadge();
            ((MerchandiseActivity) getActivity()).hideSearchIcon();
        }

    }

    @Override
    public void onCartCountChanged(final CartModel cartModel, boolean value) {

        // Clears and refills instead of reassigning, so the shared static list keeps its identity.
        // An empty cart leaves the list empty.
        if(cartProducts.size() != 0){
            cartProducts.clear();
        }

        cartProducts.addAll(cartModel.getCartProducts());

        shimmerLorveFen.stopShimmer();
        shimmerLorveFen.setVisibility(View.GONE);
        relLayLorveFen.setVisibility(View.VISIBLE);

        // New adapters are built on every cart update rather than notified. The saved-for-later
        // adapter reads MerchandiseActivity.cartProducts, not this fragment's list.
        cartAdapter = new LorveFenListAdapter(getActivity(), cartProducts, this);
        rvProducts.setAdapter(cartAdapter);

        saveForLaterAdapter = new SaveForLaterListAdapter(getActivity(), MerchandiseActivity.cartProducts, this);
        rvSaveForLater.setAdapter(saveForLaterAdapter);

    }

    @Override
    public void onMovedToWishList(CartModel cartModel) {
        // A reply with no products leaves the previous items in place; only a non-empty list
        // replaces them.
        if(cartModel.getCartProducts().size() != 0){
            cartProducts.clear();
            cartProducts.addAll(cartModel.getCartProducts());
        }
        cartAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshSummary() {
        saveForLaterAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateSummary(List<CartProduct> cartProducts) {
    }

    @OnClick(R.id.ivEditAddress)
    public void onClickOfEditAddress() {
        // With at least one address, each tap builds a new bottom sheet listing them. With none,
        // the detail screen opens straight away so one can be added.
        if (addressList.size() > 0) {
            addressDialog = new BottomSheetDialog(getContext());
            View sheetView = View.inflate(getContext(), R.layout.fragment_select_address, null);
            RecyclerView addressListView = sheetView.findViewById(R.id.addressList);
            Button btnNewAdd = sheetView.findViewById(R.id.btnNewAdd);
            CustomImageView ivClose = sheetView.findViewById(R.id.ivClose);
            addressDialog.setContentView(sheetView);
            addressDialog.show();
            // The adapter works on the same addressList object and reports taps back through this
            // fragment as its AddressClickListener.
            addressAdapter = new AddressListAdapter(addressList, this);
            addressListView.setAdapter(addressAdapter);
            addressAdapter.notifyDataSetChanged();
            addressListView.scrollToPosition(0);
            btnNewAdd.setOnClickListener(v -> {
                if (getActivity() != null) {
                    AddressDetailFragment addressDetailFragment = new AddressDetailFragment();
                    // Registering this fragment as the listener makes the detail screen's updated
                    // list return through onAddressesChanged.
                    addressDetailFragment.addressChangeListener = this;
                    ((BaseActivity) getActivity()).addFragment(addressDetailFragment, R.id.fragmentContainer, true);
                }
                // The sheet is dismissed whether or not the detail screen could be opened.
                addressDialog.dismiss();
            });

            ivClose.setOnClickListener(v -> {
                addressDialog.dismiss();
            });
        } else {
            if (getActivity() != null) {
                AddressDetailFragment addressDetailFragment = new AddressDetailFragment();
                addressDetailFragment.addressChangeListener = this;
                ((BaseActivity) getActivity()).addFragment(addressDetailFragment, R.id.fragmentContainer, true);
            }
        }
    }

    /**
     * addressDialog is set only when the sheet is opened. onAddressesChanged, onEditClicked and
     * onAddRemoveClicked call dismiss on it, so they expect a sheet to have been shown first.
     */
    public BottomSheetDialog addressDialog;
    /**
     * Starts empty. GetAddress replaces the reference with the response's list, and after that
     * onAddressesChanged edits that list in place.
     */
    public List<AddressModel> addressList = new ArrayList<>();
    public AddressListAdapter addressAdapter;
    /**
     * This is the address shown on screen; it becomes null once the list is emptied.
     */
    public AddressModel selectedAddress;


    @Override
    public void onMessage(String msg) {
    }


    /**
     * Handles the initial address load started in onCreateView.
     */
    public class GetAddress implements RetrofitListener {
        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }

        @Override
        public void onData(Object data) {
            CommonJsonArrayModel<AddressModel> commonJsonArrayModel = (CommonJsonArrayModel) data;
            // State changes only for a successful, non-empty reply while attached. In that case
            // the first address becomes selected and shown; otherwise addressList stays as it was.
            if (getActivity() != null && commonJsonArrayModel != null && commonJsonArrayModel.isSuccess() && commonJsonArrayModel.getData() != null && !commonJsonArrayModel.getData().isEmpty()) {
                addressList = commonJsonArrayModel.getData();
                selectedAddress = addressList.get(0);
                showAddress(LorveFenFragment.this.selectedAddress);
            }

        }

        @Override
        public void onError(RetrofitException error) {

            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }

    /**
     * Builds one line from the non-empty parts. For example, parts A1, A2, S, C and P give "A1 A2,
     * S, C - P", and with an empty pincode the line ends in " - ". A null address leaves both text
     * views unchanged.
     */
    public void showAddress(AddressModel address) {
        String deliveryAddress = "";
        if (address != null) {
            if (!TextUtils.isEmpty(address.getAddress1())) {
                deliveryAddress = deliveryAddress + address.getAddress1() + " ";
            }
            if (!TextUtils.isEmpty(address.getAddress2())) {
                deliveryAddress = deliveryAddress + address.getAddress2() + ", ";
            }
            if (!TextUtils.isEmpty(address.getState())) {
                deliveryAddress = deliveryAddress + address.getState() + ", ";
            }
            if (!TextUtils.isEmpty(address.getCity())) {
                deliveryAddress = deliveryAddress + address.getCity() + " - ";
            }
            if (!TextUtils.isEmpty(address.getPincode())) {
                deliveryAddress = deliveryAddress + address.getPincode();
            }
            tvName.setText(address.getFullName());
            tvAddress.setText(deliveryAddress);

        }

    }

    @Override
    public void onAddressesChanged(List<AddressModel> newAddresses) {
        // Copies into the existing list instead of reassigning, so the adapter holding addressList
        // sees the change.
        addressList.clear();
        addressList.addAll(newAddresses);

        // The first new address becomes selected. With none left, the sheet is closed and the
        // selection cleared, though the name and address text keep their last values.
        if (!addressList.isEmpty()) {
            selectedAddress = newAddresses.get(0);
            showAddress(selectedAddress);
        } else {
            addressDialog.dismiss();
            selectedAddress = null;
        }
    }

    @Override
    public void onEditClicked(AddressModel address) {
        addressDialog.dismiss();
        AddressDetailFragment addressDetailFragment = new AddressDetailFragment();
        addressDetailFragment.addressChangeListener = this;
        // Passes the chosen address to the detail screen as the parcelable "addressModel"
        // argument.
        Bundle extras = new Bundle();
        extras.putParcelable("addressModel", address);
        addressDetailFragment.setArguments(extras);
        ((BaseActivity) getActivity()).addFragment(addressDetailFragment, R.id.fragmentContainer, true);
    }

    /**
     * Handles the reply to the per-address request sent from onItemChecked. position is the index
     * in addressList at the time of the tap.
     */
    public class RemoveAddress implements RetrofitListener {

        public int position;

        public RemoveAddress(int position) {
            this.position = position;
        }

        @Override
        public void onData(Object object) {

            CommonJsonArrayModel<AddressModel> commonJsonArrayModel = (CommonJsonArrayModel) object;
            // On success the tapped entry is removed and a toast is shown, then onAddressesChanged
            // replaces the whole list with the server's and reselects the first entry. A failed
            // reply only shows its message.
            if (getActivity() != null && commonJsonArrayModel != null && commonJsonArrayModel.isSuccess() && commonJsonArrayModel.getData() != null) {
                addressList.remove(position);
                Utils.showToast(getContext(), Toast.LENGTH_SHORT, getString(R.string.remove_address_msg));
                addressAdapter.notifyDataSetChanged();
                onAddressesChanged(commonJsonArrayModel.getData());

            } else if (commonJsonArrayModel != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonArrayModel.getMessage());
            }
        }

        @Override
        public void onError(RetrofitException error) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, error.getMessage());
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, commonJsonObjModel.getMessage());
        }
    }

    @Override
    public void onAddRemoveClicked(AddressModel address) {
        // Makes the tapped address the shown one and closes the sheet.
        selectedAddress = address;
        showAddress(selectedAddress);
        addressDialog.dismiss();
    }

    @Override
    public void onItemChecked(int position) {
        // The id is looked up by position, so the position must still be valid in addressList. The
        // request goes to Address/ followed by that id.
        String id = addressList.get(position).getId();
        Request<CommonJsonArrayModel<AddressModel>> request = new Request<>();
        request.setBaseUrl("https://shop-api.example/V2/merchandise/");
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setUrl("Address/" + id);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        request.setResponseType(new TypeToken<CommonJsonArrayModel<AddressModel>>() {
        });
        // The reply is handled by a RemoveAddress bound to this position.
        NetworkService.getInstance().performRequest(new LorveFenFragment.RemoveAddress(position), request, false);
    }
}
