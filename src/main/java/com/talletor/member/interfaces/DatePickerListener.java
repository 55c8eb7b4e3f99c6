/*
 * Callback taking a picked date as text together with an Integer caller value.
 */
package com.talletor.member.interfaces;

public interface DatePickerListener {
    void onDatePicked(Integer caller,String date);
}
