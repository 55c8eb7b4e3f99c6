/*
 * Shows one transaction as a bottom-sheet receipt. onCreate reads a TransactionDetailsModel from
 * the TRANSACTION_DETAILS argument, onCreateView binds the views with ButterKnife and fills them,
 * and onCreateDialog expands the sheet to the content's height once it is shown. The module ID
 * picks the header label, the icon and the action button's label, and onCancelBookingCalled later
 * reads that label to choose order tracking, a complaint form, or flight or hotel cancellation.
 * The receipt button opens an existing PDF in Downloads, or fetches receipt HTML and hands it to a
 * shared PdfConverter, asking for storage permission first below API 33.
 */
package com.talletor.common.fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.print.PdfConverter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.talletor.billpayment.fragments.BillPayRegisterComplaintFragment;
import com.talletor.common.activity.BaseActivity;
import com.talletor.common.activity.HomeActivity;
import com.talletor.common.apimanagers.PaymentReceiptManager;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;
import com.talletor.common.model.PaymentTransactionsModel;
import com.talletor.common.model.TransactionDetailsModel;
import com.talletor.flights.fragment.FlightCancelOrderFragment;
import com.talletor.hotel.common.HotelCancellationDialogFragment;
import com.talletor.payment.activity.PaymentActivity;
import com.talletor.utility.Utils;

import java.io.File;

public class TransactionDetailsDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set only in onCreate from the arguments; if it stays null, onCreateView dismisses the sheet
     * and no click handler has data to work with.
     */
    public TransactionDetailsModel transactionDetails;

    public static final int DEFAULT_INDEX = 0;

    @BindView(R.id.constraint_root_layout)
    public ConstraintLayout constraintRootLayout;

    @BindView(R.id.transaction_icon)
    public CustomImageView transactionIcon;

    @BindView(R.id.txt_transaction_module)
    public CustomTextView txtTransactionModule;

    @BindView(R.id.txt_transaction_status)
    public CustomTextView txtTransactionStatus;

    @BindView(R.id.txt_transaction_name)
    public CustomTextView txtTransactionName;

    @BindView(R.id.txt_total_amount)
    public CustomTextView txtTotalAmount;

    @BindView(R.id.txt_total_points)
    public CustomTextView txtTotalPoints;

    @BindView(R.id.txt_order_date)
    public CustomTextView txtOrderDate;

    @BindView(R.id.txt_order_id)
    public CustomTextView txtOrderId;

    @BindView(R.id.txt_order_amount)
    public CustomTextView txtOrderAmount;

    @BindView(R.id.txt_pay_by_point)
    public CustomTextView txtPayByPoint;

    @BindView(R.id.txt_pay_by_cash)
    public CustomTextView txtPayByCash;

    @BindView(R.id.txt_pay_by_coupon)
    public CustomTextView txtPayByCoupon;

    @BindView(R.id.btn_cancel_booking)
    public CustomButton btnCancelBooking;

    @BindView(R.id.btn_download_receipt)
    public CustomButton btnDownloadReceipt;

    @BindView(R.id.progress_loader)
    public ProgressBar progressLoader;


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one the caller used when building the arguments; a missing
            // entry leaves transactionDetails null.
            transactionDetails = getArguments().getParcelable("TRANSACTION_DETAILS");
        }
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The sizing runs in the show listener because the content layout has only been measured
        // by then; before showing, the measured height of the root layout would not yet reflect
        // the filled views.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            // The behavior is read from the Material sheet container, whose view ID is fixed by
            // the BottomSheetDialog layout.
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            // The sheet container is given the content's measured height, so the sheet is exactly
            // as tall as the receipt.
            int windowHeight = constraintRootLayout.getMeasuredHeight();
            if (layoutParams != null) {
                layoutParams.height = windowHeight;
            }
            frameLayout.setLayoutParams(layoutParams);
            // Forcing the expanded state keeps the sheet from opening at its default peek height,
            // which could hide the lower part of the receipt and the buttons.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_transaction_details_dialog, container, false);
        // Binding must happen before any of the annotated view fields below are touched; they are
        // null until this call.
        ButterKnife.bind(this, view);

        if (transactionDetails != null) {

            if (getActivity() != null && transactionDetails.getModuleId() != null) {
                // Only some modules offer a cancel or complaint action
                switch (transactionDetails.getModuleId()) {
                    case "e1427d3b-db3f-11e7-960e-00155dc90735":
                    case "ba28f740-da29-11e7-960e-00155dc90735":
                        // For these two module IDs the cancel button shows only when the status
                        // equals "successful", ignoring case; INVISIBLE rather than GONE keeps the
                        // button's space in the layout.
                        if (transactionDetails.getStatus().equalsIgnoreCase("successful")) {
                            btnCancelBooking.setVisibility(View.VISIBLE);
                        } else {
                            btnCancelBooking.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case "96ba5c49-8c03-11ed-83a6-005056986bce":
                        // This module keeps the button visible but relabels it;
                        // onCancelBookingCalled chooses its action by comparing this exact text.
                        btnCancelBooking.setText(getActivity().getResources().getString(R.string.text_register_complaint));
                        break;
                    case "825362de-db45-11e7-960e-00155dc90735":
                        // Shop orders ship, so their button opens order tracking.
                        btnCancelBooking.setText(getActivity().getResources().getString(R.string.txt_track_order));
                        break;
                    default:
                        // Modules not listed hide the button, so clicks on it cannot occur for
                        // them.
                        btnCancelBooking.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            Utils.setCategoryIcon(getActivity(), transactionIcon, transactionDetails.getModuleId());

            Context context = getActivity();
            String moduleName;
            if (transactionDetails.getModuleId() != null) {
                // Each module ID maps to a display name; an unknown or null ID gives an empty
                // name, so the header then reads " Receipt" with a leading space.
                switch (transactionDetails.getModuleId()) {
                    case "e1427d3b-db3f-11e7-960e-00155dc90735":
                        moduleName = context.getResources().getString(R.string.hotel);
                        break;
                    case "211b1a96-17e3-11e9-ba4d-00155dc955da":
                        moduleName = context.getResources().getString(R.string.green_fund);
                        break;
                    case "a3a6b4c5-b031-11e8-8b08-00155dc9974a":
                        moduleName = context.getResources().getString(R.string.offers_title);
                        break;
                    case "f5bd690b-d9cd-11e7-960e-00155dc90735":
                        moduleName = context.getResources().getString(R.string.dth);
                        break;
                    case "3a0d3ee2-e422-11e8-9b38-00155dc9974a":
                        moduleName = context.getResources().getString(R.string.gift_card);
                        break;
                    case "ac8469c0-d430-11e7-960e-00155dc90735":
                        moduleName = context.getResources().getString(R.string.movie);
                        break;
                    case "53d0ad6e-2f5c-11e9-9b37-00155d360e1e":
                        moduleName = context.getResources().getString(R.string.cc_bill_pay);
                        break;
                    case "df7691da-282f-11e8-931f-00155dc905b9":
                        moduleName = context.getResources().getString(R.string.bus);
                        break;
                    case "ba28f740-da29-11e7-960e-00155dc90735":
                        moduleName = context.getResources().getString(R.string.flight);
                        break;
                    case "99aff46f-bdfa-11e7-8376-00155d0a0867":
                        moduleName = context.getResources().getString(R.string.mobile);
                        break;
                    case "825362de-db45-11e7-960e-00155dc90735":
                        moduleName = context.getResources().getString(R.string.shopping);
                        break;
                    default:
                        moduleName = "";
                        break;
                }
            } else {
                moduleName = "";
            }

            txtTransactionModule.setText(new StringBuilder().append(moduleName).append(" Receipt").toString());

            txtTransactionStatus.setText(transactionDetails.getStatus());
            txtTransactionName.setText(transactionDetails.getDescription());
            // Appending to an empty string turns the amount into its text form, whatever its
            // numeric type.
            txtTotalAmount.setText(new StringBuilder().append("").append(transactionDetails.getAmount()).toString());

            // The show_points flag is a resource, so it can vary by build or configuration; when
            // false the points line is removed from the layout entirely.
            if (getResources().getBoolean(R.bool.show_points)) {
                // The points figure is the amount passed through Utils.divideRounded with the
                // module's burn ratio from Utils.getBurnRatio, wrapped as "(<value> <pts>)".
                txtTotalPoints.setText(new StringBuilder("(")
                        .append(Utils.divideRounded(transactionDetails.getAmount(),
                                Utils.getBurnRatio(transactionDetails.getModuleId())))
                        .append(" ").append(getString(R.string.pts)).append(")").toString());
            } else {
                txtTotalPoints.setVisibility(View.GONE);
            }

            long timeStamp;
            // A transaction date of 0 is treated as missing and replaced with the current time, so
            // the date line never shows the epoch.
            timeStamp = (transactionDetails.getTransactionDate() == 0 ? System.currentTimeMillis() : transactionDetails.getTransactionDate());
            // The long timestamp is turned into its decimal text because Utils.formatTimestamp
            // takes a string.
            txtOrderDate.setText(Utils.formatTimestamp("dd MMM yyyy | hh:mm a", timeStamp + ""));
            txtOrderId.setText(transactionDetails.getOrderNo());
            txtOrderAmount.setText(getString(R.string.rs) + " " + transactionDetails.getAmount());

            // Each payment line starts at zero so it still reads correctly when the transaction
            // has no matching payment entry.
            txtPayByPoint.setText(new StringBuilder().append(0).append(" ").append(getString(R.string.pts)).toString());
            txtPayByCash.setText(getString(R.string.rs) + " " + 0);
            txtPayByCoupon.setText(getString(R.string.rs) + " " + 0);

            if (transactionDetails.getTransactionDetails() != null) {
                // Only PURCHASE entries fill the payment lines; other transaction types are
                // skipped. If two entries share a payment type, the later one overwrites the
                // earlier text.
                for (PaymentTransactionsModel transactionsModel : transactionDetails.getTransactionDetails()) {
                    if (transactionsModel.getTransactionType().equalsIgnoreCase("PURCHASE")) {
                        // A point payment shows both its money value and its point count, e.g.
                        // amount 200 and payment type value 800 gives "<rs> 200 (800 <pts>)".
                        if (transactionsModel.getPaymentType().equalsIgnoreCase("POINT"))
                            txtPayByPoint.setText(getString(R.string.rs) + " " + transactionsModel.getAmount() + " (" + transactionsModel.getPaymentTypeValue() + " " + getString(R.string.pts) + ")");
                        else if (transactionsModel.getPaymentType().equalsIgnoreCase("CASH"))
                            txtPayByCash.setText(getString(R.string.rs) + " " + transactionsModel.getAmount());
                        else if (transactionsModel.getPaymentType().equalsIgnoreCase("COUPON"))
                            txtPayByCoupon.setText(getString(R.string.rs) + " " + transactionsModel.getAmount());
                    }
                }
            }

            // The status is lowercased so that any capitalisation of "Successful", "Failed" and so
            // on picks the same tint; any status not listed gets the in-process colour.
            switch (transactionDetails.getStatus().toLowerCase()) {
                case "paymentrefunded":
                case "successful":
                    txtTransactionStatus.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.trans_success)));
                    break;

                case "failed":
                    txtTransactionStatus.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.trans_failed)));
                    break;

                // Cancelled statuses share the failed colour with "failed".
                case "paymentcancelled":
                case "cancelled":
                    txtTransactionStatus.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.trans_failed)));
                    break;

                default:
                    txtTransactionStatus.setBackgroundTintList(ColorStateList.valueOf(getActivity().getResources().getColor(R.color.trans_process)));
                    break;
            }

        } else {
            // With no transaction data there is nothing to show, so the sheet closes straight
            // away; the inflated view is still returned below.
            dismiss();
        }

        // The receipt path is Downloads/<app_name><receipt_folder_name>/<orderId>.pdf, with the
        // two strings joined directly. viewOrDownloadReceipt builds the same path twice, and all
        // three must stay identical or an existing receipt will not be found.
        if (transactionDetails != null && transactionDetails.getOrderId() != null && getActivity() != null) {
            File file = new File(Environment.getExternalStoragePublicDirectory
                    (Environment.DIRECTORY_DOWNLOADS) + "/" + getActivity()
                    .getResources().getString(R.string.app_name)
                    + getActivity().getResources().getString(R.string.receipt_folder_name),
                    transactionDetails.getOrderId() + ".pdf");
            // If this order's PDF is already on disk, the button is relabelled so a click opens it
            // instead of downloading again.
            if (file.exists()) {
                if (getActivity() != null) {
                    btnDownloadReceipt.setText(getActivity().getResources().getString(R.string.button_view_receipt));
                }

            }
        }

        return view;
    }


    /**
     * The action is chosen by the button's current label, as set in onCreateView, so changing
     * those strings or their assignment changes which screen opens.
     */
    @OnClick(R.id.btn_cancel_booking)
    public void onCancelBookingCalled() {

        if (btnCancelBooking.getText().toString().equals(getActivity().getResources().getString(R.string.txt_track_order))) {

            dismiss();
            // Order tracking gets the order ID; the complaint form below gets the order number
            // instead.
            Fragment fragment = new TrackOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ORDER_ID", transactionDetails.getOrderId());
            fragment.setArguments(bundle);

            // Each supported host activity has its own container ID; in any other host the
            // fragment is built but never added.
            if (getActivity() instanceof HomeActivity) {
                ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
            } else if (getActivity() instanceof PaymentActivity) {
                ((PaymentActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
            }

        } else if (btnCancelBooking.getText().toString().equals(getActivity().getResources().getString(R.string.text_register_complaint))) {

            dismiss();

            if (getActivity() instanceof HomeActivity) {

                BaseActivity baseActivity = (HomeActivity) getActivity();
                Fragment fragment;
                String orderNo = transactionDetails.getOrderNo();
                String requestId = transactionDetails.getRequestId();
                fragment = new BillPayRegisterComplaintFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID", orderNo);
                bundle.putString("REQUEST_ID", requestId);
                fragment.setArguments(bundle);
                baseActivity.addFragment(fragment, R.id.containerBase, true);

            } else if (getActivity() instanceof PaymentActivity) {

                BaseActivity baseActivity = (PaymentActivity) getActivity();
                Fragment fragment;
                String orderNo = transactionDetails.getOrderNo();
                String requestId = transactionDetails.getRequestId();
                fragment = new BillPayRegisterComplaintFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID", orderNo);
                bundle.putString("REQUEST_ID", requestId);
                fragment.setArguments(bundle);
                baseActivity.addFragment(fragment, R.id.fragmentContainer, true);

            }

        } else {

            // With no special label, the module ID decides: the flight ID opens the flight
            // cancellation screen, the hotel ID opens the hotel cancellation dialog, and any other
            // ID does nothing.
            if ("ba28f740-da29-11e7-960e-00155dc90735".equals(transactionDetails.getModuleId())) {

                Fragment fragment;

                fragment = new FlightCancelOrderFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID", transactionDetails.getOrderId());
                bundle.putString("REQUEST_ID", transactionDetails.getRequestId());
                fragment.setArguments(bundle);
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).addFragment(fragment, R.id.containerBase, true);
                } else if (getActivity() instanceof PaymentActivity) {
                    ((PaymentActivity) getActivity()).addFragment(fragment, R.id.fragmentContainer, true);
                }
                dismiss();

            } else if ("e1427d3b-db3f-11e7-960e-00155dc90735".equals(transactionDetails.getModuleId())) {

                // Unlike the flight case, this dialog is shown on the activity's fragment manager
                // while this sheet stays open.
                new HotelCancellationDialogFragment(transactionDetails.getOrderId(), transactionDetails.getRequestId()).show(getActivity().getSupportFragmentManager(), "");


            }

        }


    }


    @OnClick(R.id.btn_download_receipt)
    public void onDownloadReceiptCalled() {

        // From API 33 the WRITE_EXTERNAL_STORAGE check is skipped and the receipt is handled at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            viewOrDownloadReceipt();
        } else if (getActivity() != null) {
        // Below API 33 the permission is requested when missing; request code 2 must match the one
        // checked in onRequestPermissionsResult, which then continues the same flow.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        else {
            viewOrDownloadReceipt();
        }
    }
    }

    @Override
    public final void
    onRequestPermissionsResult(int requestCode,
                               @NonNull String[] permissions,
                               @NonNull int[] grantResults) {
        // A result that arrives after the fragment has been detached is ignored.
        if (getActivity() == null)
            return;
        if (requestCode == 2) {
            // An empty result array, which Android gives when the request is interrupted, leaves
            // the button as it was.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewOrDownloadReceipt();
                }else if (grantResults[0]== PackageManager.PERMISSION_DENIED && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    Utils.showToast(getActivity(), Toast.LENGTH_LONG, getString(R.string.external_storage_permission_deny_message));
                }
            }
        }
    }

    public final void viewOrDownloadReceipt() {
        // The button label decides between opening the saved PDF and downloading a new one.
        if (btnDownloadReceipt.getText().toString().equalsIgnoreCase(getActivity().getResources().getString(R.string.view_receipt))) {

            Context context = getActivity();
            if (context != null) {
                // The file is shared through FileProvider with this authority, giving a content
                // URI that a PDF viewer in another app can read.
                Uri contentUri = FileProvider.getUriForFile(context,
                        "com.centrewardz.provider",
                        new File(Environment.getExternalStoragePublicDirectory
                                (Environment.DIRECTORY_DOWNLOADS) + "/" + context
                                .getResources().getString(R.string.app_name)
                                + context.getResources().getString(R.string.receipt_folder_name),
                                transactionDetails.getOrderId() + ".pdf"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(contentUri, "application/pdf");
                // The read-grant flag lets the receiving viewer open the content URI for this one
                // intent.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            // The button is greyed and disabled while the receipt is fetched, so repeated taps
            // cannot start more fetches; every path through the callback below except the
            // exceptions turns it back on.
            progressLoader.setVisibility(View.VISIBLE);
            btnDownloadReceipt.setTextColor(getActivity().getResources().getColor(R.color.tertiary_text_color));
            btnDownloadReceipt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.light_gray)));
            btnDownloadReceipt.setClickable(false);
            btnDownloadReceipt.setEnabled(false);
            // fetchReceipt hands the receipt HTML to this callback; the fragment may have been
            // detached by the time it runs, hence the check on getActivity.
            new PaymentReceiptManager(getActivity(), transactionDetails.getOrderId(), emailHtml -> {
                if (getActivity() == null)
                    return;
                PdfConverter converter;
                // One PdfConverter is kept in its static instance field and created lazily;
                // locking on the class keeps two callers from each creating one.
                synchronized (PdfConverter.class) {
                    if (PdfConverter.instance == null) {
                        PdfConverter.instance = new PdfConverter();
                    }
                    converter = PdfConverter.instance;
                }
                File file = new File(Environment.getExternalStoragePublicDirectory
                        (Environment.DIRECTORY_DOWNLOADS) + "/" + getActivity().getResources()
                        .getString(R.string.app_name) + getActivity().getResources().getString(R.string.receipt_folder_name),
                        transactionDetails.getOrderId() + ".pdf");
                // Creates the receipt folder under Downloads if it is not there yet, so the
                // converter can write the file.
                file.getParentFile().mkdirs();
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    throw new IllegalArgumentException("context can't be null");
                }
                if (emailHtml == null) {
                    throw new IllegalArgumentException("htmlString can't be null");
                }
                // Start the HTML to PDF conversion on the main thread unless one is already running
                if (!converter.running) {
                    // The converter's context, html and file are set before running is raised, and
                    // the converter is then posted as a Runnable to the main looper, so the
                    // conversion itself runs later on the main thread.
                    converter.context = activity;
                    converter.html = emailHtml;
                    converter.file = file;
                    converter.running = true;
                    new Handler(converter.context.getMainLooper()).post(converter);
                } else {
                    // Another conversion is still running, so this receipt is not written now and
                    // the button stays on download.
                    progressLoader.setVisibility(View.GONE);
                    btnDownloadReceipt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.app_color)));
                    btnDownloadReceipt.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    btnDownloadReceipt.setClickable(true);
                    btnDownloadReceipt.setEnabled(true);
                    return;
                }
                // The toast and the switch to the view label happen as soon as the conversion has
                // been posted, without waiting for it to finish writing the file.
                Utils.showToast(getActivity(), Toast.LENGTH_LONG, getString(R.string.txt_receipt_dodnloaded));

                progressLoader.setVisibility(View.GONE);
                if (getActivity() != null) {
                    btnDownloadReceipt.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.app_color)));
                    btnDownloadReceipt.setText(getActivity().getResources().getString(R.string.button_view_receipt));
                    btnDownloadReceipt.setTextColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
                    btnDownloadReceipt.setClickable(true);
                    btnDownloadReceipt.setEnabled(true);
                }
            }).fetchReceipt();
        }
    }
}
