/*
 * Static helpers shared by the app's feature screens: converting between points and currency with
 * the program's redemption rate, parsing and reformatting date strings, masking and number
 * formatting, toasts, dialogs and date pickers, and routing deep-link or push-notification bundles
 * to the matching feature activity. The public static fields carry shared state. One is a single
 * Toast that each new message replaces. The others hold the last calendar pick (selectedDates,
 * startDate, endDate and their dd-MM-yyyy text), which showRangeDatePicker writes and
 * configureCalendarSelection reads to preselect dates when the picker reopens. Many helpers cast
 * the Context they receive to Activity, AppCompatActivity or BaseActivity, so callers must pass
 * such an activity. Login state from SessionManager decides whether several destinations open
 * directly or lead to MemberActivity first.
 */
package com.talletor.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.platform.PlatformHelper;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talletor.billpayment.activities.BillPaymentActivity;
import com.talletor.bus.activity.BusActivity;
import com.talletor.common.Application;
import com.talletor.common.CommonController;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.RedemptionOptionsList;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.apimanagers.BinValidationApi;
import com.talletor.common.apimanagers.StaticContentApiManager;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.fragments.ConfirmationDialogFragment;
import com.talletor.common.fragments.WebDialogFragment;
import com.talletor.common.interfaces.RangeDatePickListener;
import com.talletor.common.model.HomeOffersModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.model.StaticContentResponseModel;
import com.talletor.common.model.StoreDetailsModel;
import com.talletor.fenbelio.activities.CompareAndBuyActivity;
import com.talletor.garrario.activity.GarraRioActivity;
import com.talletor.comparestay.activity.HotelActivity;
import com.talletor.egiftcard.activities.GiftCardActivity;
import com.talletor.egiftcard.golf.activities.GolfActivity;
import com.talletor.eliteoffers.fragements.EliteOfferListFragment;
import com.talletor.flights.activity.FlightActivity;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.SessionManager;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.interfaces.DatePickerListener;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartProduct;
import com.talletor.movie.activities.MovieHomeActivity;
import com.talletor.offers.EliteOfferAPIManager;
import com.talletor.offers.activities.OffersActivity;
import com.talletor.offers.fragments.AffiliateBottomSheetDialogFragment;
import com.talletor.offers.fragments.OffersDetailFragment;
import com.talletor.recharge.activity.RechargeBaseActivity;
import com.talletor.rpgoals.activity.RPGoalsActivity;
import com.squareup.timessquare.CalendarPickerView;

import callbacks.DateSetCallback;
import callbacks.DialogClickHandler;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Text of the last calendar pick in dd-MM-yyyy form, as handed to RangeDatePickListener;
     * endDateText becomes "" after a single-date pick. dateToMillis reads this same format back
     * into epoch milliseconds.
     */
    public static String startDateText="",endDateText="";
    /**
     * Only one toast is tracked; showToast cancels it before showing the next, so a new message
     * replaces the one on screen instead of queueing behind it.
     */
    public static Toast toast;
    /**
     * Dates of the last calendar pick, at most two: start and end after a range, one after a
     * single pick. showRangeDatePicker clears it on every tap, and configureCalendarSelection
     * reads it to restore the selection the next time a picker is built.
     */
    public static ArrayList<Date> selectedDates = new ArrayList<Date>();
    /**
     * Date values behind startDateText and endDateText; both stay null until the first pick, and
     * endDate keeps its old value after a single-date pick.
     */
    public static Date startDate =null,endDate=null;
    /**
     * Shared preference store that saveDialogChoice writes its flags to.
     */
    public static CommonPreference preferences = new CommonPreference();

    /**
     * Counts whole days from the later of the start date and today up to the end date, looking
     * only at the calendar date. Both ends are rebuilt at midnight from year, month and day,
     * subtracted in milliseconds, divided by a day's length and truncated toward zero. Example: a
     * start on the 10th that is still ahead of today and an end on the 13th of the same month give
     * 3. A start date already past counts from today instead, and an end before the start gives a
     * negative count. Both strings must begin with a yyyy-MM-dd date.
     */
    public static int daysBetween(String startDate, String endDate) {

        // Everything from the first 'T' on, the time part of an ISO date-time, is dropped; a
        // string with no 'T' is parsed whole.
        startDate=startDate.split("T")[0];
        endDate=endDate.split("T")[0];
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date startOfDay = null;
        Date sd = null;
        Date ed = null;

        try {
            sd = dateFormat.parse(startDate);
            ed = dateFormat.parse(endDate);
            // Today is formatted and parsed back so that it sits at midnight, on the same basis as
            // the parsed start and end dates.
            startOfDay = dateFormat.parse(dateFormat.format(new Date()));
        } catch (ParseException e) {

        }
        int startDay=0;
        int startMonth=0;
        int startYear=0;
        // A start date strictly after today is used as is; today or any earlier date is replaced
        // by today, so the count never includes days already gone.
        if(sd.after(startOfDay)){
            Calendar cal = Calendar.getInstance();
            cal.setTime(sd);
            startYear = cal.get(Calendar.YEAR);
            startMonth = cal.get(Calendar.MONTH);
            startDay = cal.get(Calendar.DAY_OF_MONTH);
        }
        else{
            Calendar cal = Calendar.getInstance();
            cal.setTime(startOfDay);
            startYear = cal.get(Calendar.YEAR);
            startMonth = cal.get(Calendar.MONTH);
            startDay = cal.get(Calendar.DAY_OF_MONTH);
        }

        Calendar cal = Calendar.getInstance();
        cal.setTime(ed);
        int endDay = cal.get(Calendar.DAY_OF_MONTH);
        int endMonth = cal.get(Calendar.MONTH);
        int endYear = cal.get(Calendar.YEAR);

        Calendar startCal =Calendar.getInstance() ;
        Calendar endCal = Calendar.getInstance();

        // clear() wipes the time of day the instance was created with, so set() yields midnight
        // exactly. Without it, the two instances would carry slightly different current times, and
        // a millisecond shortfall would truncate a full day away.
        startCal.clear();
        // Calendar months are zero-based (January is 0)
        startCal.set(startYear, startMonth, startDay);
        endCal.clear();
        endCal.set(endYear, endMonth, endDay);

        long diffInMillisec = endCal.getTimeInMillis() - startCal.getTimeInMillis();

        // The difference is divided by 86,400,000 ms as a float, and the cast truncates, so any
        // shortfall below a full day is dropped rather than rounded.
        float diffInDays = diffInMillisec / (24 * 60 * 60 * 1000F);
        return (int) diffInDays;
    }

    /**
     * Converts points to an amount by dividing by the program's redemption point rate and cutting,
     * not rounding, to at most two decimals. Example: 1001 points at rate 3 give 333.666…, which
     * RoundingMode.DOWN formats as "333.66" and which is parsed back to 333.66. A nonzero amount
     * over a zero rate yields Infinity, whose formatted text does not parse, so the catch returns
     * 0. Any other exception also returns 0.
     */
    public static double pointsToAmount(double amount) {

        try {
            double actualAmount = amount/ProgramConfiguration.getInstance().getRedemptionPointRate();

            // The ".##" pattern requires no integer digit, so 0.5 formats as ".5";
            // Double.parseDouble accepts that form.
            DecimalFormat df = new DecimalFormat(".##");
            df.setRoundingMode(RoundingMode.DOWN);
            return Double.parseDouble(df.format(actualAmount));

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Converts an amount to points by multiplying by the redemption point rate and rounding to two
     * decimals with DecimalFormat's default half-even mode, unlike pointsToAmount, which
     * truncates. Example: 2.5 at rate 3 gives 7.5. An amount of 0.125 at rate 1 gives ".12"
     * because the tie rounds to the even digit. Any exception returns 0.
     */
    public static double amountToPoints(double amount) {

        try {
            double actualPoints = amount * ProgramConfiguration.getInstance().getRedemptionPointRate();
            return Double.parseDouble(new DecimalFormat(".##").format(actualPoints));

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Finds the burn ratio for a module. The first config entry whose key is "BurnRatio" and whose
     * module id matches moduleID, both ignoring case, and whose value is non-empty is parsed after
     * trimming. With no such entry the program's redemption point rate is used, and when that is
     * zero or negative the default_point_rate string resource is parsed instead. A non-numeric
     * value throws NumberFormatException to the caller.
     */
    public static double getBurnRatio(String moduleID) {

        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs config : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {

                if (config.getConfigKey().equalsIgnoreCase("BurnRatio")) {
                    if (config.getModuleId().equalsIgnoreCase(moduleID)) {
                        if (!TextUtils.isEmpty(config.getConfigValue())) {
                            return Double.parseDouble(config.getConfigValue().trim());
                        }
                    }
                }
            }
        }

        if (ProgramConfiguration.getInstance().getRedemptionPointRate() <= 0) {
            String temp = Application.getInstance().getResources().getString(R.string.default_point_rate);
            return Double.parseDouble(temp);
        } else {
            return ProgramConfiguration.getInstance().getRedemptionPointRate();
        }
    }

    /**
     * Divides x by y and cuts the result to at most two decimals, like pointsToAmount with a
     * caller-given divisor. Example: 10 / 3 = 3.333… gives 3.33, and 2 / 3 = 0.666… gives 0.66. A
     * nonzero x over a zero y gives Infinity, which fails to parse back, so 0 is returned.
     */
    public static double divideRounded(double x, double y) {
        double actualAmount = x / y;
        try {
            DecimalFormat df = new DecimalFormat(".##");
            df.setRoundingMode(RoundingMode.DOWN);
            return Double.parseDouble(df.format(actualAmount));

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Nothing is shown for a null context or an empty message. Any duration other than
     * Toast.LENGTH_SHORT, including a custom millisecond value, is shown as Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, int duration, String message) {
        if (context != null && !TextUtils.isEmpty(message)) {
            if (toast != null)
                toast.cancel();

            if (duration == Toast.LENGTH_SHORT)
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            else
                toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            toast.show();
        }
    }

    /**
     * Calls onResume directly, outside the normal lifecycle, on the last fragment the activity's
     * FragmentManager reports, so that fragment reruns its resume logic. The activity must hold at
     * least one fragment; an empty list makes get(-1) throw.
     */
    public static void resumeTopFragment(AppCompatActivity activity) {
        if (activity == null) {
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        Fragment topFragment = fragmentList.get(fragmentList.size() - 1);
        topFragment.onResume();

    }

    /**
     * With no user logged in, on a build whose pre_login flag is set, MemberActivity starts in a
     * new task that replaces the back stack. Otherwise an open HomeActivity is recreated in place.
     * Any other activity starts HomeActivity in a new cleared task, so Back cannot return to
     * earlier screens.
     */
    public static void navigateToHome(Activity activity) {

        if (!isLoggedIn() && activity.getResources().getBoolean(R.bool.pre_login)) {
            Intent intent = new Intent(activity, MemberActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            if (activity instanceof HomeActivity) {
                activity.recreate();
            } else {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * type must not be null; an empty type leaves out the offer_type extra, which
     * handleActionBundle relies on by passing "" as its default.
     */
    public static void openOffer(Activity activity, String id, String title, String type) {
        Intent intent = new Intent(activity, OffersActivity.class);
        intent.putExtra("offer_id", id);
        intent.putExtra("offer_title", title);

        if (!type.isEmpty())
            intent.putExtra("offer_type", type);

        activity.startActivity(intent);
    }

    /**
     * Routes a bundle from a banner, deep link or push notification to a feature screen. Two
     * shapes are read. In the first, an actionKey names the feature and actionValue carries an id,
     * search text, message or link. When actionKey is absent or null, a click_action name is read
     * instead, with optional category_id, product_id, brand_name or offer_type. Several cases cast
     * the context to Activity, AppCompatActivity or BaseActivity, so an activity must be passed;
     * unknown keys do nothing.
     */
    public static void handleActionBundle(Context context, Bundle extras) {
        if (extras.containsKey("actionKey") && extras.getString("actionKey") != null) {
            // Upper-casing and trimming first lets values such as "merchandise" or " Bus " match
            // the upper-case labels below.
            String actionKey = extras.getString("actionKey").toUpperCase().trim();
            switch (actionKey) {
                case "MERCHANDISE": {
                    RedemptionOptionsList.launchMerchandise(context);
                    break;
                }
                case "MOBILE": {
                    RedemptionOptionsList.launchMobileRecharge(context);
                    break;
                }
                case "DTH": {
                    RedemptionOptionsList.launchDthRecharge(context);
                    break;
                }
                // Login-gated cases share one pattern: a logged-in user opens the screen, and
                // anyone else goes to MemberActivity. The activity class here is loaded by name,
                // so when it cannot be loaded the ClassNotFoundException is dropped and nothing
                // opens.
                case "CCBILL": {

                    if (Utils.isLoggedIn()) {
                        try {
                            context.startActivity(new Intent(context, Class.forName("com.talletor.ccbillpayment.activity.CCBillPaymentActivity")));
                        } catch (ClassNotFoundException e) {
                        }
                    } else {
                        Utils.openMemberActivity(context);
                    }

                    break;
                }
                case "GREENFUND": {

                    if (Utils.isLoggedIn()) {
                        try {
                            context.startActivity(new Intent(context, Class.forName("com.talletor.geenpoint.GreenPointBaseActivity")));
                        } catch (ClassNotFoundException e) {
                        }
                    } else {
                        Utils.openMemberActivity(context);
                    }
                    break;
                }
                case "FLIGHT": {

                    RedemptionOptionsList.launchFlight(context);
                    break;
                }
                case "BILL_PAY": {
                    if (Utils.isLoggedIn()) {
                        context.startActivity(new Intent(context, BillPaymentActivity.class));
                    } else {
                        Utils.openMemberActivity(context);
                    }
                    break;
                }
                case "BUS": {

                    RedemptionOptionsList.launchBus(context);
                    break;
                }

                case "COMPAREANDFLY": {
                    if (Utils.isLoggedIn()) {
                        context.startActivity(new Intent(context, GarraRioActivity.class));
                    } else {
                        Utils.openMemberActivity(context);
                    }
                    break;
                }
                case "MOVIE": {
                    RedemptionOptionsList.launchMovieBooking(context);
                    break;
                }
                case "HOTEL": {

                    RedemptionOptionsList.launchHotel(context);

                    break;
                }


                case "OFFER": {
                    RedemptionOptionsList.launchOffers(context);
                    break;
                }
                case "GIFTCARD": {

                    RedemptionOptionsList.launchGiftCard(context);
                    break;
                }

                // PRODUCT and MER_CATEGORY are handled alike: actionValue goes to
                // MerchandiseActivity as subCategoryId.
                case "PRODUCT":
                case "MER_CATEGORY": {

                    String categoryId = extras.getString("actionValue");
                    Intent intent = new Intent(context, MerchandiseActivity.class);
                    intent.putExtra("subCategoryId", categoryId);
                    ((Activity) context).startActivity(intent);
                    break;
                }
                case "MER_PRODUCT": {

                    String productId = extras.getString("actionValue");

                    Intent intent = new Intent(context, MerchandiseActivity.class);
                    intent.putExtra("productId", productId);
                    ((Activity) context).startActivity(intent);

                    break;
                }

                case "COMPAREANDSTAY": {

                    if (Utils.isLoggedIn()) {
                        context.startActivity(new Intent(context, HotelActivity.class));
                    } else {
                        Utils.openMemberActivity(context);
                    }

                    break;
                }
                case "GC_PRODUCT": {

                    String gcProductId = extras.getString("actionValue");
                    Intent gcIntent = new Intent(context, GiftCardActivity.class);
                    gcIntent.putExtra("egvId", gcProductId);
                    ((Activity) context).startActivity(gcIntent);
                    break;
                }
                // The offer list fragment is added only when the context is HomeActivity or
                // OffersActivity; from any other activity the screen does not change. The view is
                // still tracked either way, which needs the context to be a BaseActivity. An empty
                // or missing actionValue does nothing, and the title falls back to "Offer" when
                // offerBrandName is absent or null.
                case "OFFER_CATEGORY": {

                    Activity currentActivity = (Activity) context;
                    String id = extras.getString("actionValue");
                    String title = extras.getString("offerBrandName", "Offer");

                    if (!TextUtils.isEmpty(id)) {
                        if (currentActivity instanceof HomeActivity)
                            ((HomeActivity) currentActivity).addFragment(EliteOfferListFragment.newInstance(id, title, null, false, false, false, null, false, null, null, 20), R.id.containerBase, true);
                        else if (currentActivity instanceof OffersActivity)
                            ((OffersActivity) currentActivity).addFragment(EliteOfferListFragment.newInstance(id, title, null, false, false, false, null, false, null, null, 20), R.id.containerBase, true);

                        Utils.trackOfferView((BaseActivity) currentActivity, id, title, null, 0);
                    }
                    break;
                }

                // offerType defaults to "" so that openOffer leaves out the offer_type extra
                // instead of calling isEmpty on null.
                case "OFFER_PRODUCT": {
                    Utils.openOffer((Activity) context,
                            extras.getString("actionValue"),
                            extras.getString("offerBrandName", "Offer"),
                            extras.getString("offerType", ""));
                    break;
                }

                case "CASHBACK": {
                    if (Utils.isLoggedIn()) {
                        try {
                            context.startActivity(new Intent(context, Class.forName("com.talletor.cashback.activity.CashbackActivity")));
                        } catch (ClassNotFoundException e) {
                        }
                    } else {
                        Utils.openMemberActivity(context);
                    }

                    break;
                }
                // An empty or missing actionValue opens nothing; otherwise it reaches
                // BillPaymentActivity as the SELECTED_BILL_PAY_CATEGORY extra.
                case "BILL_PAY_CATEGORY": {
                    Activity currentActivity = (Activity) context;
                    String id = extras.getString("actionValue");

                    if (!TextUtils.isEmpty(id)) {
                        Intent intent = new Intent(currentActivity, BillPaymentActivity.class);
                        intent.putExtra("SELECTED_BILL_PAY_CATEGORY", id);
                        currentActivity.startActivity(intent);
                    }
                    break;
                }
                // Empty or missing search text opens nothing.
                case "MER_SEARCH": {
                    Activity currentActivity = (Activity) context;
                    String searchValue = extras.getString("actionValue");

                    if (!TextUtils.isEmpty(searchValue)) {
                        Intent intent = new Intent(currentActivity, MerchandiseActivity.class);
                        intent.putExtra("SearchValue", searchValue);
                        currentActivity.startActivity(intent);
                    }
                    break;
                }
                // Shows actionValue as the text of a non-cancelable OK dialog; the context must be
                // an AppCompatActivity because showMessageDialog casts it.
                case "POPUP": {
                    showMessageDialog(context, extras.getString("actionValue"), new DialogClickHandler());
                    break;
                }

                case "COMPAREANDBUY": {
                    if (isLoggedIn()) {
                        context.startActivity(new Intent(context, CompareAndBuyActivity.class));
                    } else {
                        openMemberActivity(context);
                    }

                    break;
                }

                case "MILESTONE": {
                    if (isLoggedIn()) {
                        context.startActivity(new Intent(context, RPGoalsActivity.class));
                    } else {
                        openMemberActivity(context);
                    }

                    break;
                }

                // Maps a module id in actionValue to the same launcher the named keys above use;
                // setCategoryIcon switches on the same ids. actionValue must be non-null, because
                // a switch on a null String throws NullPointerException. An id not listed does
                // nothing.
                case "REDCHANNEL": {
                    String value = extras.getString("actionValue");
                    switch (value) {
                        case "e1427d3b-db3f-11e7-960e-00155dc90735":
                            RedemptionOptionsList.launchHotel(context);
                            break;
                        case "ba28f740-da29-11e7-960e-00155dc90735":
                            RedemptionOptionsList.launchFlight(context);
                            break;

                        case "ac8469c0-d430-11e7-960e-00155dc90735":
                            RedemptionOptionsList.launchMovieBooking(context);
                            break;

                        case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                            RedemptionOptionsList.launchOffers(context);
                            break;

                        case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                            RedemptionOptionsList.launchMobileRecharge(context);
                            break;

                        case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                            RedemptionOptionsList.launchDthRecharge(context);
                            break;

                        case "825362de-db45-11e7-960e-00155dc90735":
                            RedemptionOptionsList.launchMerchandise(context);
                            break;

                        case "211b1a96-17e3-11e9-ba4d-00155dc955da":
                            if (isLoggedIn()) {
                                try {
                                    context.startActivity(new Intent(context, Class.forName("com.talletor.geenpoint.GreenPointBaseActivity")));
                                } catch (ClassNotFoundException e) {
                                }
                            } else {
                                openMemberActivity(context);
                            }
                            break;

                        case "50a13466-babe-11ea-8475-0050569320c1":
                            if (isLoggedIn()) {
                                context.startActivity(new Intent(context, GolfActivity.class));
                            } else {
                                openMemberActivity(context);
                            }
                            break;

                        case "df7691da-282f-11e8-931f-00155dc905b9":
                            RedemptionOptionsList.launchBus(context);
                            break;


                        case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":

                            RedemptionOptionsList.launchGiftCard(context);
                            break;

                        // This id opens CCBillPaymentActivity when that class loads and
                        // CashbackActivity otherwise, each behind the login check.
                        case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                            // hasCcBillPayment records only whether the class loads. The login
                            // check comes after it, so a logged-out user goes to MemberActivity in
                            // both branches.
                            boolean hasCcBillPayment = false;

                            try {
                                Class.forName("com.talletor.ccbillpayment.activity.CCBillPaymentActivity");
                                hasCcBillPayment = true;
                            } catch (ClassNotFoundException e) {
                                hasCcBillPayment = false;
                            }


                            if (hasCcBillPayment) {
                                if (isLoggedIn()) {
                                    try {
                                        context.startActivity(new Intent(context, Class.forName("com.talletor.ccbillpayment.activity.CCBillPaymentActivity")));
                                    } catch (ClassNotFoundException e) {
                                    }
                                } else {
                                    openMemberActivity(context);
                                }

                            } else {
                                //launchCashBack

                                if (isLoggedIn()) {
                                    try {
                                        context.startActivity(new Intent(context, Class.forName("com.talletor.cashback.activity.CashbackActivity")));
                                    } catch (ClassNotFoundException e) {
                                    }
                                } else {
                                    openMemberActivity(context);
                                }
                            }


                            break;

                        case "96ba5c49-8c03-11ed-83a6-005056986bce":
                            if (isLoggedIn()) {
                                context.startActivity(new Intent(context, BillPaymentActivity.class));
                            } else {
                                openMemberActivity(context);
                            }

                            break;
                    }
                    break;
                }
                // Opens actionValue in a WebDialogFragment on the activity's support fragment
                // manager; the context must be an AppCompatActivity.
                case "WEBLINK": {
                    AppCompatActivity currentActivity = (AppCompatActivity) context;
                    String value = extras.getString("actionValue");
                    WebDialogFragment.showDialog(currentActivity.getSupportFragmentManager(), value, null, null);
                    break;
                }
                default:
                    break;

            }
        } else {

            // Handles the legacy bundle shape. click_action is compared ignoring case, and a null
            // click_action opens nothing. For Merchandise and GiftCard, a non-empty category_id
            // wins over product_id, and with neither the feature's start screen opens.
            Activity currentActivity = (Activity) context;
            String clickAction = extras.getString("click_action", null);
            if (clickAction != null) {


                if (clickAction.equalsIgnoreCase("Merchandise")) {

                    // A key counts only when it is present, non-null and non-empty as text, so a
                    // bundle carrying an empty category_id falls through to product_id.
                    if (extras.containsKey("category_id") && extras.get("category_id") != null
                            && !extras.get("category_id").toString().isEmpty()) {
                        String categoryId = extras.getString("category_id");
                        Intent intent = new Intent(currentActivity, MerchandiseActivity.class);
                        intent.putExtra("subCategoryId", categoryId);
                        currentActivity.startActivity(intent);
                    } else if (extras.containsKey("product_id") && extras.get("product_id") != null
                            && !extras.get("product_id").toString().isEmpty()) {
                        String productId = extras.getString("product_id");
                        Intent intent = new Intent(currentActivity, MerchandiseActivity.class);
                        intent.putExtra("productId", productId);
                        currentActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(currentActivity, MerchandiseActivity.class);
                        currentActivity.startActivity(intent);
                    }


                } else if (clickAction.equalsIgnoreCase("GiftCard")) {

                    if (extras.containsKey("category_id") && extras.get("category_id") != null
                            && !extras.get("category_id").toString().isEmpty()) {
                        String categoryId = extras.getString("category_id");
                        Intent intent = new Intent(currentActivity, GiftCardActivity.class);
                        intent.putExtra("category_id", categoryId);
                        currentActivity.startActivity(intent);
                    } else if (extras.containsKey("product_id") && extras.get("product_id") != null
                            && !extras.get("product_id").toString().isEmpty()) {
                        String productId = extras.getString("product_id");
                        Intent intent = new Intent(currentActivity, GiftCardActivity.class);
                        intent.putExtra("egvId", productId);
                        currentActivity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(currentActivity, GiftCardActivity.class);
                        currentActivity.startActivity(intent);
                    }

                } else if (clickAction.equalsIgnoreCase("Hotel")) {

                    // Hotel here opens com.talletor.hotel.activity.HotelActivity, a different
                    // class from the imported comparestay HotelActivity that COMPAREANDSTAY opens.
                    Intent intent = new Intent(currentActivity, com.talletor.hotel.activity.HotelActivity.class);
                    currentActivity.startActivity(intent);

                } else if (clickAction.equalsIgnoreCase("Mobile")) {

                    // Mobile and Dth open the same RechargeBaseActivity, told apart only by the
                    // FragmentName extra, "mobile" or "dth".
                    Intent intent = new Intent(currentActivity, RechargeBaseActivity.class);
                    intent.putExtra("FragmentName", "mobile");
                    currentActivity.startActivity(intent);
                } else if (clickAction.equalsIgnoreCase("Dth")) {

                    Intent intent = new Intent(currentActivity, RechargeBaseActivity.class);
                    intent.putExtra("FragmentName", "dth");
                    currentActivity.startActivity(intent);

                } else if (clickAction.equalsIgnoreCase("Bus")) {

                    Intent intent = new Intent(currentActivity, BusActivity.class);
                    currentActivity.startActivity(intent);
                } else if (clickAction.equalsIgnoreCase("Flight")) {
                    Intent intent = new Intent(currentActivity, FlightActivity.class);
                    currentActivity.startActivity(intent);
                } else if (clickAction.equalsIgnoreCase("Movie")) {
                    Intent intent = new Intent(currentActivity, MovieHomeActivity.class);
                    currentActivity.startActivity(intent);

                } else if (clickAction.equalsIgnoreCase("Offer")) {
                    // An Offer with a product_id opens that offer through openOffer. Without one,
                    // an offer_type opens OffersActivity with that type, and with neither the
                    // plain offers screen opens.
                    if (extras.containsKey("product_id") && extras.get("product_id") != null
                            && !extras.get("product_id").toString().isEmpty()) {

                        String title = "Offer";

                        // The title stays "Offer" unless brand_name holds non-empty text; a
                        // brand_name key, when present, must map to a non-null string.
                        if (extras.containsKey("brand_name") && !extras.getString("brand_name").isEmpty())
                            title = extras.getString("brand_name");

                        String type = "";

                        if (extras.containsKey("offer_type")) {
                            type = extras.getString("offer_type");
                        }

                        openOffer(currentActivity, extras.getString("product_id"), title, type);


                    } else if (extras.containsKey("offer_type")) {
                        String offer_type = extras.getString("offer_type");
                        Intent intent = new Intent(currentActivity, OffersActivity.class);
                        intent.putExtra("offer_type", offer_type);
                        currentActivity.startActivity(intent);

                    } else {
                        Intent intent = new Intent(currentActivity, OffersActivity.class);
                        currentActivity.startActivity(intent);
                    }
                } else if (clickAction.equalsIgnoreCase("CCBillPayment")){
                    try {
                        currentActivity.startActivity(new Intent(currentActivity, Class.forName("com.talletor.ccbillpayment.activity.CCBillPaymentActivity")));
                    } catch (ClassNotFoundException e) {
                    }
                } else if (clickAction.equalsIgnoreCase("GreenFund")) {
                    try {
                        currentActivity.startActivity(new Intent(currentActivity, Class.forName("com.talletor.geenpoint.GreenPointBaseActivity")));
                    } catch (ClassNotFoundException e) {
                    }
                } else if (clickAction.equalsIgnoreCase("CashBack")) {
                    try {
                        currentActivity.startActivity(new Intent(currentActivity, Class.forName("com.talletor.cashback.activity.CashbackActivity")));
                    } catch (ClassNotFoundException e) {
                    }
                } else if (clickAction.equalsIgnoreCase("COMPAREANDBUY")) {
                    currentActivity.startActivity(new Intent(currentActivity, CompareAndBuyActivity.class));
                } else if (clickAction.equalsIgnoreCase("COMPAREANDSTAY")) {
                    currentActivity.startActivity(new Intent(currentActivity, HotelActivity.class));
                } else if (clickAction.equalsIgnoreCase("COMPAREANDFLY")) {
                    currentActivity.startActivity(new Intent(currentActivity, GarraRioActivity.class));
                }
            }
        }
    }

    /**
     * Stores a choice index: 0 saves is_dc_selected as false, 1 as true, and any other index
     * leaves the stored value as it was. is_dialog_shown is set to true in every case, and
     * CommonController.loadClientDetails runs only after both writes.
     */
    public static void saveDialogChoice(int index) {
        if (index == 0) {
            preferences.saveBoolean("is_dc_selected", false);
        } else if (index == 1) {
            preferences.saveBoolean("is_dc_selected", true);
        }

        preferences.saveBoolean("is_dialog_shown", true);
        CommonController.loadClientDetails();
    }

    /**
     * Hides the soft keyboard using the window token of the view that has focus; with no focused
     * view nothing happens. Any exception from the input method service is swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null)
            return;

        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Scans the static MerchandiseActivity.cartProducts list for a line whose product id equals
     * product_id ignoring case; an empty cart returns false.
     */
    public static boolean isProductInCart(String product_id) {
        for (CartProduct cartItem : MerchandiseActivity.cartProducts) {
            if (cartItem.getProduct().getId().equalsIgnoreCase(product_id)) return true;
        }
        return false;
    }

    /**
     * Opens an offer from a listing, logging the view first. Affiliate offers go through
     * checkAffiliateBin to the affiliate sheet, and Deal offers open MerchandiseActivity with the
     * offer's online URL as deals_url. Other types open the offer's details: from HomeActivity in
     * a new OffersActivity, while any other context must already be an OffersActivity and gets an
     * OffersDetailFragment with the same arguments. Affiliate and Deal views are logged with the
     * model's id and name, other types with the id and title arguments.
     */
    public static void openOfferModel(Context context, String id, String title, HomeOffersModel offerModel, String title_name, int position, ArrayList<StoreDetailsModel> storeList) {

        if ((context instanceof HomeActivity)) {
            if (offerModel.getType().equalsIgnoreCase("Affiliate")) {
                trackOfferView((HomeActivity)context,offerModel.getId(), offerModel.getName(), title_name, position);
                checkAffiliateBin(context, offerModel.getId());

            } else if (offerModel.getType().equalsIgnoreCase("Deal")) {
                trackOfferView((HomeActivity)context,offerModel.getId(), offerModel.getName(), title_name, position);
                Intent intent = new Intent(context, MerchandiseActivity.class);
                intent.putExtra("deals_url", offerModel.getOnlineUrl());
                context.startActivity(intent);
            } else {
                trackOfferView((HomeActivity)context, id, title, title_name, position);
                Intent intent = new Intent(context, OffersActivity.class);
                intent.putExtra("offer_id", id);
                intent.putExtra("offer_title", title);
                intent.putExtra("offer_banner_name", title_name);
                intent.putParcelableArrayListExtra("store_list", storeList);
                intent.putExtra("store_offer_type",offerModel.getType());
                context.startActivity(intent);
            }
        } else {
            if (offerModel.getType().equalsIgnoreCase("Affiliate")) {
                trackOfferView((BaseActivity)context,offerModel.getId(), offerModel.getName(), title_name, position);
                checkAffiliateBin(context, offerModel.getId());

            } else if (offerModel.getType().equalsIgnoreCase("Deal")) {
                trackOfferView((BaseActivity)context,offerModel.getId(), offerModel.getName(), title_name, position);
                Intent intent = new Intent(context, MerchandiseActivity.class);
                intent.putExtra("deals_url", offerModel.getOnlineUrl());
                context.startActivity(intent);
            } else {
                OffersActivity activity = (OffersActivity) context;
                trackOfferView(activity, id, title, title_name, position);

                Fragment nextFragment = new OffersDetailFragment();
                Bundle bundle = new Bundle();

                bundle.putString("offer_id", id);
                bundle.putString("offer_title", title);
                bundle.putString("offer_banner_name", title_name);
                bundle.putParcelableArrayList("store_list", storeList);
                bundle.putString("store_offer_type",offerModel.getType());
                nextFragment.setArguments(bundle);

                activity.addFragment(nextFragment, R.id.containerBase, true);
            }
        }
    }

    /**
     * Forwards the nested push_notification_data bundle to HomeActivity in a fresh cleared task
     * and finishes the current activity. When pre_login is set and no user is logged in, nothing
     * happens and the current activity stays.
     */
    public static void openPushNotification(FragmentActivity activity, Bundle extras) {
        if (isLoggedIn() || !activity.getResources().getBoolean(R.bool.pre_login)) {
            Intent intent = new Intent(activity, HomeActivity.class);
            intent.putExtra("push_notification_data", extras.getBundle("push_notification_data"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * Formats a whole count with the grouping separators of the default locale and no decimal
     * part.
     */
    public static String formatIntGrouped(int count) {
        DecimalFormat formatter = new DecimalFormat("##,##,###");

        return formatter.format(count);
    }

    /**
     * Applies the language stored under APP_LANGUAGE, or "en" when none is saved, to both the JVM
     * default locale and the base context's resources. Only resources looked up after this call
     * use the new language, so it must run before the activity inflates its views or loads
     * strings.
     */
    public static void applyAppLanguage(AppCompatActivity activity) {
        CommonPreference preference = new CommonPreference();
        String lang = preference.getString("APP_LANGUAGE");
        if (TextUtils.isEmpty(lang))
            lang = "en";

        Configuration conf = activity.getBaseContext().getResources().getConfiguration();
        Locale loc = new Locale(lang);
        Locale.setDefault(loc);
        conf.locale = loc;

        activity.getBaseContext().getResources().updateConfiguration(
                conf,
                activity.getBaseContext().getResources().getDisplayMetrics());
    }

    /**
     * Sets the icon for a module id, using the same ids that handleActionBundle's REDCHANNEL case
     * routes on. An id not listed clears the image, while a null context, view or id leaves the
     * view unchanged.
     */
    public static void setCategoryIcon(Context context, CustomImageView imageView, String id) {
        if (context == null || imageView == null || id == null)
            return;

        switch (id) {
            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_hotel));
                break;

            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_egv_home_placeholder));
                break;

            case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_offer_unselected));
                break;

            case "ac8469c0-d430-11e7-960e-00155dc90735":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_movies));
                break;

            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_recharge));
                break;

            case "ba28f740-da29-11e7-960e-00155dc90735":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_flight));
                break;

            case "df7691da-282f-11e8-931f-00155dc905b9":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bus));
                break;

            case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_dth));
                break;

            case "211b1a96-17e3-11e9-ba4d-00155dc955da":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_green_fund));
                break;

            case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bill_pay));
                break;

            case "96ba5c49-8c03-11ed-83a6-005056986bce":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_bbps_placeholder));
                break;

            case "825362de-db45-11e7-960e-00155dc90735":
                imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_shopping));
                break;

            default:
                imageView.setImageDrawable(null);
                break;
        }
    }

    /**
     * Shows the affiliate bottom sheet for offerId. When the user proceeds, the chosen affiliate
     * and prices go to EliteOfferAPIManager.trackOffer, which needs the context to be a
     * BaseActivity. The sheet is shown only while the activity is resumed and neither finishing
     * nor destroyed, because a fragment transaction after the state is saved throws
     * IllegalStateException; otherwise the call does nothing.
     */
    public static void showAffiliateSheet(Context context, String offerId) {
        if (context != null) {

            AppCompatActivity activity = (AppCompatActivity) context;
            if (activity.isFinishing())
                return;

            AffiliateBottomSheetDialogFragment bottomSheetDialogFragment = new AffiliateBottomSheetDialogFragment();
            bottomSheetDialogFragment.proceedClickListener = new AffiliateBottomSheetDialogFragment.IProceedClick() {
                @Override
                public void onProceed(String affiliateName, String originalPrice, String discountedPrice) {
                    EliteOfferAPIManager apiManager = new EliteOfferAPIManager((BaseActivity) context);
                    apiManager.trackOffer(offerId, affiliateName, originalPrice, discountedPrice);
                }
            };

            bottomSheetDialogFragment.activity = activity;
            if (!bottomSheetDialogFragment.isVisible() && !activity.isFinishing() && !activity.isDestroyed() && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED)
                bottomSheetDialogFragment.show(((BaseActivity) context).getSupportFragmentManager(), "");
        }
    }

    /**
     * Shows message in a non-cancelable dialog with a single OK button labelled from the platform
     * string resource. Back and outside taps do not close it, so it closes only through OK, which
     * also runs listener when one is given. A null or finishing context returns early, and the
     * context must be an AppCompatActivity for the cast.
     */
    public static void showMessageDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        if (context == null || ((AppCompatActivity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        builder.setMessage(message);

        String positiveText = context.getResources().getString(android.R.string.ok);

        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, listener);

        // Create the alert dialog using alert dialog builder
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Works like showMessageDialog, with title shown above the message.
     */
    public static void showTitledDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        if (context == null || ((AppCompatActivity) context).isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogTheme);
        builder.setTitle(title);
        builder.setMessage(message);

        String positiveText = context.getResources().getString(android.R.string.ok);

        builder.setCancelable(false);
        builder.setPositiveButton(positiveText, listener);

        // Create the alert dialog using alert dialog builder
        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Opens the platform date picker at today and hands the pick to DateSetCallback with the
     * calendar, listener and purposeCode. maxDateCode 0 caps selection at this moment minus
     * 86,400,000 ms, so only days up to yesterday are selectable. 1 sets the minimum to one second
     * ago, so today onward is allowed, and any other value sets no limit. maxDateCode must not be
     * null, since the switch unboxes it.
     */
    public static void showDatePicker(FragmentActivity activity, DatePickerListener listener,
                                      Integer purposeCode, Integer maxDateCode) {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                new DateSetCallback(calendar, listener, purposeCode), year, month, day);

        switch (maxDateCode) {
            case 0:
                datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis() - 1000 * 60 * 60 * 24);
                break;
            case 1:
                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis() - 1000);
                break;
        }

        datePickerDialog.show();
    }

    /**
     * Fills a ConfirmationDialogFragment's public fields and shows it with the tag "dialog";
     * negativeText becomes the first button and positiveText the second. The context must be a
     * BaseActivity.
     */
    public static void showConfirmationDialog(Context context, String title, String message, String negativeText,
                                              String positiveText, boolean cancelable, ConfirmationDialogFragment.OnConfirmationListener listener) {
        ConfirmationDialogFragment dialog = new ConfirmationDialogFragment();

        dialog.title = title;
        dialog.message = message;
        dialog.firstButtonText = negativeText;
        dialog.secondButtonText = positiveText;
        dialog.cancelable = cancelable;
        dialog.listener = listener;
        dialog.show(((BaseActivity) context).getSupportFragmentManager(), "dialog");
    }

    /**
     * Shows a calendar dialog whose days run from today, or from two days ahead when haveTwoDays
     * is set, up to one year from now. In range mode the dialog waits for a second tap, then
     * stores both ends in the shared fields, re-initialises the calendar with them and closes. In
     * single mode the first tap stores the date, clears endDateText and closes. Any exception
     * while building the dialog is swallowed, and then no picker appears.
     */
    public static void showRangeDatePicker(FragmentActivity activity, boolean isRange, RangeDatePickListener listener,
                                           int purpose, String title, boolean haveTwoDays) {
        try {

            final Dialog dialog = new Dialog(activity, R.style.CustomDateDialogTheme);
            dialog.setContentView(R.layout.dialog_calendar_view);

            if (!TextUtils.isEmpty(title)) {
                ((CustomTextView) dialog.findViewById(R.id.textTitle)).setText(title);
            }

            final CalendarPickerView datePickerView = dialog.findViewById(R.id.calendar_view);
            ImageView imgClose = dialog.findViewById(R.id.imgClose);
            Typeface font = ResourcesCompat.getFont(activity, R.font.roboto_regular);
            datePickerView.setDateTypeface(font);

            final Calendar nextYear = Calendar.getInstance();
            nextYear.add(Calendar.YEAR, 1);
            final Calendar startCalendar = Calendar.getInstance();
            Date defaultDate;

            // haveTwoDays moves the first selectable day two days past today; without it selection
            // starts today.
            if (haveTwoDays) {
                startCalendar.add(Calendar.DATE, 2);
                defaultDate = startCalendar.getTime();
            } else {
                defaultDate = startCalendar.getTime();
            }

            // Previously picked dates in selectedDates are restored here, so reopening the dialog
            // shows the last selection.
            configureCalendarSelection(isRange, datePickerView, nextYear, defaultDate, haveTwoDays);

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            datePickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                @Override
                public void onDateUnselected(Date date) {
                }

                @Override
                public void onDateSelected(Date date) {

                    CalendarPickerView.SelectionMode mode = CalendarPickerView.SelectionMode.RANGE;
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");

                    // Cleared on every tap, so it holds only the pick being made now, never dates
                    // from an earlier one.
                    selectedDates.clear();
                    int size = datePickerView.getSelectedDates().size();
                    if (isRange) {
                        // A range is complete only once the view reports more than one selected
                        // date; its first and last entries are the ends, and the first tap alone
                        // stores nothing.
                        if (size > 1) {
                            startDate = datePickerView.getSelectedDates().get(0);
                            endDate = datePickerView.getSelectedDates().get(size - 1);
                            endDateText = dateFormat.format(endDate);
                            startDateText = dateFormat.format(startDate);

                            selectedDates.add(startDate);
                            selectedDates.add(endDate);

                            // Re-initialising with the two ends keeps the finished range marked in
                            // the view.
                            CalendarPickerView.FluentInitializer initializer = datePickerView.init(new Date(), nextYear.getTime());
                            initializer.inMode(mode);
                            initializer.withSelectedDates(selectedDates);
                            dialog.dismiss();
                        }

                    } else {
                        startDate = datePickerView.getSelectedDates().get(0);
                        startDateText = dateFormat.format(startDate);
                        endDateText = "";
                        selectedDates.add(startDate);

                        if (selectedDates.size() == 2) {
                            CalendarPickerView.FluentInitializer initializer = datePickerView.init(new Date(), nextYear.getTime());
                            initializer.inMode(mode);
                            initializer.withSelectedDates(selectedDates);
                        } else {
                            // The calendar is rebuilt in single mode with the picked date
                            // preselected before the dialog closes.
                            CalendarPickerView.FluentInitializer initializer = datePickerView.init(new Date(), nextYear.getTime());
                            initializer.inMode(CalendarPickerView.SelectionMode.SINGLE);
                            initializer.withSelectedDates(selectedDates);
                        }

                        dialog.dismiss();
                    }

                    // Runs after every tap in either mode, passing purpose and the shared
                    // startDateText and endDateText values as they stand at that moment.
                    listener.onRangeDatePicked(purpose, startDateText, endDateText);
                }
            });

            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Starts navigation to lat,lng through a google.navigation: URI restricted to the Google Maps
     * app package. The context must be an Activity for hideKeyboard. Without that app installed,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openMapNavigation(Context context, double lat, double lng) {
        Utils.hideKeyboard((Activity) context);
        String strUri = "google.navigation:q=" + lat + "," + lng;
        Uri gmmIntentUri = Uri.parse(strUri);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapIntent);
    }

    /**
     * Shows error on the TextInputLayout two parents up from the field, which is where
     * TextInputLayout places its EditText inside its own frame. It then brings that layout into
     * view by requesting focus for it from its parent. The added TextWatcher clears and disables
     * the error after the next edit, so the message disappears once the user types.
     */
    public static void showFieldError(TextInputEditText editText, String error) {
        final TextInputLayout textLayout = (TextInputLayout) editText.getParent().getParent();
        textLayout.setErrorEnabled(true);
        textLayout.requestFocus();
        textLayout.getParent().requestChildFocus(textLayout, textLayout);
        textLayout.setError(error);

        editText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                textLayout.setError(null);
                textLayout.setErrorEnabled(false);
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }

    /**
     * Rounds to at most two decimals with DecimalFormat's default half-even mode and parses the
     * text back. Example: 3.14159 formats as "3.14" and returns 3.14, while 2.5 stays 2.5.
     */
    public static double roundToTwoDecimals(double value) {
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        String valueText = "" + value;
        valueText = valueText.replace(",", ".");
        Double usableValue = Double.parseDouble(valueText);

        double rounded = Double.valueOf(decimalFormat.format(usableValue));

        return rounded;
    }

    /**
     * Asks the input method to show the keyboard for editText with SHOW_IMPLICIT; editText should
     * already hold focus for the request to take effect. A null activity returns at once.
     */
    public static void showKeyboard(EditText editText, FragmentActivity activity) {
        if (activity == null)
            return;

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes every activity above an existing HomeActivity in the task,
     * and without FLAG_ACTIVITY_SINGLE_TOP that HomeActivity is recreated as well. With none in
     * the task, a new one starts on top.
     */
    public static void goHome(Activity activity) {
        if (activity == null)
            return;

        Intent intent = new Intent(activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * Opens a search for address in the Google Maps app through a geo: URI whose 0,0 coordinates
     * leave the place to the query. Uri.encode escapes spaces, commas and other reserved
     * characters, so the whole address stays one q value. Same Activity and installed-app
     * requirements as openMapNavigation.
     */
    public static void openMapsSearch(Context context, String address) {
        Utils.hideKeyboard((Activity) context);
        String url = "geo:0,0?q=" + Uri.encode(address);
        Uri gmmIntentUri = Uri.parse(url);
        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");
        context.startActivity(mapIntent);
    }

    /**
     * Builds a CartProductPresenter for activity and hands message to addToCart.
     */
    public static void refreshCartProducts(FragmentActivity activity, String message) {
        CartProductPresenter presenter = new CartProductPresenter(activity, new androidx.core.view.inputmethod.MultiCallback(22, activity));
        presenter.addToCart(message);
    }

    // Short day-of-week name for a yyyy-MM-dd'T'HH:mm:ss date string
    public static String getDayOfWeek(String dateText) {
        // Null, empty or unparseable text returns ""; the day name follows the default locale.
        String dayName = "";
        if (dateText != null && !dateText.isEmpty()) {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

            try {
                Date date = originalFormat.parse(dateText);
                dayName = String.valueOf(android.text.format.DateFormat.format("EEE", date));
            } catch (ParseException e) {

            }
        }
        return dayName;
    }

    /**
     * Parses in the device time zone; text that fails to parse yields the current time, not null.
     */
    public static Date parseIsoDate(String dateText) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        try {
            date = sdf.parse(dateText);
        } catch (ParseException e) {

        }
        return date;
    }

    /**
     * Decides when the affiliate sheet opens. With the affiliate_bin_validate flag set and no bin
     * numbers cached yet in BinValidationApi.binNumbers, the list is loaded first, and the sheet
     * opens only after all bins arrive. A load error shows the message as a long toast instead.
     * With bins already cached, or with validation turned off, the sheet opens at once.
     */
    public static void checkAffiliateBin(Context context, String offerId) {
        if (context.getResources().getBoolean(R.bool.affiliate_bin_validate)) {
            if (BinValidationApi.binNumbers.isEmpty()) {
                new BinValidationApi(context, null, new BinValidationApi.BinListResponseListener() {
                    @Override
                    public void onAllBinsLoaded(ArrayList<String> binNumbers) {
                        showAffiliateSheet(context, offerId);
                    }

                    @Override
                    public void onFilteredBinsLoaded(ArrayList<String> binNumbers) {

                    }

                    @Override
                    public void onBinError(String message) {
                        Utils.showToast(context, Toast.LENGTH_LONG, message);
                    }
                });
            } else {
                showAffiliateSheet(context, offerId);
            }
        } else {
            showAffiliateSheet(context, offerId);
        }
    }

    /**
     * Logs an offer view as an event whose label joins $-prefixed name:value segments. Banner and
     * index segments appear only when bannerTitle is non-empty and index is non-zero. For offer 42
     * titled Sale, with no banner and index 0, the label is "$offerId:42$OFFER_TITLE:Sale".
     * MatomoUtils.trackEvent receives an empty first text, then the label, then "SUCCESS",
     * "OFFERS" and "SUBCATEGORY".
     */
    public static void trackOfferView(BaseActivity activity, String offerId, String offerTitle, String bannerTitle, int index) {

        String label = (!TextUtils.isEmpty(bannerTitle) ?
                android.support.v4.media.TextAndViewHelpers.concat("$Banner Title:", bannerTitle) : "")
                + "$" + "offerId" + ":" + offerId
                + "$" + "OFFER_TITLE" + ":" + offerTitle
                + (index != 0 ? android.support.v4.media.TextAndViewHelpers.concat("$Index:", index) : "");

        MatomoUtils.trackEvent(activity,
                "",
                label,
                "SUCCESS",
                "OFFERS",
                "SUBCATEGORY");

    }

    /**
     * Fetches the static page for pageCode and shows the first returned item's description and
     * title in a WebDialogFragment. An empty result or an error shows nothing, and the context
     * must be a BaseActivity.
     */
    public static void showStaticPage(Context context, String pageTitle, String pageCode) {
        if (context == null)
            return;

        new StaticContentApiManager().fetchContent(context, pageCode, pageTitle, context.getResources().getString(R.string.static_content_type_page), true, new StaticContentApiManager.StaticContentListener() {
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onContentLoaded(List<StaticContentResponseModel> staticContents) {
                if (!staticContents.isEmpty()) {
                    WebDialogFragment.showDialog(((BaseActivity) context).getSupportFragmentManager(), null, staticContents.get(0).getDescription(), staticContents.get(0).getTitle());
                }
            }
        });
    }

    /**
     * Same fetch as showStaticPage, but suffix is appended to the description before showing it.
     * The result list must hold at least one item, since the first entry is read without a check.
     */
    public static void showStaticContent(String pageTitle, String pageCode, FragmentActivity activity, String suffix) {
        if (activity == null)
            return;

        new StaticContentApiManager().fetchContent(activity, pageCode, pageTitle, activity.getResources().getString(R.string.static_content_type_page), true, new StaticContentApiManager.StaticContentListener() {
            @Override
            public void onError(String errorMessage) {
            }

            @Override
            public void onContentLoaded(List<StaticContentResponseModel> staticContents) {
                WebDialogFragment.showDialog(((BaseActivity) activity).getSupportFragmentManager(), null, staticContents.get(0).getDescription() + suffix, staticContents.get(0).getTitle());
            }
        });
    }

    /**
     * Reparses a "dd MMM yy" date into outputFormat, reading month abbreviations in the default
     * locale. Null, empty or unparseable text returns "". SimpleDateFormat places a two-digit year
     * within 80 years before and 20 years after the current date.
     */
    public static String formatDateWith(String outputFormat, String dateText) {
        DateFormat originalFormat;
        DateFormat targetFormat = null;
        Date date = null;
        String formattedDate = "";

        if (dateText != null && !dateText.isEmpty() && dateText.length() > 0) {

            originalFormat = new SimpleDateFormat("dd MMM yy");
            targetFormat = new SimpleDateFormat(outputFormat);
            try {
                date = originalFormat.parse(dateText);
                formattedDate = targetFormat.format(date);
            } catch (ParseException e) {

            }
        }

        return formattedDate;
    }

    /**
     * Sets up datePickerView for showRangeDatePicker, reusing selectedDates from the last pick.
     * With no stored dates the mode follows isRange, and selection starts at defaultDate. With
     * stored dates, single mode applies only when isRange is false and the stored count is not
     * two; otherwise range mode restores them.
     */
    public static void configureCalendarSelection(boolean isRange, CalendarPickerView datePickerView, Calendar nextYear,
                                                  Date defaultDate, boolean haveTwoDays) {
        CalendarPickerView.SelectionMode single = CalendarPickerView.SelectionMode.SINGLE;
        CalendarPickerView.SelectionMode range = CalendarPickerView.SelectionMode.RANGE;

        if (selectedDates != null && selectedDates.size() > 0) {
            CalendarPickerView.FluentInitializer initializer;
            if (!isRange && selectedDates.size() != 2) {
                initializer = datePickerView.init(defaultDate, nextYear.getTime());
                initializer.inMode(single);
            } else {
                // a previously picked range starts today unless the first selectable day is two days ahead
                initializer = datePickerView.init(haveTwoDays ? defaultDate : new Date(), nextYear.getTime());
                initializer.inMode(range);
            }
            initializer.withSelectedDates(selectedDates);
        } else if (!isRange) {
            datePickerView.init(defaultDate, nextYear.getTime()).inMode(single);
        } else {
            datePickerView.init(defaultDate, nextYear.getTime()).inMode(range);
        }
    }

    /**
     * Reformats a yyyy-MM-dd'T'HH:mm:ss string into outputFormat; null, empty or unparseable text
     * returns "". An invalid outputFormat throws IllegalArgumentException, which is not caught.
     */
    public static String formatDateWithPattern(String outputFormat, String dateText) {
        String formattedDate = "";
        if (dateText != null && !dateText.isEmpty())
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("" + outputFormat);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date = sdf.parse(dateText);

                formattedDate = formatter.format(date);
            } catch (ParseException e) {

            }
        return formattedDate;
    }

    /**
     * Converts an HTML string to a {@link Spanned}; returns an empty one for null input.
     */
    public static Spanned fromHtmlCompat(final String html) {

        if (html == null)
            return new SpannableString("");

        // From API 24 the text goes through PlatformHelper.toSpanned; older versions use the
        // one-argument Html.fromHtml, the only form they offer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return PlatformHelper.toSpanned(html);
        }

        return Html.fromHtml(html);
    }

    /**
     * Converts a "dd MMM yy" date to yyyy-MM-dd'T'HH:mm:ss; the input has no time, so the result
     * always ends in T00:00:00. Null, empty or unparseable text returns "".
     */
    public static String toIsoDateTime(String dateText) {
        DateFormat originalFormat;
        DateFormat targetFormat = null;
        Date date = null;
        String formattedDate = "";

        if (dateText != null && !dateText.isEmpty() && dateText.length() > 0) {

            originalFormat = new SimpleDateFormat("dd MMM yy");
            targetFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                date = originalFormat.parse(dateText);
                formattedDate = targetFormat.format(date);

            } catch (ParseException e) {

            }
        }

        return formattedDate;
    }

    /**
     * Formats with grouping separators and no fraction digits, rounding half-even. In an English
     * locale, 1234567.6 gives "1,234,568" and 2.5 gives "2".
     */
    public static String formatAmount(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("##,###,###");
        return decimalFormat.format(amount);
    }

    /**
     * Formats with at most two decimals and drops trailing zeros, so 5.0 gives "5" and 5.10 gives
     * "5.1". Rounding is half-even, and the decimal separator follows the default locale.
     * String.format receives the result with no arguments and returns it as is.
     */
    public static String formatDecimal(double amount) {
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        String finaldecimalFormat = decimalFormat.format(amount);
        return String.format(finaldecimalFormat);
    }

    /**
     * Parses a dd-MM-yyyy date, the form the range picker writes into startDateText and
     * endDateText, to epoch milliseconds at local midnight. Any failure, including null text,
     * returns 0.
     */
    public static long dateToMillis(String dateText) {
        DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        long dateLong = 00l;
        Date date;
        try {

            date = dateFormat.parse(dateText);
            dateLong = date.getTime();

        } catch (Exception e) {

        }
        return dateLong;
    }

    public static String formatTimestamp(String dateFormat, String dateText) {
        DateFormat targetFormat = null;
        Date date = null;
        String formattedDate = "";

        // dateText must be decimal epoch milliseconds. A NumberFormatException is not caught.
        date = new Date(Long.parseLong(dateText));
        // The timestamp is shown in the device's default time zone and locale.
        targetFormat = new SimpleDateFormat(dateFormat);
        formattedDate = targetFormat.format(date);


        return formattedDate;
    }

    public static String maskEmail(String email) {

        String mask_email_id = "";

        if (TextUtils.isEmpty(email))
            return "";
        else {

            mask_email_id = email.replaceAll("(?<=.{3}).(?=.*@)", "*");

        }

        return mask_email_id;
    }

    /**
     * Replaces each digit that is followed by two more digits, leaving the last two digits of
     * every digit run visible. Example: "9876543210" becomes "********10", and "12-345" becomes
     * "12-*45" because the dash breaks the run. Empty or null input returns "".
     */
    public static String maskDigits(String num) {

        String mask_num = "";


        if (TextUtils.isEmpty(num))
            return "";
        else {

            mask_num = num.replaceAll("\\d(?=\\d{2})", "*");

        }

        return mask_num;
    }

    /**
     * Returns the total quantity across items; two lines with quantities 2 and 3 give 5. It also
     * refills the static MerchandiseActivity.searchHistory list with one product id per line, in
     * the same order. The list is cleared first, so ids from an earlier cart do not linger; an
     * empty items list clears it and returns 0.
     */
    public static int storeCartProducts(List<CartProduct> items) {
        int count = 0;

        MerchandiseActivity.searchHistory.clear();

        for (CartProduct item : items) {
            count += item.getQuantity();
            MerchandiseActivity.searchHistory.add(item.getProduct().getId());
        }
        return count;
    }

    /**
     * Returns the cart line's own id, not the product id, for the first line whose product id
     * matches ignoring case. Returns null when the product is not in the static cart.
     */
    public static String getCartItemId(String id) {
        for (CartProduct cartItem : MerchandiseActivity.cartProducts) {
            if (cartItem.getProduct().getId().equalsIgnoreCase(id))
                return cartItem.getId();
        }
        return null;
    }

    /**
     * Login flag read from SessionManager's application data; every login-gated branch in
     * handleActionBundle consults it.
     */
    public static boolean isLoggedIn() {
        return SessionManager.getInstance().getApplicationData().isLogedin();
    }

    /**
     * Starts MemberActivity on top of the current task with no flags; handleActionBundle calls it
     * for every logged-out user in a gated case.
     */
    public static void openMemberActivity(Context context) {
        context.startActivity(new Intent(context, MemberActivity.class));
    }

    /**
     * The merchandise module is available unless a loaded program configuration leaves it out.
     */
    public static boolean isAvailable() {
        // With module configs present, this is true only when some entry's ModuleId equals,
        // ignoring case, the id that handleActionBundle's REDCHANNEL case routes to
        // launchMerchandise. A null or empty list counts as available.
        ArrayList<ProgramConfiguration.ProgramModuleConfigs> configs = ProgramConfiguration.getInstance().getProgramModuleConfigs();
        if (configs == null || configs.isEmpty())
            return true;
        for (ProgramConfiguration.ProgramModuleConfigs config : configs) {
            if ("825362de-db45-11e7-960e-00155dc90735".equalsIgnoreCase(config.ModuleId))
                return true;
        }
        return false;
    }

    /**
     * Shows a short toast with the feature_unavailable string. The context must be non-null,
     * because getString runs before showToast's own null check.
     */
    public static void showUnavailable(Context context) {
        showToast(context, Toast.LENGTH_SHORT, context.getString(R.string.feature_unavailable));
    }

    /**
     * Returns the user's balance as stored in SessionManager's application data.
     */
    public static double getAvailableBalance() {
        return SessionManager.getInstance().getApplicationData().getUserAvailableBalance();
    }

    /**
     * Turns a yyyy-MM-dd'T'HH:mm:ss string into a long date with an English ordinal suffix. Days
     * 1, 21 and 31 get "st", 2 and 22 "nd", and 3 and 23 "rd"; 11, 12, 13 and every other day get
     * "th". The suffix is chosen from the end of the intermediate year-month-day text, which ends
     * with the two-digit day of month. Month names follow the default locale.
     */
    public static String formatOrdinalDate(String date){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputFormat = new SimpleDateFormat("yyy-MM-dd");
        Date parsedDate=null;
        String formattedDate="";

        try {
            parsedDate = dateFormat.parse(date);
            formattedDate = outputFormat.format(parsedDate);
        } catch (ParseException e) {

        }

        SimpleDateFormat format;
        if (formattedDate.endsWith("1") && !formattedDate.endsWith("11"))
            format = new SimpleDateFormat("MMMM d'st', yyyy");
        else if (formattedDate.endsWith("2") && !formattedDate.endsWith("12"))
            format = new SimpleDateFormat("MMMM d'nd', yyyy");
        else if (formattedDate.endsWith("3") && !formattedDate.endsWith("13"))
            format = new SimpleDateFormat("MMMM d'rd', yyyy");
        else
            format = new SimpleDateFormat("MMMM d'th', yyyy");
        return format.format(parsedDate);
    }

    /**
     * Adds dividers between tabs when the TabLayout's first child is a LinearLayout, which holds
     * the tab views. A 2 by 1 pixel gray_medium drawable becomes that layout's divider, shown only
     * between children and padded by 24 pixels at each end. Any other first child leaves the tabs
     * unchanged.
     */
    public static void addTabDividers(TabLayout tabLayout, FragmentActivity activity) {

        View firstTabView = tabLayout.getChildAt(0);
        if (firstTabView instanceof LinearLayout) {
            LinearLayout ll = (LinearLayout) firstTabView;
            ll.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(activity.getResources().getColor(R.color.gray_medium));
            drawable.setSize(2, 1);
            ll.setDividerPadding(24);
            ll.setDividerDrawable(drawable);
        }
    }

}
