package mobi.ixtevan.raylibrary.data.api.errors;

/**
 * The error an API Single fails with: its type, and for BAD_REQUEST / UPDATE_NEEDED the dialog the
 * server asked to show.
 */
public class ApiErrorResponse extends Exception {

    private final ApiErrorType type;
    /**
     * Set only by the dialog constructor and null otherwise.
     */
    private ApiErrorDialogData dialogData;

    public ApiErrorResponse(ApiErrorType type) {
        super(type.name());
        this.type = type;
    }

    /**
     * The message is free text here and there is no dialog data.
     */
    public ApiErrorResponse(ApiErrorType type, String message) {
        super(message);
        this.type = type;
    }

    public ApiErrorResponse(ApiErrorType type, ApiErrorDialogData dialogData) {
        // The message is the dialog text when there is one, else the type name, for example
        // "BAD_REQUEST".
        super(dialogData == null ? type.name() : dialogData.getMessage());
        this.type = type;
        this.dialogData = dialogData;
    }

    public ApiErrorType getType() {
        return type;
    }

    public ApiErrorDialogData getDialogData() {
        return dialogData;
    }
}
