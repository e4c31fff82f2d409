package mobi.ixtevan.raylibrary.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Checks of e-mail addresses typed by the user.
 */
public class EmailUtils {

    /** @return true when the text is empty or not an e-mail address */
    public static boolean emailAddressNotValid(String email) {
        // A null address also counts as not valid, since TextUtils.isEmpty treats null as empty.
        return TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
