package com.talletor.movie.interfaces;

/**
 * Declares no methods, so implementing it only marks a class by type.
 */
public interface DateSelectionListener {
}
