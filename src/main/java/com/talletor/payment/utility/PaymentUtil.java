/*
 * Starts a payment and resolves the settings it needs. proceedPayment looks up a payment mode in
 * the shared ProgramConfiguration. If none is found, it fetches the configuration first and then
 * hands off to startPayment. startPayment rejects unusable modes and reloads the member's point
 * balance. It checks the balance against the mode and only then posts a create-order request, with
 * headers from getModuleHeaders and the response going to PaymentApis'
 * CreateOrderResponseListener. The lookup helpers scan the module config entries for a key and
 * module-id pair and fall back to fixed defaults. showPaymentStatus pushes a status fragment onto
 * a PaymentActivity.
 */
package com.talletor.payment.utility;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.apimanagers.ProgramConfigManager;
import com.talletor.common.interfaces.OnProgramConfig;
import com.talletor.common.model.BillPayConfigurations;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.member.SessionManager;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.payment.fragments.PaymentStatusFragment;
import com.talletor.payment.models.ContactDetails;
import com.talletor.payment.models.CreateOrderRequestModel;
import com.talletor.payment.models.CreateOrderResponseModel;
import com.talletor.payment.models.PaymentDetailsModel;
import com.talletor.utility.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds static helpers only. All state it reads lives in ProgramConfiguration, SessionManager,
 * Utils and PointBalancePresenter.
 */
public class PaymentUtil {

    /**
     * The activity must be an AppCompatActivity, because the config manager is built with that
     * cast. A null or empty mode is taken to mean the configuration is not loaded yet.
     */
    public static void proceedPayment(FragmentActivity activity, final PaymentDetailsModel model) {
        String paymentMode = getPaymentMode(model.getModuleId(), model.getBbpsCtegoryName());
        if (TextUtils.isEmpty(paymentMode)) {
            // Program configuration not loaded yet: fetch it, then resolve the payment mode again
            new ProgramConfigManager((AppCompatActivity) activity, new OnProgramConfig() {
                @Override
                public void onConfigLoaded() {
                    // The mode is resolved again from the freshly loaded configuration and may
                    // still be null. For example, a bill-pay category whose modes were only UPI
                    // and NB gives null here, and startPayment then shows the "unable to proceed"
                    // dialog instead of looping back into another fetch.
                    String paymentMode = getPaymentMode(model.getModuleId(), model.getBbpsCtegoryName());
                    startPayment(activity, model, paymentMode);
                }

                @Override
                public void onConfigFailed() {
                    // A failed config load ends the flow with a dialog, with no retry.
                    Utils.showTitledDialog(activity, activity.getResources().getString(R.string.txt_sorry), activity.getResources().getString(R.string.txt_unable_to_proceed_payment), null);
                }

            }).fetchProgramConfig();

        } else {
            startPayment(activity, model, paymentMode);
        }
    }

    /**
     * Order creation happens only inside the onBalanceLoaded callback below, so nothing is posted
     * until a fresh balance has been loaded.
     */
    public static void startPayment(final Context context, final PaymentDetailsModel model, final String paymentMode) {
        // UPI and NB can still arrive here through the plain PaymentType config value, which
        // getPaymentMode returns untouched. That is why they are rejected again here, ignoring
        // case.
        if (TextUtils.isEmpty(paymentMode) || paymentMode.equalsIgnoreCase("UPI") || paymentMode.equalsIgnoreCase("NB")) {
            Utils.showTitledDialog(context, context.getResources().getString(R.string.txt_sorry), context.getResources().getString(R.string.txt_unable_to_proceed_payment), null);
        } else {
            // The static flag is set to true before every load, so each payment attempt starts the
            // presenter in its first-load state.
            PointBalancePresenter.firstLoad = true;
            PointBalancePresenter presenter = new PointBalancePresenter(context, new PointBalancePresenter.MemberPointListener() {
                @Override
                public void onBalanceLoaded() {
                    // && binds tighter than ||, so this reads as (Point and balance below total)
                    // or (PointPlusCash and balance zero). For example, Point with balance 500 and
                    // total 800 is refused. PointPlusCash with balance 0 is refused, but with
                    // balance 1 it proceeds. "All" and "CARD" modes always proceed to order
                    // creation.
                    if (paymentMode.equalsIgnoreCase("Point") && Utils.getAvailableBalance() < model.getTotalAmount()
                            || paymentMode.equalsIgnoreCase("PointPlusCash") && Utils.getAvailableBalance() == 0) {
                        Utils.showMessageDialog(context, context.getResources().getString(R.string.insufficient_point_error), null);
                    } else {
                        PaymentApis apis = new PaymentApis(context);
                        // The request carries the model's request id and description, plus the
                        // member's unique customer id from the session data.
                        CreateOrderRequestModel request = new CreateOrderRequestModel();
                        request.setRequestId(model.getRequestId());
                        request.setDescription(model.getDescription());
                        request.setApplicationId("");
                        request.setMemberIdentitfier(SessionManager.getApplicationData().getUniqueCustomerId());

                        ContactDetails contactDetails = new ContactDetails();
                        contactDetails.setTelephone("");
                        // The prefix is always "Mr" and the telephone is always blank. Only email
                        // and mobile come from the payment model.
                        contactDetails.setPrefix("Mr");
                        contactDetails.setFirstName(SessionManager.getApplicationData().getFirstName());
                        contactDetails.setMiddleName(SessionManager.getApplicationData().getMiddleName());
                        // Fall back to "." when the member has no last name
                        contactDetails.setLastName(TextUtils.isEmpty(SessionManager.getApplicationData().getLastName())
                                ? "." : SessionManager.getApplicationData().getLastName());
                        contactDetails.setEmail(model.getEmailId());
                        contactDetails.setMobile(model.getMobileNumber());
                        // The request takes a list, even though exactly one contact entry is sent.
                        request.setContactDetails(new ArrayList<>(Arrays.asList(contactDetails)));

                        // apis.context is cast to AppCompatActivity, so that context must be an
                        // activity of that type.
                        request.setmActivityContext((AppCompatActivity) apis.context);
                        // The base URL and the relative path "Order" together form the
                        // create-order endpoint.
                        request.setBaseUrl("https://orders.example/V2/");
                        request.setUrl("Order");
                        // For a module id not listed in getModuleHeaders this is null, and the
                        // request is sent without module headers.
                        request.setHeaders(getModuleHeaders(model.getModuleId()));
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // can parse the reply as CommonJsonObjModel wrapping
                        // CreateOrderResponseModel.
                        request.setResponseType(new TypeToken<CommonJsonObjModel<CreateOrderResponseModel>>() {
                        });
                        // The listener is given the original payment model, so the response
                        // handler can use its amounts and ids.
                        NetworkService.getInstance().performFetch(apis.new CreateOrderResponseListener(model), request, true);
                    }
                }

                @Override
                public void onBalanceError(String errorMessage) {
                    // A balance error only shows a short toast, and no order request is sent.
                    Utils.showToast(context, Toast.LENGTH_SHORT, errorMessage);
                }
            }, true);
            presenter.loadPointBalance();
        }
    }

    /**
     * Returns the trimmed value of the first CPGFailureUrl entry for the fixed module id. The
     * built-in URL is used when configs are not loaded or no entry matches.
     */
    public static String getCpgFailureUrl() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (configs.getConfigKey().equalsIgnoreCase("CPGFailureUrl") && configs.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return configs.getConfigValue().trim();
                }
            }
        }
        return "https://www.rewards-portal.example/pg/failure.php";
    }

    /**
     * Works the same way as getCpgFailureUrl, but for the CPGSuccessUrl key.
     */
    public static String getCpgSuccessUrl() {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (configs.getConfigKey().equalsIgnoreCase("CPGSuccessUrl") && configs.getModuleId().equalsIgnoreCase("94a6ff9c-bdfa-11e7-8376-00155d0a0867")) {
                    return configs.getConfigValue().trim();
                }
            }
        }
        return "https://www.rewards-portal.example/pg/success.php";
    }

    /**
     * Only the one bill-pay module id is looked up, and any other module gets "All". moduleId must
     * be non-null because equals is called on it. The first category whose name matches ignoring
     * case returns its card type as stored, which can be null or blank.
     */
    public static String getBillPayCardType(String moduleId, String billPayCategoryName) {
        if (moduleId.equals("96ba5c49-8c03-11ed-83a6-005056986bce")) {

            for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {

                if (configs.getConfigKey().equalsIgnoreCase("CategoryPaymentConfig") && configs.getModuleId().equalsIgnoreCase(moduleId)) {
                    if (!TextUtils.isEmpty(configs.getConfigValue())) {

                        if (!TextUtils.isEmpty(billPayCategoryName)) {
                            // The JSON is parsed on every call, and malformed JSON makes Gson
                            // throw instead of falling back to "All".
                            BillPayConfigurations billPayConfigurations = new Gson().fromJson(configs.getConfigValue(), BillPayConfigurations.class);

                            ArrayList<BillPayConfigurations.BillPayCategory> billPayConfig = billPayConfigurations.getBillPayConfig();
                            if (billPayConfig != null) {
                                for (BillPayConfigurations.BillPayCategory category : billPayConfig) {
                                    if (category.getBillPayCategory().equalsIgnoreCase(billPayCategoryName)) {
                                        return category.getCardType();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "All";
    }

    /**
     * Returns "All", "Point", "CARD", null, or the raw PaymentType value. The bill-pay module
     * first tries its category's configured mode list. When the category name is empty or no
     * category matches, control falls through to the generic PaymentType lookup below.
     */
    public static String getPaymentMode(String moduleId, String billPayCategoryName) {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {

            if (moduleId.equals("96ba5c49-8c03-11ed-83a6-005056986bce")) {

                for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {

                    if (configs.getConfigKey().equalsIgnoreCase("CategoryPaymentConfig") && configs.getModuleId().equalsIgnoreCase(moduleId)) {
                        if (!TextUtils.isEmpty(configs.getConfigValue())) {

                            if (!TextUtils.isEmpty(billPayCategoryName)) {
                                BillPayConfigurations billPayConfigurations = new Gson().fromJson(configs.getConfigValue(), BillPayConfigurations.class);

                                ArrayList<BillPayConfigurations.BillPayCategory> billPayConfig = billPayConfigurations.getBillPayConfig();
                                if (billPayConfig != null) {
                                    for (BillPayConfigurations.BillPayCategory category : billPayConfig) {
                                        if (category.getBillPayCategory().equalsIgnoreCase(billPayCategoryName)) {

                                            ArrayList<String> paymentMode = category.getPaymentMode();
                                            // Entries are lowercased in place so the removals and
                                            // contains checks can compare against lowercase
                                            // literals. Both "Card" and "CARD" become "card".
                                            for (int i = 0; i < paymentMode.size(); i++) {
                                                paymentMode.set(i, paymentMode.get(i).toLowerCase());
                                            }

                                            // UPI and net banking are not offered here
                                            paymentMode.remove("UPI".toLowerCase());
                                            paymentMode.remove("NB".toLowerCase());

                                            // Card payment needs a supported card type
                                            if (paymentMode.contains("CARD".toLowerCase())) {
                                                // Card stays only when the category's card type is
                                                // Debit, Credit or All, ignoring case. For example,
                                                // ["Point","Card"] with card type "Prepaid" loses
                                                // card and yields "Point".
                                                if (TextUtils.isEmpty(category.getCardType())
                                                        || !(category.getCardType().equalsIgnoreCase("Debit")
                                                        || category.getCardType().equalsIgnoreCase("Credit")
                                                        || category.getCardType().equalsIgnoreCase("All"))) {
                                                    paymentMode.remove("CARD".toLowerCase());
                                                }
                                            }
                                            if (!paymentMode.isEmpty()) {

                                                if (paymentMode.contains("Point".toLowerCase())
                                                        && paymentMode.contains("CARD".toLowerCase())) {
                                                    // Both point and card available gives "All". For
                                                    // example, ["POINT","CARD"] with card type "Credit"
                                                    // returns "All".
                                                    return "All";

                                                } else if (paymentMode.contains("Point".toLowerCase())) {
                                                    return "Point";

                                                } else if (paymentMode.contains("CARD".toLowerCase())) {
                                                    return "CARD";
                                                }
                                                continue;
                                            }

                                            // A list left empty after the removals, such as
                                            // ["UPI","NB"], gives null. proceedPayment treats null
                                            // as "config not loaded", so it fetches the config and
                                            // then ends in the "unable to proceed" dialog.
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // The generic path returns the trimmed value of the first PaymentType entry for this
            // module.
            for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (configs.getConfigKey().equalsIgnoreCase("PaymentType") && configs.getModuleId().equalsIgnoreCase(moduleId)) {
                    return configs.getConfigValue().trim();
                }
            }
        }
        // Null is also returned when configs are not loaded at all, which is the signal
        // proceedPayment uses to fetch them.
        return null;
    }

    /**
     * Returns the trimmed value of the first PFPaymentType entry for the module, or "All" when
     * configs are missing or nothing matches.
     */
    public static String getPfPaymentType(String moduleId) {
        if (ProgramConfiguration.getInstance().getProgramModuleConfigs() != null) {
            for (ProgramConfiguration.ProgramModuleConfigs configs : ProgramConfiguration.getInstance().getProgramModuleConfigs()) {
                if (configs.getConfigKey().equalsIgnoreCase("PFPaymentType") && configs.getModuleId().equalsIgnoreCase(moduleId)) {
                    return configs.getConfigValue().trim();
                }
            }
        }
        return "All";
    }

    /**
     * A switch on a String throws NullPointerException for a null moduleId. Some ids get header
     * sets built by ModuleHeaderGenerator, others a single ModuleId header echoing the id, and
     * unknown ids get null.
     */
    public static HashMap<String, String> getModuleHeaders(String moduleId) {
        switch (moduleId) {
            case "e1427d3b-db3f-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getModuleE1427d3bHeaders();
            case "211b1a96-17e3-11e9-ba4d-00155dc955da": {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ModuleId", "211b1a96-17e3-11e9-ba4d-00155dc955da");
                return headers;
            }
            case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                return ModuleHeaderGenerator.getModuleA3a6b4c5Headers();
            case "f5bd690b-d9cd-11e7-960e-00155dc90735": {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ModuleId", "f5bd690b-d9cd-11e7-960e-00155dc90735");
                return headers;
            }
            case "50a13466-babe-11ea-8475-0050569320c1":
                return ModuleHeaderGenerator.getModule50a13466Headers();
            case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                return ModuleHeaderGenerator.getModule3a0d3ee2Headers();
            case "ac8469c0-d430-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getModuleAc8469c0Headers();
            case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e": {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ModuleId", "53d0ad6e-2f5c-11e9-9b37-00155d360e1e");
                return headers;
            }
            case "df7691da-282f-11e8-931f-00155dc905b9":
                return ModuleHeaderGenerator.getModuleDf7691daHeaders();
            case "a875d9e5-f928-11e8-83a3-00155dc997a9": {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("ModuleId", "a875d9e5-f928-11e8-83a3-00155dc997a9");
                return headers;
            }
            case "96ba5c49-8c03-11ed-83a6-005056986bce":
                return ModuleHeaderGenerator.getBillPayHeaders();
            case "ba28f740-da29-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getModuleBa28f740Headers();
            case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                return ModuleHeaderGenerator.getModule99aff46fHeaders();
            case "825362de-db45-11e7-960e-00155dc90735":
                return ModuleHeaderGenerator.getModule825362deHeaders();
            default:
                return null;
        }
    }

    /**
     * The context must be a PaymentActivity because of the cast below. The merchant id is stored
     * under the "orderId" key, alongside the module id and the parcelable transaction details.
     */
    public static void showPaymentStatus(Context context, String moduleId, String merchantId, TransactionDetailsModel transactionDetailsModel) {
        Bundle bundle = new Bundle();
        Fragment fragment = new PaymentStatusFragment();
        bundle.putString("moduleId", moduleId);
        bundle.putString("orderId", merchantId);
        bundle.putParcelable("TRANSACTION_DETAILS", transactionDetailsModel);
        fragment.setArguments(bundle);
        ((PaymentActivity) context).addFragment(fragment, R.id.fragmentContainer, true);
    }
}
