package com.talletor.common.interfaces;

/**
 * Used to send action listener for client configuration
 * to previous screen.
 */

public interface OnProgramConfig
{

    /**
     * Neither callback carries data or error details.
     */
    void onConfigLoaded();

    void onConfigFailed();

}
