/*
 * Maps the API's integer visit status codes 1 to 4 onto constants and resolves each constant to a
 * display color and a localized label from Android resources. fromInt is the lookup used when
 * parsing, and any unrecognised code becomes PENDING.
 */
package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

import android.content.Context;

import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.StatusUtils;

public enum VisitStatus {
    PENDING(1),
    APPROVED(2),
    DENIED(3),
    CANCELED (4);

    private final int value;

    VisitStatus(int value) {
        this.value = value;
    }

    /**
     * Linear scan over the constants. For example, 3 gives DENIED, while 0 or 7 fall through to
     * PENDING.
     */
    public static VisitStatus fromInt(int value) {
        for (VisitStatus status : VisitStatus.values()) {
            if (status.getValue() == value) {
                return status;
            }
        }
        return VisitStatus.PENDING;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns a resolved color int, not a resource id. isExpired matters only for PENDING, and
     * CANCELED shares the DENIED color.
     */
    public int getStatusColor(Context context, boolean isExpired) {
        // Each constant's value maps back to itself, so the switch sees this same constant and the
        // trailing -1 is reached only by a constant that has no case.
        switch (VisitStatus.fromInt(this.value)) {
            case PENDING:
                if (isExpired) {
                    return ContextCompat.getColor(context, StatusUtils.getColor(StatusUtils.Color.EXPIRED));
                } else {
                    return ContextCompat.getColor(context, StatusUtils.getColor(StatusUtils.Color.PENDING));
                }
            case APPROVED:
                return ContextCompat.getColor(context, StatusUtils.getColor(StatusUtils.Color.APPROVED));
            case DENIED:
            case CANCELED:
                return ContextCompat.getColor(context, StatusUtils.getColor(StatusUtils.Color.DENIED));
        }
        return -1;
    }

    /**
     * Returns a label from string resources, so it follows the context's locale.
     */
    public String getStatusValue(Context context){
        switch (VisitStatus.fromInt(this.value)){
            case PENDING:
                return context.getString(R.string.pending);
            case APPROVED:
                return context.getString(R.string.approved);
            case DENIED:
                return context.getString(R.string.denied);
            case CANCELED:
                return context.getString(R.string.canceled);
        }
        return null;
    }


}
