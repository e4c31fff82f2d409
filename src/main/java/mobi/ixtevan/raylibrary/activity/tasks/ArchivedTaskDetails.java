/*
 * Shows an archived task read-only. The task arrives serialized in the launching intent, and the
 * edit-task layout is reused with every input disabled and dimmed before the fields are filled
 * from the task. preGUI stores the task, GUI binds the views and turns off editing, and postGUI
 * fills them, so postGUI needs both earlier steps to have run. A task whose done flag is 1 gets
 * the completed rows, and any other task gets the canceled rows; both are drawn into the same
 * shared views. Stored times are seconds and are scaled to milliseconds before formatting.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFEditText;

public class ArchivedTaskDetails extends RayBaseActivity {
    /**
     * The done-on and done-by label, value and separator views are shared by the completed and
     * canceled layouts; only their text, icon and colour differ.
     */
    private TextView doneBy, doneByField, doneOn, doneOnField;
    private View doneBySeperator, doneOnSeperator;
    private Task task;
    private TasksManager tasksManager;
    private CheckBox checkBox;
    private FFEditText taskTitle;
    private EditText additionalInfo, addDueDate;
    private TextView addAssignee, createdOn, createdBy;

    /**
     * Leaves task null when the intent carries no "task" extra.
     */
    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        if (getIntent().hasExtra("task")) {
            task = (Task) getIntent().getSerializableExtra("task");
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        doneBy = findViewById(R.id.textview_done_by);
        doneByField = findViewById(R.id.textview_done_by_field);
        doneBySeperator = findViewById(R.id.seperator_view_done_by);
        doneOn = findViewById(R.id.textview_done_on);
        doneOnField = findViewById(R.id.textview_done_on_field);
        doneOnSeperator = findViewById(R.id.seperator_view_done);
        toolbar.setSeparatorVisibility(View.GONE);
        checkBox = findViewById(R.id.task_checkBox);
        // The checkbox only reflects the done state; making it unclickable keeps the user from
        // toggling an archived task.
        checkBox.setClickable(false);
        taskTitle = findViewById(R.id.task_title);
        additionalInfo = findViewById(R.id.edit_text_task_additional_info);
        addDueDate = findViewById(R.id.edit_text_add_due_date);
        addAssignee = findViewById(R.id.text_view_add_assignee);
        createdBy = findViewById(R.id.textview_created_by);
        createdOn = findViewById(R.id.textview_created_on);
        // The layout is the editable one, so focus, clicks and enabled state are all switched off
        // here, and alpha 0.5 dims each field to mark it read-only.
        additionalInfo.setFocusable(false);
        taskTitle.setFocusable(false);
        addDueDate.setFocusable(false);
        addAssignee.setFocusable(false);
        additionalInfo.setClickable(false);
        additionalInfo.setEnabled(false);
        additionalInfo.setAlpha(0.5f);
        taskTitle.setClickable(false);
        taskTitle.setAlpha(0.5f);
        taskTitle.setEnabled(false);
        addDueDate.setClickable(false);
        addDueDate.setAlpha(0.5f);
        addDueDate.setEnabled(false);
        addAssignee.setClickable(false);
        addAssignee.setAlpha(0.5f);
        addAssignee.setEnabled(false);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        tasksManager = new TasksManager(mContext, toolbar);
        tasksManager.toolbarOneItem(0, task, 1);

        taskTitle.setText(task.getTitle());
        if (task.getDueDate() != null) {
            // The due date is stored in seconds; multiplying by 1000L in long arithmetic gives the
            // milliseconds getDate formats, e.g. 90 s becomes 90000 ms.
            addDueDate.setText(tasksManager.getDate(task.getDueDate() * 1000L));
            addDueDate.setTextColor(getResources().getColor(R.color.color_app));
        }
        // The tint follows the field's text, not the task: it uses the app colour when a due date
        // was written above, and grey when the field is empty.
        if (addDueDate != null && !addDueDate.getText().toString().equals("")) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_due_date);
            drawable.setColorFilter(mContext.getResources().getColor(R.color.color_app), PorterDuff.Mode.SRC_ATOP);
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);

        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_due_date);
            drawable.setColorFilter(mContext.getResources().getColor(R.color.color_9b9b9b), PorterDuff.Mode.SRC_ATOP);
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }

        if (task.getDescription() != null) {
            additionalInfo.setText(task.getDescription());
        }
        // Only a done flag of exactly 1 counts as completed; every other value is shown as
        // canceled.
        if (task.getIsDone() == 1) {
            checkBox.setChecked(true);
            // OR adds the strike-through flag and the AND with its complement below clears it,
            // leaving the other paint flags as they were.
            taskTitle.setPaintFlags(taskTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            setDoneLayout();
        } else {
            checkBox.setChecked(false);
            taskTitle.setPaintFlags(taskTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            setCanceledLayout();
        }
        if (task.getAssignee() != null) {
            // The nickname comes from the contacts store, looked up by the assignee's JID, rather
            // than from the user object carried in the task.
            User user = ContactsStore.getInstance().getContactByJID(task.getAssignee().getJid());
            addAssignee.setText(user.getNickname());

        }
        // This uses the same text-based tint rule as the due date; the text colour is set to the
        // app colour only when a nickname was filled in.
        if (addAssignee != null && !addAssignee.getText().toString().equals("")) {
            addAssignee.setTextColor(getResources().getColor(R.color.color_app));
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_assignee);
            drawable.setColorFilter(mContext.getResources().getColor(R.color.color_app), PorterDuff.Mode.SRC_ATOP);
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.icon_assignee);
            drawable.setColorFilter(mContext.getResources().getColor(R.color.color_9b9b9b), PorterDuff.Mode.SRC_ATOP);
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        }

        createdBy.setText(task.getCreator().getFullname());
        // The submit date is in seconds like the due date and is scaled to milliseconds the same
        // way.
        createdOn.setText(tasksManager.getDate(task.getSubmitDate() * 1000L));
    }

    /**
     * Fills the shared rows with the completion date and the closing user, using the completed
     * labels and icons, and makes each row and separator visible.
     */
    private void setDoneLayout() {
        doneOnField.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.completed_on), null, null, null);
        doneOnField.setText(getString(R.string.completed_on));
        doneOnField.setVisibility(View.VISIBLE);
        doneOnSeperator.setVisibility(View.VISIBLE);
        doneOn.setText(tasksManager.getDate(task.getClosedDate() * 1000L));
        doneOn.setVisibility(View.VISIBLE);
        doneBy.setText(task.getClosingUser().getFullname());
        doneBy.setVisibility(View.VISIBLE);
        doneByField.setText(getString(R.string.completed_by));
        doneByField.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.completed_by), null, null, null);
        doneByField.setVisibility(View.VISIBLE);
        doneBySeperator.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the same rows for a canceled task, with red labels, canceled icons, the canceled date
     * and the canceling user.
     */
    private void setCanceledLayout() {
        doneOnField.setTextColor(getResources().getColor(R.color.color_red));
        doneOnField.setText(getString(R.string.canceled_on));
        doneOnField.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.canceled_on), null, null, null);
        doneOnField.setVisibility(View.VISIBLE);
        doneOnSeperator.setVisibility(View.VISIBLE);
        doneOn.setText(tasksManager.getDate(task.getCanceledDate() * 1000L));
        doneOn.setVisibility(View.VISIBLE);
        doneBy.setText(task.getCanceleUser().getFullname());
        doneBy.setVisibility(View.VISIBLE);
        doneByField.setTextColor(getResources().getColor(R.color.color_red));
        doneByField.setText(getString(R.string.canceled_by));
        doneByField.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(this, R.drawable.ic_canceled_by_outlined), null, null, null);
        doneByField.setVisibility(View.VISIBLE);
        doneBySeperator.setVisibility(View.VISIBLE);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.archived_task_details), RayToolbar.Type.SUB, true);
    }

    /**
     * Shares the edit-task layout, which is why GUI disables every input.
     */
    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_edit_task;
    }
}
