/*
 * Base view for a titled field that inflates a shared layout with a title, a content area for item
 * rows and a tabs area for clickable action rows. Subclasses set the title, add tabs through
 * createTab and put rows and separators into itemsContainer. Each tab stores its index as its tag
 * and sends its clicks to this view's onClick. That method is not defined here, so the subclass
 * decides what each index means. The nested interfaces let a host screen react to add and delete
 * actions.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;
import mobi.ixtevan.raylibrary.utils.S;

public abstract class VisitDataFieldView extends LinearLayout implements View.OnClickListener {
    /**
     * Public handles filled by inflate and written directly by subclasses.
     */
    public LinearLayout vContent;
    public LinearLayout itemsContainer;
    public LinearLayout tabsContainer;
    public TextView tvTitle;


    public interface VehicleFieldCallbackListener {
        void onAddNewVehicleClicked();

        void onAddExistingVehicleClicked();

        void onVehicleDeleted(Vehicle vehicle);
    }

    public interface VisitorFieldCallbackListener {
        void onAddNewVisitorClicked();

        void onAddExistingVisitorClicked();

        void onVisitorDeleted(Visitor visitor);
    }

    public VisitDataFieldView(Context context) {
        super(context);
        inflate();
    }

    public VisitDataFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public VisitDataFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * Called from every constructor, so the four handles are set before any subclass code runs.
     * The layout is attached with this view as its root, which is why findViewById on this finds
     * its children.
     */
    public void inflate(){
        inflate(getContext(), R.layout.view_visitors_field,this);
        vContent = findViewById(R.id.vContent);
        itemsContainer = findViewById(R.id.itemsContainer);
        tabsContainer = findViewById(R.id.tabsContainer);
        tvTitle = findViewById(R.id.tvTitle);
    }

    /**
     * Builds one full-width row with a bold label in the app color at the start and a forward
     * arrow pinned to the end. onClick reads the index stored as the tag to tell which tab was
     * tapped, so each tab should get its own index.
     */
    public void createTab(String text, int clickedTabIndex) {
        // 16dp in pixels. Below it is applied to the top, end and bottom, leaving the start
        // padding at zero.
        int padding = S.utils.dipToPixels(getContext(), 16);
        Context context = getContext();
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(layoutParams);
        layout.setPadding(0, padding, padding, padding);

        TextView tv = new TextView(context);
        FrameLayout.LayoutParams tvLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        tv.setText(text);
        tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv.setTextColor(getContext().getResources().getColor(R.color.color_app));
        tv.setLayoutParams(tvLayoutParams);
        layout.addView(tv);

        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        AppCompatImageView ivArrow = new AppCompatImageView(context);
        ivArrow.setImageResource(R.drawable.ic_arrow_forward);
        imageLayoutParams.gravity = Gravity.END;
        ivArrow.setLayoutParams(imageLayoutParams);
        layout.addView(ivArrow);

        layout.setTag(clickedTabIndex);
        layout.setOnClickListener(this);
        tabsContainer.addView(layout);
    }

    /**
     * Builds a new line on each call, because an Android view can have only one parent and so each
     * separator must be its own instance.
     */
    public View getRowSeparator(){
        // One dp in pixels by integer division. At 480 dpi this gives 480 / 160 = 3 px; at 120 dpi
        // it truncates to 0, which also zeroes the margins below.
        int height = 1 * getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Margins are 8 and 16 times the line height, for example 24 px vertical and 48 px at the
        // end when the height is 3 px. There is no start margin.
        int margin = height * 8;
        int hMargin = height * 16;
        lp.setMargins(0, margin, hMargin, margin);

        View view = new View(getContext());
        view.setLayoutParams(lp);
        view.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        return view;
    }

    public View getRowSeparator(boolean editable){
        int height = 1 * getContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT;
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        int margin = height * 8;
        int hMargin = height * 16;
        lp.setMargins(0, margin, hMargin, margin);

        View view = new View(getContext());
        view.setLayoutParams(lp);
        view.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
        return view;
    }

    /**
     * Appends an asterisk to whatever the title holds now, so it must run after the title is set.
     * Each extra call adds another asterisk.
     */
    public void setRequired() {
        String previousText = tvTitle.getText().toString();
        String newText = previousText + "*";
        String textToSet = newText;
        tvTitle.setText(textToSet);
    }
}
