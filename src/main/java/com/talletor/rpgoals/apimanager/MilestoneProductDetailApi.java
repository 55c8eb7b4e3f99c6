/*
 * Shows product details in a bottom sheet and fetches them from the merchandise API. The static
 * showProductDetails fills the sheet from an already loaded ProductDetailsModel and uses
 * RPGoalsFragment.activeCart and the session's available points to decide whether Add Goal is
 * offered. The Add Goal and Buy Now buttons report to a GoalSelectionListener. The instance method
 * fetchProductDetails stores its listener in a field and then sends the request. The nested
 * GetProductDetails reports the result to that field as onDetailLoaded or onDetailFailed.
 */
package com.talletor.rpgoals.apimanager;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.GoalSelectionListener;
import com.talletor.rpgoals.interfaces.MilestoneDetailResponseListener;
import com.talletor.utility.Utils;

import app.clicks.BottomSheetDismissListener;
import milestonedetail.GoalActionListener;
import milestonedetail.ToggleDetailsListener;

/**
 * Dialog and API call to view product details
 */
public class MilestoneProductDetailApi {

    /**
     * Set by fetchProductDetails and read by GetProductDetails. A later fetch on the same instance
     * replaces it, so callbacks from an earlier request go to the newer listener.
     */
    public MilestoneDetailResponseListener listener;


    /**
     * This method is static, so it never touches the listener field; its own GoalSelectionListener
     * goes only to the two GoalActionListener buttons.
     */
    public static void showProductDetails(final FragmentActivity activity, final ProductDetailsModel productDataModel,
                                          GoalSelectionListener listener) {
        if (activity == null) {
            return;
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.bottomsheet_milestone_details, null);
        dialog.setContentView(view);
        // The sheet cannot be cancelled by back press, so the close icon and the goal buttons are
        // the ways out.
        dialog.setCancelable(false);

        final BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(view.findViewById(R.id.MilestondetailBottomSheet));
        sheetBehavior.setHideable(false);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        CustomImageView ivClose = view.findViewById(R.id.ivClose);
        CustomImageView ivProduct = view.findViewById(R.id.ivProduct);
        CustomTextView tvTitle = view.findViewById(R.id.tvTitle);
        CustomTextView tvProdPrice = view.findViewById(R.id.tvProdPrice);
        CustomTextView tvDescription = view.findViewById(R.id.tvDescription);
        CustomTextView tvProdPoints = view.findViewById(R.id.tvProdPoints);
        CustomTextView tvTerms = view.findViewById(R.id.tvTerms);

        RelativeLayout rlDetailTitle = view.findViewById(R.id.rlDetailTitle);
        RelativeLayout rlTermsTitle = view.findViewById(R.id.rlTermsTitle);

        CustomImageView ivDescriptionArrow = view.findViewById(R.id.ivArrow1);
        CustomImageView ivTermsArrow = view.findViewById(R.id.ivArrow2);
        CustomButton btnAddGoal = view.findViewById(R.id.btnAddGoal);
        CustomButton btnBuyNow = view.findViewById(R.id.btnBuyNow);
        // Add Goal is hidden when this product is already the first product in the active cart
        // (ids compared ignoring case). It is also hidden when the product's points cost is no
        // more than the available points. For example, a cost of 800 with 1000 available hides it,
        // and a cost of 1200 shows it. Buy Now is always left visible.
        if (RPGoalsFragment.activeCart != null && RPGoalsFragment.activeCart.getCartProducts().size() > 0 &&
                productDataModel.getId().equalsIgnoreCase(RPGoalsFragment.activeCart.getCartProducts().get(0).getProduct().getId())) {
            btnAddGoal.setVisibility(View.GONE);
        } else {
            if (Utils.pointsToAmount(productDataModel.getFinalPrice()) <= SessionManager.getInstance().
                    getApplicationData().getAvailablePoints()) {
                btnAddGoal.setVisibility(View.GONE);
            } else {
                btnAddGoal.setVisibility(View.VISIBLE);
            }
        }
        // Setting product details to views
        ivProduct.loadImageWithFallback(activity, R.drawable.ic_milestone_place_holder, productDataModel.getImages().get(0).get(0).getPath());
        tvTitle.setText(productDataModel.getName());
        // The price is shown unformatted with the rs string prefix, while the points line goes
        // through formatAmount and uses a literal " Pts" suffix.
        tvProdPrice.setText(activity.getResources().getString(R.string.rs) + " " + productDataModel.getFinalPrice());
        tvProdPoints.setText(Utils.formatAmount(Utils.pointsToAmount(productDataModel.getFinalPrice())) + " Pts");
        tvDescription.setText(Utils.fromHtmlCompat(productDataModel.getFullDesc()));

        // Terms start collapsed, and the two toggle listeners below open one section while closing
        // the other.
        tvTerms.setVisibility(View.GONE);
        tvTerms.setText(activity.getResources().getString(R.string.milestone_terms));

        // Toggle arrows and description(expand Description and collapse terms)
        rlDetailTitle.setOnClickListener(new ToggleDetailsListener(tvDescription, ivDescriptionArrow, tvTerms, ivTermsArrow, 0));

        // Toggle arrows and terms (expand terms and collapse Description)
        rlTermsTitle.setOnClickListener(new ToggleDetailsListener(tvTerms, ivTermsArrow, tvDescription, ivDescriptionArrow, 1));

        // close icon clicked
        ivClose.setOnClickListener(new BottomSheetDismissListener(dialog, 3));

        // AddGoal clicked
        btnAddGoal.setOnClickListener(new GoalActionListener(dialog, listener, 0));

        // Buy Now Clicked
        btnBuyNow.setOnClickListener(new GoalActionListener(dialog, listener, 1));
        // Unlike the add-goal sheet, this callback does not call setSkipCollapsed and only
        // re-expands the sheet when a drag starts.
        sheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Keep the sheet expanded when the user drags it
                    sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.show();
    }


    /**
     * API Call to Get Product Details
     *
     * @param activity - caller activity
     * @param productId - selected product Id
     */

    public final void fetchProductDetails(FragmentActivity activity, String productId, MilestoneDetailResponseListener listener) {

        // The listener is stored before the request is sent so that GetProductDetails can reach it
        // when the result arrives.
        this.listener = listener;

        Request<ProductDetailsModel> request = new Request<>();
        // The request needs an AppCompatActivity, so the activity passed in must be one or the
        // cast throws.
        request.setmActivityContext((AppCompatActivity) activity);
        request.setBaseUrl("https://merchandise-api.example/V2/merchandise/");
        // The product id is appended to the base path, giving a URL of the form
        // .../merchandise/Products/<productId>.
        request.setUrl("Products/" + productId);
        request.setHeaders(ModuleHeaderGenerator.getHeaders());
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the body
        // into CommonJsonObjModel<ProductDetailsModel>.
        request.setResponseType(new TypeToken<CommonJsonObjModel<ProductDetailsModel>>() {
        });
        NetworkService.getInstance().performSubmit(new GetProductDetails(), request, true);
    }



    /**
     * A result is a success only when onData gets a non-null response that has its success flag
     * set and a non-null payload. onResponse, onError and every other onData report failure.
     */
    public class GetProductDetails implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseModel) {
            listener.onDetailFailed();
        }

        @Override
        public final void onData(Object responseData) {

            // This is an unchecked cast; the generic parameter is not verified at runtime.
            CommonJsonObjModel<ProductDetailsModel> response = (CommonJsonObjModel<ProductDetailsModel>) responseData;
            if (response != null && response.isSuccess() && response.getData() != null) {

                listener.onDetailLoaded(response.getData());
            } else {
                listener.onDetailFailed();
            }
        }

        @Override
        public final void onError(RetrofitException e) {
            listener.onDetailFailed();
        }
    }
}
