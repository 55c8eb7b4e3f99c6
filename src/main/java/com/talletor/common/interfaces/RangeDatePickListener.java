package com.talletor.common.interfaces;

/**
 * Used to send action listener for selected date select
 * to previous screen.
 */
public interface RangeDatePickListener
{
    /**
     * month is a boxed Integer and may be null. Both dates arrive as strings.
     */
    void onRangeDatePicked(Integer month, String selectedFromDate, String selectedToDate);
}
