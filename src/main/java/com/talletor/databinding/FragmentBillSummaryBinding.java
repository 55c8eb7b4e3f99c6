/*
 * Binds the bill summary layout: the biller image and name, consumer and bill date texts, an
 * amount input, a radio group for credit card bills with minimum and total options, and a pay
 * button. inflate builds the view tree from fragment_bill_summary and hands its root to bind. bind
 * looks up each child by ID and passes the results to the constructor in parameter order. bind
 * throws NullPointerException when the pay button, the amount input or the radio group is missing.
 */
package com.talletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.centrewardz.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.talletor.common.customviews.CustomButton;
import com.talletor.common.customviews.CustomEditText;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public final class FragmentBillSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomEditText edittextAmount;

  @NonNull
  public final CustomTextView textConsumerId;

  @NonNull
  public final CustomTextView txtBillerName;

  @NonNull
  public final CustomTextView textMinMax;

  @NonNull
  public final CustomTextView textDueDate;

  @NonNull
  public final CustomImageView imgBiller;

  @NonNull
  public final CustomButton btnPayBill;

  @NonNull
  public final CustomTextView textBillDate;

  @NonNull
  public final LinearLayout llBillAmount;

  @NonNull
  public final CustomTextView textBillDetails;

  /**
   * rbMinAmount and rbTotalAmount are stored separately from rgCreditCardBill. Nothing here ties them to that
   * group or marks either as checked.
   */
  @NonNull
  public final MaterialRadioButton rbMinAmount;

  @NonNull
  public final MaterialRadioButton rbTotalAmount;

  /**
   * This is one of the three views that bind requires to be present.
   */
  @NonNull
  public final RadioGroup rgCreditCardBill;

  @NonNull
  public final CustomTextView labelConsumerId;

  @NonNull
  public final CustomTextView textConsumerName;

  /**
   * Argument order is: button, input, imgBiller, biller name, options, the two radio buttons, the
   * group, then the six remaining text views from textConsumerId to textConsumerName.
   */
  public FragmentBillSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomButton btnPayBill, @NonNull CustomEditText edittextAmount,
      @NonNull CustomImageView imgBiller, @NonNull CustomTextView txtBillerName,
      @NonNull LinearLayout llBillAmount, @NonNull MaterialRadioButton rbMinAmount,
      @NonNull MaterialRadioButton rbTotalAmount, @NonNull RadioGroup rgCreditCardBill,
      @NonNull CustomTextView textConsumerId, @NonNull CustomTextView textMinMax,
      @NonNull CustomTextView textDueDate, @NonNull CustomTextView textBillDate,
      @NonNull CustomTextView textBillDetails, @NonNull CustomTextView labelConsumerId,
      @NonNull CustomTextView textConsumerName) {
    this.rootView = rootView;
    this.edittextAmount = edittextAmount;
    this.textConsumerId = textConsumerId;
    this.txtBillerName = txtBillerName;
    this.textMinMax = textMinMax;
    this.textDueDate = textDueDate;
    this.imgBiller = imgBiller;
    this.btnPayBill = btnPayBill;
    this.textBillDate = textBillDate;
    this.llBillAmount = llBillAmount;
    this.textBillDetails = textBillDetails;
    this.rbMinAmount = rbMinAmount;
    this.rbTotalAmount = rbTotalAmount;
    this.rgCreditCardBill = rgCreditCardBill;
    this.labelConsumerId = labelConsumerId;
    this.textConsumerName = textConsumerName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }


  /**
   * Inflates fragment_bill_summary and binds it; every view is required.
   */
  @NonNull
  public static FragmentBillSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent, when given, supply layout params only, and
    // the view is added below only if asked. With attachToParent true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_bill_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths bind the same root, so the binding is the same whether or not the view was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentBillSummaryBinding bind(@NonNull View root) {
    // The cast to ConstraintLayout throws ClassCastException if the layout's top element is any
    // other type. findViewById searches the root and its descendants and returns null for an
    // absent ID. The IDs must line up with the constructor's parameter order, because swapping two
    // text-view IDs still compiles.
    FragmentBillSummaryBinding binding = new FragmentBillSummaryBinding((ConstraintLayout) root,
        root.findViewById(R.id.btn_pay_bill), root.findViewById(R.id.edittext_amount),
        root.findViewById(R.id.img_biller), root.findViewById(R.id.txt_biller_name),
        root.findViewById(R.id.ll_bill_amount), root.findViewById(R.id.rb_min_amount),
        root.findViewById(R.id.rb_total_amount), root.findViewById(R.id.rg_credit_card_bill),
        root.findViewById(R.id.text_consumer_id), root.findViewById(R.id.text_min_max),
        root.findViewById(R.id.text_due_date), root.findViewById(R.id.text_bill_date),
        root.findViewById(R.id.text_bill_details), root.findViewById(R.id.label_consumer_id),
        root.findViewById(R.id.text_consumer_name));
    // Only these three views are checked, and the message names the layout rather than which of
    // the three was absent.
    if (binding.btnPayBill == null || binding.edittextAmount == null || binding.rgCreditCardBill == null) {
      throw new NullPointerException("Missing required view in fragment_bill_summary");
    }
    return binding;
  }
}
