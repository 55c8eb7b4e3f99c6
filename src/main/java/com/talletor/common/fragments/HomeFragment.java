/*
 * Builds the home screen as a tab strip over a ViewPager. Its pages and tab icons come from a
 * string-resource array chosen by the Scan_N_Pay preference, and createTabModel maps each string
 * id in that array to a page fragment, title and icon. After the view exists, it checks
 * notification permission or channel state for the running Android version. When notifications
 * look blocked, it may show a dialog leading to the app's notification settings. The date of the
 * last refusal or dialog dismissal is stored so the dialog waits seven days before showing again.
 * Language changes refresh the tab titles.
 */
package com.talletor.common.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.talletor.common.CategoriesFragment;
import com.talletor.common.DashboardFragment;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.adapters.HomePageAdapter;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.HomeTabModel;
import com.talletor.eliteoffers.fragements.EliteOfferHomeFragment;
import com.talletor.member.SessionManager;
import com.talletor.offers.fragments.HomeOfferListFragment;
import com.talletor.partners.fragments.PartnersListFragment;
import com.talletor.scannpay.fragments.QrScannerFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFragment extends BaseFragment implements AccountFragment.OnLanguageChanged {

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    /**
     * Kept across view recreations so it can be recycled before a new one is obtained, and read
     * again when the language changes.
     */
    public TypedArray tabNames;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        HomePageAdapter adapter = new HomePageAdapter(getChildFragmentManager());
        Resources resources = getActivity().getResources();
        SessionManager.getInstance();
        // An array left from an earlier view is released before being replaced.
        if (tabNames != null) {
            tabNames.recycle();
        }
        // With Scan_N_Pay on, the array used is home_tab_names; otherwise it is
        // home_tab_names_wo_scan.
        tabNames = resources.obtainTypedArray(
                CommonPreference.getBoolean("Scan_N_Pay") ? R.array.home_tab_names : R.array.home_tab_names_wo_scan);
        for (int i = 0; i < tabNames.length(); i++) {
            // Page order follows the array order; an id createTabModel does not handle yields null
            // and fails at getFragment, so the arrays may list only the ids handled there.
            HomeTabModel tabModel = createTabModel(tabNames.getResourceId(i, -1));
            adapter.fragments.add(tabModel.getFragment());
        }
        viewPager.setAdapter(adapter);
        // Keeps every tab's page in memory so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below exists for
        // every array index.
        tabLayout.setupWithViewPager(viewPager);
        // Create custom tab views for each tab
        for (int i = 0; i < tabNames.length(); i++) {
            // A model is built again here only to read its title and icon; its fragment is not
            // added to the adapter.
            HomeTabModel tabModel = createTabModel(tabNames.getResourceId(i, -1));
            TextView tab = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_homepage_tab, null);
            tab.setText(getString(tabModel.getTitle()));
            // The icon goes in the top drawable slot, above the label.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, tabModel.getDrawable(), 0, 0);
            // Set the custom view to the tab
            tabLayout.getTabAt(i).setCustomView(tab);
        }
        return view;
    }

    @Override
    public void onLanguageChanged() {
        // LanguageChangeDialog sets the static flag only after a different language is saved, so
        // otherwise the titles are left alone.
        if (LanguageChangeDialog.languageChanged && tabNames != null) {
            for (int i = 0; i < tabNames.length(); i++) {
                TextView tab = (TextView) tabLayout.getTabAt(i).getCustomView();
                // Passing the resource id makes the TextView resolve it against the current,
                // updated resources.
                tab.setText(tabNames.getResourceId(i, -1));
            }
        }
    }

    /**
     * Redeem and categories both open CategoriesFragment, with different titles and icons. About
     * us gets isBackArrowShow false, and affiliate gets its localised title plus pageType
     * "Affiliate". Any other id returns null.
     */
    public final HomeTabModel createTabModel(int tabName) {
        switch (tabName) {
            case R.string.home_tab_txt:
                return new HomeTabModel(new DashboardFragment(), R.string.home_tab_txt, R.drawable.home_selector);
            case R.string.offers_tab_txt:
                return new HomeTabModel(new EliteOfferHomeFragment(), R.string.offers_tab_txt, R.drawable.offer_selector);
            case R.string.partners_tab_txt:
                return new HomeTabModel(new PartnersListFragment(), R.string.partners_tab_txt, R.drawable.partner_selector);
            case R.string.redeem_tab_txt:
                return new HomeTabModel(new CategoriesFragment(), R.string.redeem_tab_txt, R.drawable.redeem_selector);
            case R.string.account_tab_txt:
                return new HomeTabModel(new AccountFragment(), R.string.account_tab_txt, R.drawable.account_selector);
            case R.string.scan_n_pay:
                return new HomeTabModel(new QrScannerFragment(), R.string.scan_n_pay, R.drawable.scan_n_pay_selector);
            case R.string.aboutus_tab_txt:
                Bundle aboutUsArgs = new Bundle();
                aboutUsArgs.putBoolean("isBackArrowShow", false);
                AboutUsFragment aboutUsFragment = new AboutUsFragment();
                aboutUsFragment.setArguments(aboutUsArgs);
                return new HomeTabModel(aboutUsFragment, R.string.aboutus_tab_txt, R.drawable.about_us_selector);
            case R.string.categories_tab_txt:
                return new HomeTabModel(new CategoriesFragment(), R.string.categories_tab_txt, R.drawable.category_selector);
            case R.string.affiliate:
                String pageTitle = getActivity().getResources().getString(R.string.affiliate);
                Bundle bundle = new Bundle();
                bundle.putString("pageTitle", pageTitle);
                bundle.putString("pageType", "Affiliate");
                HomeOfferListFragment homeOfferListFragment = new HomeOfferListFragment();
                homeOfferListFragment.setArguments(bundle);
                return new HomeTabModel(homeOfferListFragment, R.string.affiliate, R.drawable.affiliate_selector);
            default:
                return null;
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // From Android 13, POST_NOTIFICATIONS is a runtime permission and is requested; earlier
        // versions can only check whether notifications are enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // When no rationale is due, the system prompt is launched directly, and a refusal
            // records today's date; when a rationale is due, the custom dialog is used instead,
            // subject to its seven-day wait.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.POST_NOTIFICATIONS)) {
                // make request for notification permission
                ActivityResultLauncher<String> requestPermissionLauncher =
                        registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                            if (!isGranted) {
                                recordNotificationDenyDate(this);
                            }
                        });
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            } else {
                // show dialog
                showNotificationPermissionDialog();
            }
        } else {
            // Check if notifications are enabled
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                // Notifications can be on for the app while a single channel is switched off; the
                // first channel found at IMPORTANCE_NONE triggers the dialog and ends the check.
                if (notificationManager.areNotificationsEnabled()) {
                    // Get the list of all notification channels
                    List<NotificationChannel> channels = notificationManager.getNotificationChannels();

                    // Check if any channel has importance 0 (Off)
                    for (NotificationChannel channel : channels) {
                        if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                            // Show an alert because this notification channel is off
                            showNotificationPermissionDialog();
                            return;
                        }
                    }
                } else {
                    showNotificationPermissionDialog();
                }
            } else {
                // Before Android 8 there are no channels, so only the app-wide switch is checked
                // through the compat helper.
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(getActivity());
                if (!notificationManagerCompat.areNotificationsEnabled()) {
                    showNotificationPermissionDialog();
                }
            }
        }
    }

    /**
     * Saves the current day in yyyy-MM-dd form under NOTIFICATION_DENY_DATE, which
     * showNotificationPermissionDialog reads back.
     */
    public static void recordNotificationDenyDate(HomeFragment homeFragment) {
        CommonPreference commonPreference = new CommonPreference();
        commonPreference.saveString("NOTIFICATION_DENY_DATE", new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault()).format(new Date()));
    }

    public final void showNotificationPermissionDialog() {
        // show ends true when no date is stored, or when seven days after the stored date have
        // already passed; a date that fails to parse keeps the dialog hidden.
        boolean show = false;
        CommonPreference commonPreference = new CommonPreference();
        if (!TextUtils.isEmpty(commonPreference.getString("NOTIFICATION_DENY_DATE"))) {
            try {
                Calendar calendar = Calendar.getInstance();
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                commonPreference = new CommonPreference();
                calendar.setTime(sdf.parse(commonPreference.getString("NOTIFICATION_DENY_DATE")));
                // The parsed date is midnight of the saved day, so a date saved on day 1 becomes
                // day 8 at midnight, and the dialog can appear again from then on.
                calendar.add(Calendar.DAY_OF_MONTH, 7);
                show = calendar.getTime().before(new Date()) ? true : false;
            } catch (ParseException e) {
                show = false;
            }
        } else {
            show = true;
        }
        if (show) {
            // Carries the standard package extra plus app_package and app_uid extras for settings
            // screens that read those keys.
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, getActivity().getPackageName())
                    .putExtra("app_package", getActivity().getPackageName())
                    .putExtra("app_uid", getActivity().getApplicationInfo().uid);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
            View customAlertLayout = getLayoutInflater().inflate(R.layout.notification_permission_dialog, null);
            builder.setView(customAlertLayout);
            final AlertDialog dialog = builder.create();
            // A transparent window background lets the custom layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            CustomTextView textViewMessage = customAlertLayout.findViewById(R.id.text_message);
            textViewMessage.setText(getString(R.string.enable_notification_message_one) + " " +
                    getString(R.string.app_name) + " " +
                    getString(R.string.enable_notification_message_two));
            CustomTextView buttonSettings = customAlertLayout.findViewById(R.id.button_settings);
            buttonSettings.setOnClickListener(v -> {
                // to check if a target Activity exists or not
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
                dialog.dismiss();
            });
            CustomTextView buttonLater = customAlertLayout.findViewById(R.id.button_later);
            buttonLater.setOnClickListener(v -> dialog.dismiss());
            // Every dismissal, whether through either button or otherwise, records the date and
            // starts a new seven-day wait.
            dialog.setOnDismissListener(dialog1 -> {
                recordNotificationDenyDate(this);
            });
            dialog.show();
        }
    }
}
