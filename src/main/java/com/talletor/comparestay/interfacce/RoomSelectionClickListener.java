/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package com.talletor.comparestay.interfacce;

public interface RoomSelectionClickListener {
}
