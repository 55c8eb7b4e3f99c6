/*
 * Keeps the session's stored data in one shared CommonPreference and turns stored JSON strings
 * into model objects with Gson. getInstance must run first, because it assigns the static
 * preference that every other method reads. The SessionManager singleton is created once, but a
 * new CommonPreference is built on each getInstance call. clearSession wipes the whole preference
 * store and the stored tokens. It reads a few settings out first and writes them back afterwards,
 * so those settings outlive a logout.
 */
package com.talletor.member;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.merchandise.models.Group;
import com.talletor.networking.preferences.NetworkPreference;
import com.talletor.networking.tokenoperation.TokenOperator;
import com.talletor.utility.Validation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    public static SessionManager instance;
    public static CommonPreference preference;

    public static SessionManager getInstance() {
        if (instance == null)
            instance = new SessionManager();
        preference = new CommonPreference();
        return instance;
    }

    /**
     * Does nothing if getInstance has never run. Order matters here: each kept value is read
     * before editor.clear(), and the writes come after apply(), so they land in the emptied store
     * instead of being wiped.
     */
    public static void clearSession(Context context) {
        if(preference != null){
            boolean isDcSelected = preference.getBoolean("is_dc_selected");
            boolean fingerprintEnabled = preference.getBoolean("is_fingerprint_enabled");
            String appLanguage = preference.getString("APP_LANGUAGE");
            String notificationArray = preference.getString("notificationArray");
            String denyNotificationTime = preference.getString("NOTIFICATION_DENY_DATE");
            List<Group> merchandiseCategoryList = getMerchandiseCategories();
            SharedPreferences.Editor editor = CommonPreference.preferences.edit();
            editor.clear();
            editor.apply();
            new TokenOperator(context);
            NetworkPreference networkPreference = NetworkPreference.getInstance();
            networkPreference.removeKey("member_token");
            networkPreference.removeKey("refresh_token");
            networkPreference.removeKey("guest_token");
            // Restore the values that must survive a logout
            preference.saveBoolean("is_dc_selected", isDcSelected);
            // is_dialog_shown is not carried over from the old store; it is set to true after
            // every clear.
            preference.saveBoolean("is_dialog_shown", true);
            preference.saveString("notificationArray", notificationArray);
            preference.saveBoolean("is_fingerprint_enabled", fingerprintEnabled);
            preference.saveString("NOTIFICATION_DENY_DATE", denyNotificationTime);
            preference.saveString("APP_LANGUAGE", appLanguage);
            // The categories are written back as JSON in the form getMerchandiseCategories parses,
            // so the cached list survives the logout.
            if(merchandiseCategoryList != null)
                preference.saveString("MERCHANDISE_CATEGORIES_LIST", new Gson().toJson(merchandiseCategoryList));
        }
    }

    /**
     * Returns a new, empty ApplicationDataModel when nothing is stored, so callers get a non-null
     * model in that case.
     */
    public static ApplicationDataModel getApplicationData() {
        if (!Validation.isNullOrEmpty(preference.getString("ApplicationData")))
            return new Gson().fromJson(preference.getString("ApplicationData"), ApplicationDataModel.class);
        else
            return new ApplicationDataModel();
    }

    public static void saveApplicationData(ApplicationDataModel applicationDataModel) {
        preference.saveString("ApplicationData", new Gson().toJson(applicationDataModel));
    }

    /**
     * Unlike the other getters, returns null when nothing is stored, so callers must check for it.
     */
    public static ArrayList<ProgramConfiguration.ProgramModuleConfigs> getConfigurationData() {
        if (!Validation.isNullOrEmpty(preference.getString("ConfigurationData"))) {
            // The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
            // ProgramModuleConfigs objects rather than generic maps.
            Type listType = new TypeToken<List<ProgramConfiguration.ProgramModuleConfigs>>() {
            }.getType();
            return new Gson().fromJson(preference.getString("ConfigurationData"), listType);
        } else
            return null;
    }

    /**
     * Returns an empty list rather than null when no categories are stored.
     */
    public static List<Group> getMerchandiseCategories() {
        if (!Validation.isNullOrEmpty(preference.getString("MERCHANDISE_CATEGORIES_LIST"))) {
            Type listType = new TypeToken<List<Group>>() {
            }.getType();
            return new Gson().fromJson(preference.getString("MERCHANDISE_CATEGORIES_LIST"), listType);
        } else
            return new ArrayList<>();
    }
}
