/*
 * Shows the member's reward-goal screen: the current point balance, a card for the active goal
 * product with progress toward it, tabs of point ranges, and a list of higher-priced products. On
 * each resume it asks for the point balance and, once that arrives, builds the point ranges and
 * requests products for the top range; it also requests the active goal cart. The active cart is
 * kept in the static activeCart field, which the click handlers read and which the add, remove and
 * load callbacks replace. Picking a product opens its details, from which the add-goal sheet can
 * make it the goal, and every redraw of the goal card goes through showActiveGoal.
 */
package com.talletor.rpgoals.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomNonScrollViewPager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.member.SessionManager;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.merchandise.models.ProductDetailsModel;
import com.talletor.merchandise.models.SalesProductModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.rpgoals.activity.RPGoalsActivity;
import com.talletor.rpgoals.adapter.MileStoneProductAdapter;
import com.talletor.rpgoals.adapter.MilestoneViewPagerAdapter;
import com.talletor.rpgoals.apimanager.MilestoneAddProductApi;
import com.talletor.rpgoals.apimanager.MilestoneProductDetailApi;
import com.talletor.rpgoals.apimanager.MilestoneProductsApi;
import com.talletor.rpgoals.apimanager.MilestoneRemoveApi;
import com.talletor.rpgoals.interfaces.GoalSelectionListener;
import com.talletor.rpgoals.interfaces.MileStoneProductClickListener;
import com.talletor.rpgoals.interfaces.MileStoneUpdateListener;
import com.talletor.rpgoals.interfaces.MilestoneDetailResponseListener;
import com.talletor.rpgoals.interfaces.MilestoneProductResponseListener;
import com.talletor.rpgoals.interfaces.MilestoneRemoveResponseListener;
import com.talletor.rpgoals.models.MilestonePoints;
import com.talletor.utility.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/*
 * R-P Goals Module
 */
public class RPGoalsFragment extends Fragment implements MileStoneUpdateListener {

    /**
     * Views bound by ButterKnife in onCreateView; they stay null until that bind call, so nothing
     * may touch them before the view is created.
     */
    @BindView(R.id.rlRedeemNow) public RelativeLayout rlRedeemNow;
    @BindView(R.id.ivProduct) public CustomImageView ivProduct;
    @BindView(R.id.tvProductName) public CustomTextView tvProductName;
    @BindView(R.id.tvUserAvailablePoints) public CustomTextView tvUserAvailablePoints;
    @BindView(R.id.tvAvailablePoints) public CustomTextView tvAvailablePoints;
    @BindView(R.id.tvUserName) public CustomTextView tvUserName;
    @BindView(R.id.tvprice) public CustomTextView tvprice;
    @BindView(R.id.tvProdPoints) public CustomTextView tvProdPoints;
    @BindView(R.id.tvRemainingPoints) public CustomTextView tvRemainingPoints;
    @BindView(R.id.milestoneSeekbar) public AppCompatSeekBar milestoneSeekbar;
    @BindView(R.id.milestoneTabLayout) public TabLayout milestoneTabLayout;
    @BindView(R.id.mileStoneProductsViewPager) public CustomNonScrollViewPager mileStoneProductsViewPager;
    @BindView(R.id.tvLableInterestedProduct) public CustomTextView tvLableInterestedProduct;
    @BindView(R.id.rvInterestedProds) public RecyclerView rvInterestedProds;
    @BindView(R.id.shimmerPointBalance) public ShimmerFrameLayout shimmerPointBalance;
    @BindView(R.id.shimmerActiveGoal) public ShimmerFrameLayout shimmerActiveGoal;
    @BindView(R.id.shimmerHighEndProducts) public ShimmerFrameLayout shimmerHighEndProducts;
    @BindView(R.id.cvActiveGoal) public CardView cvActiveGoal;
    @BindView(R.id.tvAchieved) public CustomTextView tvAchieved;
    @BindView(R.id.lottieCelebration) public LottieAnimationView lottieCelebration;
    @BindView(R.id.tvRemoveMilestone) public CustomTextView tvRemoveMilestone;

    /**
     * Balance copied from the session when the balance call succeeds; setupMilestones builds its
     * thresholds from it.
     */
    public double availablePoints;
    public MileStoneProductAdapter productAdapter;

    /**
     * One entry per tab in the milestone pager, built from consecutive pairs of
     * milestoneThresholds.
     */
    public ArrayList<MilestonePoints> milestonePoints = new ArrayList<>();
    /**
     * Always holds one more entry than milestonePoints; the last two values bound the range used
     * for the high-end product request.
     */
    public ArrayList<Double> milestoneThresholds = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares it and it outlives the view; it is null
     * before the first cart load and after a load with no data.
     */
    public static CartModel activeCart;

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public RPGoalsFragment() {
        // Required empty public constructor.
    }

    /**
     * Only inflates and binds here; all data loading is in onResume, so it runs again each time
     * the screen returns to the foreground.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        View view = inflater.inflate(R.layout.fragment_r_p_goals, container, false);

        // Must run before onResume, which writes to the bound views.
        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Casts the host to RPGoalsActivity to reach its toolbar, so this fragment assumes that
        // activity hosts it.
        if(getActivity() != null){
            ((RPGoalsActivity) getActivity()).tvToolbarTitle.setText(getActivity().getResources().getString(R.string.reward_goal));
        }
        tvUserName.setText(SessionManager.getInstance().getApplicationData().getFirstName() + "'s Goal");

        // The shimmer placeholder is shown only while PointBalancePresenter reports a first load;
        // later resumes keep the old number on screen until the new balance replaces it.
        if(PointBalancePresenter.firstLoad) {
            shimmerPointBalance.setVisibility(View.VISIBLE);
        }
        // Milestones depend on the balance, so setupMilestones runs only from this success
        // callback; an error leaves the ranges and product list as they were.
        new PointBalancePresenter(getActivity(), new PointBalancePresenter.MemberPointListener() {
            @Override
            public void onBalanceLoaded() {
                // The callback can arrive after the fragment is detached, so the activity check
                // keeps it off views that are no longer shown.
                if (getActivity() != null) {
                    availablePoints = SessionManager.getInstance().getApplicationData().getAvailablePoints();
                    tvUserAvailablePoints.setText(Utils.formatAmount(availablePoints));

                    shimmerPointBalance.setVisibility(View.GONE);
                    tvUserAvailablePoints.setVisibility(View.VISIBLE);

                    setupMilestones();
                }
            }

            @Override
            public void onBalanceError(String error) {
            }
        },false).loadPointBalance();

        // Started right after the balance request rather than from its callback, so the goal card
        // does not wait on the balance.
        fetchActiveGoals();
    }

    @Override
    public void onCartUpdated(CartModel cartModel) {
        // Redraws the card only; unlike the listener in addMilestoneProduct, this does not store
        // the cart in activeCart.
        showActiveGoal(cartModel);
    }

    @Override
    public void onUpdateFailed() {

    }

    /*
     * Fetch currently active goals
     */
    private void fetchActiveGoals() {
        // Requests the Cart endpoint with the milestone headers and parses the body as
        // CommonJsonObjModel<CartModel>; the result goes to ActiveGoalsResponse.
        Request request = new Request<>();
        request.setmActivityContext((AppCompatActivity) getActivity());
        request.setBaseUrl("https://api.points.example/V1/");
        request.setUrl("Cart");
        request.setHeaders(ModuleHeaderGenerator.getMilestoneHeaders());
        request.setResponseType(new TypeToken<CommonJsonObjModel<CartModel>>() {});
        NetworkService.getInstance().performSubmit(new ActiveGoalsResponse(), request, false);
    }

    /*
     * Build the milestone point ranges from the user's available points and load products for the top range.
     */
    private void setupMilestones() {
        // Both lists are cleared first because this runs on every balance load and would otherwise
        // keep growing.
        if(getActivity() != null) {
            milestoneThresholds.clear();
            milestonePoints.clear();

            // Seven thresholds normally, six when the balance is zero; the tab count is one less,
            // as the last pair only feeds the high-end product request.
            int totalMilestones = availablePoints == 0 ? 6 : 7;

            double price = 0.0;
            for (int x = 0; x < totalMilestones; x++) {

                // Fix first threshold
                if (x == 0) {
                    // Example: a balance of 23,400 gives thresholds 23,400, 30,000, 45,000,
                    // 70,000, 95,000, 120,000 and 220,000.
                    price = availablePoints;

                    if (availablePoints > 0) {
                        //	Leave as it is
                    } else {
                        // With no points the first threshold is 10,000: for a balance of 0 the
                        // thresholds are 10,000, 20,000, 35,000, 60,000, 85,000 and 185,000.
                        price += 10000.0;
                    }
                }
                // Determine next set of thresholds with customizations for last threshold
                else {
                    if (x == 1) {
                        // Rounds the first threshold up to the next multiple of 10,000, e.g.
                        // 23,400 becomes 30,000.
                        price = Math.ceil(milestoneThresholds.get(0) / 10000) * 10000;

                        // When the first threshold is already a multiple of 10,000 the round-up
                        // gives the same value, so it moves on by a full 10,000, e.g. 20,000
                        // becomes 30,000.
                        if (milestoneThresholds.get(0) % price == 0) {
                            price = milestoneThresholds.get(0) + 10000;
                        }

                        // Keeps the first range from being narrower than 500 points: 29,700 would
                        // round to 30,000, so it instead becomes ceil(34,700 / 10,000) × 10,000 =
                        // 40,000.
                        if (price - milestoneThresholds.get(0) < 500) {
                            price = Math.ceil((milestoneThresholds.get(0) + 5000) / 10000) * 10000;
                        }
                    } else {
                        if (x == 2) {
                            // Steps after the second threshold are 15,000, then 25,000 each, and
                            // 100,000 for the last, so the final range is the widest.
                            price += 15000;
                        } else if (x == totalMilestones - 1) {
                            price += 100000.0;
                        }
                        // Regular price
                        else {
                            price += 25000.0;
                        }
                    }
                }

                milestoneThresholds.add(price);
            }

            // Stops before the last threshold, so the final range is left out of the tabs and used
            // only for the product request below.
            for (int x = 0; x < milestoneThresholds.size() - 1; x++) {
                MilestonePoints milestonePoint = new MilestonePoints();
                String count = Utils.formatAmount(milestoneThresholds.get(x));

                // Later tabs are labelled "previous - current PTS"; the first shows only its own
                // amount.
                if (x > 0)
                    milestonePoint.setMileStonePoints(Utils.formatAmount(milestoneThresholds.get(x - 1)) + " - " + count + " " + "PTS");
                else
                    milestonePoint.setMileStonePoints(count + " " + "PTS");

                // Bounds are converted with Utils.amountToPoints before they are stored; the first
                // range starts at 1.0 rather than at zero.
                milestonePoint.setMaxPrice(Utils.amountToPoints(milestoneThresholds.get(x)));
                if (x > 0)
                    milestonePoint.setMinPrice(Utils.amountToPoints(milestoneThresholds.get(x - 1)));
                else
                    milestonePoint.setMinPrice(1.0);

                milestonePoints.add(milestonePoint);

            }

            // Range between the last two thresholds, e.g. 120,000 to 220,000 for a balance of
            // 23,400, used to fetch the higher-priced product list.
            MilestonePoints point = new MilestonePoints();
            point.setMinPrice(Utils.amountToPoints(milestoneThresholds.get(milestoneThresholds.size() - 2)));
            point.setMaxPrice(Utils.amountToPoints(milestoneThresholds.get(milestoneThresholds.size() - 1)));
            new MilestoneProductsApi().fetchProducts(getActivity(), point, new MilestoneProductResponseListener() {
                @Override
                public void onProductsLoaded(List<SalesProductModel.Products> products) {
                    if (getActivity() != null) {
                        // Null-checked because the response can arrive after the bound views are
                        // gone.
                        if (shimmerHighEndProducts != null) {
                            shimmerHighEndProducts.stopShimmer();
                            shimmerHighEndProducts.setVisibility(View.GONE);
                        }

                        // The label and list are hidden when the request returns null or no
                        // products; the adapter is still built with that result.
                        if (products != null && !products.isEmpty()) {
                            tvLableInterestedProduct.setVisibility(View.VISIBLE);
                            rvInterestedProds.setVisibility(View.VISIBLE);
                        } else {
                            tvLableInterestedProduct.setVisibility(View.GONE);
                            rvInterestedProds.setVisibility(View.GONE);
                        }

                        // Product taps open details, while onProductRemoved routes to
                        // addMilestoneProduct, which shows the add-goal sheet for that product.
                        productAdapter = new MileStoneProductAdapter(getActivity(),
                                products, new MileStoneProductClickListener() {
                            @Override
                            public void onProductSelected(final String productId) {
                                openProductDetails(productId);
                            }

                            @Override
                            public void onProductAdded(String productId) {
                                Utils.refreshCartProducts(getActivity(), productId);
                            }

                            @Override
                            public void onProductRemoved(String productId) {
                                addMilestoneProduct(getActivity(), productId);
                            }
                        });

                        rvInterestedProds.setAdapter(productAdapter);
                    }
                }

                @Override
                public void onProductsFailed() {
                    if (getActivity() != null) {
                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.goal_failure_txt));
                    }
                }
            });
            // The pager gets one page per entry of milestonePoints; the child fragment manager
            // ties those pages to this fragment's lifecycle.
            milestoneTabLayout.setupWithViewPager(mileStoneProductsViewPager);
            milestoneTabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.app_color));

            FragmentManager fm = getChildFragmentManager();
            MilestoneViewPagerAdapter adapterViewPager = new MilestoneViewPagerAdapter(fm, milestonePoints);
            mileStoneProductsViewPager.setAdapter(adapterViewPager);
        }
    }

    /*
     * Display details of the selected/current goal.
     */
    public final void openProductDetails(final String productId) {
        // Fetches the product, shows its detail view, and from there either opens the add-goal
        // sheet or hands the id to Utils.refreshCartProducts.
        new MilestoneProductDetailApi().fetchProductDetails(getActivity(), productId, new MilestoneDetailResponseListener() {
            @Override
            public void onDetailLoaded(ProductDetailsModel productModel) {
                MilestoneProductDetailApi.showProductDetails(getActivity(), productModel, new GoalSelectionListener() {
                    @Override
                    public void onSelectionConfirmed() {
                        addMilestoneProduct(getActivity(), productId);
                    }

                    @Override
                    public void onSelectionCleared() {
                        Utils.refreshCartProducts(getActivity(), productId);
                    }
                });
            }

            @Override
            public void onDetailFailed() {
                if (getActivity() != null) {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.goal_failure_txt));
                }
            }
        });
    }

    /*
     * Display active goal (if any)
     */
    public final void showActiveGoal(CartModel cartModel) {
        // Callers include network callbacks that may fire after detach; returning early keeps them
        // away from the activity resources.
        if (getActivity() == null) return;

        shimmerActiveGoal.setVisibility(View.GONE);
        // The seekbar only shows progress, so user input on it is turned off.
        milestoneSeekbar.setEnabled(false);

        // Only the first cart product is treated as the goal; an empty cart hides the card.
        if (!cartModel.getCartProducts().isEmpty()) {
            cvActiveGoal.setVisibility(View.VISIBLE);
            tvProductName.setText(cartModel.getCartProducts().get(0).getProduct().getName());

            // Uses the first path of the first image group, with the placeholder as fallback; with
            // no images only the placeholder is shown.
            if (cartModel.getCartProducts().get(0).getProduct().getImages().size() > 0) {
                ivProduct.loadImageWithFallback(getActivity(), R.drawable.ic_milestone_place_holder,
                        cartModel.getCartProducts().get(0).getProduct().getImages().get(0).get(0).getPath());
            } else {
                ivProduct.setImageFromResource(getActivity(), R.drawable.ic_milestone_place_holder);
            }

            tvprice.setText(getActivity().getResources().getString(R.string.Rs) + " " + Utils.formatAmount(cartModel.getCartProducts().get(0).getProduct().getFinalPrice()));
            tvProdPoints.setText(Utils.formatAmount(Utils.pointsToAmount(cartModel.getCartProducts().get(0).getProduct().getFinalPrice())) + " " + getActivity().getResources().getString(R.string.pts));

            // Compares the session balance with the goal's final price converted by
            // Utils.pointsToAmount; below it the gap is shown and remove is offered, otherwise
            // redeem and the celebration are shown.
            if (SessionManager.getInstance().getApplicationData().getAvailablePoints() <
                    Utils.pointsToAmount(cartModel.getCartProducts().get(0).getProduct().getFinalPrice())) {
                tvRemainingPoints.setText("You are " + Utils.formatAmount(Utils.pointsToAmount(cartModel.getCartProducts().get(0).getProduct().getFinalPrice()) - SessionManager.getInstance().getApplicationData().getAvailablePoints()) + " points away from your Goal");
                lottieCelebration.setVisibility(View.GONE);
                rlRedeemNow.setVisibility(View.GONE);
                tvRemoveMilestone.setVisibility(View.VISIBLE);
                lottieCelebration.setVisibility(View.GONE);
            } else {
                tvRemainingPoints.setText(R.string.txt_achieved_milestone);
                lottieCelebration.setVisibility(View.VISIBLE);
                rlRedeemNow.setVisibility(View.VISIBLE);
                tvRemoveMilestone.setVisibility(View.GONE);
            }

            // Percentage of the goal's points the user already has
            double userPoints = SessionManager.getInstance().getApplicationData().getAvailablePoints();
            double goalPoints = Utils.pointsToAmount(cartModel.getCartProducts().get(0).getProduct().getFinalPrice());
            // DecimalFormat("##") rounds to a whole number, e.g. 23,400 of 30,000 points gives 78,
            // shown as "Achieved: 78 % of 100%".
            int seekValue = Integer.parseInt(new DecimalFormat("##").format(userPoints / goalPoints * 100.0));

            // Values of 100 or more, such as 250 when the balance is far above the goal, are
            // capped at 100 for both the text and the seekbar.
            if (seekValue < 100) {
                tvAchieved.setText("Achieved: " + seekValue + " % of " + 100 + "%");
                milestoneSeekbar.setProgress(seekValue);
            } else {
                tvAchieved.setText("Achieved: 100%");
                milestoneSeekbar.setProgress(100);
            }

            tvAvailablePoints.setText(Utils.formatAmount(Utils.pointsToAmount(cartModel.getCartProducts().get(0).getProduct().getFinalPrice())) + " " + getActivity().getResources().getString(R.string.pts));
        } else {
            cvActiveGoal.setVisibility(View.GONE);
        }
    }

    /*
     * Set a new Milestone by adding product to goal
     */
    public final void addMilestoneProduct(final FragmentActivity fragmentActivity, final String productId) {
        // The sheet warns about replacing the goal only when a goal with products is already
        // stored.
        String msg;
        if (activeCart != null && activeCart.getCartProducts().size() > 0)
            msg = fragmentActivity.getResources().getString(R.string.confirm_replace_milestone);
        else
            msg = fragmentActivity.getResources().getString(R.string.set_new_milestone);

        new MilestoneAddProductApi().showAddGoalSheet(fragmentActivity, productId, msg, new MileStoneUpdateListener() {
            @Override
            public void onCartUpdated(CartModel cartModel) {
                // Stores the new cart before drawing it, so the click handlers see the new goal,
                // and refreshes the product list to match.
                activeCart = cartModel;
                showActiveGoal(cartModel);

                if (productAdapter != null)
                    productAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUpdateFailed() {

            }
        });

    }

    /*
     * Redeem the milestone product.
     */
    @OnClick(R.id.rlRedeemNow)
    public void onClickRedeemNow() {
        // Does nothing without a stored goal product; otherwise the goal's product id is passed to
        // Utils.refreshCartProducts.
        if (activeCart != null && activeCart.getCartProducts().size() > 0) {
            Utils.refreshCartProducts(getActivity(), activeCart.getCartProducts().get(0).getProduct().getId());
        }
    }

    /*
     * Opens the static overview page
     */
    @OnClick(R.id.tvEarn)
    public void onClickOfEarn() {
        Utils.showStaticPage(getActivity(), getString(R.string.static_content_overview),
                getString(R.string.static_content_short_name));
    }

    /*
     * Opens the milestone history page
     */
    @OnClick(R.id.tvHistory)
    public void onClickHistory() {
        // Opens MilestoneHistory in the activity's milestoneContainer only while the fragment is
        // attached.
        if (getActivity() != null) {
            ((RPGoalsActivity) getActivity()).addFragment(new MilestoneHistory(), R.id.milestoneContainer, true);
        }
    }

    /*
     * Asks for confirmation and removes the active goal.
     */
    @OnClick(R.id.tvRemoveMilestone)
    public void onClickRemove() {
        if (getActivity() == null) return;

        Utils.showConfirmationDialog(getActivity(), getActivity().getResources().getString(R.string.are_you_sure),
                getActivity().getResources().getString(R.string.goal_remove_confirmation),
                // The first (negative) button is No, so Yes is the one that confirms the removal.
                getActivity().getResources().getString(R.string.no_btn_txt), getActivity().getResources().getString(R.string.yes_btn_txt),
                false, new ConfirmationDialogFragment.OnConfirmationListener() {
                    @Override
                    public void onConfirm() {
                        // Removal goes through MilestoneRemoveApi.replaceGoal with a null product
                        // id; the returned cart is stored and drawn, and if it has no products
                        // showActiveGoal hides the card.
                        if (activeCart.getCartProducts().size() != 0) {
                            new MilestoneRemoveApi().replaceGoal(getActivity(), null, new MilestoneRemoveResponseListener() {
                                @Override
                                public void onRemoveSucceeded(CartModel cartModel) {
                                    activeCart = cartModel;
                                    showActiveGoal(cartModel);
                                }

                                @Override
                                public void onRemoveFailed() {
                                    if (getActivity() != null) {
                                        Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.goal_failure_txt));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnClick(R.id.ivProduct)
    public void onClickOfProductImg() {
        // Image, name and price all open the details of the same stored goal product, and do
        // nothing when no goal is stored.
        if (activeCart != null && activeCart.getCartProducts().size() > 0) {
            openProductDetails(activeCart.getCartProducts().get(0).getProduct().getId());
        }
    }

    @OnClick(R.id.tvProductName)
    public void onClickOfProductName() {
        if (activeCart != null && activeCart.getCartProducts().size() > 0) {
            openProductDetails(activeCart.getCartProducts().get(0).getProduct().getId());
        }
    }

    @OnClick(R.id.tvprice)
    public void onClickOfPriceView() {
        if (activeCart != null && activeCart.getCartProducts().size() > 0) {
            openProductDetails(activeCart.getCartProducts().get(0).getProduct().getId());
        }
    }

    /**
     * Receives the cart response started by fetchActiveGoals and updates the static activeCart and
     * the goal card.
     */
    public class ActiveGoalsResponse implements RetrofitListener {

        @Override
        public void onData(@NonNull Object result) {
            // The response type set in fetchActiveGoals makes the result a CommonJsonObjModel
            // whose data is a CartModel.
            CommonJsonObjModel json = (CommonJsonObjModel) result;

            // Missing data means no goal: the stored goal is cleared and the card and its
            // placeholder are hidden.
            if (getActivity() != null && json != null && json.getData() != null) {
                activeCart = (CartModel) json.getData();
                showActiveGoal((CartModel) json.getData());
            } else {
                // If data arrived but the fragment is detached, the stored cart is kept and only
                // the placeholder and card are hidden.
                if (json == null || json.getData() == null) activeCart = null;
                shimmerActiveGoal.setVisibility(View.GONE);
                cvActiveGoal.setVisibility(View.GONE);
            }
        }

        /**
         * onResponse and onError both show the generic error toast and leave the card as it is.
         */
        @Override
        public void onResponse(CommonJsonObjModel responseObj) {
            // Both failure paths show the same toast only while attached; activeCart and the card
            // keep their state.
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.txt_something_went_wrong));
            }
        }

        @Override
        public void onError(RetrofitException error) {
            if (getActivity() != null) {
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getActivity().getResources().getString(R.string.txt_something_went_wrong));
            }
        }
    }
}
