/*
 * Single-method callback that receives the string naming the currently chosen tab.
 */
package com.talletor.billpayment.interfaces;

public interface OnBillPayCategorySelectedListener
{
    void onCategorySelected(String currentTab);
}
