/*
 * Visitors field that either offers two action tabs, add new and add existing, or lists visitor
 * rows split by separators. A tab tagged 1 triggers the existing-visitor callback, and any other
 * index triggers the new-visitor callback. Deleting an editable row removes the row and the
 * separator after it, then notifies the listener. Only setup(listener) sets that listener, so tab
 * and delete taps do nothing unless it was called.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor;

public class VisitorsFieldView extends VisitDataFieldView implements View.OnClickListener{

    private VisitorFieldCallbackListener fieldViewCallbackListener;

    public VisitorsFieldView(Context context) {
        super(context);
    }

    public VisitorsFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisitorsFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each call appends two more tabs and a separator without clearing old ones.
     */
    public void setup(VisitorFieldCallbackListener fieldViewCallbackListener){
        this.fieldViewCallbackListener = fieldViewCallbackListener;

        tvTitle.setText(getContext().getString(R.string.visitors));

        String addNewVisitor = getContext().getString(R.string.add_new_visitors);
        String addExistingVisitors = getContext().getString(R.string.add_existing_visitors);

        createTab(addNewVisitor, 0);
        tabsContainer.addView(getRowSeparator());
        createTab(addExistingVisitors, 1);
    }

    /**
     * Unlike setup(list, editable), this shows the content area even for an empty list, and its
     * rows are always editable.
     */
    public void setupResubmitMode(ArrayList<Visitor> visitors){
        tvTitle.setText(getContext().getString(R.string.visitors));

        vContent.setVisibility(VISIBLE);
        if(visitors != null && !visitors.isEmpty()){
            addVisitorRowFields(visitors, true);
        }
    }

    public void setup(ArrayList<Visitor> visitors, boolean isEditable) {
        tvTitle.setText(getContext().getString(R.string.visitors));

        if (visitors == null || visitors.isEmpty()) {
            vContent.setVisibility(GONE);
        } else {
            vContent.setVisibility(VISIBLE);
            addVisitorRowFields(visitors, isEditable);
        }
    }

    /**
     * Clears earlier rows first, and visitors must not be null. Editable lists get a separator
     * after every row, including the last. Read-only lists get one only between rows: three
     * visitors give 3 separators when editable and 2 when read-only.
     */
    public void addVisitorRowFields(ArrayList<Visitor> visitors, boolean editable){
        itemsContainer.removeAllViews();
        int size = visitors.size();
        for (int i = 0; i < size; i++) {
            Visitor visitor = visitors.get(i);
            addRowView(visitor, editable);
            if (editable) {
                itemsContainer.addView(getRowSeparator(editable));
            }else{
                if(i < size - 1) {
                    itemsContainer.addView(getRowSeparator(editable));
                }
            }

        }
    }


    private void addRowView(Visitor visitor, boolean editable) {
        VisitorRowView visitorRowView = new VisitorRowView(getContext());
        if (editable) {
            // The row is removed only when a listener is set.
            visitorRowView.setup(visitor, true, (rowView, visitorToDelete) -> {
                if (fieldViewCallbackListener != null) {
                    // remove the separator that follows the row, then the row itself
                    int index = itemsContainer.indexOfChild(rowView);
                    // Removes the separator first, which relies on every editable row being
                    // followed by one. Doing this before removing the row keeps index pointing at
                    // the row.
                    itemsContainer.removeViewAt(index + 1);
                    itemsContainer.removeView(rowView);
                    fieldViewCallbackListener.onVisitorDeleted(visitorToDelete);
                }
            });
        } else {
            visitorRowView.setup(visitor, false);
        }
        itemsContainer.addView(visitorRowView);
    }

    /**
     * The title turns red when the list is null or empty and grey otherwise.
     */
    public void highlightTitle(ArrayList<Visitor> visitors) {
        if (visitors == null || visitors.isEmpty()) {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.warning_red));
        } else {
            tvTitle.setTextColor(getContext().getResources().getColor(R.color.color_4a4a4a));
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if(tag instanceof Integer){
            if(fieldViewCallbackListener == null) return;
            int clickedTabIndex = (Integer) tag;
            // Tag 0, or any integer other than 1, falls through to the new-visitor callback.
            if(clickedTabIndex == 1){
                fieldViewCallbackListener.onAddExistingVisitorClicked();
            }else {
                fieldViewCallbackListener.onAddNewVisitorClicked();
            }
        }
    }
}
