/*
 * Shows the community contacts as a tappable list, and a tap forwards the chosen user to the next
 * task screen. The forwarding starts a new activity rather than setting a result, and then the
 * picker finishes itself. Whether the "task" extra is present decides which screen comes next and
 * what goes with it. The unsaved description and due date are copied across only when they
 * arrived.
 */
package mobi.ixtevan.raylibrary.activity.tasks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.adapter.ContactsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.FragmentContactsListBinding;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.TaskUser;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.utils.RecyclerItemClickListener;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Picks who a task is assigned to from the community's contacts. Started from the edit screen
 * (with the "task" extra) it returns there with the task re-assigned; started from the new
 * assigned task screen it returns there with the assignee's JID and id. The unsaved description
 * ("addInfo") and due date ("dueDate") are passed back either way.
 */
public class AddAssigneeActivity extends RayBaseActivity {

    private FragmentContactsListBinding binding;
    private ContactsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding's root becomes the content before super.onCreate runs. For that reason
        // getContentView below gives -1 in place of a layout resource.
        binding = FragmentContactsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return -1;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // ContactsStore hands out a copy, so anything the adapter does to this list leaves the
        // stored contacts untouched.
        ArrayList<User> contacts = ContactsStore.getInstance().getContacts();
        adapter = new ContactsAdapter(mContext, contacts, false, null);
        binding.contactsList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.contactsList.setAdapter(adapter);
        // The label shows only when the store has no contacts at all.
        binding.textViewLabel.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        // The shared contacts-list layout has a search back button, which this screen hides.
        binding.imageViewSearchBack.setVisibility(View.GONE);

        binding.contactsList.addOnItemTouchListener(new RecyclerItemClickListener(mContext, binding.contactsList,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is looked up in the adapter, so the user picked is the one
                        // on the tapped row.
                        returnAssignee(adapter.getItem(position));
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                    }
                }));
    }

    private void returnAssignee(User assignee) {
        Intent source = getIntent();
        Intent intent;
        // The edit flow: the task from the extra gets its assignee replaced and goes back to
        // EditTaskActivity in full.
        if (source.hasExtra("task")) {
            Task task = (Task) source.getSerializableExtra("task");
            task.setAssignee(new TaskUser(assignee));
            intent = new Intent(this, EditTaskActivity.class);
            intent.putExtra("task", task);
        } else {
            // The new-task flow: only the title, the assignee's JID (getUserId) and id (getUid)
            // are passed, not a Task.
            intent = new Intent(this, CreateAssignedTaskActivity.class);
            intent.putExtra("title", source.getStringExtra("title"));
            intent.putExtra("assigneeJID", assignee.getUserId());
            intent.putExtra("assigneeID", assignee.getUid());
        }
        // Set in both branches.
        intent.putExtra("changedTask", true);
        // The hasExtra checks keep a missing value missing. If dueDate were copied blindly, a
        // missing date would arrive as 0.
        if (source.hasExtra("addInfo")) intent.putExtra("addInfo", source.getStringExtra("addInfo"));
        if (source.hasExtra("dueDate")) intent.putExtra("dueDate", source.getLongExtra("dueDate", 0));
        startActivity(intent);
        // Finishing removes the picker from the back stack, so Back from the opened screen does
        // not return here.
        finish();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.tasks_select_assignee), RayToolbar.Type.SUB, true);
    }

    @Override
    public String getGAName() {
        return "Add Assignee";
    }
}
