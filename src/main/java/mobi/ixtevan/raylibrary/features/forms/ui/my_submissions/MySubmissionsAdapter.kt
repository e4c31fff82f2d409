/*
 * Shows a paged list of form submissions mixed with date header rows and a loader row.
 * getItemViewType picks the row kind from the runtime type of each dataSet entry.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it. Binding the
 * loader row tells the listener that the end of the list was reached. Submission rows show or hide
 * their reporter, location, role and rating views based on receiverAs, formState, the feature's
 * settings and the signed-in user's id, and a tap on a row is passed to listener.onClick.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemReportedFormBinding
import mobi.ixtevan.raylibrary.databinding.ItemTitleHeaderBinding
import mobi.ixtevan.raylibrary.features.forms.FormReceiveAs
import mobi.ixtevan.raylibrary.features.forms.model.FormState
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.features.forms.utils.FormChipUtils
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

private const val ITEM_VIEW_TYPE_ITEM = 1
private const val HEADER_TYPE_ITEM = 2
private const val LOADER_VIEW_TYPE_ITEM = 3

/**
 * feature is only read for its star rating setting, so a null feature counts as rating being
 * allowed.
 */
class MySubmissionsAdapter(val feature: Feature?, val listener: MySubmissionsListener) : PaginationAdapter() {
    override fun getItemViewType(position: Int): Int {
        // Entries that are neither a FormSubmission nor a String become loader rows, whatever
        // their type.
        return when (dataSet[position]) {
            is FormSubmission -> ITEM_VIEW_TYPE_ITEM
            is String -> HEADER_TYPE_ITEM
            else -> LOADER_VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_ITEM -> {
                val binding = ItemReportedFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MySubmissionViewHolder(binding)
            }
            HEADER_TYPE_ITEM -> TitleViewHolder.from(parent)
            LOADER_VIEW_TYPE_ITEM -> ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loader row calls onScrollToBottom each time it is bound, which happens again
        // whenever it is recycled back into view.
        when (holder) {
            is ListLoaderViewHolder -> listener.onScrollToBottom()
            is TitleViewHolder -> {
                // This cast holds because getItemViewType returned the header type only for String
                // entries at this position.
                val date = dataSet[position] as String
                holder.bind(date)
            }
            is MySubmissionViewHolder -> {
                val formSubmission = dataSet[position] as FormSubmission
                holder.bind(formSubmission)
            }
        }
    }

    inner class MySubmissionViewHolder(val binding: ItemReportedFormBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FormSubmission) {
            binding.apply {
                formStatusChip.text = item.status

                categoryNameTextview.text = item.getCategoryName()
                categoryImage.setGlideImageUrl(item.getCategoryImageUrl(), R.drawable.icon_handyman)

                FormChipUtils.setStatus(formStatusChip, item.status, item.formState)

                setReporter(root.context, item.type, item.receiverAs, item.getTaskReporter(), item.getBehalfOfReporter())

                setLocation(item.receiverAs, item.userAddress)

                subCategoryText.text = item.getTaskTitleFromCategoryAndId()

                // A missing or repeated title moves the subcategory text up into the title. For
                // example, taskTitle "leak" with subcategory "Leak" makes the title "Leak", and
                // the subcategory line then shows the generic title string.
                if (item.taskTitle.isNullOrEmpty() || item.taskTitle.contentEquals(subCategoryText.text, true)) {
                    textViewFormTitle.text = subCategoryText.text
                    subCategoryText.text = root.context.getString(R.string.title)
                } else {
                    textViewFormTitle.text = item.taskTitle
                }

                // If taskTime cannot be parsed, the trace is printed and the date view keeps the
                // text it already had.
                try {
                    textViewReportedDate.text = StringDateConverter.getDateFromSeconds(
                        item.taskTime,
                        StringDateConverter.DISPLAY_DAY_MONTH_TIME_FORMAT
                    )
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }

                // A null receiverAs is passed on as 0.
                setTextViewerType(textViewFormCase, item.receiverAs ?: 0, item.isAssigneeOrManager())

                setRating(item)

                root.setOnClickListener {
                    listener.onClick(item)
                }
            }
        }

        /**
         * Type 0 shows userName as it is, even when it is null or empty. Other types depend on the
         * receiver kind. Non-regular receivers get a "by" line, or an "on behalf" line when
         * behalfOfUser is set. Regular receivers get the plain name, and the view is hidden when
         * the name is empty.
         */
        private fun setReporter(
            context: Context,
            type: Int,
            receiverAs: Int?,
            userName: String?,
            behalfOfUser: String?,
        ) {
            // Holders are reused, so visibility is reset here before a branch may hide it again.
            binding.reporterTextview.setVisible()

            if (type == 0) {
                binding.reporterTextview.text = userName
            } else if (FormReceiveAs.getByValue(receiverAs ?: 0) != FormReceiveAs.RECEIVE_AS_REGULAR) {
                if (userName.isNullOrEmpty()) {
                    // For non-regular receivers an empty name hides the reporter view.
                    binding.reporterTextview.setGone()
                } else if (behalfOfUser.isNullOrEmpty()) {
                    binding.reporterTextview.text = context.getString(R.string.by_v1, userName)
                } else {
                    binding.reporterTextview.text = context.getString(R.string.forms__v1_on_behalf_v2, userName, behalfOfUser)
                }
            } else {
                if (userName.isNullOrEmpty()) {
                    binding.reporterTextview.setGone()
                } else {
                    binding.reporterTextview.text = userName
                }
            }
        }

        private fun setLocation(receiverAs: Int?, userAddress: String?) {
            // Viewers never see the location, and an empty address hides both the label and the
            // text.
            if (FormReceiveAs.getByValue(receiverAs ?: 0) == FormReceiveAs.RECEIVE_AS_VIEWER || userAddress.isNullOrEmpty()) {
                binding.locationLabelText.setGone()
                binding.locationText.setGone()
            } else {
                binding.locationText.text = userAddress
                binding.locationLabelText.setVisible()
                binding.locationText.setVisible()
            }
        }

        /**
         * The role label appears only when isReceived is true. MANAGER and REGULAR both show the
         * manager string, and a value that getByValue cannot map hides the view.
         */
        fun setTextViewerType(
            textView: TextView,
            receiveAs: Int,
            isReceived: Boolean,
        ) {
            if (isReceived) {
                textView.setVisible()
                when (FormReceiveAs.getByValue(receiveAs)) {
                    FormReceiveAs.RECEIVE_AS_VIEWER -> textView.setText(R.string.viewer)
                    FormReceiveAs.RECEIVE_AS_ASSIGNEE -> textView.setText(R.string.assignee)
                    FormReceiveAs.RECEIVE_AS_MANAGER, FormReceiveAs.RECEIVE_AS_REGULAR -> textView.setText(R.string.manager)
                    FormReceiveAs.RECEIVE_AS_ADMIN -> textView.setText(R.string.admin)
                    null -> textView.setGone()
                }
            } else {
                textView.setGone()
            }
        }

        /**
         * There are three layouts. If the user may rate and already has, the filled bar shows the
         * stored rating. If they may rate but have not, the prompt and an empty bar are shown.
         * Otherwise every rating view is hidden, including the divider.
         */
        private fun setRating(formSubmission: FormSubmission) {
            if (canStarRating(formSubmission)) {
                if (formSubmission.rating > 0) {
                    binding.ratingDivider.setVisible()
                    binding.starRatingBarFilled.rating = formSubmission.rating.toFloat()
                    binding.starRatingBarFilled.setVisible()
                    binding.rateDescText.setGone()
                    binding.starRatingBar.setGone()
                } else {
                    binding.ratingDivider.setVisible()
                    binding.rateDescText.setVisible()
                    binding.starRatingBar.setVisible()
                    binding.starRatingBarFilled.setGone()
                }
            } else {
                binding.ratingDivider.setGone()
                binding.rateDescText.setGone()
                binding.starRatingBar.setGone()
                binding.starRatingBarFilled.setGone()
            }
        }

        private fun canStarRating(formSubmission: FormSubmission): Boolean {
            val isArchivedState = formSubmission.formState == FormState.IS_ARCHIVED
            // Settings and the user profile are only consulted for archived submissions
            val canStarRating = isArchivedState && (feature?.settings?.isCanStarRating ?: true)

            // The current profile id must equal the submitter's userId or behalfOfUser. For
            // example, userId 7, behalfOfUser null and profile id 7 gives true. A null
            // behalfOfUser becomes -1, so it matches only a profile id of -1.
            val starAble = canStarRating &&
                listOf(formSubmission.userId, formSubmission.behalfOfUser ?: -1)
                    .contains(S.prefs.userProfile.id)

            return starAble
        }
    }

    /**
     * Header rows always hide their divider and show the date string exactly as given.
     */
    class TitleViewHolder(val binding: ItemTitleHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(date: String) {
            binding.divider.setGone()
            binding.titleText.text = date
        }

        companion object {
            /**
             * The view is inflated without attaching it to parent, because the RecyclerView
             * attaches holder views itself.
             */
            fun from(parent: ViewGroup): TitleViewHolder {
                val binding = ItemTitleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                return TitleViewHolder(binding)
            }
        }
    }
}
