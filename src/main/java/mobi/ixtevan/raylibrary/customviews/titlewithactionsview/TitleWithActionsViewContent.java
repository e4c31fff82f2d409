package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import java.util.List;

/**
 * A titled section of rows. In the default mode the rows are ActionViewContent; in
 * ACTIONS_WITH_ICONS mode they are the ActionWithIconViewContent list of actionsWithIcons.
 */
public class TitleWithActionsViewContent {

    private String title;
    /**
     * Untyped: the view draws only ActionViewContent and ActionWithIconViewContent elements and
     * skips anything else.
     */
    private List<?> actions;
    /**
     * Read only in ACTIONS_WITH_ICONS mode.
     */
    private List<ActionWithIconViewContent> actionsWithIcons;
    /**
     * Defaults to ACTIONS, so actionsWithIcons is not drawn until the mode is set.
     */
    private TitleWithActionsView.MODE mode = TitleWithActionsView.MODE.ACTIONS;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<?> getActions() {
        return actions;
    }

    public void setActions(List<?> actions) {
        this.actions = actions;
    }

    public List<ActionWithIconViewContent> getActionsWithIcons() {
        return actionsWithIcons;
    }

    public void setActionsWithIcons(List<ActionWithIconViewContent> actionsWithIcons) {
        this.actionsWithIcons = actionsWithIcons;
    }

    public TitleWithActionsView.MODE getMode() {
        return mode;
    }

    public void setMode(TitleWithActionsView.MODE mode) {
        this.mode = mode;
    }
}
