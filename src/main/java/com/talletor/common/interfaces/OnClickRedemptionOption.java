package com.talletor.common.interfaces;

/**
 * Use to send action listener for redemption option
 * to previous screen
 */

public interface OnClickRedemptionOption
{

    /**
     * tabPosition is a plain int, and this interface enforces no range on it.
     */
    void onRedemptionOptionClick(int tabPosition);

}
