/*
 * Shows the details of one offer inside OffersActivity. onCreateView reads the offer id or SKU,
 * title, banner name and an optional store list from the arguments, then shows a shimmer
 * placeholder and requests the offer. OfferDetailsResponseListener fills the views and stores the
 * result in offerDetails, which the later actions read: price refresh, terms sheet, booking, the
 * external link and tracking. Failures go through finishWithError, which shows a toast and leaves
 * the screen. quantity, totalPrice and points are kept in step by refreshPrice, and openReviewPage
 * passes them on to the review screen.
 */
package com.talletor.offers.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.model.StoreDetailsModel;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.offers.OfferUtils;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.models.EliteOfferDetails;
import com.talletor.offers.models.Images;
import com.talletor.utility.Utils;

import java.util.ArrayList;

@SuppressWarnings({"unused", "WeakerAccess"}) public class OffersDetailFragment extends BaseFragment
{

	@BindView(R.id.layout_scrollview)public NestedScrollView mScrollView;
	@BindView(R.id.shimmerLayout)public ShimmerFrameLayout mShimmerLayout;
	@BindView(R.id.ivOfferLogo)public CustomImageView mImgOfferLogo;
	@BindView(R.id.txt_product_name)public CustomTextView mTxtProductName;
	@BindView(R.id.txt_product_offer)public CustomTextView mTxtProductOffer;
	@BindView(R.id.txt_about_offer_detail)public CustomTextView mTxtAboutOfferDetail;
	@BindView(R.id.txt_offer_valid)public CustomTextView mTxtOfferValid;
	@BindView(R.id.txt_product_code)public CustomTextView mTxtPromoCode;
	@BindView(R.id.btn_get_offer)public CustomButton mBtnGetOffer;

	@BindView(R.id.check_terms_cond) public AppCompatCheckBox check_terms_cond;
	@BindView(R.id.llStores)public LinearLayout llStores;
	@BindView(R.id.tvAvailableStores)public CustomTextView tvAvailableStores;
	@BindView(R.id.tvViewMoreStores)public CustomTextView tvViewMoreStores;
	@BindView(R.id.llStoreDetails)public LinearLayout llStoreDetails;

	@BindView(R.id.tvPoints) public CustomTextView tvPoints;
	@BindView(R.id.tvQuantity) public CustomTextView tvQuantity;
	@BindView(R.id.tvAmount) public CustomTextView tvAmount;
	@BindView(R.id.btn_book_offer) public CustomButton btnBookOffer;
	@BindView(R.id.tvOfferTag) public CustomTextView tvOfferTag;
	@BindView(R.id.llTermLayout) public LinearLayout llTermLayout;
	@BindView(R.id.linLayAmount)public LinearLayout linLayAmount;
	@BindView(R.id.linLayPromoCode)public LinearLayout linLayPromoCode;
	public RelativeLayout mLayoutTnc;

	// offerId and offerSku come from the arguments, but offerId is replaced by the id in the
	// server response. After a lookup by SKU, booking and tracking therefore use the server's id.
	public String offerId, offerSku, offerTitle,bannerName;
	public AppCompatActivity activity;
	// Kept between 1 and 9 by onPlusClick and onMinusClick.
	public int quantity = 1;
	// Derived values that are only current after refreshPrice has run.
	public double totalPrice, points;
	public EliteOfferDetails offerDetails;
	// Filled from the arguments. Each store row's tag holds its index into this list.
	public ArrayList<StoreDetailsModel> storeList = new ArrayList<>();
	public BottomSheetDialog termsSheet;
	// Stays empty unless a store list is passed in. Its value picks the branch taken in
	// proceedWithOffer.
	public String storeOfferType = "";

	@Override public final View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_offers_detail, container, false);
		// Binding must happen before any bound view is touched, including llStoreDetails just
		// below.
		ButterKnife.bind(this, view);
		activity = (AppCompatActivity) getActivity();
		Bundle bundle = getArguments();
		if (bundle != null)
		{
			offerId = bundle.getString("offer_id");
			offerSku = bundle.getString("offer_sku");
			offerTitle = bundle.getString("offer_title");
			bannerName = bundle.getString("offer_banner_name");
			// The store list is optional. When present, the section title shows the count (5
			// stores gives " (5)") and the view-more link is made visible before populateStores
			// runs, so only the first three rows are drawn.
			ArrayList<StoreDetailsModel> mStoreList = bundle.getParcelableArrayList("store_list");
			if(mStoreList!=null)
			{
				storeList.clear();
				storeList.addAll(bundle.getParcelableArrayList("store_list"));
				storeOfferType = bundle.getString("store_offer_type");
				llStoreDetails.setVisibility(View.VISIBLE);
				tvAvailableStores.setText(getString(R.string.available_stores)+" ("+storeList.size()+")");
				tvViewMoreStores.setVisibility(View.VISIBLE);
				populateStores();
			}else
			{
				llStoreDetails.setVisibility(View.GONE);
			}
		}

		((OffersActivity)getActivity()).setToolbarTitle(offerTitle);

		// Hides the activity's location and search controls and shows the back button and title,
		// but only when hosted by OffersActivity.
		if (getActivity()!=null && getActivity() instanceof OffersActivity)
		{
			((OffersActivity) getActivity()).tvLocation.setVisibility(View.GONE);
			((OffersActivity) getActivity()).ivSearch.setVisibility(View.GONE);
			((OffersActivity) getActivity()).searchBox.setVisibility(View.GONE);
			((OffersActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
			((OffersActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
		}

		// Content stays hidden behind the shimmer until the response arrives. Both the success
		// path and finishWithError undo this.
		mShimmerLayout.setVisibility(View.VISIBLE);
		mShimmerLayout.startShimmer();
		mScrollView.setVisibility(View.GONE);
		mBtnGetOffer.setVisibility(View.GONE);

		Request<EliteOfferDetails> request = new Request<>();
		request.setmActivityContext((AppCompatActivity) getActivity());
		request.setBaseUrl("https://api.offers.example/V6/");
		request.setHeaders(ModuleHeaderGenerator.getOffersHeaders());
		// With no id, the offer is looked up by SKU; otherwise by id. For example, id "42" gives
		// "eliteoffers/offers/id/42".
		if (TextUtils.isEmpty(offerId))
		{
			request.setUrl("eliteoffers/offers/sku/"+offerSku);
		}	else
		{
			request.setUrl("eliteoffers/offers/id/"+offerId);
		}
		// The anonymous TypeToken subclass keeps the generic type, so the body is parsed as
		// CommonJsonObjModel<EliteOfferDetails>. onData casts to this same type.
		request.setResponseType(new TypeToken<CommonJsonObjModel<EliteOfferDetails>>(){});
		NetworkService.getInstance().performSubmit(
				new OfferDetailsResponseListener(),
				request,
				false);

		return view;
	}

	@SuppressWarnings("unchecked") @Override public final void onResume()
	{
		// Runs on every resume, including when the user returns from the review or map screen.
		super.onResume();
		((OffersActivity)getActivity()).setAppBarElevation(10);
	}


	@Override public final void onDestroy()
	{
		super.onDestroy();
	}

	@OnClick(R.id.btn_book_offer)
	public void onBookOfferClick()
	{
		// Booking goes ahead only when the terms checkbox is ticked; otherwise a toast asks the
		// user to accept.
		if(check_terms_cond.isChecked())
			proceedWithOffer(false);
		else
			Utils.showToast(getActivity(),Toast.LENGTH_SHORT,getString(R.string.error_please_accept_tnc));
	}

	@OnClick(R.id.tvTncClick)
	public void onTermsClick()
	{
		// Does nothing until the offer has loaded and has non-empty terms, so taps before the
		// response are ignored.
		if (offerDetails != null)
		{
			if (offerDetails.getTnC()!=null)
			{
				if (!offerDetails.getTnC().isEmpty())
				{
					showTermsSheet();
				}
			}
		}

	}

	@SuppressWarnings("unused") @OnClick(R.id.tvTnC)
	public void onTncClick()
	{
		// A second view that opens the same terms sheet under the same conditions.
		if (offerDetails != null)
		{
			if (offerDetails.getTnC()!=null)
			{
				if (!offerDetails.getTnC().isEmpty())
				{
					showTermsSheet();
				}
			}
		}
	}

	@OnClick(R.id.btn_get_offer)
	public void onGetOffer()
	{
		// true marks the get-offer path; onBookOfferClick passes false for booking.
		proceedWithOffer(true);
	}

	// Routes by storeOfferType. "Affiliate" hands off to Utils.checkAffiliateBin without tracking.
	// "Deal" tracks the offer and opens MerchandiseActivity with the offer's online URL. Any other
	// value, or an empty one, tracks the offer and then either shows the external-link sheet (get
	// offer) or opens the review page (booking). Every branch except Affiliate reads offerDetails.
	public final void proceedWithOffer(boolean isGetOffer)
	{
		if (!TextUtils.isEmpty(storeOfferType))
		{
			if (storeOfferType.equalsIgnoreCase("Affiliate"))
			{
				Utils.checkAffiliateBin(getActivity(), offerId);
			} else if (storeOfferType.equalsIgnoreCase("Deal"))
			{
				trackOfferDetails(offerDetails.getId(), offerDetails.getBrandName());
				Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
				intent.putExtra("deals_url", offerDetails.getOnlineUrl());
				startActivity(intent);
			}else{
				trackOfferDetails(offerDetails.getId(), offerDetails.getBrandName());
				if (isGetOffer)
				{
					showProceedSheet();
				} else
				{
					openReviewPage();
				}
			}
		} else
		{
			trackOfferDetails(offerDetails.getId(), offerDetails.getBrandName());
			if (isGetOffer)
			{
				showProceedSheet();
			} else
			{
				openReviewPage();
			}
		}
	}

	@OnClick(R.id.tvPlus)
	public void onPlusClick()
	{
		// The cap is 9. At 9, tapping plus shows a toast and quantity stays at 9.
		if(quantity<9)
		{
			quantity++;
			refreshPrice();
		}else
			Utils.showToast(getActivity(),Toast.LENGTH_SHORT,"Cannot add more than 9 items !!");
	}

	@OnClick(R.id.tvMinus)
	public void onMinusClick()
	{
		// The floor is 1. Tapping minus at 1 does nothing and shows no message.
		if(quantity>1)
		{
			quantity--;
			refreshPrice();
		}
	}

	@OnClick(R.id.tvViewMoreStores)
	public void viewMoreStore()
	{
		// Hiding the link first makes populateStores take its full-list branch, which clears the
		// rows and redraws every store.
		tvViewMoreStores.setVisibility(View.GONE);
		populateStores();
	}

	/**
	 * @description API Response Listener
	 */
	public class OfferDetailsResponseListener implements RetrofitListener
	{
		@Override public final void onError(RetrofitException error)
		{
			// A network failure leaves the screen with the error's message.
			finishWithError(OffersDetailFragment.this, error.getMessage());
		}

		@Override
		public final void onResponse(CommonJsonObjModel data)
		{
			// A response delivered here also ends the screen, showing the server's message.
			finishWithError(OffersDetailFragment.this, data.getMessage());
		}

		@Override
		@SuppressWarnings({"unchecked", "ConstantConditions"})
		public final void onData(Object object)
		{
			CommonJsonObjModel<EliteOfferDetails> jsonObjModel = (CommonJsonObjModel<EliteOfferDetails>)object;

			// An unsuccessful response leaves through finishWithError; views are only filled
			// while attached, and a detached fragment ignores a successful response.
			if (getActivity() != null && jsonObjModel.isSuccess())
			{
				if (jsonObjModel.getData()!=null)
				{
					EliteOfferDetails tempOfferDetails = jsonObjModel.getData();
					// Takes the server's id so later steps use it even when the offer was fetched
					// by SKU.
					offerId = tempOfferDetails.getId();
					mShimmerLayout.stopShimmer();
					mShimmerLayout.setVisibility(View.GONE);
					mScrollView.setVisibility(View.VISIBLE);
					mBtnGetOffer.setVisibility(View.VISIBLE);

					offerDetails = jsonObjModel.getData();

					// The logo is the first ICON image whose width is exactly 800. If none
					// matches, the logo view is left as it is. An empty image list shows the
					// placeholder instead.
					if (offerDetails.getImages().size() > 0)
					{
						String logoPath = "";
						ArrayList<Images> images = offerDetails.getImages();
						for (int i = 0; i < images.size(); i++)
						{
							// Get the Icon of the offer
							if (!images.get(i).getImageType().isEmpty() && images.get(i).getImageType().equalsIgnoreCase("ICON"))
							{
								if (images.get(i).getWidth()==800)
								{
									logoPath = images.get(i).getPath();
									mImgOfferLogo.loadImageWithFallback(activity, R.drawable.ic_egv_placeholder,
											logoPath);
									break;
								}
							}
						}
					}else
					{
						mImgOfferLogo.setImageFromResource(activity, R.drawable.ic_egv_placeholder);
					}

					mTxtProductName.setText(offerDetails.getBrandName());
					mTxtProductOffer.setText(offerDetails.getName());

					if (offerDetails.getFullDescription() != null)
					{
						// The description arrives as HTML and is rendered with Html.fromHtml.
						mTxtAboutOfferDetail.setText(Html.fromHtml(offerDetails.getFullDescription()));
					}

					if (offerDetails.getEndDate() != null && !offerDetails.getEndDate().isEmpty() && getActivity()!=null)
					{
						// The label is followed by the end date formatted by
						// Utils.formatOrdinalDate. This is skipped when the end date is empty.
						mTxtOfferValid.setText(getActivity().getResources().getString(R.string.txt_offer_valid)+" "+Utils.formatOrdinalDate(offerDetails.getEndDate()));
					}

					if (!TextUtils.isEmpty(offerDetails.getCode()))
					{
						mTxtPromoCode.setText(offerDetails.getCode());
					}else
					{
						mTxtPromoCode.setText("");
					}

					// Sellable offers show price, quantity, the terms checkbox and the book
					// button, and hide the promo code. Other offers show the promo code and the
					// get-offer button.
					if (offerDetails.isSellable())
					{
						btnBookOffer.setVisibility(View.VISIBLE);
						linLayAmount.setVisibility(View.VISIBLE);
						llTermLayout.setVisibility(View.VISIBLE);
						mBtnGetOffer.setVisibility(View.GONE);

						linLayPromoCode.setVisibility(View.GONE);
						refreshPrice();
					}else
					{
						btnBookOffer.setVisibility(View.GONE);
						linLayAmount.setVisibility(View.GONE);
						mBtnGetOffer.setVisibility(View.VISIBLE);

						llTermLayout.setVisibility(View.GONE);
						linLayPromoCode.setVisibility(View.VISIBLE);
					}

					// Runs after the sellable choice and overrides it for the get-offer button:
					// the button shows whenever an online URL exists, sellable or not, and hides
					// when the URL is empty.
					if (offerDetails!= null)
					{
						if (!TextUtils.isEmpty(offerDetails.getOnlineUrl()))
						{
							mBtnGetOffer.setVisibility(View.VISIBLE);
						}else
						{
							mBtnGetOffer.setVisibility(View.GONE);
						}
					}

					// Expiring-soon takes precedence over new, so at most one tag is shown.
					if(OfferUtils.isExpiringSoon(offerDetails.getEndDate()))
					{
						tvOfferTag.setVisibility(View.VISIBLE);
						tvOfferTag.setText(getActivity().getString(R.string.txt_expiring_soon));
						tvOfferTag.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.txt_red_background));
					}else if(OfferUtils.isNewOffer(offerDetails.getStartDate()))
					{
						tvOfferTag.setVisibility(View.VISIBLE);
						tvOfferTag.setText(getActivity().getString(R.string.txt_new_offer));
						tvOfferTag.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.txt_green_background));
					}else
					{
						tvOfferTag.setVisibility(View.GONE);
					}

					// Runs for every loaded offer, so totals are set even when the amount row is
					// hidden.
					refreshPrice();
				} else
				{
					// A successful response without data is handled as an error.
					finishWithError(OffersDetailFragment.this, jsonObjModel.getMessage());
				}

			} else if (!jsonObjModel.isSuccess())
			{
				finishWithError(OffersDetailFragment.this, jsonObjModel.getMessage());
			}
		}
	}

	/**
	 * Shows the content again, displays the error message and leaves the screen.
	 * @param fragment
	 * @param message
	 */
	public static void finishWithError(OffersDetailFragment fragment, String message)
	{
		// Static and given the fragment explicitly. It restores the content views, shows the toast
		// through the activity captured in onCreateView, and presses back only while the fragment
		// is still attached.
		fragment.mShimmerLayout.stopShimmer();
		fragment.mShimmerLayout.setVisibility(View.GONE);
		fragment.mScrollView.setVisibility(View.VISIBLE);
		fragment.mBtnGetOffer.setVisibility(View.VISIBLE);

		Utils.showToast(fragment.activity, Toast.LENGTH_SHORT, message);

		if (fragment.getActivity() != null)
		{
			fragment.getActivity().onBackPressed();
		}
	}

	public final void openReviewPage()
	{
		// The offer, totals, quantity, id and banner title are handed over through the review
		// fragment's fields. The bundle set as its arguments is empty.
		OfferReviewFragment offersReviewFragment;
		Bundle bundle = new Bundle();
		offersReviewFragment = new OfferReviewFragment();
		offersReviewFragment.offerDetails = offerDetails;
		offersReviewFragment.totalAmount = totalPrice;
		offersReviewFragment.points = points;
		offersReviewFragment.quantity = quantity;
		offersReviewFragment.offerId = offerId;
		offersReviewFragment.bannerTitle = bannerName;
		offersReviewFragment.setArguments(bundle);
		((OffersActivity) getActivity()).addFragment(offersReviewFragment, R.id.containerBase, true);
	}

	public final void refreshPrice()
	{
		// For example, retail price 250.0 and quantity 3 give totalPrice 750.0, shown as "750.0".
		// The points shown come from Utils.pointsToAmount applied to that total.
		totalPrice = offerDetails.getRetailPrice()*quantity;
		tvQuantity.setText(quantity+"");
		tvAmount.setText(totalPrice+"");
		points = Utils.pointsToAmount(totalPrice);
		tvPoints.setText("("+points+" pts)");
	}

	public final void showProceedSheet()
	{
		// A confirmation sheet that leads the user to the offer's online page.
		BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
		View view = View.inflate(getActivity(), R.layout.layout_bottom_sheet_dialog, null);
		dialog.setContentView(view);
		dialog.setCanceledOnTouchOutside(true);

		final LinearLayout sheet = view.findViewById(R.id.ll_bottom_sheet);
		// The sheet opens expanded and cannot be hidden. The callback forces it back to expanded
		// whenever a drag starts, so it closes only through its buttons or a touch outside.
		final BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		behavior.setHideable(false);
		behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
		{
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState)
			{
				if (newState == BottomSheetBehavior.STATE_DRAGGING)
				{
					behavior.setSkipCollapsed(true);
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {

			}
		});

		final CustomButton btnProceed = view.findViewById(R.id.button_proceed);
		final CustomButton btnCancel = view.findViewById(R.id.button_cancel);

		btnProceed.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				String url = offerDetails.getOnlineUrl();

				if(!url.startsWith("http://") && !url.startsWith("https://"))
					url = "https://"+url;

				WebDialogFragment.showDialog(
						getFragmentManager(),
						url,
						null,null);

				dialog.dismiss();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public final void showTermsSheet()
	{
		// Kept in a field so the close listener can dismiss it. Each call builds a new sheet.
		termsSheet = new BottomSheetDialog(getActivity());
		View view = View.inflate(getActivity(), R.layout.layout_offer_tnc, null);
		termsSheet.setContentView(view);
		termsSheet.setCanceledOnTouchOutside(true);

		final LinearLayout sheet = view.findViewById(R.id.bottomSheet);
		final BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
		behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
		behavior.setHideable(false);
		behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
		{
			@Override
			public void onStateChanged(@NonNull View bottomSheet, int newState)
			{
				if (newState == BottomSheetBehavior.STATE_DRAGGING)
				{
					behavior.setSkipCollapsed(true);
					behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				}
			}

			@Override
			public void onSlide(@NonNull View bottomSheet, float slideOffset) {

			}
		});

		CustomTextView txtTnC = view.findViewById(R.id.txtTnc);
		CustomImageView btnClose = view.findViewById(R.id.ivClose);

		btnClose.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				termsSheet.dismiss();
			}
		});

		// Terms are HTML. Both callers check that they are non-empty before reaching here.
		txtTnC.setText(Html.fromHtml(offerDetails.getTnC()));

		termsSheet.show();
	}

	public final void populateStores()
	{
		// Two modes chosen by the link's visibility. While it is visible, at most the first three
		// stores are appended (5 stores give 3 rows). Once it is hidden, all rows are cleared and
		// every store is drawn.
		if(tvViewMoreStores.getVisibility() == View.VISIBLE)
		{
			LayoutInflater inflater;
			View storeView;
			int count = storeList.size()>3?3:storeList.size();
			for (int i=0; i<count; i++)
			{
				inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				storeView = inflater.inflate(R.layout.location_view, null);
				// The index is stored as text so the click listener can parse it back and find its
				// store.
				storeView.setTag(Integer.toString(i)); // <-- set layout tag by index
				CustomTextView tvStoreName = storeView.findViewById(R.id.tvStoreData);
				CustomTextView tvStoreDistance = storeView.findViewById(R.id.tvStoreDistance);

				tvStoreDistance.setText(storeList.get(i).getDistance()+" KM.");
				tvStoreName.setText(storeList.get(i).getName());
				llStores.addView(storeView);

				storeView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v)
					{
						Integer clickedViewIndex = Integer.parseInt(v.getTag().toString());
						// Only stores with both latitude and longitude open the map; otherwise the
						// click does nothing.
						if (storeList.get(clickedViewIndex).getLatitude() != null && storeList.get(clickedViewIndex).getLongitude() != null)
						{
							BaseActivity baseActivity = (OffersActivity) getActivity();
							String latitude = storeList.get(clickedViewIndex).getLatitude();
							String longitude = storeList.get(clickedViewIndex).getLongitude();
							String name = storeList.get(clickedViewIndex).getName();
							Bundle bundle = new Bundle();
							// The map fragment receives the coordinates and marker title through
							// its fields. Its argument bundle is empty.
							OffersMapFragment mapFragment = new OffersMapFragment();
							mapFragment.setArguments(bundle);
							mapFragment.latitude = latitude;
							mapFragment.longitude = longitude;
							mapFragment.markerTitle = name;
							baseActivity.addFragment(mapFragment, R.id.containerBase, true);
						}
					}
				});
			}
		}else
		{
			// Clearing first keeps the first three rows from being drawn twice.
			llStores.removeAllViews();
			LayoutInflater inflater;
			View storeView;
			for (int i=0; i<storeList.size(); i++)
			{
				inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				storeView = inflater.inflate(R.layout.location_view, null);
				storeView.setTag(Integer.toString(i)); // <-- set layout tag by index
				CustomTextView tvStoreName = storeView.findViewById(R.id.tvStoreData);
				CustomTextView tvStoreDistance = storeView.findViewById(R.id.tvStoreDistance);

				tvStoreDistance.setText(storeList.get(i).getDistance()+" KM.");
				tvStoreName.setText(storeList.get(i).getName());
				llStores.addView(storeView);

				storeView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v)
					{
						// Same lookup as the short-list branch: the tag gives the store's index.
						Integer clickedViewIndex = Integer.parseInt(v.getTag().toString());
						if (storeList.get(clickedViewIndex).getLatitude() != null && storeList.get(clickedViewIndex).getLongitude() != null)
						{
							BaseActivity baseActivity = (OffersActivity) getActivity();
							String latitude = storeList.get(clickedViewIndex).getLatitude();
							String longitude = storeList.get(clickedViewIndex).getLongitude();
							String name = storeList.get(clickedViewIndex).getName();
							Bundle bundle = new Bundle();
							OffersMapFragment mapFragment = new OffersMapFragment();
							mapFragment.setArguments(bundle);
							mapFragment.latitude = latitude;
							mapFragment.longitude = longitude;
							mapFragment.markerTitle = name;
							baseActivity.addFragment(mapFragment, R.id.containerBase, true);
						}
					}
				});
			}
		}

	}

	public final void trackOfferDetails(String offerID, String brandName)
	{
		// Builds a label of "$"-separated key:value parts. For example, banner "Summer", id "42"
		// and brand "BrandX" give "$Banner Title:Summer$offerId:42$OFFER_TITLE:BrandX". The banner
		// part is left out when bannerName is empty.
		StringBuilder sb = new StringBuilder();

		if (!TextUtils.isEmpty(bannerName)) {
			sb.append("$" + "Banner Title:" + bannerName);
		}

		sb.append("$" + "offerId" + ":" + offerID);

		sb.append("$" + "OFFER_TITLE" + ":" + brandName);

		// Sent through the activity captured in onCreateView, cast to BaseActivity.
		MatomoUtils.trackEvent((BaseActivity) activity,"",sb.toString(),"SUCCESS","OFFERS","DETAILS");
	}

}
