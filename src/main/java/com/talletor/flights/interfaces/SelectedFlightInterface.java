package com.talletor.flights.interfaces;

/**
 * Declares no methods, so implementing it adds no contract.
 */
public interface SelectedFlightInterface {
}
