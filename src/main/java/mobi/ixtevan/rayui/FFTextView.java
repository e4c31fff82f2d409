package mobi.ixtevan.rayui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The rayui module's text view; the app uses it as the AppCompat view it extends.
 */
public class FFTextView extends AppCompatTextView {

    public FFTextView(Context context) {
        super(context);
    }

    public FFTextView(Context context, AttributeSet attrs) {
        // Views declared in a layout are built through this constructor, with their XML attributes
        // in attrs.
        super(context, attrs);
    }

    public FFTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
