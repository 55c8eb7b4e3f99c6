/*
 * Builds the list of redemption options for a RecyclerView and offers static launchers for their
 * screens. The constructor reads one of two typed-array resources, chosen by homeMode, whose
 * entries are string resource ids. It maps each id through getRedemptionModel into an icon and
 * description model and installs either the home adapter or the categories adapter, passing on the
 * supplied OnClickRedemptionOption. Each launcher checks the login state and opens its screen for
 * a logged-in user, or the member screen otherwise.
 */
package com.talletor.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.centrewardz.R;
import com.talletor.bus.activity.BusActivity;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.adapters.CategoriesRedemptionListAdapter;
import com.talletor.common.adapters.HomeRedemptionListAdapter;
import com.talletor.common.apimanagers.StaticContentApiManager;
import com.talletor.common.interfaces.OnClickRedemptionOption;
import com.talletor.common.model.RedemptionModel;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.hotel.activity.HotelActivity;
import com.talletor.matomo.MatomoUtils;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class RedemptionOptionsList {

    public Context context;
    /**
     * Chooses both the array resource and the adapter type.
     */
    public boolean homeMode;
    public OnClickRedemptionOption optionClickListener;
    public RecyclerView recyclerView;

    public RedemptionOptionsList(FragmentActivity context, RecyclerView recyclerView, boolean homeMode, OnClickRedemptionOption optionClickListener) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.homeMode = homeMode;
        this.optionClickListener = optionClickListener;

        // The fields must already be assigned here, because buildRedemptionOptions reads homeMode
        // and context.
        if (homeMode){
            this.recyclerView.setAdapter(new HomeRedemptionListAdapter(context, buildRedemptionOptions(), this.optionClickListener));
        }else {
            // Only the categories list gets a vertical divider, and each constructor call adds one
            // more decoration to the given RecyclerView.
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            this.recyclerView.setAdapter(new CategoriesRedemptionListAdapter(this.context, buildRedemptionOptions(), this.optionClickListener));
        }
    }

    /**
     * RechargeBaseActivity picks its tab from the FragmentName extra, here dth.
     */
    public static void launchDthRecharge(Context context) {
        if (Utils.isLoggedIn()) {
            Intent i = new Intent(context, RechargeBaseActivity.class);
            i.putExtra("FragmentName", "dth");
            context.startActivity(i);
        } else {
            Utils.openMemberActivity(context);
        }
    }

    /**
     * Like the other launchers, a logged-out user goes to the member screen and the target
     * activity is not started.
     */
    public static void launchBus(Context context) {
        if (Utils.isLoggedIn()) {
            Intent intent = new Intent(context, BusActivity.class);
            context.startActivity(intent);
        } else {
            Utils.openMemberActivity(context);
        }
    }

    public static void launchMerchandise(Context context) {
        if (Utils.isLoggedIn()) {
            Intent mIntent = new Intent(context, MerchandiseActivity.class);
            context.startActivity(mIntent);
        } else {
            Utils.openMemberActivity(context);
        }
    }

    public static void launchFlight(Context context) {
        if (Utils.isLoggedIn()) {
            Intent mIntent = new Intent(context, FlightActivity.class);
            context.startActivity(mIntent);
        } else {
            Utils.openMemberActivity(context);
        }
    }

    public static void launchGiftCard(Context context) {
        if (Utils.isLoggedIn()) {
            Intent mIntent = new Intent(context, GiftCardActivity.class);
            context.startActivity(mIntent);
        } else {
            Utils.openMemberActivity(context);
        }
    }


    public static void launchHotel(Context context) {
        if (Utils.isLoggedIn()) {
            Intent mIntent = new Intent(context, HotelActivity.class);
            context.startActivity(mIntent);
        } else {
            Utils.openMemberActivity(context);
        }
    }

    /**
     * Opens the offers screen with no extras, behind the same login check.
     */
    public static void launchOffers(Context context) {
        if (Utils.isLoggedIn()) {
            Intent i = new Intent(context, OffersActivity.class);
            context.startActivity(i);
        } else {
            Utils.openMemberActivity(context);
        }
    }

    /**
     * Shares RechargeBaseActivity with launchDthRecharge and differs only in the FragmentName
     * value, mobile.
     */
    public static void launchMobileRecharge(Context context) {
        if (Utils.isLoggedIn()) {
            Intent i = new Intent(context, RechargeBaseActivity.class);
            i.putExtra("FragmentName", "mobile");
            context.startActivity(i);
        } else {
            Utils.openMemberActivity(context);
        }
    }

    /**
     * Instead of opening a screen, this fetches static page content and lets
     * MovieBookingContentListener show it in a web dialog.
     */
    public static void launchMovieBooking(Context context) {
        // The context must be a BaseActivity, because both the tracking call and the content
        // listener cast it.
        if (Utils.isLoggedIn()) {
            StaticContentApiManager contentApiManager = new StaticContentApiManager();

            // The three string resources pick the page, and the dialog appears later, when
            // MovieBookingContentListener gets the response.
            contentApiManager.fetchContent(context, context.getString(R.string.static_content_short_name), context.getString(R.string.static_content_movie_booking),
                    context.getResources().getString(R.string.static_content_type_page), true,
                    new MovieBookingContentListener(context));
            // The event is recorded as SUCCESS right after the request is sent, before its result
            // is known.
            MatomoUtils.trackEvent((BaseActivity) context, "", "", "SUCCESS", "MOVIE", "HOME");
        } else {
            Utils.openMemberActivity(context);
        }
    }

    /**
     * Maps a string resource id to an option model, or null for an id with no case, and keeps the
     * id as the model's type. compare_and_fly falls through to flight, so both get the flight icon
     * and text. Some icons are shared, for example ic_bill_pay by recharge_bill_payment,
     * text_bill_pay and cc_bill_pay, and ic_recharge by mobile and recharge.
     */
    public final RedemptionModel getRedemptionModel(int redemptionType) {
        RedemptionModel redemptionModel = null;
        switch (redemptionType) {
            case R.string.shopping:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_shopping, context.getString(R.string.redeem_description_shopping));
                break;

            case R.string.compare_and_buy:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_compare_and_buy, context.getString(R.string.compare_buy_title));
                break;

            case R.string.movie:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_movies, context.getString(R.string.redeem_description_movie));
                break;

            case R.string.dth:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_dth, context.getString(R.string.redeem_description_dth));
                break;
            case R.string.golf:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_golf, context.getString(R.string.txt_book_golf_with_points));
                break;

            case R.string.bus:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_bus, context.getString(R.string.redeem_description_bus));
                break;

            case R.string.mobile:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_recharge, context.getString(R.string.redeem_description_mobile));
                break;
            case R.string.compare_and_fly:
            case R.string.flight:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_flight, context.getString(R.string.redeem_description_flight));
                break;

            case R.string.hotel:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_hotel, context.getString(R.string.redeem_description_hotel));
                break;

            case R.string.cashback:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_cashback, context.getString(R.string.redeem_description_cc_bill_payment));
                break;

            case R.string.green_fund:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_green_fund, context.getString(R.string.redeem_points_for_green_fund));
                break;

            case R.string.recharge:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_recharge, context.getString(R.string.redeem_description_recharge));
                break;

            case R.string.recharge_bill_payment:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_bill_pay, context.getString(R.string.pay_all_bills));
                break;

            case R.string.text_offers:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_offers, context.getString(R.string.redeem_description_offers));
                break;

            case R.string.gift_card:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_egv_home_placeholder, context.getString(R.string.redeem_description_gift_card));
                break;

            case R.string.text_bill_pay:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_bill_pay, context.getString(R.string.redeem_description_bill_payment));
                break;

            case R.string.reward_goal:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_rp_goals, context.getString(R.string.set_your_milestone));
                break;

            case R.string.cc_bill_pay:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.ic_bill_pay, context.getString(R.string.redeem_description_cc_bill_payment));
                break;

            case R.string.view_more_home:
                redemptionModel = new RedemptionModel(redemptionType, R.drawable.redemption_view_more, context.getString(R.string.redeem_points_for_green_fund));
                break;
            default:
                break;
        }
        return redemptionModel;
    }

    /**
     * Walks the chosen array in order, so the list order matches the resource order. Entries with
     * no case, and entries that aren't resources (getResourceId then returns -1), are skipped.
     * Example: an array of shopping, an unmapped id and bus yields two models, shopping and then
     * bus.
     */
    public final ArrayList<RedemptionModel> buildRedemptionOptions() {
        ArrayList<RedemptionModel> redemptionOptions = new ArrayList<>();
        TypedArray typedArray;
        if (!homeMode){
            typedArray = context.getResources().obtainTypedArray(R.array.categories_title);
        }else {
            typedArray = context.getResources().obtainTypedArray(R.array.redemption_title);
        }
        for (int i = 0; i < typedArray.length(); i++) {

            // The lookup runs once as a null check and again to get the model to add, and each
            // call builds a new model from the same id.
            if (getRedemptionModel(typedArray.getResourceId(i, -1)) != null) {
                redemptionOptions.add(getRedemptionModel(typedArray.getResourceId(i, -1)));
            }
        }
        // recycle must come after the last getResourceId call, since the TypedArray can't be read
        // once it is recycled.
        typedArray.recycle();
        return redemptionOptions;
    }
}
