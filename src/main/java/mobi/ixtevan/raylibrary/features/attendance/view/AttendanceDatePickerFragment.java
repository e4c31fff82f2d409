package mobi.ixtevan.raylibrary.features.attendance.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

/**
 * Date picker of the attendance screen; it opens on today and hands the picked date to the
 * listener, which jumps the table to that month's first week.
 */
public class AttendanceDatePickerFragment extends DialogFragment {
    /**
     * A plain field, so it is not restored when the system re-creates the fragment.
     */
    private DatePickerDialog.OnDateSetListener listener;

    public void setListener(DatePickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar today = Calendar.getInstance();
        // Calendar months count from 0, as DatePickerDialog expects.
        return new DatePickerDialog(requireContext(), listener,
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }
}
