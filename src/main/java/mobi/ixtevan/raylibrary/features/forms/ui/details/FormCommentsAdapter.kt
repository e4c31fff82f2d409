/*
 * Binds each comment of a submitted form into an item_comment row: author name, avatar or
 * initials, relative time, linkified body, and one tappable row per attachment. The diff callback
 * treats comments with the same id as the same item, and rebinds a row only when the whole Comment
 * value differs. Tapping an attachment row checks a shared preferences map of downloaded paths,
 * keyed by the attachment id as a string. If the id is in the map, the stored file is opened; if
 * not, the label switches to a loading text and a DownloadTask is started for the attachment URL.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import android.text.util.Linkify
import android.view.LayoutInflater
import mobi.ixtevan.raylibrary.Download.DownloadTask
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder
import mobi.ixtevan.raylibrary.databinding.ItemCommentBinding
import mobi.ixtevan.raylibrary.`object`.CommentAttachment
import mobi.ixtevan.raylibrary.features.forms.model.Comment
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.DateTimeHelper
import mobi.ixtevan.raylibrary.utils.kotlin.setImageOrInitials
import mobi.ixtevan.rayui.FFTextView

class FormCommentsAdapter(listener: AdapterListener<Comment>, diffCallback: BaseAdapterDiffCallback<Comment> = object : BaseAdapterDiffCallback<Comment>() {
    override fun areItemsTheSame(oldItem: Comment, newItem: Comment) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Comment, newItem: Comment) = oldItem == newItem
}) : BaseRecyclerViewAdapter<Comment>(listener, diffCallback) {
    override fun getLayoutRes(viewType: Int) = R.layout.item_comment

    override fun onBindViewHolder(holder: DataBindingViewHolder<Comment>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding as ItemCommentBinding
        val context = binding.root.context
        val item = getItem(position)
        // The profile display name is used only when nameUser is null, so an empty nameUser still
        // wins and shows a blank name.
        binding.textViewUsername.text = item.nameUser ?: item.profile?.displayName
        val profileIcon = binding.profileIcon
        profileIcon.itemIconImage.setImageOrInitials(
                profileIcon,
                item.profile?.image,
                item.profile?.initials,
                R.drawable.profile_placeholder_big)
        try {
            // item.date must be a numeric string of epoch time. A non-numeric value throws
            // NumberFormatException, which is caught so the rest of the row still binds, but the
            // time text keeps whatever the recycled view last showed.
            binding.textViewTime.text = DateTimeHelper.getLastActionTimeText(context, item.date.toLong())
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        binding.textViewCommentBody.text = item.comment
        Linkify.addLinks(binding.textViewCommentBody, Linkify.WEB_URLS)
        // Rows are recycled, so the attachment views added for an earlier comment must be cleared
        // first, or they would pile up across binds.
        binding.layoutCommentAttachments.removeAllViews()
        val attachments = item.attachments ?: listOf()
        if (attachments.isNotEmpty()) {
            for (i in attachments.indices) {
                val attachment = attachments[i].attachment
                val root = LayoutInflater.from(context).inflate(R.layout.item_attachment, null)
                val tv = root.findViewById<FFTextView>(R.id.textView_attachment_name)
                // Labels are numbered from 1, so the third attachment in the list is formatted
                // with the argument 3.
                val tvText = context.getString(R.string.attachment_v1, i + 1)
                tv.text = tvText
                root.setOnClickListener {
                    val commentsAttachmentsPaths = S.prefs.commentsAttachmentsPaths
                    // The map is read at tap time, not at bind time, so a file that finished
                    // downloading after the row was bound is opened directly.
                    if (commentsAttachmentsPaths.containsKey(attachment.id.toString())) {
                        DownloadTask.openFile(context, commentsAttachmentsPaths[attachment.id.toString()])
                    } else {
                        tv.setText(R.string.loading)
                        DownloadTask(context, CommentAttachment(attachment.id.toString(), attachment.attachUrl, attachment.attachType), tvText, tv).execute(attachment.attachUrl)
                    }
                }
                binding.layoutCommentAttachments.addView(root)
            }
        }
    }
}
