/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package com.talletor.networking.interfaces;

public interface NetworkResponse {
}
