/*
 * Runs the registration screen, whose tabs are card number, customer ID and account number.
 * CommonConfiguration flags decide which tabs are built, and their order fixes the pager
 * positions. On submit, the visible tab's fragment builds a RegisterApiRequestModel; this fragment
 * adds the common URL, headers and source, then sends it. RegisterApiResponse routes a success to
 * a contact chooser or straight to the OTP screen, depending on how many emails and mobiles come
 * back. A failure gives a toast, a dialog that returns home, or a missing-queue screen carrying
 * the identifier that was entered. tabModels and selectedFragment are shared between building,
 * submitting and handling the response.
 */
package com.talletor.member.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.CommonConfiguration;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.adapters.SignUpPagerTabAdapter;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.member.models.RegisterApiResponseModel;
import com.talletor.member.models.SignUpSignInTabFragModel;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.model.FailureReason;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.util.ArrayList;

public class SignUpFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    /**
     * Set at submit time and read by onResponse for code 40051, so it names the tab that was
     * submitted even if the user swipes away later.
     */
    public Fragment selectedFragment;

    /**
     * Index i holds the fragment shown at pager position i, which lets submitButton map
     * getCurrentItem to a fragment.
     */
    public ArrayList<SignUpSignInTabFragModel> tabModels = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, view);

        CommonConfiguration configuration = new CommonConfiguration();
        // getTabView runs first and fills tabModels. The adapter uses the child fragment manager
        // because the tab fragments are nested in this one.
        viewPager.setAdapter(new SignUpPagerTabAdapter(getChildFragmentManager(), getTabView(configuration)));
        tabLayout.setupWithViewPager(viewPager);

        // With exactly one tab, the tab strip is hidden and only the form shows.
        if (tabModels.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }

        // These are the same conditions under which getTabView hands the arguments to the customer
        // ID tab, so that tab is shown preselected with its data.
        if (configuration.enableCustomerIdTab && getArguments() != null
                && getArguments().containsKey("mobile_number")
                && getArguments().containsKey("membership_number")) {
            // The customer ID tab is at position 1 when the card-number tab precedes it, else at 0.
            viewPager.setCurrentItem(configuration.enableCardNumberTab ? 1 : 0);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_signUp));
        ((MemberActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        // The toolbar elevation is set to zero only when the tab strip is shown. With one tab,
        // whatever elevation the previous screen set is left in place.
        if (tabModels.size() > 1) {
            ((MemberActivity) getActivity()).toolbar.setElevation(0);
        }
    }

    /**
     * Tabs are appended in a fixed order: card, customer ID, account. For example, with card and
     * account enabled and customer ID disabled, card is position 0 and account is position 1.
     */
    private ArrayList<SignUpSignInTabFragModel> getTabView(CommonConfiguration commonConfiguration) {
        // The tabs are made once per fragment: a recreated view shows the same tab fragments,
        // which the pager restores, so the list is neither refilled nor replaced.
        if (!tabModels.isEmpty()) {
            return tabModels;
        }
        if (commonConfiguration.enableCardNumberTab) {
            tabModels.add(new SignUpSignInTabFragModel(new CardNumberTabFragment(true),
                    getString(R.string.card_number)));
        }
        if (commonConfiguration.enableCustomerIdTab) {
            Fragment fragment = new CustomerIdTabFragment(true);
            Bundle bundle = getArguments();
            // The fragment's arguments are passed on only when both keys are present; otherwise
            // the tab gets no arguments.
            if (bundle != null
                    && bundle.containsKey("mobile_number")
                    && bundle.containsKey("membership_number")) {
                fragment.setArguments(bundle);
            }
            tabModels.add(new SignUpSignInTabFragModel(fragment,
                    getString(R.string.customer_id)
            ));
        }
        if (commonConfiguration.enableAccountNumberTab) {
            tabModels.add(new SignUpSignInTabFragModel(new AccountNumberTabFragment(true),
                    getString(R.string.account_numb)));
        }
        return tabModels;
    }

    @OnClick(R.id.btnSubmit)
    public void submitButton() {
        Utils.hideKeyboard(getActivity());
        RegisterApiRequestModel requestModel = null;
        // With no tab enabled, tabModels is empty and get throws IndexOutOfBoundsException.
        selectedFragment = tabModels.get(viewPager.getCurrentItem()).getFragment();
        if (selectedFragment instanceof CardNumberTabFragment) {
            requestModel = ((CardNumberTabFragment) selectedFragment).buildRegisterRequest();
        } else if (selectedFragment instanceof CustomerIdTabFragment) {
            requestModel = ((CustomerIdTabFragment) selectedFragment).buildRegisterRequest();
        } else if (selectedFragment instanceof AccountNumberTabFragment) {
            requestModel = ((AccountNumberTabFragment) selectedFragment).buildRegisterRequest();
        }
        // When requestModel is null, nothing is sent. That happens if the tab matched none of the
        // three types or its builder returned null.
        if (requestModel != null) {
            requestModel.setmActivityContext((AppCompatActivity) getActivity());
            // Unlike the login request, the type is wrapped in CommonJsonObjModel, which matches
            // the cast in onData.
            requestModel.setResponseType(new TypeToken<CommonJsonObjModel<RegisterApiResponseModel>>() {
            });
            requestModel.setBaseUrl("https://membership.api.example/V2/");
            requestModel.setHeaders(ModuleHeaderGenerator.generateHeaders());
            requestModel.setUrl("Register");
            requestModel.setRequestSource("ANDROID");

            NetworkService.getInstance().performFetch(new RegisterApiResponse(), requestModel, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }

    public class RegisterApiResponse implements RetrofitListener, DialogInterface.OnClickListener {

        @Override
        public void onData(Object object) {
            CommonJsonObjModel<RegisterApiResponseModel> response = (CommonJsonObjModel<RegisterApiResponseModel>) object;
            if (response.isSuccess() && response.getData() != null) {
                Utils.hideKeyboard(getActivity());
                MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "", "$message:" + response.getMessage(), "SUCCESS", "REGISTER");
                // At least one non-empty email or mobile array is needed; otherwise the user sees
                // a toast about no contact being found.
                if ((response.getData().getEmail() != null && response.getData().getEmail().length != 0) ||
                        (response.getData().getMobile() != null && response.getData().getMobile().length != 0)) {
                    // More than one entry in either array opens the chooser. For example, two
                    // emails and one mobile go to the chooser, while one email and one mobile go
                    // straight to the OTP screen with both preselected.
                    if ((response.getData().getEmail() != null && response.getData().getEmail().length > 1) ||
                            response.getData().getMobile() != null && response.getData().getMobile().length > 1) {
                        RegisterApiResponseModel data = response.getData();
                        Fragment mobileEmailFragment = new MobileEmailForOtpFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("REGISTER_API_RESPONSE", data);
                        mobileEmailFragment.setArguments(bundle);
                        ((BaseActivity) getActivity()).addFragment(mobileEmailFragment, R.id.containerBase, Boolean.TRUE);
                    } else {
                        RegisterApiResponseModel data = response.getData();
                        // Only one contact is available, so it is preselected for the OTP
                        if (data.getMobile() != null && data.getMobile().length > 0) {
                            data.setSelectedMobileNo(data.getMobile()[0]);
                        }
                        if (data.getEmail() != null && data.getEmail().length > 0) {
                            data.setSelectedEmailId(data.getEmail()[0]);
                        }
                        Fragment otpFragment = new OtpFragmentSignUp();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("REGISTER_API_RESPONSE", data);
                        otpFragment.setArguments(bundle);
                        // Only this path checks for a null activity before navigating.
                        if (getActivity() != null) {
                            ((BaseActivity) getActivity()).addFragment(otpFragment, R.id.containerBase, Boolean.TRUE);
                        }
                    }
                } else {
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, getString(R.string.error_no_mobile_email_found));
                }
            } else {
                logFailure(response.getMessage());
                Utils.showToast(getActivity(), Toast.LENGTH_SHORT, response.getMessage());
            }
        }

        @Override
        public void onResponse(CommonJsonObjModel response) {
            logFailure(response.getMessage());
            // Only the first failure reason is read, and an empty list makes get(0) throw. Codes
            // other than the three below are only logged.
            switch (((FailureReason) response.getFailureReasons().get(0)).getCode()) {
                case 40041:
                    // This listener is passed as the dialog's click handler, so dismissing the
                    // dialog runs onClick below and goes home.
                    Utils.showMessageDialog(getActivity(), ((FailureReason) response.getFailureReasons().get(0)).getMessage(), this);
                    break;

                case 4007:
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, ((FailureReason) response.getFailureReasons().get(0)).getMessage());
                    break;

                case 40051:
                    Fragment missingQueueFragment = new MissingQueueFragment();
                    Bundle bundle = new Bundle();
                    if (selectedFragment instanceof CardNumberTabFragment) {
                        CardNumberTabFragment tabFragment = (CardNumberTabFragment) selectedFragment;
                        // Dashes are removed from the card number. If the field no longer
                        // validates, an empty string is sent instead, as with the other two
                        // identifiers.
                        bundle.putString("CARD_NO", tabFragment.validateCardNumber() ? tabFragment.etCardNo.getText().toString().replace("-", "").trim() : "");

                    } else if (selectedFragment instanceof CustomerIdTabFragment) {
                        CustomerIdTabFragment tabFragment = (CustomerIdTabFragment) selectedFragment;
                        bundle.putString("CUSTOMER_ID", tabFragment.validateCustomerId() ? tabFragment.etCustomerId.getText().toString() : "");

                    } else if (selectedFragment instanceof AccountNumberTabFragment) {
                        AccountNumberTabFragment tabFragment = (AccountNumberTabFragment) selectedFragment;
                        bundle.putString("ACCOUNT_NO", tabFragment.validateAccountNo() ? tabFragment.etAccountNo.getText().toString() : "");
                    }

                    missingQueueFragment.setArguments(bundle);
                    ((BaseActivity) getActivity()).addFragment(missingQueueFragment, R.id.containerBase, Boolean.TRUE);
                    break;
            }
        }

        @Override
        public void onError(RetrofitException retrofitException) {
            logFailure(retrofitException.getMessage());
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, retrofitException.getMessage());
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Each dialog button gets the same handling: dismiss, then go home.
            Utils.goHome(getActivity());
        }

        public void logFailure(String msg) {
            // Unlike the sign-in logFailure, there is no try here, so a non-BaseActivity host
            // makes the cast throw.
            MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "REGISTER", "$message:" + msg, "FAILURE", "REGISTER");
        }
    }
}
