package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import java.util.ArrayList;

/**
 * Receives the ids of the options chosen in SelectorFieldActivity.
 */
public interface SelectorFieldCallback {
    /**
     * Ids in string form; for a single-choice field the list holds exactly one.
     */
    void onOptionsSelected(ArrayList<String> selectedValues);
}
