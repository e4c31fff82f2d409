/*
 * Collects a new task's title, assignee, due date and extra info, and on confirm sends the built
 * task to the task list. The starting state comes from intent extras, which preGUI reads; GUI
 * binds the views, and postGUI fills them and attaches listeners. Edits, picks and clears all set
 * changedTask and swap the toolbar's idle check for an active one that calls createTask. Due dates
 * are held in seconds. Leaving with unsaved changes asks whether to create the task or discard it.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Calendar;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class CreateAssignedTaskActivity extends RayBaseActivity {

    /**
     * Holds the last picked day and seeds the date picker; its time of day stays as it was at
     * creation, because only year, month and day are ever set.
     */
    final Calendar myCalendar = Calendar.getInstance();
    private TextView taskTitle, addAssignee;
    private EditText addDueDate, additionalInfo;
    private AppCompatImageView cancelDueDate, cancelAssignee;
    /**
     * assigneeJID is used for the contact lookup, while assigneeID only decides whether an
     * assignee was passed in.
     */
    private String title, assigneeJID, assigneeID, addInfo;
    private String originalInfo, originalTitle;
    /**
     * Due date in seconds, null when none is set.
     */
    private Long dueDate;
    private TasksManager tasksManager;
    /**
     * changedTask marks unsaved edits for the back prompt, checkPlaced makes the blue check be
     * installed once, and lockButton blocks repeat taps on it.
     */
    private boolean changedTask = false;
    private boolean checkPlaced = false;
    private boolean lockButton = false;
    private ContactsStore contactsStore;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }
        if (getIntent().hasExtra("assigneeJID")) {
            // Every extra but the title marks the task as changed. The "changedTask" extra is read
            // after the assignee extras, so it can reset their flag, but info and due date come
            // later and force it true again. For example, assigneeJID with changedTask false
            // leaves the flag false, while also passing addInfo makes it true.
            changedTask = true;
             assigneeJID = getIntent().getStringExtra("assigneeJID");
        }
        if (getIntent().hasExtra("assigneeID")) {
            changedTask = true;
             assigneeID = getIntent().getStringExtra("assigneeID");
        }
        if (getIntent().hasExtra("changedTask")) {
            changedTask = getIntent().getBooleanExtra("changedTask", false);
        }
        if (getIntent().hasExtra("addInfo")) {
            changedTask = true;
            addInfo = getIntent().getStringExtra("addInfo");
        }
        if (getIntent().hasExtra("dueDate")) {
            changedTask = true;
            dueDate = getIntent().getLongExtra("dueDate", 0);
        }
    }

    /**
     * Replaces the toolbar's idle check with the blue one only on the first call; later calls do
     * nothing, so repeated edits don't rebuild the button.
     */
    private void placeBlueCheck() {
        if (!checkPlaced) {
            toolbar.setRightButton(R.drawable.icon_check_blue, v -> {
                // lockButton stops a second tap from creating the same task twice.
                if (!lockButton) {
                    lockButton = true;
                    createTask();
                }
            });
            checkPlaced = true;
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        contactsStore = ContactsStore.getInstance();
        toolbar.setSeparatorVisibility(View.GONE);
        cancelDueDate = findViewById(R.id.imageView_cancel_date);
        taskTitle = findViewById(R.id.task_title);
        cancelAssignee = findViewById(R.id.imageView_cancel_assignee);
        additionalInfo = findViewById(R.id.edit_text_task_additional_info);
        addDueDate = findViewById(R.id.edit_text_add_due_date);
        addAssignee = findViewById(R.id.text_view_add_assignee);
    }


    /**
     * Needs a non-empty assignee text; otherwise only a toast is shown. Clearing the assignee
     * empties that text, so it blocks creation even though assigneeJID keeps its value.
     */
    public void createTask() {
        if (addAssignee.getText() != null && !addAssignee.getText().toString().equals("")) {
            String additionalInfos;
            // Empty info is sent as null rather than as an empty string.
            if (additionalInfo.getText() != null && !additionalInfo.getText().toString().equals("")) {
                additionalInfos = additionalInfo.getText().toString();
            } else {
                additionalInfos = null;
            }
            lockButton = false;
            Intent intent = new Intent(mContext, TasksActivity.class);
            // CLEAR_TOP brings back an existing task list and drops the screens above it; the task
            // and column 1 go along as extras.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The creator is the current user from prefs, and the assignee is looked up by the
            // stored JID, not by the displayed nickname.
            User user = contactsStore.getContactByJID(S.prefs.getUserID());
            User assignee = contactsStore.getContactByJID(assigneeJID);
            // The submit time is in seconds, like the due date; for example, 90000 ms becomes 90.
            Task task = new Task(DomainManager.getActiveDomainId(), taskTitle.getText().toString(), dueDate, assignee, user, additionalInfos, System.currentTimeMillis() / 1000);
            intent.putExtra("task", task);
            intent.putExtra("column", 1);
            startActivity(intent);
            finish();
        } else {
            Toast.makeText(mContext, R.string.add_assignee, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // Sets the idle check with an empty click handler; until placeBlueCheck swaps it out,
        // tapping it does nothing.
        toolbar.setRightButton(R.drawable.icon_check, v -> {
        });
        tasksManager = new TasksManager(mContext);
        taskTitle.setText(title);
        // The listener is attached after setText, so filling in the passed title does not count as
        // an edit.
        taskTitle.addTextChangedListener(textWatcher);
        originalTitle = title;
        // The next block re-applies the visibility and tint from the field's text, so its outcome
        // is the one that sticks.
        if (assigneeID != null) {
            placeBlueCheck();
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_app), null, null, null);
            // The lookup uses assigneeJID even though the branch tests assigneeID.
            User user = contactsStore.getContactByJID(assigneeJID);
            addAssignee.setText(user.getNickname());
            addAssignee.setTextColor(getResources().getColor(R.color.color_app));
            cancelAssignee.setVisibility(View.VISIBLE);
        } else {
            cancelAssignee.setVisibility(View.GONE);
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_red), null, null, null);
        }
        if (addAssignee != null && !addAssignee.getText().toString().equals("")) {
            cancelAssignee.setVisibility(View.VISIBLE);
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_app), null, null, null);

        } else {
            cancelAssignee.setVisibility(View.GONE);
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_red), null, null, null);
        }
        // Zero is treated the same as no due date.
        if (dueDate != null && !dueDate.equals(0L)) {
            placeBlueCheck();
            // dueDate is in seconds; multiplying by 1000L gives the milliseconds getDate expects.
            addDueDate.setText(tasksManager.getDate(dueDate * 1000L));
            addDueDate.setTextColor(getResources().getColor(R.color.color_app));
        }
        if (addDueDate != null && !addDueDate.getText().toString().equals("")) {
            cancelDueDate.setVisibility(View.VISIBLE);
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_app), null, null, null);

        } else {
            cancelDueDate.setVisibility(View.GONE);
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_9b9b9b), null, null, null);
        }

        if (addInfo != null) {
            placeBlueCheck();
            additionalInfo.setText(addInfo);
        }
        // Attached after the passed info is filled in, and originalInfo is taken after that, so
        // the starting text is the baseline for the back check.
        additionalInfo.addTextChangedListener(textWatcher);
        originalInfo = additionalInfo.getText().toString();


        // The picker opens on the day held in myCalendar: today on first use, otherwise the last
        // picked day.
        addDueDate.setOnClickListener(v -> new DatePickerDialog(mContext, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show());

        cancelAssignee.setOnClickListener(v -> {
            cancelAssignee.setVisibility(View.GONE);
            // Clearing only empties the text; assigneeJID is kept, and createTask's text check is
            // what then refuses to create.
            addAssignee.setText("");
            changedTask = true;
            placeBlueCheck();
            addAssignee.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_assignee, R.color.color_red), null, null, null);
        });

        cancelDueDate.setOnClickListener(v -> {
            cancelDueDate.setVisibility(View.GONE);
            addDueDate.setText("");
            // dueDate becomes null so createTask sends no due date.
            dueDate = null;
            changedTask = true;
            placeBlueCheck();
            addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_9b9b9b), null, null, null);
        });

        // Forwards the current title, plus the info and due date when they are filled, under the
        // same extra keys preGUI reads.
        addAssignee.setOnClickListener(v -> {
            Intent intent = new Intent(CreateAssignedTaskActivity.this, AddAssigneeActivity.class);
            intent.putExtra("title", taskTitle.getText().toString());
            if (additionalInfo.getText() != null && !additionalInfo.getText().toString().equals("")) {
                intent.putExtra("addInfo", additionalInfo.getText().toString());
            }
            if (addDueDate.getText() != null && !addDueDate.getText().toString().equals("")) {
                intent.putExtra("dueDate", dueDate);
            }
            startActivity(intent);
        });
    }

    // Stores the picked day as the due date, in seconds.
    DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
        // Year, month and day are set on the shared calendar while its time of day is kept. The
        // shown text is formatted from the calendar's milliseconds directly, while dueDate keeps
        // them divided by 1000.
        myCalendar.set(Calendar.YEAR, year);
        changedTask = true;
        placeBlueCheck();
        cancelDueDate.setVisibility(View.VISIBLE);
        myCalendar.set(Calendar.MONTH, monthOfYear);
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        dueDate = myCalendar.getTimeInMillis() / 1000;
        addDueDate.setTextColor(getResources().getColor(R.color.color_app));
        addDueDate.setCompoundDrawablesRelativeWithIntrinsicBounds(tasksManager.getTintedDrawable(R.drawable.icon_due_date, R.color.color_app), null, null, null);
        addDueDate.setText(tasksManager.getDate(myCalendar.getTimeInMillis()));
    };

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.create_assigned_task), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_assigned_task;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        // Any change to the title or info after the listeners are attached marks the task changed
        // and shows the blue check.
        @Override
        public void afterTextChanged(Editable editable) {
            changedTask = true;
            placeBlueCheck();
        }
    };

    /**
     * The originals are updated before the prompt. The Discard path clears changedTask and calls
     * this method again, so that second call finds no new difference and goes on to the normal
     * back action instead of prompting again.
     */
    @Override
    public void onBackPressed() {
        if (!originalInfo.equals(additionalInfo.getText().toString())) {
            originalInfo = additionalInfo.getText().toString();
            changedTask = true;
            placeBlueCheck();
        }
        if (!originalTitle.equals(taskTitle.getText().toString())) {
            originalTitle = taskTitle.getText().toString();
            changedTask = true;
            placeBlueCheck();
        }
        if (changedTask) {
            AlertDialog.Builder alert = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            alert.setTitle(getString(R.string.create_assigned_task));
            alert.setMessage(getString(R.string.create_task_before_leaving));
            // Create runs createTask, which leaves the screen only when an assignee is set.
            alert.setPositiveButton(getString(R.string.create), (dialog, which) -> createTask());
            alert.setNegativeButton(getString(R.string.discard), (dialog, which) -> {
                changedTask = false;
                onBackPressed();
            });
            alert.show();
        } else {
            super.onBackPressed();
        }
    }
}
