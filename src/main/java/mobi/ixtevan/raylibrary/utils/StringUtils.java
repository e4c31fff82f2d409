/*
 * Small string helpers for casing, marking required-field hints with a star, building initials and
 * making random lowercase text.
 */
package mobi.ixtevan.raylibrary.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Random;

public class StringUtils {

    public static String capitaliseFirstLetter(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        // The whole string is lower-cased first, so "hELLO wORLD" becomes "Hello world".
        str = str.toLowerCase();
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    public static String capitalizeFirstLetterInWords(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        str = str.toLowerCase();
        char[] charArray = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            // A letter counts as a word start at index 0 or after a space; at index 0 a space
            // fails both tests before charArray[i - 1] is read, so index -1 is never touched.
            if ((i == 0 && charArray[i] != ' ') || (charArray[i] != ' ' && charArray[i - 1] == ' ')) {
                int asciiValue = charArray[i];
                // Only ASCII a to z are shifted to upper case by subtracting 32: 'j' (106) becomes
                // 'J' (74), and other letters stay lower-case.
                if (asciiValue >= 97 && asciiValue <= 122) {
                    asciiValue = asciiValue - 97 + 65;
                    charArray[i] = (char) asciiValue;
                }
            }
        }
        return new String(charArray);
    }

    public static void appendRequiredStar(TextInputLayout inputLayout) {
        // A null layout or a missing hint leaves everything unchanged.
        if (inputLayout != null && inputLayout.getHint() != null) {
            inputLayout.setHint(inputLayout.getHint().toString() + "*");
        }
    }

    public static void appendRequiredStar(TextView inputLayout) {
        inputLayout.append("*");
    }

    public static String appendRequiredStar(String hint) {
        if (hint != null && !hint.isEmpty()) {
            return hint + "*";
        }
        // A null or empty hint yields an empty string, not a lone star.
        return "";
    }

    /**
     * The first letter of each non-empty name, upper-cased: "ada", "lovelace" gives "AL"; one name
     * gives one letter, none an empty string.
     */
    public static String getInitials(String firstName, String lastName) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(firstName)) sb.append(Character.toUpperCase(firstName.charAt(0)));
        if (!TextUtils.isEmpty(lastName)) sb.append(Character.toUpperCase(lastName.charAt(0)));
        return sb.toString();
    }

    public static String getRandomString(final int sizeOfRandomString) {
        Random r = new Random();
        // Each character is drawn uniformly from the 26 lowercase letters; a size of 0 gives an
        // empty string.
        StringBuilder sb = new StringBuilder(sizeOfRandomString);
        for (int i = 0; i < sizeOfRandomString; ++i)
            sb.append("abcdefghijklmnopqrstuvwxyz".charAt(r.nextInt(26)));
        return sb.toString();
    }
}
