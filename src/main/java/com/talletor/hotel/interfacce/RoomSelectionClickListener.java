/*
 * Marker interface for room selection clicks; it declares no methods.
 */
package com.talletor.hotel.interfacce;

public interface RoomSelectionClickListener {
}
