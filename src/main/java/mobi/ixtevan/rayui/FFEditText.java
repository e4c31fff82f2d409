package mobi.ixtevan.rayui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The rayui module's text field; the app uses it as the AppCompat view it extends.
 */
public class FFEditText extends AppCompatEditText {

    public FFEditText(Context context) {
        super(context);
    }

    public FFEditText(Context context, AttributeSet attrs) {
        // Inflation from XML calls this constructor; attrs carries the field's attributes from the
        // layout.
        super(context, attrs);
    }

    public FFEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
