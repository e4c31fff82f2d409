/*
 * Displays a paged list of company members: each CompanyMember in dataSet gets a member row and
 * any other entry gets a loader row. getItemViewType picks the type from the entry's class,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder either fills a member row
 * or, when the loader row is bound, asks the listener for more items. Member rows load the avatar,
 * fall back to initials or a placeholder, and report taps with the item and its position.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemCompanyMemberBinding
import mobi.ixtevan.raylibrary.features.companies.model.CompanyMember
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class CompanyMemberAdapter(
    val listener: CompanyMemberListener
) : PaginationAdapter() {

    /**
     * Types 1 and 2 must match getItemViewType; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val itemBinding = ItemCompanyMemberBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MemberViewHolder(itemBinding)
            }
            2 ->
                ListLoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                )
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            // The loader row being bound means the end of the list was reached
            listener.onScrollToBottom()
        } else if (holder is MemberViewHolder) {
            // The cast holds because type 1 is returned only for CompanyMember entries.
            val member = dataSet[position] as CompanyMember
            holder.bind(listener, member, position)
        }
    }

    /**
     * For example, entries [member, member, X], where X is not a CompanyMember, give types 1, 1,
     * 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is CompanyMember) {
            1
        } else
            2
    }

    inner class MemberViewHolder(val binding: ItemCompanyMemberBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: CompanyMemberListener, item: CompanyMember, position: Int) {
            binding.member = item

            // Load profile icon
            binding.profileIcon.initialsCard.setGone()
            binding.profileIcon.itemIconImage.setVisible()
            binding.profileIcon.itemIconImage.setGlideImageUrl(
                item.profile.image,
                R.drawable.profile_placeholder_big,
                failureCallback = {
                    if (item.profile.initials.isNullOrEmpty()) {
                        binding.profileIcon.itemIconImage.setImageResource(R.drawable.profile_placeholder_big)
                        binding.profileIcon.initialsCard.setGone()
                        binding.profileIcon.itemIconImage.setVisible()
                    } else {
                        binding.profileIcon.itemIconImage.setGone()
                        binding.profileIcon.initialsText.text = item.profile.initials
                        binding.profileIcon.initialsCard.setVisible()
                    }
                }
            )

            // The listener receives the position captured when this row was bound.
            binding.contentContainer.setOnClickListener { clickListener.onClick(item, position) }
        }
    }
}
