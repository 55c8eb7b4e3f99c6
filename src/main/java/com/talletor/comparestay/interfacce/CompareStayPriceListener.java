/*
 * Callback handed a ProviderDetails through onProviderSelected when one is chosen.
 */
package com.talletor.comparestay.interfacce;

import com.talletor.comparestay.model.ProviderDetails;

public interface CompareStayPriceListener {

    void onProviderSelected(ProviderDetails provider);
}
