/*
 * A horizontal segmented tab bar: drawTabs fills the inflated container with one RayTab per label,
 * giving each the id FIRST_TAB_ID plus its index, and the click handler and selectTab find tabs
 * again by those ids. A click, real or from selectTab, clears every tab's selection and grey text,
 * marks the clicked tab selected with white text, then reports its index to the listener. drawTabs
 * must run before selectTab.
 */
package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

@SuppressWarnings({"unused", "UnusedReturnValue", "NullableProblems"})
public class RayTabs extends LinearLayout {
    public RayTabs(Context context) {
        super(context);
        inflate(context);
    }

    public RayTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    // Set by drawTabs and read by every click handler, which walks that many ids.
    int tabCount;
    LinearLayout tabsContainer;
    private TextView textView;
    // Tab ids count up from here, so the tab at index 2 gets 544.
    private static final int FIRST_TAB_ID = 542;

    private void inflate(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as parent, so the layout's views become its children and
        // tabs_container can be found just below.
        inflater.inflate(R.layout.layout_ray_tabs, this);

        tabsContainer = findViewById(R.id.tabs_container);
    }

    public void selectTab(int index){
        int currentPosition = FIRST_TAB_ID + index;
        // A programmatic click with sound off runs the same handler as a tap, listener included,
        // without the click sound; an index outside the drawn tabs finds no view.
        findViewById(currentPosition).setSoundEffectsEnabled(false);
        findViewById(currentPosition).performClick();
        findViewById(currentPosition).setSoundEffectsEnabled(true);
    }

    OnTabClickListener listener;

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    public void drawTabs(ArrayList<String> tabs) {
        tabCount = tabs.size();
        // Each tab gets weight 1 against a sum equal to the tab count, so tabs share the width
        // equally while the 2-pixel dividers keep a fixed width.
        tabsContainer.setWeightSum(tabCount);

        for (int i = 0; i < tabs.size(); i++) {
            RayTab tabView = new RayTab(getContext());
            tabView.setId(FIRST_TAB_ID + i);
            tabView.drawTab(tabs.get(i));
            LinearLayout.LayoutParams parmas = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);


            // The end tabs get edge backgrounds that swap for RTL layouts, middle tabs a plain
            // one; a single tab takes only this first-tab branch.
            if (i == 0) {
                checkLayoutDirection(tabView, R.drawable.tab3_background_color, R.drawable.tab1_background_color);
                tabView.setLayoutParams(parmas);
            } else if (i == tabs.size() - 1) {
                checkLayoutDirection(tabView, R.drawable.tab1_background_color, R.drawable.tab3_background_color);
                // A -1 dp left margin pulls the tab one dp over the view before it.
                parmas.setMargins(S.utils.dipToPixels(getContext(), -1), 0, 0, 0);
                tabView.setLayoutParams(parmas);
            } else {
                tabView.setTabBackground(getResources().getDrawable(R.drawable.tab2_background_color));
                parmas.setMargins(S.utils.dipToPixels(getContext(), -1), 0, 0, 0);
                tabView.setLayoutParams(parmas);
            }


            // Copied so the lambda can capture the index.
            int finalI = i;
            tabView.setOnClickListener(view -> {
                for (int n = 0; n < tabCount; n++) {
                    RayTab tab = findViewById(FIRST_TAB_ID + n);
                    tab.setSelected(false);
                    TextView textViewForColor = tab.findViewById(R.id.tab);
                    textViewForColor.setTextColor(getResources().getColor(R.color.color_4a4a4a));
                }


                view.setSelected(true);
                textView = view.findViewById(R.id.tab);
                textView.setTextColor(getResources().getColor(R.color.white));


                if (listener != null)
                    listener.onTabClicked(finalI);
            });


            tabsContainer.addView(tabView);


            // Dividers go only between tabs: three tabs give tab, divider, tab, divider, tab.
            if (i != tabs.size() - 1) {
                View divider = new View(getContext());
                divider.setLayoutParams(new LinearLayout.LayoutParams(2, LayoutParams.MATCH_PARENT));
                divider.setBackgroundColor(getResources().getColor(R.color.color_4a4a4a));
                tabsContainer.addView(divider);
            }
        }
    }

    private void checkLayoutDirection(RayTab tabView, int RTLImageResourceId, int LTRImageResourceId) {
        if (LanguageHandler.isRtl()) {
            tabView.setTabBackground(getResources().getDrawable(RTLImageResourceId));
        } else {
            tabView.setTabBackground(getResources().getDrawable(LTRImageResourceId));
        }
    }
}
