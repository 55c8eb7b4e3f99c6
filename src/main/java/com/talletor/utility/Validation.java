/*
 * Static checks and formatters for user input: passwords, card numbers, email, phone and mobile
 * numbers, dates and text. The card helpers work as a chain. extractDigits collects digits into a
 * zero-padded char array, formatCardNumber turns that array into hyphen-grouped text, and
 * isFormattedCardNumber checks text already in that shape. Most checks are regular-expression
 * matches that return false for empty input.
 */
package com.talletor.utility;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.centrewardz.R;
import com.google.android.material.textfield.TextInputEditText;
import com.talletor.common.Application;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validation {

    /**
     * Read from resources once, when the class is first loaded, so the application instance must
     * already exist at that point.
     */
    public static final int cardMaxLength = Application.getInstance().getResources().getInteger(R.integer.card_max_length);
    public static String sixDigitPattern = "(|^)\\d{6}";


    public static String getPasswordPolicy(FragmentActivity activity, int passwordPolicyNumber) {
        String passwordPolicy = "";

        // Policies 1 and 3 share the alpha-numeric message, 2 gets the special-character one, and
        // any other number yields an empty string.
        switch (passwordPolicyNumber) {
            case 1:
            case 3:
                passwordPolicy = activity.getString(R.string.alpha_numeric_password_policy);
                break;
            case 2:
                passwordPolicy = activity.getString(R.string.alpha_numeric_special_char_password_policy);
                break;
        }
        return passwordPolicy;
    }

    public static boolean isValidPassword(int passwordPolicyNumber, String password) {
        // Default rule: at least one lowercase letter, one digit and one uppercase letter, with 8
        // to 40 characters in total.
        String pattern= "((?=.*[a-z])(?=.*\\d)(?=.*[A-Z]).{8,40})";
        String specialChar = "";
        switch (passwordPolicyNumber) {
            case 1:
                specialChar = "(?=.*[@#$%^&+=])";
                break;
            case 2:
                specialChar = "";
                // Policy 2 swaps in a rule that also needs one of @#$%^&+=, forbids whitespace and
                // has no upper length limit.
                pattern = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,}$";

                break;
            case 3:
                specialChar = "";
                break;
            default:
                specialChar = "";
                // An empty pattern matches only an empty password.
                pattern = "";
                break;
        }
        Pattern p ;
        String trimmedPassword = password.trim();
        Matcher m = Pattern.compile(pattern).matcher(password);


        if(!"".equalsIgnoreCase(specialChar)) {
            // this policy rejects passwords that contain special characters
            if (m.matches()) {
                p = Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{8,}$");
                m = p.matcher(trimmedPassword);
                // Policy 1 example: "Abcdef12" passes the default rule but fails this one, so it
                // is accepted; "Abcdef1@" passes both and is rejected.
                return !m.matches();
            } else {
                return m.matches();
            }
        }
        else
            return m.matches();
    }


    /**
     * Joins the non-empty digits, inserting a hyphen after every fourth one.
     */
    public static String formatCardNumber(char[] digits) {
        StringBuilder formattedCardNumber = new StringBuilder();

        for (int i = 0; i < digits.length; i++) {
            if (digits[i] != 0) {
                formattedCardNumber.append(digits[i]);

                if ((i > 0) && (i < (digits.length - 1))) {
                    // A hyphen follows indexes 3, 7, 11 and so on only when a further digit
                    // exists. So digits 1 to 5 give "1234-5", and exactly four digits give "1234"
                    // with no trailing hyphen.
                    if (digits[i + 1] != 0 && (i + 1) % 4 == 0)
                        formattedCardNumber.append('-');
                }
            }
        }

        return formattedCardNumber.toString();
    }

    public static char[] extractDigits(Editable s) {
        char[] digits = new char[cardMaxLength];
        int found = 0;

        // Non-digits are skipped, and digits beyond cardMaxLength are dropped. Slots left unfilled
        // stay zero, which formatCardNumber skips.
        for (int index = 0; index < s.length() && found < cardMaxLength; index++) {
            char ch = s.charAt(index);
            if (Character.isDigit(ch)) {
                digits[found++] = ch;
            }
        }

        return digits;
    }

    /**
     * Format will be a hyphen after every 4 numbers
     */
    public static boolean isFormattedCardNumber(Editable s) {
        boolean isCardNumberFormatted = true;
        // The longest allowed text is 23 characters: 19 digits in groups of four with four
        // hyphens.
        if (s.length() > 23) {
            isCardNumberFormatted &= false;
        }

        for (int i = 0; i < s.length(); i++) {
            // Indexes 4, 9, 14 and 19 must be hyphens and every other position a digit.
            // "1234-5678" passes, "12345678" fails at index 4, and empty text returns true.
            if (i > 0 && (i + 1) % 5 == 0) {
                char c = '-';
                if (c != s.charAt(i))
                    isCardNumberFormatted &= false;
            } else if (!Character.isDigit(s.charAt(i))) {
                isCardNumberFormatted &= false;
            }
        }

        return isCardNumberFormatted;
    }


    /**
     * @return <li>true: email is valid</li> <br> <li>false: email is invalid</li>
     */
    public static boolean isValidEmail(String email) {
        if (TextUtils.isEmpty(email)) return false;

        // A local part of letters, digits and _+&*-, optionally split by dots, then one or more
        // dotted domain labels and a final label of 2 to 7 letters.
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9_+&*-]+(?:\\."
                + "[a-zA-Z0-9_+&*-]+)*@" + "(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]"
                + "{2,7}$");

        if (email == null) return false;
        Matcher m = pattern.matcher(email);
        return m.matches();
    }

    /**
     * @return <li>true: phone is valid</li> <br> <li>false: phone is invalid</li>
     */
    public static boolean hasDigitsOfLength(int length, String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        return phone.matches("^[0-9]{" + length + "}$");
    }


    public static boolean isTenDigits(String phone) {
        if (TextUtils.isEmpty(phone)) return false;
        return phone.matches("^[0-9]{10}$");
    }

    // format expected dd MMM yy
    // result will true if start date is before or same as limit date
    public static boolean isDateInRange(String startDate, String limit, boolean excludeLimitDate) {
        // when limit date is empty
        if (TextUtils.isEmpty(limit)) {
            return !excludeLimitDate;
        }

        DateFormat formatter = new SimpleDateFormat("dd MMM yy");

        Date startDateO = null;
        Date limitO = null;
        try {
            // An unparseable start date leaves startDateO null, which makes the method return
            // false below.
            startDateO = formatter.parse(startDate);
        } catch (ParseException ignored) {
        }

        try {
            limitO = formatter.parse(limit);
        } catch (ParseException ignored) {
            // An unparseable limit is treated like an empty one.
            return !excludeLimitDate;
        }

        if (startDateO != null) {
            if (excludeLimitDate) {
                // if is past limit date
                return !(startDateO.after(limitO) || startDateO.equals(limitO));
            } else {
                // if is past the limit date
                if (startDateO.after(limitO)) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    public static void setNoWhitespaceFilter(TextInputEditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (Character.isWhitespace(source.charAt(i))) {
                        // Returning an empty string discards the whole inserted chunk if it holds
                        // any whitespace, so pasting "ab cd" inserts nothing. Returning null keeps
                        // the input as typed.
                        return "";
                    }
                }
                return null;
            }
        };

        editText.setFilters(new InputFilter[]{filter});
    }

    // checks the last ten digits; numbers beginning with 0-5 are rejected
    public static boolean isValidMobileNumber(String number) {
        if (TextUtils.isEmpty(number)) return false;
        // Longer input keeps only its last ten characters, so "+919876543210" is checked as
        // "9876543210". Shorter input is checked as is and cannot pass the ten-digit match.
        number = (number != null && number.length() > 10) ? number.substring(Math.max(number.length() - 10, 0)) : number;


        switch (number.charAt(0)) {
            case '0':
            case '1':
            case '2':
            case '3':
            case '4':
            case '5':
                return false;

            default:
                return number.matches("^[0-9]{10}$");
        }


    }

    public static boolean isAlphaSpace(String text) {
        // Accepts only ASCII letters and spaces, and an empty string fails.
        return text.matches("^[a-zA-Z ]+$");
    }

    public static boolean isNullOrEmpty(String text) {
        return (text == null || TextUtils.isEmpty(text) || text.length() == 0);
    }
}
