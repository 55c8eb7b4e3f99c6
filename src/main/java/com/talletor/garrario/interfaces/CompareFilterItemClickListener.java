/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.talletor.garrario.interfaces;

public interface CompareFilterItemClickListener {
}
