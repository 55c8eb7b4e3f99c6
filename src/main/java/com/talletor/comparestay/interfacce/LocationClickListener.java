/*
 * Callback handed the HotelDestinationResponseModel item behind a location click.
 */
package com.talletor.comparestay.interfacce;

import com.talletor.comparestay.model.HotelDestinationResponseModel;

public interface LocationClickListener {
    void onLocationClicked(HotelDestinationResponseModel item);
}
