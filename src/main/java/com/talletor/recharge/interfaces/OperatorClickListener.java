/*
 * Reports the operator and region picked together to the listener as one selection.
 */
package com.talletor.recharge.interfaces;

import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

public interface OperatorClickListener {
    void onOperatorRegionSelected(OperatorListModel operatorModel, RegionListModel regionModel);
}
