/*
 * ButterKnife binding for QrScannerFragment. The constructor finds the barcode surface and
 * viewfinder in the inflated view and assigns them to the fragment's fields, and fails if either
 * is missing or has another type. unbind clears both fields and may run once.
 */
package com.talletor.scannpay.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

public class QrScannerFragment_ViewBinding implements Unbinder {
  private QrScannerFragment target;

  @UiThread
  public QrScannerFragment_ViewBinding(QrScannerFragment target, View source) {
    this.target = target;

    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.zxing_barcode_surface, "field 'barcodeView'", BarcodeView.class);
    target.zxingViewFinder = Utils.findRequiredViewAsType(source, R.id.zxing_viewfinder_view, "field 'zxingViewFinder'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScannerFragment target = this.target;
    // target is nulled on the first unbind, so a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barcodeView = null;
    target.zxingViewFinder = null;
  }
}
