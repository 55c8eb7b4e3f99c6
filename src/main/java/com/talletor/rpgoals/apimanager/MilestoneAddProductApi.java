/*
 * Shows a confirmation bottom sheet for adding a product as a goal. If RPGoalsFragment.activeCart
 * holds a product, the sheet also shows a card with that product's name, image, price, points and
 * a progress bar of the member's available points toward it. The Done button gets an
 * AddProductClickListener, which receives this API object and the caller's listener. The nested
 * AddGoalResponse turns network callbacks into onCartUpdated or onUpdateFailed calls on the
 * listener field.
 */
package com.talletor.rpgoals.apimanager;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.member.SessionManager;
import com.talletor.merchandise.models.CartModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.rpgoals.activity.RPGoalsActivity;
import com.talletor.rpgoals.fragment.RPGoalsFragment;
import com.talletor.rpgoals.interfaces.MileStoneUpdateListener;
import com.talletor.utility.Utils;

import java.text.DecimalFormat;

import app.clicks.BottomSheetDismissListener;

/**
 * Dialog and API call to add products to cart
 */
public class MilestoneAddProductApi {
    /**
     * AddGoalResponse reads this field. The listener parameter of showAddGoalSheet hides it and is
     * passed to AddProductClickListener rather than stored here.
     */
    public MileStoneUpdateListener listener;

    public final void showAddGoalSheet(final FragmentActivity activity, final String productId, String alert, MileStoneUpdateListener listener) {

        // With no activity there is nothing to attach the dialog to, so nothing is shown.
        if (activity == null) {
            return;
        }

        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        @SuppressLint("InflateParams") View view = View.inflate(activity, R.layout.bottomsheet_confirmation_add_goal, null);
        dialog.setContentView(view);
        // Back presses and outside taps cannot close the sheet, so only the buttons' listeners and
        // the result handlers close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        final LinearLayout llBottomSheet = view.findViewById(R.id.bottomSheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(llBottomSheet);

        // The sheet opens fully expanded and cannot be swiped away, and the callback below snaps
        // it back to expanded whenever a drag starts.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    // Keep the sheet expanded when the user drags it
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        final CustomButton btnDone = view.findViewById(R.id.btnProceed);
        final CustomButton btnCancel = view.findViewById(R.id.btnCancel);
        final CustomTextView tvSecondaryText = view.findViewById(R.id.tvSecondaryText);
        final ProgressBar progressLoader = view.findViewById(R.id.progressLoader);
        RelativeLayout rlCardView = view.findViewById(R.id.rlCardView);
        CustomTextView tvTitle = view.findViewById(R.id.tvTitle);
        CustomTextView tvProdPrice = view.findViewById(R.id.tvProdPrice);
        CustomTextView tvProdPoints = view.findViewById(R.id.tvProdPoints);
        CustomImageView ivProduct = view.findViewById(R.id.ivProduct);
        AppCompatSeekBar milestoneSeekbar = view.findViewById(R.id.milestoneSeekbar);
        // The seek bar only displays progress, so user input is turned off.
        milestoneSeekbar.setEnabled(false);
        tvSecondaryText.setText(alert);
        // The card is shown only when an active cart exists and holds at least one product, and
        // only its first product is shown.
        if (RPGoalsFragment.activeCart != null && RPGoalsFragment.activeCart.getCartProducts().size() > 0) {
            rlCardView.setVisibility(View.VISIBLE);
            tvTitle.setText(RPGoalsFragment.activeCart.getCartProducts().get(0).getProduct().getName());
            ivProduct.loadImageWithFallback(activity, R.drawable.ic_milestone_place_holder,
                    RPGoalsFragment.activeCart.getCartProducts().get(0).getProduct().getImages().get(0).get(0).getPath());
            // The product's final price is shown as a rupee amount and, after conversion through
            // pointsToAmount, as a points figure.
            double productPoints = RPGoalsFragment.activeCart.getCartProducts().get(0).getProduct().getFinalPrice();
            tvProdPrice.setText(activity.getResources().getString(R.string.rupee_item) + " " + Utils.formatAmount(productPoints));
            tvProdPoints.setText(Utils.formatAmount(Utils.pointsToAmount(productPoints)) + " " + activity.getResources().getString(R.string.pts));
            // The cast requires the host to be an RPGoalsActivity; any other FragmentActivity
            // throws ClassCastException here.
            RPGoalsActivity rpGoalsActivity = ((RPGoalsActivity) activity);
            double points = SessionManager.getInstance().getApplicationData().getAvailablePoints();
            double milestones = Utils.pointsToAmount(productPoints);
            DecimalFormat integerFormat = new DecimalFormat("##");
            // Progress is available points as a percentage of the product's points cost, formatted
            // to a whole number and capped at 100. For example, 250 points against a cost of 1000
            // gives 25.0, formatted "25", so progress is 25. 1500 points gives 150, which is
            // capped to 100.
            milestoneSeekbar.setProgress(Math.min(Integer.parseInt(integerFormat.format((points / milestones) * 100)), 100));

        } else {
            rlCardView.setVisibility(View.GONE);
        }
        // Cancel closes the sheet through BottomSheetDismissListener.
        btnCancel.setOnClickListener(new BottomSheetDismissListener(dialog, 2));
        // The Done listener receives this API object, the loader, both buttons, the product id,
        // the dialog and the caller's listener.
        btnDone.setOnClickListener(new AddProductClickListener(this, progressLoader, btnDone, activity, btnCancel, productId, dialog, listener));
        dialog.show();
    }

    /**
     * Only onData carrying a success flag counts as success. onResponse and onError are both
     * reported as a failed update.
     */
    public class AddGoalResponse implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel responseModel) {
            listener.onUpdateFailed();
        }

        @Override
        public final void onData(Object responseData) {
            // The response is cast without a type check, so the network layer must deliver a
            // CommonJsonObjModel here.
            CommonJsonObjModel response = (CommonJsonObjModel) responseData;

            // Success needs both a non-null response and its success flag. The payload is cast to
            // CartModel and passed on even if it is null.
            if (response != null && response.isSuccess()) {

                listener.onCartUpdated((CartModel) response.getData());

            } else {
                listener.onUpdateFailed();
            }
        }

        @Override
        public final void onError(RetrofitException e) {
            listener.onUpdateFailed();
        }
    }
}
