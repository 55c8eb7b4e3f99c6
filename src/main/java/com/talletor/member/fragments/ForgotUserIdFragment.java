/*
 * Shows a forgot-user-id screen with one pager tab for each identifier type that the configuration
 * enables: card number, customer id and account number, in that order. On submit, the fragment of
 * the visible tab builds the request. The fragment then fills in the endpoint, headers and
 * response type and sends the request through the shared network service. The inner listener
 * handles the reply: on success it logs an event with the encrypted customer id and opens the OTP
 * fragment with the response data; on a failure or error it logs a failure event and shows a
 * toast.
 */
package com.talletor.member.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.matomo.MatomoUtils;
import com.talletor.member.CommonConfiguration;
import com.talletor.member.activities.MemberActivity;
import com.talletor.member.adapters.SignUpPagerTabAdapter;
import com.talletor.member.models.LoginForgetResponseModel;
import com.talletor.member.models.RegisterApiRequestModel;
import com.talletor.member.models.SignUpSignInTabFragModel;
import com.talletor.networking.encryptoperation.Aes256Algorithm;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.utility.Utils;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ForgotUserIdFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Set in onCreateView. It is used for hiding the keyboard, for the success toast and as the
     * context of every analytics event.
     */
    public AppCompatActivity activity;
    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;
    @BindView(R.id.pager)
    public ViewPager mViewPager;
    @BindView(R.id.button_submit)
    public Button mBtnSubmit;
    
    /**
     * Positions match the pager's pages, because the adapter receives this same list. onClick
     * reads the visible fragment by indexing the list with the pager's current item.
     */
    public ArrayList<SignUpSignInTabFragModel> tabs = new ArrayList<>();
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Sends the button's clicks to onClick, which dispatches on the view id.
        mBtnSubmit.setOnClickListener(view -> onClick(view));
        CommonConfiguration configuration = new CommonConfiguration();
        if (configuration.enableCardNumberTab)
            tabs.add(new SignUpSignInTabFragModel(new CardNumberTabFragment(false), getString(R.string.card_number)));
        
        if (configuration.enableCustomerIdTab) {
            CustomerIdTabFragment customerIdTabFragment = new CustomerIdTabFragment(false);
            // The caller's arguments are forwarded to the customer id tab only when both keys are
            // present. Otherwise that tab starts with no arguments.
            if (getArguments() != null && getArguments().containsKey("mobile_number") && getArguments().containsKey("membership_number"))
                customerIdTabFragment.setArguments(getArguments());
            tabs.add(new SignUpSignInTabFragModel(customerIdTabFragment, getString(R.string.customer_id)));
        }
        
        if (configuration.enableAccountNumberTab)
            tabs.add(new SignUpSignInTabFragModel(new AccountNumberTabFragment(false), getString(R.string.account_numb)));
        
        mViewPager.setAdapter(new SignUpPagerTabAdapter(getChildFragmentManager(),
                tabs));
        mTabLayout.setupWithViewPager(mViewPager);
        // With a single identifier type there is nothing to switch between, so the tab strip is
        // hidden.
        if (tabs.size() == 1)
            mTabLayout.setVisibility(View.GONE);
    
        // Opens on the customer id tab when the same two arguments arrived. Its index is 1 only
        // when the card tab was added before it. For example, card and customer enabled gives
        // position 1, and customer and account only gives position 0.
        if (configuration.enableCustomerIdTab && getArguments() != null && getArguments().containsKey("mobile_number") && getArguments().containsKey("membership_number"))
            mViewPager.setCurrentItem(configuration.enableCardNumberTab ? 1 : 0);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_forgot_userid, container,
                false);
        activity = (AppCompatActivity) getActivity();
        MatomoUtils.trackUserEvent((BaseActivity) getActivity(), "FORGOT_USER_ID_CLICK", "",
                "SUCCESS", "FORGOT_USER_ID");
        // Views are bound here, and onActivityCreated runs after onCreateView, so the views exist
        // when the tabs and the button are set up.
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        Utils.resumeTopFragment((AppCompatActivity) getActivity());
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        ((MemberActivity) getActivity()).setToolbarTitle(getString(R.string.toolbar_forgotid));
        ((MemberActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        // Removes the toolbar shadow only when the tab strip is visible, which is when there is
        // more than one tab.
        if (tabs.size() > 1) ((MemberActivity) getActivity()).toolbar.setElevation(0);
    }
    
    @Override
    public void onClick(View view)
    {
        switch (view.getId()) {
            case R.id.button_submit:
                RegisterApiRequestModel requestModel = null;
                Utils.hideKeyboard(activity);
                // The pager position indexes the same list the adapter was built from, so this is
                // the fragment the user is looking at.
                Fragment fragment = tabs.get(mViewPager.getCurrentItem()).getFragment();
                // If the fragment is none of the three types, or its builder returns null,
                // requestModel stays null and no request is sent.
                if (fragment instanceof CardNumberTabFragment)
                    requestModel = ((CardNumberTabFragment) fragment).buildRegisterRequest();
                else if (fragment instanceof CustomerIdTabFragment)
                    requestModel = ((CustomerIdTabFragment) fragment).buildRegisterRequest();
                else if (fragment instanceof AccountNumberTabFragment)
                    requestModel = ((AccountNumberTabFragment) fragment).buildRegisterRequest();
                        
                if (requestModel != null) {
                    requestModel.setmActivityContext((AppCompatActivity) getActivity());
                    // The anonymous TypeToken subclass keeps the full generic type. The reply is
                    // therefore parsed as CommonJsonObjModel<LoginForgetResponseModel>, which is
                    // the type onData casts to.
                    requestModel.setResponseType(new TypeToken<CommonJsonObjModel<LoginForgetResponseModel>>() {});
                    requestModel.setCommunicationModuleId("fa69d163-ba2c-11e7-8376-00155d0a0867");
                    requestModel.setBaseUrl("https://api.example/V2/");
                    requestModel.setHeaders(ModuleHeaderGenerator.getHeaders());
                    requestModel.setUrl("ForgotUserName");
                    requestModel.setRequestSource("ANDROID");
                    NetworkService.getInstance().performFetch(new RegisterAPIResponse(), requestModel, true);
                }
                break;
        }
    }
    
    /**
     * Not static, so it reads the fragment's activity field and getActivity() when the reply
     * arrives.
     */
    public class RegisterAPIResponse implements RetrofitListener
    {
        
        @Override
        public void onData(Object data)
        {
            // This unchecked cast holds only because of the response type set on the request
            // before it was sent.
            CommonJsonObjModel<LoginForgetResponseModel> responseModel = (CommonJsonObjModel<LoginForgetResponseModel>) data;
            try {
                if (responseModel.isSuccess()) {
                    trackCustomerId(responseModel.getData().getUniqueCustomerId());
                    // The type is set on the data before the data is handed to the OTP fragment.
                    responseModel.getData().setType("FORGET_USERNAME");
                    Utils.showToast(activity, Toast.LENGTH_SHORT, responseModel.getMessage());
                    Fragment fragment = new ForgotOTPFragment();
                    Bundle bundle = new Bundle();
                    // If the data is not Parcelable, the cast throws. The catch below then logs
                    // the failure and shows the exception message.
                    bundle.putParcelable("ForgotPasswordModel", (Parcelable) responseModel.getData());
                    fragment.setArguments(bundle);
                    ((MemberActivity) getActivity()).addFragment(fragment,
                            R.id.containerBase,
                            true);
                } else {
                    trackFailure(responseModel.getMessage(), "FAILURE");
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, responseModel.getMessage());
                }
            } catch (Exception e) {
                trackFailure(e.getMessage(), "FAILURE");
                // Only this path checks that the fragment is still attached before showing the
                // toast.
                if (isAdded())
                    Utils.showToast(getActivity(), Toast.LENGTH_SHORT, e.getMessage());
            }
        }
    
        @Override
        public void onResponse(CommonJsonObjModel responseModel) {
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, responseModel.getMessage());
            trackFailure(responseModel.getMessage(), "FAILURE");
        }
    
        @Override
        public void onError(RetrofitException e) {
            trackFailure(e.getMessage(), "FAILURE");
            Utils.showToast(getActivity(), Toast.LENGTH_SHORT, e.getMessage());
        }
    
        /**
         * The event label is the message prefixed with "$message:", and the event is always marked
         * FAILURE.
         */
        public void trackFailure(String message, String status) {
            MatomoUtils.trackUserEvent((BaseActivity) activity, "FORGOT_USER_ID", "$message:" + message,
                    "FAILURE", "FORGOT_USER_ID");
        }
    }
    
    /**
     * Sends the customer id encrypted with AES in CBC mode, keyed by the client secret, rather
     * than in plain text. If encryption throws any of the listed exceptions, no event is recorded
     * and the flow goes on.
     */
    public void trackCustomerId(String customerId) {
        try {
            MatomoUtils.trackUserEvent((BaseActivity) activity, "FORGOT_USER_ID", "$customerID:" + Aes256Algorithm.encryptCbc(customerId, CommonController.getClientSecret()),
                    "SUCCESS", "FORGOT_USER_ID");
        } catch (UnsupportedEncodingException | InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidAlgorithmParameterException | IllegalBlockSizeException | BadPaddingException e) {
        }
    }
}
