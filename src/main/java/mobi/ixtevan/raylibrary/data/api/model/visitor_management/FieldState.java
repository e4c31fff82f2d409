package mobi.ixtevan.raylibrary.data.api.model.visitor_management;

/**
 * How a field of the visitor or vehicle form is shown, as the visit settings set it.
 */
public enum FieldState {
    HIDDEN(1),
    VISIBLE(2),
    REQUIRED(3);

    private final int value;

    FieldState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Unknown or missing codes hide the field. */
    public static FieldState fromInt(int value) {
        for (FieldState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return HIDDEN;
    }
}
