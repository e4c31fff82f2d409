/*
 * Binds tasks into RecyclerView rows and handles marking them done. Each row shows the title, the
 * due date (stored in seconds), and an avatar or initials for the other person involved in the
 * task. Ticking the checkbox flips the done flag and restyles the row right away.
 * setClosingInformation then either sends the change through TasksManager when the network is up,
 * or adds the task to one of the offline lists kept in S.prefs. The current user's ID from S.prefs
 * decides whose avatar is shown and where offline edits are stored.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.activity.tasks.EditTaskActivity;
import mobi.ixtevan.raylibrary.activity.tasks.TasksManager;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.TaskUser;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;

public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.ViewHolder> {
    /**
     * The list is shared by reference with its owner; changes made here to a task's done flag are
     * visible to the owner too.
     */
    public ArrayList<Task> tasks;
    public Context mContext;

    private TasksManager tasksManager;


    public TasksAdapter(Context context, ArrayList<Task> tasks, TasksManager manager) {
        this.mContext = context;
        this.tasks = tasks;
        tasksManager = manager;
    }

    /**
     * Shows a two-item dialog for the task's other participant. Index 0 opens a chat seeded with
     * the task title, and index 1 opens the user's profile. It does nothing when the contact is
     * the current user.
     */
    private void setParticipantOptions(String participant, final String title) {
        final User user = ContactsStore.getInstance().getContactByJID(participant);
        if (user.getUserId().equals(S.prefs.getUserID())) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        String[] infoItems = new String[2];
        infoItems[0] = mContext.getString(R.string.message_v1, user.getNickname());
        infoItems[1] = mContext.getString(R.string.view_v1, user.getNickname());
        builder.setItems(infoItems, (dialog, which) -> {
            switch (which) {
                case 0:
                    openChatActivity(user, title);
                    break;
                case 1:
                    RayProfileActivity.openUserProfile(mContext, user);
            }

        });
        builder.create().show();
    }

    private void openChatActivity(User participant, String title){

        Intent chat = new Intent(mContext, ChatActivity.class);
        // Passes the title followed by a colon and a line break, ready to start a chat message.
        chat.putExtra("taskTitle", title + ": \n");
        chat.putExtra("participant", participant.getUserId());
        chat.putExtra("nickname", participant.getNickname());
        chat.putExtra("domain_id", participant.getDomainId());
        chat.putExtra("avatarurl", participant.getAvatarurl());

        mContext.startActivity(chat);

    }


    /**
     * Builds up to two uppercase initials: the first character of the name, plus the first
     * character of the first later word that is not empty. For "john  smith" the split gives
     * ["john", "", "smith"], the empty part is skipped, and the result is "JS". "Anna" gives "A",
     * and null gives an empty string.
     */
    public String getCreatorInitials(String creator) {
        String initials = "";
        if (creator != null) {
            String[] names = creator.split(" ");
            initials = creator.substring(0, 1);
            for (int i = 1; i < names.length; i++) {
                // skip empty parts left by repeated spaces
                if (!names[i].isEmpty() && names[i].charAt(0) != ' ') {
                    initials += names[i].substring(0, 1);
                    // Returns as soon as the second initial is added, so only two letters are used
                    // even for three-word names.
                    return initials.toUpperCase();
                }
            }
            return initials.toUpperCase();
        }

        return initials;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        Task task = tasks.get(position);

        // Every view property is set in both branches because holders are recycled and would
        // otherwise keep an earlier task's styling.
        if (task.getIsDone().intValue() == 1) {
            holder.taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            holder.taskCheckBox.setChecked(true);
        } else {
            holder.taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
            holder.taskCheckBox.setChecked(false);
        }
        holder.taskTitle.setText(task.getTitle());

        if (task.getDueDate() != null) {
            holder.taskDate.setVisibility(View.VISIBLE);
            // Due dates are stored in seconds. For example, 1700000000 becomes 1700000000000 ms
            // for formatting and for comparing with the current time.
            long dueMs = task.getDueDate() * 1000L;
            String date = tasksManager.getDate(dueMs);
            holder.taskDate.setText(date);
            // A date is shown in red only when the task is still open and its due time is already
            // past. Done tasks always use grey.
            if (task.getIsDone().intValue() == 0) {
                if (dueMs < Calendar.getInstance().getTimeInMillis()) {
                    holder.taskDate.setTextColor(mContext.getResources().getColor(R.color.color_red));
                } else {
                    holder.taskDate.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                }
            } else {
                holder.taskDate.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            }

        } else {
            holder.taskDate.setVisibility(View.GONE);
        }

        // Stays empty when neither the assignee nor the creator is someone other than the current
        // user. In that case both avatar views are hidden, so the click handlers that use it
        // cannot fire.
        String participant = "";
        TaskUser creator;
        TaskUser assignee = task.getAssignee();
        // The row shows the other party. That is the assignee when the task is assigned to someone
        // else, otherwise the creator when they are not the current user. If neither applies, no
        // avatar is shown. A non-empty profile image URL shows the picture; otherwise the name's
        // initials are shown.
        if (assignee != null) {
            if (!S.prefs.getUserID().equals(assignee.getJid())) {
                participant = assignee.getJid();
                if (assignee.getProfileImage() != null && !assignee.getProfileImage().equals("")) {
                    holder.taskInitials.setVisibility(View.GONE);
                    holder.taskUserImage.setVisibility(View.VISIBLE);
                    holder.taskUserImage.setImageUrl(assignee.getProfileImage(), R.drawable.small_profile_placeholder);
                } else {
                    holder.taskUserImage.setVisibility(View.GONE);
                    holder.taskInitials.setVisibility(View.VISIBLE);
                    holder.taskInitials.setText(getCreatorInitials(assignee.getFullname()));
                }
            } else if (!task.getCreator().getJid().equals(S.prefs.getUserID())) {
                participant = task.getCreator().getJid();
                creator = task.getCreator();
                if (creator.getProfileImage() != null && !creator.getProfileImage().equals("")) {
                    holder.taskInitials.setVisibility(View.GONE);
                    holder.taskUserImage.setVisibility(View.VISIBLE);
                    holder.taskUserImage.setImageUrl(creator.getProfileImage(), R.drawable.small_profile_placeholder);
                } else {
                    holder.taskUserImage.setVisibility(View.GONE);
                    holder.taskInitials.setVisibility(View.VISIBLE);
                    holder.taskInitials.setText(getCreatorInitials(creator.getFullname()));
                }
            } else {
                holder.taskInitials.setVisibility(View.GONE);
                holder.taskUserImage.setVisibility(View.GONE);
            }
        } else if (!task.getCreator().getJid().equals(S.prefs.getUserID())) {
            participant = task.getCreator().getJid();
            creator = task.getCreator();
            if (creator.getProfileImage() != null && !creator.getProfileImage().equals("")) {
                holder.taskInitials.setVisibility(View.GONE);
                holder.taskUserImage.setVisibility(View.VISIBLE);
                holder.taskUserImage.setImageUrl(creator.getProfileImage(), R.drawable.small_profile_placeholder);
            } else {
                holder.taskUserImage.setVisibility(View.GONE);
                holder.taskInitials.setVisibility(View.VISIBLE);
                holder.taskInitials.setText(getCreatorInitials(creator.getFullname()));
            }
        } else {
            holder.taskInitials.setVisibility(View.GONE);
            holder.taskUserImage.setVisibility(View.GONE);
        }

        if (task.getIsDone().intValue() == 1) {
            // OR adds only the strike-through bit and AND-NOT clears only it, so the view's other
            // paint flags are kept.
            holder.taskTitle.setPaintFlags(holder.taskTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.taskTitle.setPaintFlags(holder.taskTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Updates the model and the row's look at once, before notifying the adapter, so the
        // checkbox and title stay in step with the new state.
        holder.taskCheckBox.setOnClickListener(view -> {
            if (task.getIsDone().intValue() == 1) {
                task.setIsDone(0);
                setClosingInformation(0, task);
                holder.taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
                holder.taskCheckBox.setChecked(false);
                holder.taskTitle.setPaintFlags(holder.taskTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                task.setIsDone(1);
                setClosingInformation(1, task);
                holder.taskCheckBox.setChecked(true);
                holder.taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                holder.taskTitle.setPaintFlags(holder.taskTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
            notifyItemChanged(position);
        });

        holder.taskItem.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, EditTaskActivity.class);
            intent.putExtra("task", task);
            // Tasks with an ID of zero or below are flagged to the editor with "negativeID".
            if (task.getId() <= 0){
                intent.putExtra("negativeID", true);
            }
            mContext.startActivity(intent);

        });

        // The lambdas below need an effectively final copy of the participant chosen above.
        String finalParticipant = participant;

        holder.taskInitials.setOnClickListener(view -> setParticipantOptions(finalParticipant, task.getTitle()));

        holder.taskUserImage.setOnClickListener(view -> setParticipantOptions(finalParticipant, task.getTitle()));
    }

    /**
     * Records who closed the task and when (in seconds, like the due date), or clears both when
     * reopening. It then syncs the change, or stores it locally when offline.
     */
    private void setClosingInformation(int isDone, Task task) {
        if (isDone == 0) {
            task.setClosedDate(null);
            task.setClosingUser(null);
        } else {
            task.setClosedDate(System.currentTimeMillis()/1000);
            task.setClosingUser(new TaskUser(ContactsStore.getInstance().getContactByJID(S.prefs.getUserID())));
        }
        if (tasksManager.isNetworkAvailable()) {
            tasksManager.openCloseTask(task, isDone);
        } else {
            // offline: keep the change locally so it can be submitted later
            if (task.getId() < 0) {
                ArrayList<Task> tasks = S.prefs.getUnsubmittedTasks();
                boolean isTask = true;

                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i).getId().equals(task.getId())) {
                        tasks.remove(i);
                        tasks.add(task);
                    }
                }

                // isTask is true unless the task is assigned to someone other than the current
                // user. It tells saveUnsubmittedTasks which kind of task is being saved.
                if (task.getAssignee() != null && !task.getAssignee().getJid().equals(S.prefs.getUserID())) {
                    isTask = false;
                }

                tasksManager.saveUnsubmittedTasks(tasks, isTask);
            } else {
                // Existing tasks edited offline are appended to the assigned-to-others list or the
                // to-do list, using the same assignee test.
                if (task.getAssignee() != null && !task.getAssignee().getJid().equals(S.prefs.getUserID())) {
                    ArrayList<Task> tasks = S.prefs.getUnedittedAssignedTasks();
                    tasks.add(task);
                    tasksManager.saveUnedittedAssigned(tasks);
                } else {
                    ArrayList<Task> tasks = S.prefs.getUnedittedTodoTasks();
                    tasks.add(task);
                    tasksManager.saveUnedittedTodo(tasks);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    /**
     * Looks up the row's views once per inflated row so binding does not repeat the findViewById
     * calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout taskItem;
        private TextView taskDate;
        private RoundedImageView taskUserImage;
        private TextView taskTitle;
        private TextView taskInitials;
        private CheckBox taskCheckBox;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            taskItem = (RelativeLayout) itemView.findViewById(R.id.task_item);
            taskDate = (TextView) itemView.findViewById(R.id.task_date);
            taskUserImage = (RoundedImageView) itemView.findViewById(R.id.creatorImage);
            taskTitle = (TextView) itemView.findViewById(R.id.task_title);
            taskInitials = (TextView) itemView.findViewById(R.id.task_initials);
            taskCheckBox = (CheckBox) itemView.findViewById(R.id.task_checkBox);
        }
    }
}
