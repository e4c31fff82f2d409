package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;

/**
 * One tab of RayTabs: its title centred on the tab's background. The title view has the id
 * R.id.tab, by which RayTabs recolours it on selection.
 */
public class RayTab extends FrameLayout {

    private final TextView textView;

    public RayTab(Context context) {
        super(context);
        textView = new TextView(context);
        // RayTabs finds the title by this id to recolour it. A different id would break selection
        // colours.
        textView.setId(R.id.tab);
        textView.setGravity(Gravity.CENTER);
        // The text view fills the tab, so centre gravity centres the title in the whole tab.
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void drawTab(String title) {
        textView.setText(title);
    }

    public void setTabBackground(Drawable background) {
        setBackground(background);
    }
}
