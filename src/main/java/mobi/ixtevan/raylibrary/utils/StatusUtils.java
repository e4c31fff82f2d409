/*
 * Maps a status, given as an enum constant or as a free-text key, to one of five color resource
 * ids, with the same grouping on both paths; getColorFromContext turns the id into a color value
 * through the application context.
 */
package mobi.ixtevan.raylibrary.utils;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;

/**
 * Shared status colors to use in the application
 */
public class StatusUtils {
    private StatusUtils() {
        // Hides default constructor
    }

    /**
     * These hold resource ids, not color values, so they must be resolved before painting.
     */
    private static final int COLOR_PRIMARY = R.color.color_app;
    private static final int COLOR_SUCCESS = R.color.success_state_color;
    private static final int COLOR_DANGER = R.color.danger_state_color;
    private static final int COLOR_WARNING = R.color.warning_state_color;
    private static final int COLOR_MUTED = R.color.muted_state_color;

    /**
     * Any constant without a case of its own falls through to the primary color.
     */
    public static int getColor(Color color) {
        switch (color) {
            case SUCCESS:
            case APPROVED:
            case ACTIVE:
            case PAID:
                return COLOR_SUCCESS;
            case DANGER:
            case DECLINED:
            case REJECTED:
            case DENIED:
            case DELETED:
                return COLOR_DANGER;
            case WARNING:
            case PENDING:
            case UPCOMING:
                return COLOR_WARNING;
            case MUTED:
            case CANCELED:
            case EXPIRED:
                return COLOR_MUTED;
            case PRIMARY:
            default:
                return COLOR_PRIMARY;
        }
    }

    public static int getColorFromContext(Color color) {
        // Needs App.mContext to be set before the first call.
        return ContextCompat.getColor(App.mContext, getColor(color));
    }

    /**
     * Null or empty keys give primary; matching ignores case, so "PAID" gives success, and an
     * unknown key such as "archived" gives primary.
     */
    public static int getColorForKey(String color) {
        if (TextUtils.isEmpty(color)) {
            return COLOR_PRIMARY;
        }
        switch (color.toLowerCase()) {
            case "success":
            case "paid":
            case "active":
            case "approved":
                return COLOR_SUCCESS;
            case "danger":
            case "declined":
            case "rejected":
            case "denied":
            case "deleted":
                return COLOR_DANGER;
            case "pending":
            case "upcoming":
            case "warning":
                return COLOR_WARNING;
            case "muted":
            case "canceled":
            case "expired":
                return COLOR_MUTED;
            case "primary":
            default:
                return COLOR_PRIMARY;
        }
    }

    /**
     * Constants are grouped by the color they map to in getColor.
     */
    public enum Color {
        SUCCESS, APPROVED, ACTIVE, PAID,
        DANGER, DENIED, DELETED,
        DECLINED, REJECTED,
        WARNING, PENDING, UPCOMING,
        MUTED, CANCELED, EXPIRED,
        PRIMARY
    }
}
