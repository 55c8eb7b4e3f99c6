/*
 * Shows one nearby offer fetched by id. onCreateView reads the id and title from the arguments,
 * shows a shimmer placeholder and requests the offer. The listener then either fills the views
 * from the reply or shows a toast and leaves the screen. Once loaded, offerDetails is the shared
 * state that the click handlers, terms sheets and totals read. A quantity kept between 1 and 9
 * drives updateTotals, which derives amount and points, and booking hands these fields directly to
 * a review fragment. The get-offer button opens a confirmation sheet before loading the offer's
 * online URL in a web dialog.
 */
package com.talletor.offers.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.OfferUtils;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.models.EliteOfferDetails;
import com.talletor.utility.Utils;

public class NearByOfferDetailsFragment extends BaseFragment {

    /**
     * Passed as the toast duration in showLoadError and onPlusClick; 0 is the value of
     * Toast.LENGTH_SHORT.
     */
    public static final int defaultValue = 0;
    public AppCompatActivity activity;
    public EliteOfferDetails offerDetails;
    public String offerId, offerTitle;
    /**
     * Number of items booked, kept in the range 1 to 9 by onPlusClick and onMinusClick.
     */
    public int quantity = 1;
    /**
     * Derived by updateTotals from the retail price and quantity, and handed to the review
     * fragment when booking.
     */
    public double amount, points;

    @BindView(R.id.btn_book_offer)
    public CustomButton btnBookOffer;

    @BindView(R.id.ivOfferLogo)
    public CustomImageView mImgOfferLogo;
    @BindView(R.id.txt_product_name)
    public CustomTextView mTxtProductName;
    @BindView(R.id.txt_product_offer)
    public CustomTextView mTxtProductOffer;
    @BindView(R.id.txt_about_offer_detail)
    public CustomTextView mTxtAboutOfferDetail;
    @BindView(R.id.txt_offer_valid)
    public CustomTextView mTxtOfferValid;
    @BindView(R.id.txt_product_code)
    public CustomTextView mTxtPromoCode;
    @BindView(R.id.linLayPromoCode)
    public LinearLayout linLayPromoCode;
    @BindView(R.id.btn_get_offer)
    public CustomButton mBtnGetOffer;
    @BindView(R.id.shimmerLayout)
    public ShimmerFrameLayout mShimmerLayout;
    @BindView(R.id.layout_scrollview)
    public NestedScrollView mScrollView;
    @BindView(R.id.tvOfferTag)
    public CustomTextView tvOfferTag;
    @BindView(R.id.tvAmount)
    public CustomTextView tvAmount;
    @BindView(R.id.tvPoints)
    public CustomTextView tvPoints;
    @BindView(R.id.tvQuantity)
    public CustomTextView tvQuantity;
    @BindView(R.id.check_terms_cond)
    public AppCompatCheckBox check_terms_cond;
    @BindView(R.id.linLayAmount)
    public LinearLayout linLayAmount;
    @BindView(R.id.llTermLayout)
    public LinearLayout llTermLayout;


    /**
     * Held in a field so the close icon's listener in showTermsSheet can dismiss it; each
     * showTermsSheet call replaces it with a new dialog.
     */
    public BottomSheetDialog tncDialog;

    public NearByOfferDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_near_by_details, container, false);

        // Binding must happen before getOfferDetails below, since that method changes the
        // visibility of the bound shimmer, scroll view and button.
        ButterKnife.bind(this, view);

        // Cached for image loading and toasts, including those shown by the static showLoadError.
        activity = (AppCompatActivity) getActivity();

        // offer_id selects the offer to request and offer_title is shown in the toolbar before the
        // reply arrives; without arguments both stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            offerId = bundle.getString("offer_id");
            offerTitle = bundle.getString("offer_title");
        }

        ((OffersActivity) getActivity()).setToolbarTitle(offerTitle);
        // The load starts here, so each newly created view sends a fresh request; the cast above
        // requires the host to be an OffersActivity.
        getOfferDetails(offerId);

        return view;
    }

    /**
     * Ends a failed load: stops the shimmer, restores the content views, shows the message as a
     * toast, then leaves through the activity's back handling if the fragment is still attached.
     * It is static, so listener callbacks pass the fragment in explicitly.
     */
    public static void showLoadError(NearByOfferDetailsFragment fragment, String errorMessage) {
        fragment.mShimmerLayout.stopShimmer();
        fragment.mShimmerLayout.setVisibility(View.GONE);
        fragment.mScrollView.setVisibility(View.VISIBLE);
        fragment.mBtnGetOffer.setVisibility(View.VISIBLE);

        Utils.showToast(fragment.activity, defaultValue, errorMessage);

        if (fragment.getActivity() != null)
            fragment.getActivity().onBackPressed();
    }

    /**
     * Puts the screen in its loading state, with the shimmer on and the content and get-offer
     * button hidden. It then submits a request for this offer id under eliteoffers/offers/id/ on
     * the offers API base URL; the reply arrives on OfferDetailsResponseListener.
     */
    private void getOfferDetails(String offerId) {
        mShimmerLayout.setVisibility(View.VISIBLE);
        mShimmerLayout.startShimmer();
        mScrollView.setVisibility(View.GONE);
        mBtnGetOffer.setVisibility(View.GONE);

        Request<CommonJsonObjModel<EliteOfferDetails>> request = new Request<>();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://offers-api.example/V6/");
        request.setHeaders(ModuleHeaderGenerator.getOfferHeaders());
        request.setUrl("eliteoffers/offers/id/" + offerId);
        // The anonymous TypeToken subclass keeps the full generic type, so Gson can parse the data
        // field as EliteOfferDetails.
        request.setResponseType(new TypeToken<CommonJsonObjModel<EliteOfferDetails>>() {
        });
        NetworkService.getInstance().performSubmit(new OfferDetailsResponseListener(), request, false);
    }

    /**
     * Only onData can fill the screen. onResponse and onError always end in showLoadError with
     * the server or exception message.
     */
    public class OfferDetailsResponseListener implements RetrofitListener {
        @Override
        public final void onResponse(CommonJsonObjModel response) {
            showLoadError(NearByOfferDetailsFragment.this, response.getMessage());
        }

        @Override
        public final void onData(Object data) {
            // Unchecked cast that relies on the response type set in getOfferDetails.
            CommonJsonObjModel<EliteOfferDetails> response = (CommonJsonObjModel<EliteOfferDetails>) data;

            // If the fragment is detached when the reply arrives, nothing is drawn and
            // showLoadError runs only for a failed reply.
            if (getActivity() != null) {
                if (response.isSuccess()) {
                    if (response.getData() != null && response.getData() != null) {
                        // Success path: leave the loading state before filling the views.
                        mShimmerLayout.stopShimmer();
                        mShimmerLayout.setVisibility(View.GONE);
                        mScrollView.setVisibility(View.VISIBLE);
                        mBtnGetOffer.setVisibility(View.VISIBLE);

                        offerDetails = response.getData();
                        // Uses the first image's path when the list has one with a non-empty path;
                        // otherwise it sets the placeholder drawable directly.
                        if (offerDetails.getImages().size() > 0 && !TextUtils.isEmpty(offerDetails.getImages().get(0).getPath())) {
                            mImgOfferLogo.loadImageWithFallback(activity, R.drawable.ic_egv_placeholder, offerDetails.getImages().get(0).getPath());
                        } else {
                            mImgOfferLogo.setImageFromResource(activity, R.drawable.ic_egv_placeholder);
                        }
                        mTxtProductName.setText(offerDetails.getBrandName());
                        mTxtProductOffer.setText(offerDetails.getName());
                        // Description and terms arrive as HTML, so Html.fromHtml turns their tags
                        // into styled text.
                        mTxtAboutOfferDetail.setText(Html.fromHtml(offerDetails.getFullDescription()));

                        // The validity line is set only for a non-empty end date, as the localized
                        // valid label, a space, then the date as Utils.formatOrdinalDate renders
                        // it.
                        if (offerDetails.getEndDate() != null && !offerDetails.getEndDate().isEmpty()) {
                            if (getActivity() != null)
                                mTxtOfferValid.setText(getResources().
                                        getString(R.string.txt_offer_valid) + " " + Utils.formatOrdinalDate(offerDetails.getEndDate()));
                        }

                        // An empty or null code writes an empty string, so the promo row stays
                        // visible but blank.
                        if (!TextUtils.isEmpty(offerDetails.getCode())) {
                            mTxtPromoCode.setText(offerDetails.getCode());
                        } else {
                            mTxtPromoCode.setText("");
                        }

                        // This screen hides the booking, amount and terms sections and shows only
                        // the promo code row. The get-offer button's final visibility is settled
                        // by the online-URL check below, which overrides the VISIBLE set here and
                        // above.
                        btnBookOffer.setVisibility(View.GONE);
                        linLayAmount.setVisibility(View.GONE);
                        mBtnGetOffer.setVisibility(View.VISIBLE);
                        llTermLayout.setVisibility(View.GONE);
                        linLayPromoCode.setVisibility(View.VISIBLE);

                        if (offerDetails != null) {
                            // TextUtils.isEmpty is true for null as well as an empty string, so
                            // the button appears only when a URL is present; onGetOffer reads the
                            // URL without its own check.
                            if (!TextUtils.isEmpty(offerDetails.getOnlineUrl())) {
                                mBtnGetOffer.setVisibility(View.VISIBLE);
                            } else {
                                mBtnGetOffer.setVisibility(View.GONE);
                            }
                        }

                        // Expiring soon takes precedence: an offer that is both expiring soon and
                        // new gets the red expiring tag, not the green new tag.
                        if (OfferUtils.isExpiringSoon(offerDetails.getEndDate())) {
                            tvOfferTag.setVisibility(View.VISIBLE);
                            tvOfferTag.setText(getActivity().getString(R.string.txt_expiring_soon));
                            tvOfferTag.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.txt_red_background));
                        } else if (OfferUtils.isNewOffer(offerDetails.getStartDate())) {
                            tvOfferTag.setVisibility(View.VISIBLE);
                            tvOfferTag.setText(getActivity().getString(R.string.txt_new_offer));
                            tvOfferTag.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.txt_green_background));
                        } else {
                            tvOfferTag.setVisibility(View.GONE);
                        }

                        // Fills quantity, amount and points for the current quantity, which is 1
                        // on first load.
                        updateTotals();
                    } else
                        showLoadError(NearByOfferDetailsFragment.this, response.getMessage());
                } else
                    showLoadError(NearByOfferDetailsFragment.this, response.getMessage());
            } else if (!response.isSuccess())
                showLoadError(NearByOfferDetailsFragment.this, response.getMessage());
        }

        @Override
        public final void onError(RetrofitException re) {
            showLoadError(NearByOfferDetailsFragment.this, re.getMessage());
        }
    }


    /**
     * Recomputes amount as retail price times quantity and points from amount, then shows them.
     * For example, a retail price of 25 and quantity 3 give an amount of 75.0, shown as "75.0"
     * because amount is a double; points appear as "(<points> pts)". It reads offerDetails, so it
     * needs a loaded offer.
     */
    public final void updateTotals() {
        amount = offerDetails.getRetailPrice() * quantity;
        tvQuantity.setText(quantity + "");
        tvAmount.setText(amount + "");
        points = Utils.pointsToAmount(amount);
        tvPoints.setText("(" + points + " pts)");
    }

    @OnClick(R.id.btn_get_offer)
    public void onGetOffer() {
        // Builds a new confirmation sheet on each tap; the offer's online URL is opened only after
        // Proceed.
        final BottomSheetDialog dialogshop = new BottomSheetDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.layout_bottom_sheet_dialog, null);
        dialogshop.setContentView(view);
        dialogshop.setCanceledOnTouchOutside(true);
        LinearLayout bottomSheet = view.findViewById(R.id.ll_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet opens fully expanded and cannot be hidden by swiping; touches outside it still
        // cancel it.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag snaps the sheet back to expanded with collapsing skipped, so dragging
                // does not leave it half-open or collapsed.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        CustomButton btnProceed = view.findViewById(R.id.button_proceed);
        CustomButton btnCancel = view.findViewById(R.id.button_cancel);

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url;
                if (!offerDetails.getOnlineUrl().startsWith("http://") && !offerDetails.getOnlineUrl().startsWith("https://"))
                    url = "https://" + offerDetails.getOnlineUrl();
                else
                    url = offerDetails.getOnlineUrl();
                // Opens the web dialog first, then dismisses the confirmation sheet.
                WebDialogFragment.showDialog(getFragmentManager(), url, null, null);
                dialogshop.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogshop.dismiss();
            }
        });
        dialogshop.show();
    }

    /**
     * Same guard and sheet as onTncClick; only non-empty terms open the sheet, so taps before the
     * offer loads do nothing.
     */
    @OnClick(2131364097)
    public void onTermsClick() {
        if (offerDetails != null && offerDetails.getTnC() != null && !offerDetails.getTnC().isEmpty()) {
            showTermsSheet();
        }
    }

    /**
     * Tapping the checkbox also opens the terms; its checked state is read later by
     * onBookOfferClick.
     */
    @OnClick(R.id.check_terms_cond)
    public void onTncClick() {
        if (offerDetails != null && offerDetails.getTnC() != null && !offerDetails.getTnC().isEmpty()) {
            showTermsSheet();
        }
    }

    /**
     * Callers must ensure that offerDetails and its terms are non-null, and both click handlers
     * check this before calling.
     */
    public final void showTermsSheet() {
        tncDialog = new BottomSheetDialog(getActivity());
        View view = View.inflate(getActivity(), R.layout.layout_offer_tnc, null);
        tncDialog.setContentView(view);
        tncDialog.setCanceledOnTouchOutside(true);

        LinearLayout bottomSheet = view.findViewById(R.id.bottomSheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setHideable(false);
        // Same drag handling as the get-offer sheet: any drag snaps it back to expanded.
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        final CustomTextView txtTnc = view.findViewById(R.id.txtTnc);
        CustomImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tncDialog.dismiss();
            }
        });
        txtTnc.setText(Html.fromHtml(offerDetails.getTnC()));
        tncDialog.show();
    }

    /**
     * Sets the host's app bar elevation on every resume; the cast requires the host to be an
     * OffersActivity.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((OffersActivity) getActivity()).setAppBarElevation(10);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Booking requires the terms checkbox to be checked; otherwise a short toast asks the user to
     * accept the terms.
     */
    @OnClick(R.id.btn_book_offer)
    public void onBookOfferClick() {
        if (check_terms_cond.isChecked()) {
            Bundle bundle = new Bundle();
            // The review fragment gets its data through public fields, and the arguments bundle
            // stays empty. Amount and points are the values last computed by updateTotals.
            OfferReviewFragment fragment = new OfferReviewFragment();
            fragment.offerDetails = offerDetails;
            fragment.totalAmount = amount;
            fragment.points = points;
            fragment.quantity = quantity;
            fragment.offerId = offerId;
            fragment.setArguments(bundle);
            ((OffersActivity) getActivity()).addFragment(
                    fragment,
                    R.id.fragmentContainer, true
            );
        } else {
            Utils.showToast(getActivity(),
                    Toast.LENGTH_SHORT,
                    getString(R.string.error_please_accept_tnc));
        }
    }

    @OnClick(R.id.tvPlus)
    public void onPlusClick() {
        // Caps quantity at 9: at 9 a tap shows a toast and leaves the totals unchanged, while
        // below 9 it adds one and recomputes.
        if (quantity < 9) {
            quantity += 1;
            updateTotals();
        } else {
            Utils.showToast(getActivity(), defaultValue, "Cannot add more than 9 items !!");
        }
    }

    @OnClick(R.id.tvMinus)
    public void onMinusClick() {
        // Floors quantity at 1; a tap at 1 does nothing and shows no message.
        if (quantity > 1) {
            quantity -= 1;
            updateTotals();
        }
    }
}
