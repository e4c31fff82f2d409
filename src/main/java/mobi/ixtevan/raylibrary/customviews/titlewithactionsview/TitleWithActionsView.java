/*
 * Builds its children in code: a bold title and a vertical container for rows. setContent empties
 * the container, picks a list by mode, and adds one full-width row for each element of a known
 * type. Each row gets its own click wiring. Rows with icons run their own Runnable, while plain
 * rows report through the optional ActionViewCallback.
 */
package mobi.ixtevan.raylibrary.customviews.titlewithactionsview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * A section title followed by one row per action of its TitleWithActionsViewContent. Plain rows
 * (ActionView) that show the action icon report their action id to the ActionViewCallback when
 * tapped; rows with icons (ActionWithIconView) run their own action.
 */
public class TitleWithActionsView extends LinearLayout {

    /**
     * Decides which list of TitleWithActionsViewContent setContent reads.
     */
    public enum MODE {
        ACTIONS,
        ACTIONS_WITH_ICONS
    }

    private TextView titleView;
    private LinearLayout actionsContainer;

    public TitleWithActionsView(@NonNull Context context) {
        super(context);
        init();
    }

    public TitleWithActionsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TitleWithActionsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        titleView = new TextView(getContext());
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 8 dp is converted to pixels for the screen density. With density 2.0 that gives 16 px,
        // so the title gets 32 px of horizontal padding and 16 px of vertical padding.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        titleView.setPadding(2 * padding, padding, 2 * padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        actionsContainer = new LinearLayout(getContext());
        actionsContainer.setOrientation(VERTICAL);
        addView(actionsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(TitleWithActionsViewContent content) {
        // Without a callback, no plain row is clickable.
        setContent(content, null);
    }

    public void setContent(TitleWithActionsViewContent content, @Nullable ActionViewCallback callback) {
        // Rows are cleared first, so repeated calls replace them. With null content the rows are
        // removed, but the title keeps its previous text.
        actionsContainer.removeAllViews();
        if (content == null) return;

        titleView.setText(content.getTitle());
        titleView.setVisibility(TextUtils.isEmpty(content.getTitle()) ? GONE : VISIBLE);

        // In ACTIONS mode the list is untyped, so the loop below decides each row's kind by
        // checking its class, not by the mode.
        List<?> actions = content.getMode() == TitleWithActionsView.MODE.ACTIONS_WITH_ICONS
                ? content.getActionsWithIcons() : content.getActions();
        if (actions == null) return;

        // Elements of any other type are skipped and add no row.
        for (Object action : actions) {
            if (action instanceof ActionWithIconViewContent) {
                ActionWithIconViewContent iconContent = (ActionWithIconViewContent) action;
                ActionWithIconView row = new ActionWithIconView(getContext());
                row.setContent(iconContent);
                if (iconContent.getAction() != null) {
                    // The Runnable is read again at tap time; it is a val of the data class, so it
                    // is the same one checked above.
                    row.setOnClickListener(v -> iconContent.getAction().run());
                }
                actionsContainer.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            } else if (action instanceof ActionViewContent) {
                ActionViewContent actionContent = (ActionViewContent) action;
                ActionView row = new ActionView(getContext());
                row.setContent(actionContent);
                // A plain row gets a listener only when there is a callback, showIcon() is true
                // and an action id exists. Otherwise taps on it do nothing.
                if (callback != null && actionContent.showIcon() && actionContent.getActionId() != null) {
                    row.setOnClickListener(v -> callback.onActionClicked(actionContent.getActionId()));
                }
                actionsContainer.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
