/*
 * Binds a list of archived tasks to item_archived_task rows in a RecyclerView. For each row,
 * onBindViewHolder strikes through the title, colours it by done or canceled state, formats the
 * due date in the app's locale, and shows the other party of the task as an avatar or as initials.
 * Tapping the row opens ArchivedTaskDetails with the whole task as an extra. Tapping the avatar or
 * initials looks that party up in ContactsStore and offers a dialog to message them in
 * ChatActivity or to open their profile.
 */
package mobi.ixtevan.raylibrary.adapter.attendance;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayProfileActivity;
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore;
import mobi.ixtevan.raylibrary.activity.tasks.ArchivedTaskDetails;
import mobi.ixtevan.raylibrary.object.Task;
import mobi.ixtevan.raylibrary.object.TaskUser;
import mobi.ixtevan.raylibrary.object.chat.User;
import mobi.ixtevan.raylibrary.section.chats.ChatActivity;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class ArchivedTaskAdapter extends RecyclerView.Adapter<ArchivedTaskAdapter.ViewHolder> {
    public Context mContext;
    /**
     * The list is held as passed rather than copied, so changes the caller makes to it show up in
     * getItemCount and in binding once the adapter is refreshed.
     */
    public ArrayList<Task> tasks;

    public ArchivedTaskAdapter(Context context, ArrayList<Task> taskArrayList) {
        this.mContext = context;
        this.tasks = taskArrayList;
    }

    /**
     * Looks up the row's views once per inflated row so that binding does not repeat findViewById;
     * binding makes at most one of taskUserImage and taskInitials visible.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout taskItem;
        private TextView taskDate;
        private RoundedImageView taskUserImage;
        private TextView taskTitle;
        private TextView taskInitials;

        public ViewHolder(View v) {
            super(v);

            taskItem = (RelativeLayout) v.findViewById(R.id.task_item);
            taskDate = (TextView) v.findViewById(R.id.task_date);
            taskUserImage = (RoundedImageView) v.findViewById(R.id.creatorImage);
            taskTitle = (TextView) v.findViewById(R.id.task_title);
            taskInitials = (TextView) v.findViewById(R.id.task_initials);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; inflating against the
        // parent still applies the layout's params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_archived_task, viewGroup, false);
        return new ViewHolder(v);
    }


    /**
     * Returns up to two upper-case letters, first name then last name, or an empty string when
     * both are null. An empty or all-blank name that is not null adds no letter after trimming.
     */
    public String getCreatorInitials(String fName, String lName) {

        String initials = "";
        if (fName != null && lName != null) {
            fName = fName.trim();
            lName = lName.trim();
            // Example: "  ada " and "lovelace" trim to "ada" and "lovelace" and give "AL".
            // Math.min(1, length) turns an empty name into substring(0, 0), which returns ""
            // instead of throwing, so "" and "x" give "X".
            initials = (fName.substring(0, Math.min(1, fName.length())) + lName.substring(0, Math.min(1, lName.length()))).toUpperCase();
        } else if (fName != null) {
            fName = fName.trim();
            initials = fName.substring(0, Math.min(1, fName.length())).toUpperCase();
        } else if (lName != null) {
            lName = lName.trim();
            initials = lName.substring(0, Math.min(1, lName.length())).toUpperCase();
        }
        return initials;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Task task = tasks.get(position);

        // Done is checked before canceled, so a task flagged as both takes the done colour.
        if (task.getIsDone() == 1) {
            holder.taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_4a4a4a));
        } else if (task.getIsCanceled() == 1) {
            holder.taskTitle.setTextColor(mContext.getResources().getColor(R.color.color_red));
        }
        // BufferType.SPANNABLE makes getText() return a Spannable, which the cast on the next line
        // relies on; the strikethrough then covers the whole title, from 0 to its length.
        holder.taskTitle.setText(task.getTitle(), TextView.BufferType.SPANNABLE);
        Spannable spannableTitle = (Spannable) holder.taskTitle.getText();
        spannableTitle.setSpan(new StrikethroughSpan(), 0, task.getTitle().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        if (task.getDueDate() != null) {
            holder.taskDate.setVisibility(View.VISIBLE);

            // The due date is multiplied by 1000 to get the milliseconds Date expects, so a stored
            // value of 90 becomes 90000 ms; the long literal keeps the product in long arithmetic.
            long dueDateServer = task.getDueDate() * 1000L;
            Date today = new Date(dueDateServer);

            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            // The pattern gives an abbreviated weekday, a two-digit day, an abbreviated month and
            // a four-digit year, with names in the locale chosen by LanguageHandler.
            SimpleDateFormat simpleDate =  new SimpleDateFormat("EEE, dd MMM, yyyy", LanguageHandler.getCurrentLocale());
            String date = simpleDate.format(cal.getTime());
            holder.taskDate.setText(date);

            // Only an unfinished task whose due time is already earlier than now turns red; done
            // tasks and tasks not yet due use color_9b9b9b.
            if (task.getIsDone() == 0) {
                if(dueDateServer < Calendar.getInstance().getTimeInMillis()) {
                    holder.taskDate.setTextColor(mContext.getResources().getColor(R.color.color_red));
                } else {
                    holder.taskDate.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
                }
            } else {
                holder.taskDate.setTextColor(mContext.getResources().getColor(R.color.color_9b9b9b));
            }
        } else {
            // Without a due date, the date view is set to GONE, so it also takes no space in the
            // row.
            holder.taskDate.setVisibility(View.GONE);
        }

        // Chooses the party to show and to offer on tap. If the current user is the assignee, the
        // creator is chosen; if someone else is the assignee, that assignee is chosen. With no
        // assignee, the creator is chosen unless the creator is the current user, in which case
        // nobody is shown and participantJID stays empty.
        TaskUser assignedToUser = task.getAssignee();
        String participantJID = "";
        if (assignedToUser != null) {
            if (S.prefs.getUserID().equals(assignedToUser.getJid())) {
                // Remote user: sender

                participantJID = task.getCreator().getJid();
                TaskUser assignedByUser = task.getCreator();

                // A null or empty profile image URL falls back to initials; otherwise the image is
                // loaded with small_profile_placeholder as its placeholder.
                if (assignedByUser.getProfileImage() != null && !assignedByUser.getProfileImage().equals("")) {
                    holder.taskInitials.setVisibility(View.GONE);
                    holder.taskUserImage.setVisibility(View.VISIBLE);
                    holder.taskUserImage.setImageUrl(assignedByUser.getProfileImage(), R.drawable.small_profile_placeholder);
                } else {
                    holder.taskUserImage.setVisibility(View.GONE);
                    holder.taskInitials.setVisibility(View.VISIBLE);
                    holder.taskInitials.setText(getCreatorInitials(task.getCreator().getFname(), task.getCreator().getLname()));
                }
            } else {
                participantJID = assignedToUser.getJid();
                if (assignedToUser.getProfileImage() != null && !assignedToUser.getProfileImage().equals("")) {
                    holder.taskInitials.setVisibility(View.GONE);
                    holder.taskUserImage.setVisibility(View.VISIBLE);
                    holder.taskUserImage.setImageUrl(assignedToUser.getProfileImage(), R.drawable.small_profile_placeholder);
                } else {
                    holder.taskUserImage.setVisibility(View.GONE);
                    holder.taskInitials.setVisibility(View.VISIBLE);
                    holder.taskInitials.setText(getCreatorInitials(assignedToUser.getFname(), assignedToUser.getLname()));
                }
            }
        } else {
            if (!task.getCreator().getJid().equals(S.prefs.getUserID())) {

                participantJID = task.getCreator().getJid();
                TaskUser assignedByUser = task.getCreator();

                if (assignedByUser.getProfileImage() != null && !assignedByUser.getProfileImage().equals("")) {
                    holder.taskInitials.setVisibility(View.GONE);
                    holder.taskUserImage.setVisibility(View.VISIBLE);
                    holder.taskUserImage.setImageUrl(assignedByUser.getProfileImage(), R.drawable.small_profile_placeholder);
                } else {
                    holder.taskUserImage.setVisibility(View.GONE);
                    holder.taskInitials.setVisibility(View.VISIBLE);
                    holder.taskInitials.setText(getCreatorInitials(task.getCreator().getFname(), task.getCreator().getLname()));
                }
            } else {
                // Both views are GONE here, so the click listeners set below cannot fire with the
                // empty participantJID.
                holder.taskInitials.setVisibility(View.GONE);
                holder.taskUserImage.setVisibility(View.GONE);
            }
        }

        // The row click passes the Task object itself as an extra, so Task has to be Serializable
        // or Parcelable for putExtra to accept it.
        holder.taskItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ArchivedTaskDetails.class);
                intent.putExtra("task", task);
                mContext.startActivity(intent);
            }
        });

        // participantJID is reassigned above, so this final copy is what the anonymous listeners
        // can capture; the initials and the image both open the same options.
        final String finalParticipantJID = participantJID;
        holder.taskInitials.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                setParticipantOptions(finalParticipantJID);
            }
        });

        holder.taskUserImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                setParticipantOptions(finalParticipantJID);
            }
        });
    }

    /**
     * Looks the JID up in ContactsStore and returns without a dialog when the contact is the
     * current user. Otherwise it shows two items labelled with the contact's nickname, whose
     * positions match the switch below: 0 sends a message and 1 views the profile.
     */
    private void setParticipantOptions(String participantJID) {

        final User localUser = ContactsStore.getInstance().getContactByJID(participantJID);
        if (localUser.getUserId().equals(S.prefs.getUserID())) return;

        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        final String[] items = { mContext.getString(R.string.message_v1, localUser.getNickname()), mContext.getString(R.string.view_v1, localUser.getNickname())};

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {
                    case 0:
                        openChatActivity(localUser);
                        break;
                    case 1:
                        RayProfileActivity.openUserProfile(mContext, localUser);
                        break;
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Passes the contact's id, nickname, domain id and avatar URL under the keys participant,
     * nickname, domain_id and avatarurl, the same keys BottomTabsHandler puts in the bot
     * fragment's arguments.
     */
    private void openChatActivity(User localUser) {
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("participant", localUser.getUserId());
        intent.putExtra("nickname", localUser.getNickname());
        intent.putExtra("domain_id", localUser.getDomainId());
        intent.putExtra("avatarurl", localUser.getAvatarurl());
        mContext.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }
}
