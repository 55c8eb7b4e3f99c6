package com.talletor.movie.interfaces;

/**
 * Told which position of the date strip was tapped.
 */
public interface DateSelectionListener {

    void onDateSelection(int position);
}
