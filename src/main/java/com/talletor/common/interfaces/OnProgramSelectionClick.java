/*
 * Declares a single no-argument callback method, onProgramSelected, for implementers to run.
 */
package com.talletor.common.interfaces;

public interface OnProgramSelectionClick {
    public void onProgramSelected();
}
