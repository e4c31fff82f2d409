/*
 * Shows one task passed in the launching Intent and lets the user edit it. preGUI reads the task
 * and any edits carried back from the assignee picker, GUI binds the views, and postGUI chooses
 * whether the fields are editable, fills them and wires listeners. Every edit sets changedTask and
 * adds a toolbar check button through placeCheckMark. The check button, or Save in the back-press
 * dialog, runs editTask. editTask removes the task from a locally saved list, then either sends
 * the edit through TasksManager.editTask or returns the edited task to TasksActivity in the
 * "offlineEditTask" extra.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Calendar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.TaskUser;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFEditText;

public class EditTaskActivity extends RayBaseActivity {

    /**
     * Starts at the current date and time. The picker opens on it and onDateSet writes the chosen
     * day back into it, so the picker reopens on the last picked day. The time of day from
     * getInstance stays in the stored due date.
     */
    Calendar myCalendar = Calendar.getInstance();
    private TasksManager tasksManager;
    private Task task;
    private CheckBox checkBox;
    private TextView doneBy, doneOn, doneByField, doneOnField;
    private View doneBySeperator, doneOnSeperator;
    private EditText additionalInfo, addDueDate;
    private FFEditText taskTitle;
    private TextView createdBy, createdOn, addAssignee;
    private AppCompatImageView cancelAssignee, cancelDueDate;
    /**
     * Decides whether back-press asks to save. It is set by any edit, and in preGUI by the
     * carried-over extras.
     */
    private boolean changedTask = false;
    /**
     * Guards placeCheckMark so the toolbar check button is added at most once per screen.
     */
    private boolean checkPlaced = false;
    /**
     * Due date in seconds carried back from the assignee picker. It is null when the extra is
     * absent, and postGUI treats 0 as no date.
     */
    private Long dueDate;
    /**
     * When true, editTask skips the server call even when the network is up. It stays false when
     * the extra is missing.
     */
    private boolean negativeID;
    /**
     * Snapshots of the title and description taken in postGUI. onBackPressed compares them with
     * the current text.
     */
    private String originalTitle;
    private String originalInfo;
    /**
     * Description text carried back from the assignee picker. When present, postGUI shows it
     * instead of the task's own description.
     */
    private String addInfo;

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);

        if (getIntent().hasExtra("task")) {
            task = (Task) getIntent().getSerializableExtra("task");
        }

        if(getIntent().hasExtra("changedTask")){
            changedTask = getIntent().getBooleanExtra("changedTask", false);
        }

        if(getIntent().hasExtra("addInfo")){
            // These extras arrive only when returning from the assignee picker with unsaved edits,
            // so the task already counts as changed.
            changedTask = true;
            addInfo = getIntent().getStringExtra("addInfo");
        }

        if(getIntent().hasExtra("dueDate")){
            changedTask = true;
            // The picker forwards task.getDueDate(), which may be null. In that case this reads
            // the default 0, which postGUI ignores.
            dueDate = getIntent().getLongExtra("dueDate", 0);
        }

        if(getIntent().hasExtra("negativeID")){
            negativeID = getIntent().getBooleanExtra("negativeID", true);
        }
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        doneBy = findViewById(R.id.textview_done_by);
        doneByField = findViewById(R.id.textview_done_by_field);
        doneBySeperator = findViewById(R.id.seperator_view_done_by);
        doneOn = findViewById(R.id.textview_done_on);
        doneOnField = findViewById(R.id.textview_done_on_field);
        doneOnSeperator = findViewById(R.id.seperator_view_done);
        toolbar.setSeparatorVisibility(View.GONE);
        checkBox = findViewById(R.id.task_checkBox);
        taskTitle = findViewById(R.id.task_title);
        cancelAssignee = findViewById(R.id.imageView_cancel_assignee);
        cancelDueDate = findViewById(R.id.imageView_cancel_date);
        additionalInfo = findViewById(R.id.edit_text_task_additional_info);
        addDueDate = findViewById(R.id.edit_text_add_due_date);
        addAssignee = findViewById(R.id.text_view_add_assignee);
        createdBy = findViewById(R.id.textview_created_by);
        createdOn = findViewById(R.id.textview_created_on);
    }


    /**
     * Adds the check button that runs editTask. Every edit path calls this, and checkPlaced stops
     * it from being added twice.
     */
    public void placeCheckMark(){
        if(!checkPlaced){
            toolbar.setExtraButton(R.drawable.icon_check_blue, view -> editTask());
            checkPlaced = true;
        }
    }

    /**
     * Locks every editable field. The column argument goes to TasksManager.toolbarOneItem: 1 for a
     * user who is not the creator, 0 for the creator of a done task.
     */
    private void disableFields(int column) {
        additionalInfo.setEnabled(false);
        addAssignee.setEnabled(false);
        addDueDate.setEnabled(false);
        taskTitle.setEnabled(false);
        cancelAssignee.setEnabled(false);
        cancelDueDate.setEnabled(false);
        tasksManager.toolbarOneItem(column, task, 0);
    }

    /**
     * Unlocks the fields and gives the toolbar its two-item state. Only the creator reaches this,
     * and only for a task that is not done.
     */
    private void enableFields(){
        additionalInfo.setEnabled(true);
        addAssignee.setEnabled(true);
        addDueDate.setEnabled(true);
        taskTitle.setEnabled(true);
        cancelAssignee.setEnabled(true);
        cancelDueDate.setEnabled(true);
        tasksManager.toolbarTwoItems(task);
    }


    @Override
    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);


        // Must be created before disableFields, enableFields or getDate run, because all three use
        // it.
        tasksManager = new TasksManager(mContext, toolbar);


        // only the creator may edit an open task
        if(!task.getCreator().getJid().equals(S.prefs.getUserID())){
            // A user who is not the creator gets a read-only screen whether or not the task is
            // done.
            disableFields(1);
        }
        else if(task.getIsDone() == 1){
            // The creator of a completed task is locked out until the checkbox is cleared.
            disableFields(0);
        }
        else {
            enableFields();
        }


        taskTitle.setText(task.getTitle());
        taskTitle.addTextChangedListener(textWatcher);
        // The listener is attached after setText, so the initial text does not count as an edit.
        originalTitle = taskTitle.getText().toString();
        // The task's own due date wins over the carried-over one. Dates are in seconds and are
        // multiplied by 1000 for getDate, e.g. 86400 becomes 86400000 ms.
        if (task.getDueDate() != null) {
            addDueDate.setTextColor(getResources().getColor(R.color.color_app));
            addDueDate.setText(tasksManager.getDate(task.getDueDate() * 1000));
        }else if(!(dueDate == null)){
            if(!dueDate.equals(0L)){
                addDueDate.setText(tasksManager.getDate(dueDate * 1000));
                placeCheckMark();
                addDueDate.setTextColor(getResources().getColor(R.color.color_app));
            }
        }

        // The clear icon and the app-colored icon appear only when a date was actually written
        // into the field.
        if(!(addDueDate == null) && !(addDueDate.getText().toString().equals(""))){
            cancelDueDate.setVisibility(View.VISIBLE);
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_app), null, null, null);
        }
        else {
            cancelDueDate.setVisibility(View.GONE);
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_9b9b9b), null, null, null);
        }


        // Completed tasks get strike-through and the completion rows. Otherwise a canceled task
        // shows the canceled rows and any other task hides them.
        if (task.getIsDone() == 1) {
            checkBox.setChecked(true);
            taskTitle.setPaintFlags(taskTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            taskTitle.setTextColor(getResources().getColor(R.color.color_9b9b9b));
            setDoneLayout();
        } else{
            checkBox.setChecked(false);
            taskTitle.setPaintFlags(taskTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            taskTitle.setTextColor(getResources().getColor(R.color.color_4a4a4a));
            if(task.getIsCanceled() == 1){
                setCanceledLayout();
            }
            else {
                setNormalLayout();
            }
        }
        // The carried-over description is set before the watcher is attached, so the check button
        // is placed explicitly here.
        if(!(addInfo == null)){
            placeCheckMark();
            additionalInfo.setText(addInfo);
        }else if (task.getDescription() != null) {
            additionalInfo.setText(task.getDescription());
        }

        additionalInfo.addTextChangedListener(textWatcher);
        // The snapshot includes any carried-over text, so onBackPressed detects only edits made
        // from here on.
        originalInfo = additionalInfo.getText().toString();


        // Toggling flips isDone on the task and restyles the title. A user who is not the creator
        // stays locked either way, while the creator is locked when the task is done and unlocked
        // when it is reopened. The done, canceled or normal rows are not redrawn here.
        checkBox.setOnClickListener(view -> {
            changedTask = true;
            if (checkBox.isChecked()) {
                task.setIsDone(1);
                taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                taskTitle.setPaintFlags(taskTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if(!task.getCreator().getJid().equals(S.prefs.getUserID())){
                    disableFields(1);
                }
                else {
                    disableFields(0);
                }
            } else {
                task.setIsDone(0);
                taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
                taskTitle.setPaintFlags(taskTitle.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                if(!task.getCreator().getJid().equals(S.prefs.getUserID())){
                    disableFields(1);
                }
                else {
                    enableFields();
                }
            }
            placeCheckMark();

        });


        if (task.getAssignee() != null) {
            // The nickname comes from the local contact store, looked up by the assignee's jid.
            // The check button appears only if the screen was opened with pending changes.
            User assignee = ContactsStore.getInstance().getContactByJID(task.getAssignee().getJid());
            addAssignee.setText(assignee.getNickname());
            cancelAssignee.setVisibility(View.VISIBLE);
                if(changedTask){
                    placeCheckMark();
                }

        }  else {
            cancelAssignee.setVisibility(View.GONE);
        }

        // The assignee label is colored only when it has text, so an unassigned task keeps the
        // grey icon.
        if(!(addAssignee == null) && !(addAssignee.getText().toString().equals(""))){
                addAssignee.setTextColor(getResources().getColor(R.color.color_app));
                addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_app), null, null, null);
        }
        else {
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_9b9b9b), null, null, null);
        }
        createdBy.setText(task.getCreator().getFullname());
        // The submit date is in seconds, like the due date.
        createdOn.setText(tasksManager.getDate(task.getSubmitDate() * 1000));


        // The picker opens on myCalendar's current fields, and the result goes to the date
        // listener below.
        addDueDate.setOnClickListener(view -> new DatePickerDialog(mContext, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        cancelAssignee.setOnClickListener(view -> {
            cancelAssignee.setVisibility(View.GONE);
            changedTask = true;
            // With the assignee cleared, editTask takes its no-assignee branch and passes a null
            // assignee id.
            task.setAssignee(null);
            placeCheckMark();
            addAssignee.setText("");
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_9b9b9b), null, null, null);
        });

        cancelDueDate.setOnClickListener(view -> {
            cancelDueDate.setVisibility(View.GONE);
            changedTask = true;
            task.setDueDate(null);
            placeCheckMark();
            addDueDate.setText("");
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_9b9b9b), null, null, null);
        });

        addAssignee.setOnClickListener(view -> {
            // The current description and due date travel as extras alongside the task. This lets
            // preGUI restore them when the picker reopens this screen.
            Intent i = new Intent(EditTaskActivity.this, AddAssigneeActivity.class);
            i.putExtra("task", task);
            i.putExtra("addInfo", additionalInfo.getText().toString());
            i.putExtra("dueDate", task.getDueDate());
            startActivity(i);
        });

    }

    /**
     * Fills the bottom rows from the closing date, in seconds, and the closing user.
     */
    private void setDoneLayout() {

        doneOnField.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.completed_on), null, null, null);
        doneOnField.setText(R.string.completed_on);
        doneOnField.setVisibility(View.VISIBLE);
        doneOnSeperator.setVisibility(View.VISIBLE);
        doneOn.setText(tasksManager.getDate(task.getClosedDate() * 1000));
        doneOn.setVisibility(View.VISIBLE);
        doneBy.setText(task.getClosingUser().getFullname());
        doneBy.setVisibility(View.VISIBLE);
        doneByField.setText(R.string.completed_by);
        doneByField.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.completed_by), null, null, null);
        doneByField.setVisibility(View.VISIBLE);
        doneBySeperator.setVisibility(View.VISIBLE);
    }

    /**
     * Reuses the same rows as the completed layout, with red labels, the cancel date and the
     * cancelling user.
     */
    private void setCanceledLayout() {

        doneOnField.setText(R.string.canceled_on);
        doneOnField.setTextColor(getResources().getColor(R.color.color_red));
        doneOnField.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.canceled_on), null, null, null);
        doneOnField.setVisibility(View.VISIBLE);
        doneOnSeperator.setVisibility(View.VISIBLE);
        doneOn.setText(tasksManager.getDate(task.getCanceledDate() * 1000));
        doneOn.setVisibility(View.VISIBLE);
        doneBy.setText(task.getCanceleUser().getFullname());
        doneBy.setVisibility(View.VISIBLE);
        doneByField.setText(R.string.canceled_by);
        doneByField.setTextColor(getResources().getColor(R.color.color_red));
        doneByField.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_canceled_by_outlined), null, null, null);
        doneByField.setVisibility(View.VISIBLE);
        doneBySeperator.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both info rows and their separators for a task that is neither done nor canceled.
     */
    private void setNormalLayout() {

        doneOnField.setVisibility(View.GONE);
        doneOnSeperator.setVisibility(View.GONE);
        doneOn.setVisibility(View.GONE);
        doneBy.setVisibility(View.GONE);
        doneByField.setVisibility(View.GONE);
        doneBySeperator.setVisibility(View.GONE);
    }


    /**
     * monthOfYear is zero-based, matching Calendar.MONTH. The due date is stored in seconds, while
     * the field shows millis passed straight to getDate.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            cancelDueDate.setVisibility(View.VISIBLE);
            changedTask = true;
            placeCheckMark();
            task.setDueDate(myCalendar.getTimeInMillis() / 1000);

            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_app), null, null, null);
            addDueDate.setTextColor(getResources().getColor(R.color.color_app));
            addDueDate.setText(tasksManager.getDate(myCalendar.getTimeInMillis()));

        }

    };

    /**
     * Picks the local list to remove the task from. If the task is assigned to someone else, it
     * leaves the to-do list and column becomes 0. If it is assigned to this user or unassigned, it
     * leaves the assigned list and column stays 1.
     */
    public void editTask(){
        TaskUser assignee = task.getAssignee();
        int column = 1;
        if(!(assignee == null)){
            if(!S.prefs.getUserID().equals(assignee.getJid())){
                S.prefs.saveToDoTasks(tasksManager.removeTodoTask(task.getId()));
                column = 0;

            }
            else {
                S.prefs.saveAssignedTasks(tasksManager.removeAssignedTask(task.getId()));
            }
        }
        else {
            S.prefs.saveAssignedTasks(tasksManager.removeAssignedTask(task.getId()));

        }

        Intent i = new Intent(mContext, TasksActivity.class);

        // A fresh Intent to TasksActivity is used only on the offline paths below.
        if(tasksManager.isNetworkAvailable()){

            Integer assignee_id = null;

            // Online with a normal id, the title and description are read from the fields and sent
            // without being copied into task. This path neither starts TasksActivity nor finishes
            // here.
            if(!negativeID) {
                if(!(assignee == null)){
                    assignee_id = assignee.getId();
                }

                tasksManager.editTask(task.getId(), taskTitle.getText().toString(), task.getDueDate(), assignee_id, task.getIsDone(), additionalInfo.getText().toString(), false);
            }
            else {
                // With a negative id, the edits are copied into the task and handed back like an
                // offline edit.
                task.setTitle(taskTitle.getText().toString());
                task.setDescription(additionalInfo.getText().toString());
                i.putExtra("offlineEditTask", task);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The column extra is the opposite of the local column value: 0 sends 1 and 1
                // sends 0.
                if(column == 0){
                    i.putExtra("column", 1);
                }
                else {
                    i.putExtra("column", 0);
                }
                startActivity(i);
                finish();
            }

        }
        else {
            // Offline, the same hand-back is done as in the negative-id branch. CLEAR_TOP returns
            // to an existing TasksActivity instead of stacking a new one.
            task.setTitle(taskTitle.getText().toString());
            task.setDescription(additionalInfo.getText().toString());
            i.putExtra("offlineEditTask", task);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if(column == 0){
                i.putExtra("column", 1);
            }
            else {
                i.putExtra("column", 0);
            }
            startActivity(i);
            finish();
        }



    }

    /**
     * Shared by the title and description fields. Any change after the listeners are attached
     * marks the task changed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            changedTask = true;
            placeCheckMark();
        }
    };


    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.edit_task), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_edit_task;
    }


    @Override
    public void onBackPressed() {

        // Catches text edits and updates the snapshots. After Discard clears changedTask and calls
        // back in, the snapshots then match, so the second pass falls through to super and leaves.
        if(!originalInfo.equals(additionalInfo.getText().toString())){
            originalInfo = additionalInfo.getText().toString();
            changedTask = true;
            placeCheckMark();
        }

        if(!originalTitle.equals(taskTitle.getText().toString())){
            originalTitle = taskTitle.getText().toString();
            changedTask = true;
            placeCheckMark();
        }

        if(changedTask){
            AlertDialog.Builder v = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            v.setTitle(getString(R.string.tasks__save_changes_before_leaving));
            v.setMessage(getString(R.string.save_changes));
            // Save sends or hands back the edit through the same path as the check button.
            v.setPositiveButton(getString(R.string.save), (dialog, which) -> {
                editTask();
            });

            v.setNegativeButton(getString(R.string.discard), (dialog, which) -> {
                // Clearing the flag before recursing makes the second call exit instead of showing
                // the dialog again.
                changedTask = false;
                onBackPressed();
            });

            v.show();
        }
        else {
            super.onBackPressed();
        }

    }
}
