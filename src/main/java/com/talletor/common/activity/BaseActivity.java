/*
 * Base activity that adds fragment transaction helpers and a non-cancelable security alert tied to
 * the developer-options setting. onCreate applies the app language, builds the alert, secures the
 * window and initializes Firebase. onResume then shows or hides that alert each time the activity
 * returns to the foreground, and onDestroy dismisses it.
 */
package com.talletor.common.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.centrewardz.R;
import com.google.firebase.FirebaseApp;
import com.talletor.member.commonapis.PointBalancePresenter;
import com.talletor.utility.Utils;

public class BaseActivity extends AppCompatActivity {

    public AlertDialog alertDialog;

    /**
     * Counts back from the end of the manager's fragment list: index 1 gives the last fragment and
     * 2 the one before it, so index must lie between 1 and the list size. Returns null whenever
     * the back stack is empty, even if fragments are attached.
     */
    public final Fragment getFragmentAt(int index) {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            return null;
        return getSupportFragmentManager().getFragments()
                .get(getSupportFragmentManager().getFragments().size() - index);
    }

    /**
     * Does nothing once the manager is destroyed. The flag is unboxed, so it must not be null.
     */
    public final void addFragment(Fragment fragment, @IdRes int container, Boolean isAddToBackStack) {
        if (!getSupportFragmentManager().isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isAddToBackStack)
                transaction.addToBackStack(null);
            transaction.add(container, fragment).commit();
        }
    }

    public final void replaceFragment(Fragment fragment, @IdRes int container, Boolean isAddToBackStack) {
        if (!getSupportFragmentManager().isDestroyed()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (isAddToBackStack)
                transaction.addToBackStack(null);
            transaction.replace(container, fragment).commit();
        }
    }

    public final void popFragments(int numberOfFragments){
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Finds the entry numberOfFragments places below the top and pops it inclusively, which
        // removes that many entries. With 5 entries and 2, entry 3 is found and entries 3 and 4
        // go. The count must be from 1 to the stack size.
        int entryId = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - numberOfFragments).getId();
        fragmentManager.popBackStack(entryId,  FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.applyAppLanguage(this);

        Intent devOptionIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialogTheme);
        builder.setTitle(getString(R.string.text_security_alert));
        builder.setCancelable(false);

        // check if developer settings is available
        if (devOptionIntent.resolveActivity(getPackageManager()) != null) {
            // When the settings screen can be opened, the button sends the user there, and
            // onResume checks the setting again on return.
            builder.setMessage(getString(R.string.text_developer_option));
            builder.setPositiveButton(getString(R.string.text_go_to_settings), (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                startActivity(intent);
            });

        }else {

            // Otherwise the only way out is closing every activity in this task.
            builder.setMessage(getString(R.string.text_developer_option_setting));
            builder.setPositiveButton(getString(R.string.txt_ok), (dialog, which) -> {
                dialog.dismiss();
                finishAffinity();
            });
        }

        // Built here but shown only from onResume, after the setting has been read.
        alertDialog = builder.create();

        if (getClass().getSimpleName().equals("SplashScreenActivity") || getClass().getSimpleName().equals("MemberActivity"))
            PointBalancePresenter.firstLoad = true;

        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        FirebaseApp.initializeApp(this);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    /**
     * Reads the global setting on every resume, so turning developer options off and coming back
     * hides the alert. hide keeps the dialog for reuse, while onDestroy dismisses it.
     */
    @Override
    public void onResume() {
        super.onResume();

        // show dialog if developer settings is on
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
            if (alertDialog != null && !alertDialog.isShowing())
                alertDialog.show();
        } else {
            if (alertDialog != null)
                alertDialog.hide();
        }
    }
}
