package mobi.ixtevan.raylibrary.utils;

import android.text.TextUtils;
import android.util.Patterns;

/** Checks of phone numbers typed by the user. */
public class PhoneUtils {

    /** @return true when the text is empty or not a phone number */
    public static boolean phoneNumberNotValid(String phoneNumber) {
        // matches() needs the whole text to be a phone number, so a number followed by other words
        // fails.
        return TextUtils.isEmpty(phoneNumber) || !Patterns.PHONE.matcher(phoneNumber).matches();
    }
}
