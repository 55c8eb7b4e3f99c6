/*
 * Receives the chosen plan as one string value.
 */
package com.talletor.recharge.interfaces;

public interface RechargePlanClickListener {
    void onPlanSelected(String value);
}
