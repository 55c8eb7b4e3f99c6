package callbacks;

import com.talletor.recharge.fragment.MobileRechargeFragment;
import com.talletor.recharge.interfaces.OperatorClickListener;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;

/**
 * Takes the region picked in the region sheet of the mobile recharge screen: it becomes the
 * screen's selected region, and the operator field shows "operator | region".
 */
public final class RegionSelectionCallback implements OperatorClickListener {
    public final MobileRechargeFragment fragment;
    /**
     * The callback kind given by the caller; the region sheet is the only kind there is.
     */
    public final int kind;

    public RegionSelectionCallback(MobileRechargeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onOperatorRegionSelected(OperatorListModel operatorModel, RegionListModel regionModel) {
        fragment.selectedRegion = regionModel;
        fragment.tilOperator.setErrorEnabled(false);
        fragment.tilOperator.setError(null);
        fragment.etOperator.setText(fragment.selectedOperator.getName() + " | " + regionModel.getName());
    }
}
