/*
 * A TabLayout that gives each tab with non-empty text a custom tab_ray view before adding it. The
 * label shows the tab text, and the icon comes from BottomTabsHandler by tab position. Tabs
 * without text keep their default view.
 */
package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;

public class TabLayoutWithIcons extends TabLayout {

    public TabLayoutWithIcons(Context context) {
        super(context);
    }

    public TabLayoutWithIcons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TabLayoutWithIcons(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addTab(@NonNull Tab tab, int position, boolean setSelected) {
        CharSequence title = tab.getText();
        // Null or empty text skips the custom view; the tab is still added below.
        if (!TextUtils.isEmpty(title)) {
            tab.setCustomView(R.layout.tab_ray);
            View customView = tab.getCustomView();
            if (customView != null) {
                ImageView icon = customView.findViewById(R.id.icon);
                int tabIcon = BottomTabsHandler.get().getTabIconAt(position);
                // A value of 164 from the handler hides the icon; any other value is loaded as a
                // drawable resource id for this position.
                if (tabIcon != 164) {
                    icon.setImageDrawable(ContextCompat.getDrawable(getContext(), tabIcon));
                } else {
                    icon.setVisibility(GONE);
                }
                ((TextView) customView.findViewById(R.id.label)).setText(title);
            }
        }
        // Runs for every tab, so the customisation above only changes how a tab looks, never
        // whether it is added.
        super.addTab(tab, position, setSelected);
    }
}
