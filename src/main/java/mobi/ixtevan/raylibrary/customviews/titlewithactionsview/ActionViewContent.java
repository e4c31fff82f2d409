/*
 * Holds the text, icon flag, colour resource ids and action id that ActionView shows for one row.
 * Each constructor first sets the icon id and all three colours to -1 and then fills the fields it
 * takes; any other fields stay null or false. Last, it picks the title colour from whether content
 * is present. The setters afterwards change one field each without recomputing anything.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import android.text.TextUtils;

import mobi.ixtevan.raylibrary.R;

public class ActionViewContent {

    private String title;
    private String subTitle;
    private String content;
    private boolean showIcon;
    private int iconId;
    /**
     * Holds a colour resource id, not a resolved colour; -1 marks a colour that is not set.
     */
    private int titleTextColor;
    private int subTitleTextColor;
    private int contentTextColor;

    /**
     * Carried unchanged; ActionView does not read it.
     */
    private String actionId;

    public ActionViewContent(String title, String subTitle, String content, boolean showIcon, String actionId) {
        // Reset to false and then overwritten from the argument below, so the argument decides.
        this.showIcon = false;
        this.iconId = -1;
        this.titleTextColor = -1;
        // subTitleTextColor stays -1 unless set, and ActionView then keeps the layout's colour.
        this.subTitleTextColor = -1;
        this.contentTextColor = -1;
        this.title = title;
        this.subTitle = subTitle;
        this.content = content;
        this.showIcon = showIcon;
        this.actionId = actionId;

        // Must run after content is assigned, because the colour choice depends on it.
        setTitleTextColor();
    }

    public ActionViewContent(String title, String content, boolean showIcon, String actionId) {
        this.showIcon = false;
        this.iconId = -1;
        this.titleTextColor = -1;
        this.subTitleTextColor = -1;
        this.contentTextColor = -1;
        this.title = title;
        this.content = content;
        this.showIcon = showIcon;
        this.actionId = actionId;

        setTitleTextColor();
    }

    public ActionViewContent(String title, boolean showIcon, String actionId) {
        this.showIcon = false;
        this.iconId = -1;
        this.titleTextColor = -1;
        this.subTitleTextColor = -1;
        this.contentTextColor = -1;
        this.title = title;
        this.showIcon = showIcon;
        this.actionId = actionId;

        setTitleTextColor();
    }

    /**
     * Leaves subTitle and actionId null and showIcon false, so ActionView shows a single-line
     * title with no icon.
     */
    public ActionViewContent(String title, String content) {
        this.showIcon = false;
        this.iconId = -1;
        this.titleTextColor = -1;
        this.subTitleTextColor = -1;
        this.contentTextColor = -1;
        this.title = title;
        this.content = content;
        setTitleTextColor();
    }

    /**
     * Called only from the constructors. Null or empty content gives color_4a4a4a, otherwise
     * color_8E8E93; for example, ("Rent", "") gets color_4a4a4a. A later setContent does not
     * recompute this, and setTitleTextColor(int) overrides it.
     */
    private void setTitleTextColor() {
        if (TextUtils.isEmpty(content)) {
            titleTextColor = R.color.color_4a4a4a;
        } else {
            titleTextColor = R.color.color_8E8E93;
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean showIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getTitleTextColor() {
        return titleTextColor;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public int getSubTitleTextColor() {
        return subTitleTextColor;
    }

    public void setSubTitleTextColor(int subTitleTextColor) {
        this.subTitleTextColor = subTitleTextColor;
    }

    public int getContentTextColor() {
        return contentTextColor;
    }

    public void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    @Override
    public String toString() {
        return "ActionViewContent{" +
                "title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", content='" + content + '\'' +
                ", showIcon=" + showIcon +
                ", iconId=" + iconId +
                ", titleTextColor=" + titleTextColor +
                ", subTitleTextColor=" + subTitleTextColor +
                ", contentTextColor=" + contentTextColor +
                ", actionId='" + actionId + '\'' +
                '}';
    }
}
