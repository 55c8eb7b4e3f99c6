/*
 * Lets the user turn an app screen lock on or off with a switch, stored as the
 * is_fingerprint_enabled preference. Turning it on succeeds only when the device can authenticate
 * with weak biometrics or its screen-lock credential. Otherwise the switch flips back off and a
 * toast explains why.
 */
package com.talletor.common.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.centrewardz.R;
import com.talletor.common.Preferences.CommonPreference;
import com.talletor.common.activity.HomeActivity;
import com.talletor.utility.Utils;

public class FingerprintLockFragment extends Fragment {

    @BindView(R.id.btn_switch)
    public Switch btnSwitch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fingerprint_lock, container, false);
        ButterKnife.bind(this, view);
        // bind has already attached the change listener, so checking the switch here runs
        // onFingerprintChecked(true) and repeats the device check. If the device has lost its lock
        // since then, the switch goes off and the saved flag becomes false.
        if (CommonPreference.getBoolean("is_fingerprint_enabled")) {
            btnSwitch.setChecked(true);
        }

        return view;
    }


    @OnCheckedChanged(R.id.btn_switch)
    public void onFingerprintChecked(boolean isChecked) {
        if (isChecked) {
            FragmentActivity activity = getActivity();
            // Biometrics or a device screen lock must be available
            if (BiometricManager.from(activity).canAuthenticate(
                    BiometricManager.Authenticators.BIOMETRIC_WEAK
                            | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                    == BiometricManager.BIOMETRIC_SUCCESS) {
                new CommonPreference().saveBoolean("is_fingerprint_enabled",true);
            } else {
                // Unchecking fires the listener again with false, which saves false once before
                // the save below does it again.
                btnSwitch.setChecked(false);
                Utils.showToast(getActivity(),Toast.LENGTH_LONG,"Your device doesn't have phone screen lock pattern, PIN, password or fingerprint saved, please check your security settings");
                new CommonPreference().saveBoolean("is_fingerprint_enabled",false);
            }

        } else {
            new CommonPreference().saveBoolean("is_fingerprint_enabled",false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast requires HomeActivity as the host.
        if(getActivity()!=null) {
            ((HomeActivity) getActivity()).tvToolbarTitle
                    .setText(getString(R.string.text_screen_lock));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.VISIBLE);
        }
    }
}
