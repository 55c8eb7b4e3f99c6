/*
 * Shows one product's details, fetched by the id passed in the "productId" argument. onCreateView
 * binds the views and sends the request, and GetProductDetails.onData walks the raw JSON answer.
 * It fills the header (image, then name with brand), builds a store list whose selection comes
 * back through onStoreSelected into purchaseUri, and writes the specs as bullet text plus grouped
 * key/value rows. Buy Now opens purchaseUri with ACTION_VIEW, or shows a toast while no store has
 * been chosen. When the answer has no data, showError shows a toast and pops this screen off the
 * host activity.
 */
package com.talletor.fenbelio.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.fenbelio.adapters.ProductSpecsAdapter;
import com.talletor.fenbelio.adapters.StoreListAdapter;
import com.talletor.fenbelio.models.ProductDetail;
import com.talletor.fenbelio.models.StoreDetail;
import com.talletor.fenbelio.models.SubSpeModel;
import com.talletor.fenbelio.models.productSpecsModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Passes itself to StoreListAdapter as the StoreSelectionListener, so the URL of a tapped store
 * arrives in onStoreSelected.
 */
public class ProductDetailFragment extends Fragment implements StoreListAdapter.StoreSelectionListener {

    @BindView(R.id.tvItemName)
    public TextView tvItemName;
    @BindView(R.id.tvDetailLabel)
    public TextView tvDetailLabel;
    @BindView(R.id.ivItemImage)
    public CustomImageView ivItemImage;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout shimmerFrameLayout;
    @BindView(R.id.rvStoreList)
    public RecyclerView rvStoreList;
    @BindView(R.id.btnBuyNow)
    public Button btnBuyNow;
    @BindView(R.id.tvItemDescription)
    public TextView tvItemDescription;
    @BindView(R.id.elProductDetails)
    public RecyclerView elProductDetails;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    /**
     * Stays null until a store is tapped; onClickOfBuyNow reads null as "no vendor chosen".
     */
    public Uri purchaseUri = null;
    public String productId;
    /**
     * Index 0, used to take the first element of the Data array and the first product image.
     */
    public static final int defaultCode = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_detail_compare_buy, container, false);
        ButterKnife.bind(this, view);
        // The label starts visible and is hidden only when the answer carries no productSpecs.
        tvDetailLabel.setVisibility(View.VISIBLE);
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            productId = bundle.getString("productId");
        }
        // Without a non-empty id no request is sent, so the shimmer never starts.
        if (!TextUtils.isEmpty(productId))
            getProductDetails(productId);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast means this fragment must be hosted by CompareAndBuyActivity. The search icon
        // hidden here is shown again by showError before the screen is popped.
        if (getActivity() != null)
            ((CompareAndBuyActivity) getActivity()).ivSearch.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnBuyNow)
    public void onClickOfBuyNow() {
        if (getActivity() == null || purchaseUri == null) {
            Toast.makeText(getActivity(), getString(R.string.error_select_vendor),
                    Toast.LENGTH_SHORT).show();
        } else
            startActivity(new Intent(Intent.ACTION_VIEW, purchaseUri));
    }

    /**
     * Asks for Products?id=<productId>, so id 42 gives Products?id=42, with the module headers.
     * The response type is a plain JsonObject, so onData reads the tree by hand rather than
     * through a model.
     */
    private void getProductDetails(String productId) {
        Request<JsonObject> request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.example/v1/CompareAndBuy/");
        request.setUrl("Products?id=" + productId);
        request.setHeaders(ModuleHeaderGenerator.generateHeaders());
        request.setResponseType(new TypeToken<JsonObject>() {
        });
        NetworkService.getInstance().performSubmit(new GetProductDetails(), request, false);
        // The shimmer shows and the content hides until onData finds data. Only onData's success
        // branch stops the shimmer.
        shimmerFrameLayout.setVisibility(View.VISIBLE);
        shimmerFrameLayout.startShimmer();
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onStoreSelected(String url) {
        // Each tap replaces the earlier choice, so Buy Now opens the store tapped last.
        purchaseUri = Uri.parse(url);
    }

    /**
     * An inner, non-static class, so its callbacks reach the fragment's views and getActivity
     * directly.
     */
    public class GetProductDetails implements RetrofitListener {
        @SuppressLint("SetTextI18n")
        @Override
        public void onData(Object mObject) {
            JsonObject jsonObject = (JsonObject) mObject;
            ArrayList<StoreDetail> storeList = new ArrayList<>();

            // A null answer, or a fragment no longer attached to an activity, skips all view work.
            // Only the null answer with an attached activity reaches the generic error at the end.
            if (jsonObject != null && getActivity() != null) {

                // A missing or JSON-null Data field counts as failure. The server's Message is
                // shown when it is present; otherwise the generic text is shown.
                if (!jsonObject.has("Data") || jsonObject.get("Data") instanceof JsonNull) {
                    if (!jsonObject.has("Message") || jsonObject.get("Message") instanceof JsonNull)
                        showError(getActivity().getString(R.string.txt_something_went_wrong));
                    else
                        showError(jsonObject.get("Message").toString());

                } else {
                    shimmerFrameLayout.stopShimmer();
                    shimmerFrameLayout.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    // Expected shape: Data[0].productDetail.data holds the product and
                    // Data[0].productSpecs.data holds the specs. A node of another JSON type fails
                    // the cast with ClassCastException.
                    JsonArray array = (JsonArray) jsonObject.get("Data");
                    JsonObject data = (JsonObject) array.get(defaultCode);
                    JsonObject productDetail = (JsonObject) data.get("productDetail");
                    JsonObject productObject = (JsonObject) productDetail.get("data");

                    Gson gson = new Gson();
                    // Round-trips the node through a JSON string so Gson can map it onto
                    // ProductDetail.
                    ProductDetail product = gson.fromJson(gson.toJson(productObject), ProductDetail.class);

                    if (null != productObject && getActivity() != null) {
                        // An image is loaded only when the first URL is non-empty; the placeholder
                        // drawable is the fallback if that load fails.
                        if (null != product.getProduct_images() && !product.getProduct_images().isEmpty()
                                && !product.getProduct_images().get(defaultCode).isEmpty()) {
                            ivItemImage.loadImageWithFallback(getActivity(), R.drawable.ic_merchandise_placeholder, product.getProduct_images().get(defaultCode));
                        }
                        // With a brand, name "Kettle" and brand "Steel" read "Kettle by Steel";
                        // without one, the name stands alone.
                        if (null != product.getProduct_brand() && !product.getProduct_brand().isEmpty())
                            tvItemName.setText(product.getProduct_name() + " by " + product.getProduct_brand());
                        else
                            tvItemName.setText(product.getProduct_name());
                    }

                    // A missing or non-array "stores" becomes an empty array, so the loop below
                    // does nothing and the Buy Now button is hidden.
                    JsonArray stores = null != productObject && productObject.get("stores") instanceof JsonArray
                            ? (JsonArray) productObject.get("stores") : new JsonArray();

                    for (int i = 0; i < stores.size(); i++) {
                        JsonObject store = (JsonObject) ((JsonObject) stores.get(i)).get("store");
                        // A store object with no keys adds nothing. When it has several keys, only
                        // the first is read.
                        if (store.keySet().iterator().hasNext()) {
                            // Each store entry wraps its details under a single, variable key
                            String key = store.keySet().iterator().next();
                            Gson storeGson = new Gson();
                            StoreDetail storeDetailModel = storeGson.fromJson(storeGson.toJson(store.get(key)), StoreDetail.class);
                            storeList.add(storeDetailModel);
                        }
                    }
                    // With no stores, nothing can ever set purchaseUri, so the button is removed
                    // rather than left to show the toast.
                    if (storeList.size() > 0) {
                        if (getActivity() != null) {
                            StoreListAdapter adapter = new StoreListAdapter(getActivity(), storeList, ProductDetailFragment.this);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                            rvStoreList.setLayoutManager(linearLayoutManager);
                            rvStoreList.setAdapter(adapter);
                        }

                    } else btnBuyNow.setVisibility(View.GONE);


                    // Without specs only the label is hidden; the description text and the spec
                    // list keep their layout defaults.
                    if (!data.has("productSpecs")
                            || data.get("productSpecs") instanceof JsonNull)
                        tvDetailLabel.setVisibility(View.GONE);
                    else {
                        JsonObject specsObject = (JsonObject) ((JsonObject) data.get("productSpecs")).get("data");
                        Gson specsGson = new Gson();
                        productSpecsModel model = specsGson.fromJson(
                                specsGson.toJson(specsObject), productSpecsModel.class);
                        // Each main spec becomes one line: the bullet, two spaces, the text, then
                        // a newline. Two specs therefore give two bulleted lines.
                        StringBuffer sb = new StringBuffer();
                        for (String spec : model.getMain_specs()) {
                            sb.append(getString(R.string.filled_bullet) + "  " + spec);
                            sb.append("\n");
                        }
                        tvItemDescription.setText(sb);

                        // sub_specs.sub_spec maps each group name to an array of {spec_key,
                        // spec_value} objects.
                        JsonObject sub_specs = (JsonObject) ((JsonObject) specsObject.get("sub_specs"))
                                .get("sub_spec");
                        // A LinkedHashMap keeps the groups in the order their keys come in the
                        // JSON, and the adapter receives them in that order.
                        LinkedHashMap<String, List<SubSpeModel>> subSpe
                                = new LinkedHashMap<>();

                        // With no groups, no adapter is attached and the spec list stays empty.
                        if (sub_specs.keySet().iterator().hasNext()) {

                            for (String key : sub_specs.keySet()) {
                                JsonArray keyArray = (JsonArray) sub_specs.get(key);
                                ArrayList<SubSpeModel> subSpeModelList = new ArrayList<>();
                                for (int j = 0; j < keyArray.size(); j++) {
                                    // An entry that is not an object, or lacks a string spec_key
                                    // or spec_value, is left out. The other entries of the same
                                    // group are still read.
                                    try {
                                        JsonObject keyObj = (JsonObject) keyArray.get(j);
                                        String spec_key = keyObj.get("spec_key")
                                                .getAsString();
                                        String spec_value = keyObj.get("spec_value")
                                                .getAsString();

                                        subSpeModelList.add(new SubSpeModel(spec_key, spec_value));
                                    } catch (Exception e) {
                                    }
                                }
                                subSpe.put(key, subSpeModelList);
                            }

                            ProductSpecsAdapter adapter = new ProductSpecsAdapter(getActivity(), subSpe);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            elProductDetails.setLayoutManager(linearLayoutManager);
                            ((SimpleItemAnimator) elProductDetails.getItemAnimator()).setSupportsChangeAnimations(true);
                            elProductDetails.setAdapter(adapter);
                        }
                    }

                }
            } else if (getActivity() != null) {
                // A null answer while attached is treated like an answer without Data.
                showError(getActivity().getString(R.string.txt_something_went_wrong));
            }
        }

        /**
         * Makes the search icon visible again, shows the message, then pops one fragment so the
         * user returns to the previous screen.
         */
        public final void showError(String message) {
            if (getActivity() != null) {
                ((CompareAndBuyActivity) getActivity()).ivSearch.setVisibility(View.VISIBLE);
            }
            if (getActivity() != null) {
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                ((CompareAndBuyActivity) getActivity()).popFragments(1);
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel mCommonJsonObjModel) {
            // A common-model answer only shows its message; the shimmer and the hidden content
            // stay as they were.
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, mCommonJsonObjModel.getMessage());
        }

        @Override
        public void onError(RetrofitException error) {
            // A network or parse failure only shows the exception's message as a toast.
            Utils.showToast(getContext(), Toast.LENGTH_SHORT, error.getMessage());
        }
    }
}
