package mobi.ixtevan.rayui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The rayui module's button; the app uses it as the AppCompat view it extends.
 */
public class FFButton extends AppCompatButton {

    public FFButton(Context context) {
        super(context);
    }

    /**
     * The layout inflater calls this constructor for buttons declared in XML, passing their
     * attributes.
     */
    public FFButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FFButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
