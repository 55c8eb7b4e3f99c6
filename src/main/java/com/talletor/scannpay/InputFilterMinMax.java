/*
 * Input filter that accepts an edit only if the resulting text parses as an integer between 0 and
 * the given maximum.
 */
package com.talletor.scannpay;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilterMinMax implements InputFilter {

    public int min;
    public int max;

    public InputFilterMinMax(String max) {
        this.min = Integer.parseInt("0");
        this.max = Integer.parseInt(max);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dStart, int dEnd) {
        try {
            // Removes the replaced span [dStart, dEnd) from dest and then inserts the whole source
            // at dStart. For example, with dest "12", max 100 and "5" typed at the end, line
            // becomes "125", which is rejected.
            String token = dest.toString().substring(0, dStart)+dest.toString().substring(dEnd, dest.toString().length());
            String line = token.substring(0, dStart) + source.toString() + token.substring(dStart, token.length());
            int input;
            input = Integer.parseInt(line);
            if (isInRange(min, max, input)) {
                // null tells Android to keep the edit unchanged.
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // Returning an empty string discards the inserted text; non-numeric or out-of-range
        // results end here.
        return "";
    }

    private boolean isInRange(int min, int max, int input) {
        // Works with either bound order, so the range stays inclusive even if min is greater than
        // max.
        return max > min ? input >= min && input <= max : input >= max && input <= min;
    }
}
