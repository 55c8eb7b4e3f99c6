/*
 * Builds one configuration request with the default headers and the installed app's version name,
 * then sends it through NetworkService with this object as the callback. A successful reply that
 * has data is copied field by field into the ProgramConfiguration singleton. The module configs
 * are stored as JSON, and a Scan_N_Pay flag is derived from them and saved. Only then does
 * onConfigLoaded run. A missing, unsuccessful or empty reply, an onResponse call or an error all
 * end in onConfigFailed instead.
 */
package com.talletor.common.apimanagers;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.interfaces.OnProgramConfig;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.model.ProgramConfigurationRequest;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;

/**
 * Fetches the program configuration (module configs, version, point rate, bins) into the
 * ProgramConfiguration singleton and the "ConfigurationData" and "Scan_N_Pay" preferences.
 */
public class ProgramConfigManager implements RetrofitListener {

    public AppCompatActivity activity;
    public OnProgramConfig listener;

    public ProgramConfigManager(AppCompatActivity activity, OnProgramConfig listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public final void fetchProgramConfig() {
        ProgramConfigurationRequest request = new ProgramConfigurationRequest();
        request.setmActivityContext(activity);
        request.setBaseUrl("https://program-api.example/V2/");
        request.setUrl("Program/Configuration");
        request.setHeaders(ModuleHeaderGenerator.getDefaultHeaders());
        try {
            // The version name is read from the package manager. If the lookup throws, an empty
            // string is sent instead and the request still goes out.
            request.setCurrentVersion(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName);
        } catch (Exception e) {
            request.setCurrentVersion("");
        }
        // The anonymous TypeToken subclass keeps the full generic reply type for parsing, which a
        // class literal would lose.
        request.setResponseType(new TypeToken<CommonJsonObjModel<ProgramConfiguration>>() {
        });
        NetworkService.getInstance().performFetch(this, request, false);
    }

    @Override
    public void onData(Object data) {
        CommonJsonObjModel<ProgramConfiguration> model = (CommonJsonObjModel<ProgramConfiguration>) data;
        // A null model, a false success flag and a null data block are all handled the same way,
        // as a failed load.
        if (model == null || !model.isSuccess() || model.getData() == null) {
            listener.onConfigFailed();
            return;
        }
        ProgramConfiguration config = model.getData();
        ProgramConfiguration instance = ProgramConfiguration.getInstance();
        // The values are copied into the existing singleton rather than replacing it, so code that
        // already holds the instance sees the new values.
        instance.ProgramType = config.ProgramType;
        instance.ProgramDescription = config.ProgramDescription;
        instance.EncryptionType = config.EncryptionType;
        instance.ProgramId = config.ProgramId;
        instance.ProgramName = config.ProgramName;
        instance.Description = config.Description;
        instance.ProgramCode = config.ProgramCode;
        instance.CreatedDate = config.CreatedDate;
        instance.OrderProgramCode = config.OrderProgramCode;
        instance.Version = config.Version;
        instance.ProgramBins = config.ProgramBins;
        instance.setProgramModuleConfigs(config.getProgramModuleConfigs());
        // The rate is overwritten only when it is positive. A reply rate of 0 leaves the previous
        // rate in place.
        if (config.getRedemptionPointRate() > 0)
            instance.setRedemptionPointRate(config.getRedemptionPointRate());
        new CommonPreference();
        // If the module config list is null, Gson writes the text "null" under this key.
        CommonPreference.saveString("ConfigurationData", new Gson().toJson(config.getProgramModuleConfigs()));
        boolean scanNPay = false;
        if (config.getProgramModuleConfigs() != null) {
            // Keys are matched ignoring case, and when a key appears more than once the last match
            // decides. For example, a value of " true " gives true, while "yes" gives false.
            for (ProgramConfiguration.ProgramModuleConfigs configs : config.getProgramModuleConfigs()) {
                if (configs.getConfigKey().equalsIgnoreCase("Scan_N_Pay"))
                    scanNPay = configs.getConfigValue().trim().equalsIgnoreCase("True");
            }
        }
        // The flag is always written, so a reply without a Scan_N_Pay entry resets an earlier true
        // to false.
        CommonPreference.saveBoolean("Scan_N_Pay", scanNPay);
        listener.onConfigLoaded();
    }

    @Override
    public void onResponse(CommonJsonObjModel model) {
        // This callback is treated as a failure, so the listener still gets exactly one of its two
        // outcomes.
        listener.onConfigFailed();
    }

    @Override
    public void onError(RetrofitException retrofitError) {
        listener.onConfigFailed();
    }
}
