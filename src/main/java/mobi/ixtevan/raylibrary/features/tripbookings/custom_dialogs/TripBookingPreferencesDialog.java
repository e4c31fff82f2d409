/*
 * A bottom sheet filled by setupCurrentPreferences with one checkbox per item the guest has
 * already chosen, each starting ticked, plus the policies box. Save collects the texts of the
 * boxes still ticked and the policies answer and passes them to the listener if one is registered;
 * the sheet then closes either way. Only items already in the preferences get a box, so the guest
 * can untick items but not add new ones.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.custom_dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserPreferences;

/**
 * Bottom sheet with the guest's stay preferences: one box per preference item and the policies
 * box. Save hands the ticked items and the policies answer to the listener.
 */
public class TripBookingPreferencesDialog extends BottomSheetDialog {
    private final LinearLayout llItems;
    private final CheckBox cbPolicies;
    private final Button btnSave;
    /**
     * Optional. While it is null, Save only closes the sheet.
     */
    private OnCallbackListener listener;

    public TripBookingPreferencesDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_trip_booking_preferences);
        llItems = findViewById(R.id.llItems);
        cbPolicies = findViewById(R.id.cbPolicies);
        btnSave = findViewById(R.id.btnSave);

        btnSave.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPreferencesSaved(getSelectedItems(), cbPolicies.isChecked());
            }
            // Closes the sheet whether or not a listener received the values.
            dismiss();
        });
    }

    /** Shows the guest's current choices: each chosen item ticked, and the policies answer. */
    public void setupCurrentPreferences(TripBookingUserPreferences preferences) {
        llItems.removeAllViews();
        // With null preferences the item list stays empty and the policies box keeps whatever
        // state it had.
        if (preferences == null) return;

        for (String item : preferences.getSelectedItems()) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(item);
            checkBox.setChecked(true);
            llItems.addView(checkBox);
        }
        cbPolicies.setChecked(preferences.isPoliciesAccepted());
    }

    /**
     * Collects the texts of the ticked boxes in layout order. For example, with items A, B and C
     * where B was unticked, the result is [A, C].
     */
    private ArrayList<String> getSelectedItems() {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < llItems.getChildCount(); i++) {
            View child = llItems.getChildAt(i);
            // The type check skips any child that is not a checkbox.
            if (child instanceof CheckBox && ((CheckBox) child).isChecked()) {
                items.add(((CheckBox) child).getText().toString());
            }
        }
        return items;
    }

    public void registerCallbackListener(OnCallbackListener listener) {
        this.listener = listener;
    }

    public interface OnCallbackListener {
        void onPreferencesSaved(ArrayList<String> items, boolean policiesAccepted);
    }
}
