/*
 * Shows the account tab: a header with the signed-in member's masked contact details, points and
 * balance, or a sign-in prompt when nobody is signed in, above a list of options whose taps are
 * routed by title string id. Every header value is read from the shared SessionManager application
 * data, so onResume and onLanguageChanged can call updateAccountView again to rebuild the header
 * and choose the logged-in or logged-out option arrays. onResume also starts a point balance
 * refresh. When a resource flag allows it, onResume also sends a customer detail request whose
 * listener writes the mobile number and email back into the session and the view. Program
 * switching goes from ProgramSelectionDialog to changeProgram, which clears the session before
 * fetching the new program config and returning home.
 */
package com.talletor.common.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.gson.reflect.TypeToken;
import com.talletor.billpayment.fragments.BillPayRaisedComplaintsFragment;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.adapters.MyAccountAboutUsAdapter;
import com.talletor.common.apimanagers.LogoutApiManager;
import com.talletor.common.apimanagers.ProgramConfigManager;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.customviews.HorizontalDottedProgressAppColor;
import com.talletor.common.interfaces.OnProgramConfig;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.CustomerDetailsRequest;
import com.talletor.common.model.CustomerDetailsResponseModel;
import com.talletor.member.SessionManager;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.member.fragments.ChangePasswordFragment;
import com.talletor.member.fragments.SubscriptionFragment;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.notification.fragments.NotificationFragment;
import com.talletor.rpgoals.activity.RPGoalsActivity;
import com.talletor.utility.ProgramSelectionDialog;
import com.talletor.utility.Utils;

import java.math.BigDecimal;

/**
 * Implements four callback contracts: option taps from the adapter, program selection, program
 * config results and language changes.
 */
public class AccountFragment extends BaseFragment implements MyAccountAboutUsAdapter.OnClickAboutUsOrAccountOptions, ProgramSelectionDialog.ProgramSelectionListener,
        OnProgramConfig, LanguageChangeDialog.OnLanguageChanged {

    /**
     * ButterKnife fills these view fields in onCreateView; they stay null until bind runs, so
     * every method that touches them needs the view to exist.
     */
    @BindView(R.id.txtName)
    public CustomTextView txtName;
    @BindView(R.id.llCustomerDetail)
    public LinearLayout llCustomerDetail;
    @BindView(R.id.llSignIn)
    public LinearLayout llSignIn;
    @BindView(R.id.llGreenFund)
    public LinearLayout llGreenFund;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;


    @BindView(R.id.txtEmail)
    public CustomTextView txtEmail;
    @BindView(R.id.txtMobileNo)
    public TextView txtMobileNo;
    @BindView(R.id.txtPoints)
    public CustomTextView txtPoints;
    @BindView(R.id.txtAmount)
    public CustomTextView txtAmount;
    @BindView(R.id.load_dots_point)
    public HorizontalDottedProgressAppColor loadDotsPoint;
    @BindView(R.id.load_dots_amount)
    public HorizontalDottedProgressAppColor loadDotsAmount;
    @BindView(R.id.llPointsDetails)
    public LinearLayout llPointsDetails;

    @BindView(R.id.tvLoginToCheckPoints)
    public TextView tvLoginToCheckPoints;
    /**
     * Rebuilt on each updateAccountView call; which title and icon arrays back it depends on the
     * login state at that moment.
     */
    public MyAccountAboutUsAdapter adapter;
    /**
     * Parent fragment cast in onAttach; null when this fragment has no parent, which
     * onLanguageChanged checks before forwarding.
     */
    public OnLanguageChanged languageListener;
    /**
     * Set by the program option in onOptionClicked; changeProgram dismisses it, so that option
     * must have run first.
     */
    public ProgramSelectionDialog programDialog;
    /**
     * Becomes true only after a customer detail response that carries data; until then each
     * onResume that passes the other checks sends the request again.
     */
    public boolean customerDetailsLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Binding must come before updateAccountView, which writes straight into the bound views.
        View view = layoutInflater.inflate(R.layout.fragment_account, viewGroup, false);
        ButterKnife.bind(this, view);
        updateAccountView();
        return view;
    }

    public void updateAccountView() {
        // Header values come from the cached session model, not from the network; onResume
        // refreshes the balance afterwards.
        if (SessionManager.getInstance().getApplicationData().isLogedin()) {
            llCustomerDetail.setVisibility(View.VISIBLE);
            llPointsDetails.setVisibility(View.VISIBLE);
            llSignIn.setVisibility(View.GONE);
            // A null last name becomes an empty string, so the name ends in a trailing space
            // rather than the text null.
            txtName.setText(SessionManager.getInstance().getApplicationData().getFirstName() + " " +
                    (SessionManager.getInstance().getApplicationData().getLastName() != null ? SessionManager.getInstance().getApplicationData().getLastName() : ""));
            // Email and mobile number are only ever put on screen in masked form through Utils,
            // here and in the customer detail listener.
            txtEmail.setText(Utils.maskEmail(SessionManager.getInstance().getApplicationData().getEmailId()));
            txtMobileNo.setText(Utils.maskDigits(SessionManager.getInstance().getApplicationData().getMobileNumber()));
            txtPoints.setText(BigDecimal.valueOf(SessionManager.getInstance().getApplicationData().getAvailablePoints()) + " " + getString(R.string.pts));
            txtAmount.setText(getString(R.string.Rs) + " " + BigDecimal.valueOf(SessionManager.getInstance().getApplicationData().getUserAvailableBalance()));
            // Title and icon arrays are paired by position; the adapter reports the tapped title's
            // string id back to onOptionClicked.
            adapter = new MyAccountAboutUsAdapter(getActivity(), getActivity().getResources().obtainTypedArray(R.array.my_acc_login_title)
                    , getActivity().getResources().obtainTypedArray(R.array.my_acc_login_icons), this);
        } else {
            llGreenFund.setVisibility(View.GONE);
            llSignIn.setVisibility(View.VISIBLE);
            // The hint about logging in to see points follows the same show_points flag that
            // onResume uses for the points text.
            if (getResources().getBoolean(R.bool.show_points))
                tvLoginToCheckPoints.setVisibility(View.VISIBLE);
            else
                tvLoginToCheckPoints.setVisibility(View.GONE);
            llCustomerDetail.setVisibility(View.GONE);
            llPointsDetails.setVisibility(View.GONE);

            adapter = new MyAccountAboutUsAdapter(getActivity(), getActivity().getResources().obtainTypedArray(R.array.my_acc_logout_title),
                    getActivity().getResources().obtainTypedArray(R.array.my_acc_logout_icons), this);
        }
        // Setting a new adapter replaces the whole option list, which is how a login or logout
        // switches between the two menus.
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if a parent exists but does not implement
        // OnLanguageChanged.
        if (getActivity() != null) {
            languageListener = (OnLanguageChanged) getParentFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Toolbar views belong to the host activity and are shared with other screens, so they are
        // reset each time this tab resumes.
        updateToolbar();

        if (SessionManager.getInstance().getApplicationData().isLogedin()) {
            updateAccountView();

            // Dots replace the numbers only while the presenter's static firstLoad flag is set;
            // otherwise the cached figures stay visible during the refresh.
            if (PointBalancePresenter.firstLoad) {
                loadDotsPoint.startBounceAnimation();
                loadDotsPoint.setVisibility(View.VISIBLE);
                loadDotsAmount.startBounceAnimation();
                loadDotsAmount.setVisibility(View.VISIBLE);
                txtPoints.setVisibility(View.GONE);
                txtAmount.setVisibility(View.GONE);
            }

            // On success the callback re-reads the session values rather than taking any from the
            // presenter; the getActivity check drops a result that arrives after detach.
            new PointBalancePresenter(getActivity(), new PointBalancePresenter.MemberPointListener() {
                @Override
                public void onBalanceLoaded() {
                    if (getActivity() != null) {
                        txtPoints.setText(BigDecimal.valueOf(SessionManager.getInstance().getApplicationData().getAvailablePoints()) + " " + getString(R.string.pts));
                        txtAmount.setText(getString(R.string.Rs) + " " + BigDecimal.valueOf(SessionManager.getInstance().getApplicationData().getUserAvailableBalance()));
                        loadDotsPoint.clearAnimation();
                        loadDotsPoint.setVisibility(View.GONE);
                        loadDotsAmount.clearAnimation();
                        loadDotsAmount.setVisibility(View.GONE);
                        txtPoints.setVisibility(View.VISIBLE);
                        txtAmount.setVisibility(View.VISIBLE);
                    }
                }

                // No action on error; the view keeps whatever state it is in.
                @Override
                public void onBalanceError(String errorMsg) {
                }
            }, false).loadPointBalance();

            if (!SessionManager.getInstance().getApplicationData().isLogedin())
                llGreenFund.setVisibility(View.GONE);

            // Three conditions must hold: the resource flag, no successful load yet, and
            // Utils.isLoggedIn, which is a different helper from the isLogedin test around this
            // block.
            if (getResources().getBoolean(R.bool.call_get_customer_detail_api_in_my_account) && !customerDetailsLoaded && Utils.isLoggedIn()) {
                CustomerDetailsRequest customerDetailsRequest = new CustomerDetailsRequest();
                customerDetailsRequest.setmActivityContext((AppCompatActivity) getActivity());
                // Base URL, session headers and a Gson TypeToken tell the network layer where to
                // send the request and how to parse the wrapped CustomerDetailsResponseModel.
                customerDetailsRequest.setBaseUrl("https://member-api.example/V2/");
                customerDetailsRequest.setHeaders(ModuleHeaderGenerator.getHeaders());
                customerDetailsRequest.setResponseType(new TypeToken<CommonJsonObjModel<CustomerDetailsResponseModel>>() {
                });
                customerDetailsRequest.setUrl("Member/GetCustomerDetails");
                try {
                    // The unique customer id is encrypted with AES-256 in CBC mode under the
                    // client secret and sent as the request value; any exception is swallowed and
                    // the fetch below still runs.
                    String encryptData = Aes256Algorithm.encryptCbc(SessionManager.getInstance().getApplicationData().getUniqueCustomerId(), CommonController.clientSecret);
                    customerDetailsRequest.setValue(encryptData);
                } catch (Exception ignored) {
                }
                // The response goes to an inner listener so it can reach this fragment's views and
                // the customerDetailsLoaded flag.
                NetworkService.getInstance().performFetch(new CustomerDetailsResponseListener(), customerDetailsRequest, false);
            }
        }

        // Runs for logged-in and logged-out users alike; with show_points off the points text is
        // hidden instead of filled.
        if (getActivity().getResources().getBoolean(R.bool.show_points))
            txtPoints.setText(BigDecimal.valueOf(SessionManager.getInstance().getApplicationData().getAvailablePoints()) + " " + getString(R.string.pts));
        else
            txtPoints.setVisibility(View.GONE);
        txtAmount.setText(getString(R.string.Rs) + " " + BigDecimal.valueOf(SessionManager.getInstance().getApplicationData().getUserAvailableBalance()));
    }

    public static final int defaultValue = 0;

    @Override
    public void onLanguageChanged() {
        // The static flag on LanguageChangeDialog decides whether anything happens; when it is
        // false this callback does nothing.
        if (LanguageChangeDialog.languageChanged) {
            // Toolbar title and option titles are read from resources again so they show in the
            // new language, and only then is the parent told.
            updateToolbar();
            updateAccountView();
            if (languageListener != null)
                languageListener.onLanguageChanged();
        }
    }

    public void updateToolbar() {
        // Each line casts to HomeActivity and uses its public toolbar views, so this fragment
        // assumes that host; another host would throw ClassCastException.
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).imgBillPayLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.account_tab_txt));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartViews();
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOptionClicked(int title) {
        // Case keys are string resource ids, the same ids the adapter took from the title arrays;
        // an id with no case does nothing.
        Fragment fragment;
        switch (title) {
            // Most cases push a fragment into containerBase through the host's addFragment with
            // the third argument true.
            case R.string.text_notification:
                ((HomeActivity) getActivity()).addFragment(new NotificationFragment(), R.id.containerBase, true);
                break;

            case R.string.text_logout:
                // In this dialog the logout work sits in onCancel, while onConfirm is empty.
                Utils.showConfirmationDialog(getActivity(), getString(R.string.text_logout),
                        getString(R.string.logout_confirmation_message),
                        getString(R.string.yes_btn_txt),
                        getString(R.string.no_btn_txt), true,
                        new ConfirmationDialogFragment.OnConfirmationListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                                // The logout call gets the activity before the local session is
                                // cleared; then the view either redraws as logged out or, with
                                // pre_login set, the app returns home.
                                LogoutApiManager.logout(getActivity());
                                SessionManager.getInstance().clearSession(getActivity());
                                if (!getActivity().getResources().getBoolean(R.bool.pre_login))
                                    updateAccountView();
                                else Utils.navigateToHome(getActivity());
                            }
                        });
                break;
            case R.string.text_change_password:
                fragment = new ChangePasswordFragment();
                ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                break;

            case R.string.txt_delete_account:
                // Same confirmation pattern as logout: the account deletion screen is pushed from
                // onCancel.
                Utils.showConfirmationDialog(getActivity(), getString(R.string.txt_delete_account),
                        getString(R.string.txt_delete_account_msg),
                        getString(R.string.yes_btn_txt),
                        getString(R.string.no_btn_txt), true,
                        new ConfirmationDialogFragment.OnConfirmationListener() {
                            @Override
                            public void onConfirm() {

                            }

                            @Override
                            public void onCancel() {
                                ((BaseActivity) getActivity()).addFragment(new DeleteAccountFragment(), R.id.containerBase, true);
                            }
                        });
                break;
            case R.string.aboutus_tab_txt:
                BaseActivity baseActivity = (BaseActivity) getActivity();
                fragment = new AboutUsFragment();
                Bundle args = new Bundle();
                args.putBoolean("isBackArrowShow", true);
                fragment.setArguments(args);
                baseActivity.addFragment(fragment, R.id.containerBase, true);
                break;

            case R.string.text_overview:
                // The static page cases share one short page name and differ only in the title
                // string passed to Utils.showStaticPage.
                String overviewTitle = getString(R.string.static_content_overview);
                String overviewPageName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), overviewTitle, overviewPageName);
                break;

            case R.string.text_security:
                String securityTitle = getString(R.string.static_content_security);
                String securityPageName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), securityTitle, securityPageName);
                break;

            case R.string.text_privacy_policy:
                String privacyPolicyTitle = getString(R.string.static_content_privacy_policy);
                String privacyPolicyPageName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), privacyPolicyTitle, privacyPolicyPageName);
                break;

            case R.string.text_terms_condition:
                String termsTitle = getString(R.string.static_content_tnc);
                String termsPageName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), termsTitle, termsPageName);
                break;

            case R.string.text_faqs:
                fragment = new FAQFragment();
                ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                break;

            case R.string.text_contact_us:
                String contactUsTitle = getString(R.string.static_content_contact);
                String contactUsPageName = getString(R.string.static_content_short_name);
                Utils.showStaticPage(getActivity(), contactUsTitle, contactUsPageName);
                break;

            case R.string.text_screen_lock:
                ((BaseActivity) getActivity()).addFragment(new FingerprintLockFragment(), R.id.containerBase, true);
                break;

            case R.string.reward_goal:
                Context context = getActivity();
                // Goals need a login; without one the member screen opens instead.
                if (Utils.isLoggedIn()) {
                    context.startActivity(new Intent(context, RPGoalsActivity.class));
                } else {
                    Utils.openMemberActivity(context);
                }
                break;
            case R.string.text_transaction_history:
                fragment = new TransactionHistoryFragment();
                ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                break;
            case R.string.text_wishlist:
                Intent intent = new Intent(getActivity(), MerchandiseActivity.class);
                intent.putExtra("isHomeWishList", true);
                startActivity(intent);
                break;
            case R.string.text_complaints_status:
                ((BaseActivity) getActivity()).addFragment(new BillPayRaisedComplaintsFragment(), R.id.containerBase, true);
                break;
            case R.string.text_change_language:
                // Shown through the child fragment manager; this fragment implements
                // LanguageChangeDialog.OnLanguageChanged to receive the result.
                LanguageChangeDialog newFragment = new LanguageChangeDialog();
                newFragment.show(getChildFragmentManager(), "");
                break;
            case R.string.text_subscription:
                fragment = new SubscriptionFragment();
                ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                break;
            case R.string.title_program_dialog:
                // Made non-cancelable so back presses and outside touches do not close it;
                // changeProgram dismisses it on each of its paths.
                programDialog = new ProgramSelectionDialog(getActivity(), this);
                programDialog.show();
                programDialog.setCancelable(false);
                programDialog.setCanceledOnTouchOutside(false);
                break;
            case R.string.text_share:
                // Subject and body join resource strings with single spaces, and the body ends
                // with a store link built from this app's package name.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_msg_get_the) + " " +
                        getString(R.string.app_name) + " " + getString(R.string.share_msg_redeem_pts));
                shareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_msg_redeem_now) + " " +
                        getString(R.string.app_name) + " " + getString(R.string.text_points) + " " +
                        getString(R.string.share_text_easy_with) + " " + getResources().getString(R.string.app_name) +
                        " " + getString(R.string.share_text_download_from) + " https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                getActivity().startActivity(shareIntent);
                break;
            case R.string.text_rate_us:
                // Starting the view intent throws ActivityNotFoundException when nothing can
                // handle it; the catch ignores that and any other failure.
                try {
                    getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
                } catch (Exception e) {
                    // do nothing
                }
                break;
        }
    }

    @OnClick(R.id.llSignIn)
    public void onClickSignIn() {
        // Sign-in row is visible only in the logged-out layout; tapping it opens the member
        // screen.
        Utils.openMemberActivity(getActivity());
    }


    @Override
    public void onConfigLoaded() {
    }

    @Override
    public void onConfigFailed() {
    }

    /**
     * which is the chosen program index, checked against the is_dc_selected preference. Example:
     * which 0 with the flag false, or which 1 with the flag true, means the current program, so
     * the dialog closes with a toast. Any other pair, such as which 1 with the flag false, leads
     * to a switch.
     */
    public void changeProgram(final int which) {
        boolean isLoggedIn = false;
        if ((which == 0 && !CommonPreference.getBoolean("is_dc_selected")) || (which == 1 && CommonPreference.getBoolean("is_dc_selected"))) {
            programDialog.dismiss();
            Toast.makeText(getActivity(), R.string.already_in_same_program, Toast.LENGTH_SHORT).show();
        } else {
            // A failure while reading login state leaves isLoggedIn false, so the switch takes the
            // path without the warning.
            try {
                isLoggedIn = SessionManager.getInstance().getApplicationData().isLogedin();
            } catch (Exception e) {
                // do nothing
            }
            if (isLoggedIn) {
                // Logged-in users see a warning first; the switch runs in onCancel, and onConfirm
                // only closes the program dialog.
                Utils.showConfirmationDialog(getActivity(), getString(R.string.txt_alert),
                        getString(R.string.txt_program_selection_alert),
                        getString(R.string.button_ok),
                        getString(R.string.cancel_btn_txt), true,
                        new ConfirmationDialogFragment.OnConfirmationListener() {
                            @Override
                            public void onConfirm() {
                                programDialog.dismiss();
                            }

                            @Override
                            public void onCancel() {
                                // The session is cleared before the new choice is saved and the
                                // config fetched, so the new program starts with nobody logged in;
                                // the header is also hidden by hand before going home.
                                LogoutApiManager.logout(getActivity());
                                SessionManager.getInstance().clearSession(getActivity());
                                Utils.saveDialogChoice(which);
                                llSignIn.setVisibility(View.VISIBLE);
                                llCustomerDetail.setVisibility(View.GONE);
                                llPointsDetails.setVisibility(View.GONE);
                                programDialog.dismiss();
                                // The listener callbacks onConfigLoaded and onConfigFailed are
                                // empty, so nothing here waits for the config to load.
                                new ProgramConfigManager((AppCompatActivity) getActivity(), AccountFragment.this).fetchProgramConfig();
                                Utils.navigateToHome(getActivity());
                            }
                        });
            } else {
                // Logged-out path makes the same switch without a warning and without the logout
                // call.
                SessionManager.getInstance().clearSession(getActivity());
                Utils.saveDialogChoice(which);
                programDialog.dismiss();
                new ProgramConfigManager((AppCompatActivity) getActivity(), this).fetchProgramConfig();
                Utils.navigateToHome(getActivity());
            }
        }
    }

    /**
     * Implemented by a parent fragment that wants to hear about a language change forwarded from
     * here.
     */
    public interface OnLanguageChanged {
        void onLanguageChanged();
    }

    /**
     * Inner class, so it can write to this fragment's views and to customerDetailsLoaded.
     */
    public class CustomerDetailsResponseListener implements RetrofitListener {
        /**
         * Only onData acts; onResponse and onError do nothing, so a failed call leaves the flag
         * false and the next qualifying onResume retries.
         */
        @Override
        public void onResponse(CommonJsonObjModel cmnModel) {
            // do nothing
        }

        @Override
        public void onData(Object object) {
            CommonJsonObjModel commonJsonObjModel = (CommonJsonObjModel) object;
            // Also skips a response whose data body is missing, leaving the flag false.
            if (getActivity() != null && commonJsonObjModel != null && commonJsonObjModel.getData() != null) {
                ApplicationDataModel applicationDataModel = SessionManager.getInstance().getApplicationData();
                // The mobile number and first email from the response overwrite the session copy,
                // which is saved and then read back through its getters for display.
                applicationDataModel.setMobile(((CustomerDetailsResponseModel) commonJsonObjModel.getData()).getMobile());
                applicationDataModel.setEmail(((CustomerDetailsResponseModel) commonJsonObjModel.getData()).getEmail1());
                SessionManager.getInstance().saveApplicationData(applicationDataModel);
                txtEmail.setText(Utils.maskEmail(SessionManager.getInstance().getApplicationData().getEmailId()));
                txtMobileNo.setText(Utils.maskDigits(SessionManager.getInstance().getApplicationData().getMobileNumber()));
                customerDetailsLoaded = true;
            }
        }

        @Override
        public void onError(RetrofitException retrofitError) {
            // do nothing
        }
    }
}
