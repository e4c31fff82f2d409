/*
 * Shows a row with a comment's reply count, tinted and indented by reply depth, that asks the
 * presenter to load those replies when tapped. setContent stores the CommentReplies, resets the
 * row and binds it. A tap passes the view itself to presenter.getReplies and shows the loader.
 * setupInitialState restores the idle look.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import mobi.ixtevan.raylibrary.databinding.ViewCommentRepliesBinding
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsContract
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsUtils

class CommentRepliesView : RelativeLayout {

    private lateinit var binding: ViewCommentRepliesBinding
    /**
     * Assigned only in setContent, so reading it earlier throws.
     */
    lateinit var commentReplies: CommentReplies

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        // The layout is attached to this view, so its root's params are
        // RelativeLayout.LayoutParams, which the cast in setContent relies on.
        binding = ViewCommentRepliesBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setContent(presenter: CommentsContract.Presenter, commentReplies: CommentReplies) {
        this.commentReplies = commentReplies
        // Resets any loading state left from an earlier tap before new content is bound.
        setupInitialState()

        binding.coloredTag.setBackgroundResource(CommentsUtils.getColorForDepth(commentReplies.depth))
        binding.repliesCount.text = commentReplies.repliesCount
        // Indent the view according to the reply depth
        val params = binding.root.layoutParams as LayoutParams
        // Margin is in raw pixels, for example depth 2 gives 84.
        params.marginStart = commentReplies.depth * 42
        binding.root.layoutParams = params

        binding.root.setOnClickListener {
            // Blocks repeat taps from requesting replies twice until setupInitialState re-enables
            // the row.
            binding.root.isEnabled = false
            presenter.getReplies(this)
            binding.repliesCount.visibility = GONE
            binding.loader.visibility = VISIBLE
        }
    }

    fun setupInitialState() {
        binding.repliesCount.visibility = VISIBLE
        binding.loader.visibility = GONE
        binding.root.isEnabled = true
    }
}
