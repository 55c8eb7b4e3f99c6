/*
 * Callback that receives the destination model picked in a location list.
 */
package com.talletor.hotel.interfacce;

import com.talletor.hotel.model.HotelDestinationResponseModel;

public interface LocationClickListener
{
    void onLocationSelected(HotelDestinationResponseModel responseModel);
}
