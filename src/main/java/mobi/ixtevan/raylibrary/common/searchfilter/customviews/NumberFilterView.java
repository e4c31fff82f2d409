package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.text.InputType;

/**
 * A number filter: a text field that takes digits only.
 */
public class NumberFilterView extends StringFilterView {

    public NumberFilterView(Context context) {
        super(context);
    }

    @Override
    protected int inputType() {
        // Called from the StringFilterView constructor, so it must not depend on this subclass's
        // fields.
        return InputType.TYPE_CLASS_NUMBER;
    }
}
