/*
 * Shows a live camera scanner that reads QR and Code 39 codes. Each new code is parsed as JSON
 * holding MID and SID, the matching store is looked up, and ScanNPayActivity opens with the
 * result. Camera permission is requested from onResume and handled in onRequestPermissionsResult.
 * After a refusal, canRequestPermission stops onResume from asking again until the user dismisses
 * one of the refusal dialogs. lastScanned stops the same code from being handled twice in a row
 * and is cleared on each onResume. When the payment activity returns RESULT_FIRST_USER, this
 * fragment backs out as well. onResume casts the host to HomeActivity and sets its toolbar for
 * this screen.
 */
package com.talletor.scannpay.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.centrewardz.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.fragments.BaseFragment;
import com.talletor.scannpay.DefaultDecoderFactory;
import com.talletor.scannpay.activity.ScanNPayActivity;
import com.talletor.scannpay.apis.ScanNPayApiManager;
import com.talletor.scannpay.models.StoreResponseModel;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QrScannerFragment extends BaseFragment {

    @BindView(R.id.zxing_barcode_surface)
    public BarcodeView barcodeView;
    @BindView(R.id.zxing_viewfinder_view)
    public ViewfinderView zxingViewFinder;

    /**
     * Text of the last handled code. It is emptied on each resume, so the same code can be scanned
     * again after returning to this screen.
     */
    public String lastScanned;

    /**
     * Starts true and is set false by every permission result. Only the OK or Cancel buttons of
     * the refusal dialogs set it back to true.
     */
    public boolean canRequestPermission = true;
    /**
     * The go-to-settings dialog, kept so that onResume can dismiss it once permission has been
     * granted in Settings.
     */
    public AlertDialog permissionDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_scanner, container, false);
        ButterKnife.bind(this, view);
        // Only these two formats are given to the decoder factory; other symbologies are not
        // decoded.
        List<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39);
        barcodeView.setDecoderFactory(new DefaultDecoderFactory(formats));
        zxingViewFinder.setCameraPreview(barcodeView);
        // Continuous decoding keeps calling barcodeCallback while the same code stays in view,
        // which is why lastScanned is checked. Frames arrive only after barcodeView.resume, which
        // runs once camera permission is held.
        barcodeView.decodeContinuous(barcodeCallback);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cleared before the result is checked, so the onResume that follows this callback does
        // not ask again straight away.
        canRequestPermission = false;
        // Request code 1 matches both the request in onResume and the Try again button.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                barcodeView.resume();


            } else {
                // True when the user denied without choosing not to be asked again. In that case a
                // retry is offered here; otherwise only the Settings screen can grant the
                // permission.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    String message = getString(R.string.camera_permission_deny_message);
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getActivity().getResources().getString(R.string.title_permission_denied)).setMessage(message);
                    builder.setCancelable(false);
                    builder.setNegativeButton(getActivity().getResources().getString(R.string.button_ok), (dialog, which) -> {

                        canRequestPermission = true;
                        getActivity().onBackPressed();
                    });

                    // Try again asks again directly; canRequestPermission stays false until a
                    // dialog's dismiss button is used.
                    builder.setPositiveButton(getActivity().getResources().getString(R.string.button_try_again), (dialog, which) -> requestPermissions(new String[]{Manifest.permission.CAMERA}, 1));
                    builder.show();
                } else {
                    permissionDialog = new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setTitle(R.string.title_camera_access)
                            .setMessage(R.string.camera_permission_require_message)
                            .setPositiveButton(R.string.go_to_setting, null)
                            .setNegativeButton(R.string.cancel_btn_txt, (dialogInterface, which) -> {
                                canRequestPermission = true;
                                getActivity().onBackPressed();
                            })
                            .show();

                    // Replacing the click listener after show stops the button from closing the
                    // dialog automatically. The dialog stays up while Settings is open and is
                    // dismissed in onResume once permission is granted.
                    Button settingsButton = permissionDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    settingsButton.setOnClickListener((View view) -> {
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getActivity().startActivity(intent);
                    });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, including the return from ScanNPayActivity, so the same code can
        // start a new payment.
        lastScanned = "";
        if (getActivity() != null) {
            ((HomeActivity) getActivity()).getSupportActionBar().setElevation(10);
            ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).ivBankLogo.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setVisibility(View.VISIBLE);
            ((HomeActivity) getActivity()).tvToolbarTitle.setText(getString(R.string.scan_to_pay));
            ((HomeActivity) getActivity()).ivBack.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).tvPoints.setVisibility(View.GONE);
            ((HomeActivity) getActivity()).hideCartViews();
            ((HomeActivity) getActivity()).ivPinnedOffers.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // Closes the settings dialog after the user returns from Settings with the camera
                // allowed.
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
                barcodeView.resume();
            } else if (canRequestPermission) {
                // Reached only when permission is missing and no refusal is still pending.
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }


    public BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            String currentScan = result.getResult().getText();
            // Example: code A followed by A again is handled once; A, then B, then A handles all
            // three, because only the previous code is remembered.
            if (currentScan != null && !currentScan.equals(lastScanned)) {
                lastScanned = result.getResult().getText();
                try {
                    // optString returns an empty string for a missing MID or SID, so such a code
                    // still triggers a lookup with empty headers.
                    final JSONObject json = new JSONObject(result.getResult().getText());
                    // A fresh manager per scan, so replies from different codes do not share
                    // listener fields.
                    ScanNPayApiManager scanNPayApiManager = new ScanNPayApiManager();
                    scanNPayApiManager.fetchStores((BaseActivity) getActivity(), json.optString("MID"), json.optString("SID"), new ScanNPayApiManager.IStoreResponse() {
                        @Override
                        public void onStoreSuccess(StoreResponseModel storeResponseModel) {
                            // A store reply arriving after the user has left the scanner opens nothing.
                            if (getActivity() == null) {
                                return;
                            }
                            Intent intent = new Intent(getActivity(), ScanNPayActivity.class);
                            intent.putExtra("store_data", storeResponseModel);
                            // The ids are passed alongside the store data so that ScanNPayActivity
                            // can send them with its own calls.
                            intent.putExtra("SID", json.optString("SID"));
                            intent.putExtra("MID", json.optString("MID"));
                            // ScanAndPayStatusFragment sets RESULT_FIRST_USER when the user
                            // finishes, and onActivityResult handles that.
                            startActivityForResult(intent, 1);
                        }
                    });

                } catch (JSONException e) {
                    // Codes that are not JSON are ignored
                }
            }
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera whenever the fragment leaves the foreground; onResume restarts it only
        // if permission is still held.
        barcodeView.pause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks the result code, not the request code. RESULT_FIRST_USER comes from the
        // status screen's button and closes this screen too.
        if (resultCode == Activity.RESULT_FIRST_USER) {
            getActivity().onBackPressed();
        }
    }


}
