package com.talletor.comparestay.interfacce;

/**
 * Told which row of the hotel list was tapped.
 */
public interface HotelSelectionClickListener {
    void onHotelClicked(int position);
}
