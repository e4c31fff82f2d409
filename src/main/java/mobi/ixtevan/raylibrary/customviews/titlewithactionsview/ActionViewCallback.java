package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

/**
 * Told which action row of a TitleWithActionsView was tapped, by the action id its
 * ActionViewContent carries.
 */
public interface ActionViewCallback {

    /**
     * The id is never null here, since TitleWithActionsView only wires rows whose action id is
     * set.
     */
    void onActionClicked(String actionId);
}
