/*
 * Lists the users passed in through the intent in a RecyclerView. preGUI reads the title and the
 * member list, toolbarConfig turns the title into the toolbar heading, and postGUI hands the list
 * to the nested MembersAdapter. The adapter binds each User to a row with a picture and a name. It
 * keeps a reference to the same list it was given, and nothing reloads that list after the adapter
 * is created.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.User;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The members of a community entity, opened from CommunityProfileActivity with the entity's title
 * in "company_name" (shown as the toolbar title) and its members in "members". Each row shows the
 * member's picture and full name; it fetches nothing itself.
 */
public class ViewMembersActivity extends RayBaseActivity {

    private String companyName;
    /**
     * Starts as an empty list, so a missing extra gives an empty screen; an extra that is present
     * but holds null replaces it with null, which getItemCount treats as zero rows.
     */
    private ArrayList<User> members = new ArrayList<>();
    private RecyclerView membersRecyclerView;

    @SuppressWarnings("unchecked")
    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        companyName = getIntent().getStringExtra("company_name");
        if (getIntent().hasExtra("members")) {
            members = (ArrayList<User>) getIntent().getSerializableExtra("members");
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Falls back to the generic members string when no name was passed.
        return new ToolbarConfig(companyName != null ? companyName : getString(R.string.members), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_view_members;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        membersRecyclerView = findViewById(R.id.recyclerView_members);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // The layout manager is set before the adapter, since a RecyclerView without one lays out
        // no rows.
        membersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        membersRecyclerView.setAdapter(new MembersAdapter(members));
    }

    @Override
    public String getGAName() {
        return "Community Members Screen";
    }

    /**
     * Static, so it holds no reference to the activity and depends only on the list it is given.
     */
    private static class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.ViewHolder> {

        private final ArrayList<User> members;

        MembersAdapter(ArrayList<User> members) {
            this.members = members;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent only for layout params and not attached, since
            // RecyclerView attaches the holder's view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            User member = members.get(position);
            // Members with a profile show its full name and image; without a profile, the username
            // is used as the name.
            if (member.getProfile() != null) {
                holder.nameTextView.setText(member.getProfile().getFullname());
                holder.imageView.setImageUrl(member.getProfile().getImage());
            } else {
                holder.nameTextView.setText(member.getUsername());
            }
        }

        @Override
        public int getItemCount() {
            // Checks for null because members is null when the extra held null.
            return members == null ? 0 : members.size();
        }

        /**
         * Looks up the two row views once per holder, so binding a row does not search its views
         * again.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {

            private final CustomImageView imageView;
            private final TextView nameTextView;

            ViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imageView_member);
                nameTextView = itemView.findViewById(R.id.textView_member_name);
            }
        }
    }
}
