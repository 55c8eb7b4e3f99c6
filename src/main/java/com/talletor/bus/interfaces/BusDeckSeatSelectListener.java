/*
 * Declares no methods, so implementing it adds only the type.
 */
package com.talletor.bus.interfaces;

public interface BusDeckSeatSelectListener {

}
