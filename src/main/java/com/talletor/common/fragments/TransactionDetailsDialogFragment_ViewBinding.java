/*
 * Wires the views of a transaction-details layout into the fields of a
 * TransactionDetailsDialogFragment and connects its two buttons to the fragment's handlers. The
 * constructor looks up each view by id under the given source view. The bind fails at once if any
 * view is missing or is of the wrong type. The two clickable views are kept so that unbind can
 * detach their listeners. Unbind may run once per binding; a second call throws instead of
 * clearing twice.
 */
package com.talletor.common.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class TransactionDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which also marks this binding as
   * spent.
   */
  private TransactionDetailsDialogFragment target;

  /**
   * Download-receipt button, kept so unbind can still remove its click listener after the
   * fragment's field has been cleared.
   */
  private View view7f0a00d1;

  /**
   * Cancel-booking button, kept for the same reason as the download-receipt button.
   */
  private View view7f0a00ce;

  @UiThread
  public TransactionDetailsDialogFragment_ViewBinding(TransactionDetailsDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field from the description string, if
    // the id is absent or the view cannot be cast. A layout lacking one of these ids therefore
    // fails here rather than later with a null field.
    target.txtTransactionModule = Utils.findRequiredViewAsType(source, R.id.txt_transaction_module, "field 'txtTransactionModule'", CustomTextView.class);
    target.txtTransactionStatus = Utils.findRequiredViewAsType(source, R.id.txt_transaction_status, "field 'txtTransactionStatus'", CustomTextView.class);
    target.txtTransactionName = Utils.findRequiredViewAsType(source, R.id.txt_transaction_name, "field 'txtTransactionName'", CustomTextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txt_total_amount, "field 'txtTotalAmount'", CustomTextView.class);
    target.txtTotalPoints = Utils.findRequiredViewAsType(source, R.id.txt_total_points, "field 'txtTotalPoints'", CustomTextView.class);
    target.txtOrderDate = Utils.findRequiredViewAsType(source, R.id.txt_order_date, "field 'txtOrderDate'", CustomTextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", CustomTextView.class);
    target.txtOrderAmount = Utils.findRequiredViewAsType(source, R.id.txt_order_amount, "field 'txtOrderAmount'", CustomTextView.class);
    target.txtPayByPoint = Utils.findRequiredViewAsType(source, R.id.txt_pay_by_point, "field 'txtPayByPoint'", CustomTextView.class);
    target.txtPayByCash = Utils.findRequiredViewAsType(source, R.id.txt_pay_by_cash, "field 'txtPayByCash'", CustomTextView.class);
    target.txtPayByCoupon = Utils.findRequiredViewAsType(source, R.id.txt_pay_by_coupon, "field 'txtPayByCoupon'", CustomTextView.class);
    target.transactionIcon = Utils.findRequiredViewAsType(source, R.id.transaction_icon, "field 'transactionIcon'", CustomImageView.class);
    target.progressLoader = Utils.findRequiredViewAsType(source, R.id.progress_loader, "field 'progressLoader'", ProgressBar.class);
    // The button is first found as a plain View so one reference serves both the fragment field
    // and the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.btn_download_receipt, "field 'btnDownloadReceipt' and method 'onDownloadReceiptCalled'");
    target.btnDownloadReceipt = Utils.castView(view, R.id.btn_download_receipt, "field 'btnDownloadReceipt'", CustomButton.class);
    view7f0a00d1 = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous tap's re-enable has
    // run on the main thread, so a quick double tap calls onDownloadReceiptCalled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onDownloadReceiptCalled();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_booking, "field 'btnCancelBooking' and method 'onCancelBookingCalled'");
    target.btnCancelBooking = Utils.castView(view, R.id.btn_cancel_booking, "field 'btnCancelBooking'", CustomButton.class);
    view7f0a00ce = view;
    // Same debouncing as above, so a fast double tap calls onCancelBookingCalled only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.onCancelBookingCalled();
      }
    });
    target.constraintRootLayout = Utils.findRequiredViewAsType(source, R.id.constraint_root_layout, "field 'constraintRootLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsDialogFragment target = this.target;
    // Guards against a second unbind: target is nulled on the next line, so any later call lands
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields releases the destroyed view hierarchy, and any later use of
    // these fields shows up as a null.
    target.txtTransactionModule = null;
    target.txtTransactionStatus = null;
    target.txtTransactionName = null;
    target.txtTotalAmount = null;
    target.txtTotalPoints = null;
    target.txtOrderDate = null;
    target.txtOrderId = null;
    target.txtOrderAmount = null;
    target.txtPayByPoint = null;
    target.txtPayByCash = null;
    target.txtPayByCoupon = null;
    target.transactionIcon = null;
    target.progressLoader = null;
    target.btnDownloadReceipt = null;
    target.btnCancelBooking = null;
    target.constraintRootLayout = null;

    // Each listener holds the fragment through target, so removing it stops a still-referenced
    // button from calling into a fragment that is no longer bound.
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a00ce.setOnClickListener(null);
    view7f0a00ce = null;
  }
}
