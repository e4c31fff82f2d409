/*
 * All three constructors share init, which inflates the layout once. setMember fills in the name,
 * the email and the remove icon, and keeps the member so getMember can return it.
 */
package mobi.ixtevan.raylibrary.customviews.leasemember;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.ixtevan.raylibrary.databinding.ViewLeaseMemberBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;

/**
 * One row of the lease members screen: the member's name and email, and a remove icon that asks
 * the callback to delete the member.
 */
public class LeaseMemberView extends ConstraintLayout {

    private ViewLeaseMemberBinding binding;
    private LeaseMember member;

    public LeaseMemberView(Context context) {
        super(context);
        init();
    }

    public LeaseMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LeaseMemberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // attachToRoot true makes the inflated layout this view's content. setMember uses the
        // binding's fields.
        binding = ViewLeaseMemberBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public LeaseMember getMember() {
        return member;
    }

    /**
     * A null member draws nothing. Without a callback the remove icon is hidden.
     */
    public void setMember(LeaseMember member, LeaseMemberCallback callback) {
        // The previous member and everything it drew stay in place.
        if (member == null) return;
        this.member = member;
        binding.memberName.setText(member.getFullName());
        // Both branches set the visibility, so calling setMember again for another member never
        // leaves the earlier member's state behind.
        if (TextUtils.isEmpty(member.getEmail())) {
            binding.memberEmail.setVisibility(GONE);
        } else {
            binding.memberEmail.setVisibility(VISIBLE);
            binding.memberEmail.setText(member.getEmail());
        }
        if (callback != null) {
            binding.removeMember.setVisibility(VISIBLE);
            // The lambda captures this member, so the tap deletes the member shown when the
            // listener was set.
            binding.removeMember.setOnClickListener(v -> callback.deleteMember(member));
        } else {
            binding.removeMember.setVisibility(GONE);
            // Clearing the listener drops any earlier callback, so a hidden icon can no longer
            // report the old member.
            binding.removeMember.setOnClickListener(null);
        }
    }
}
