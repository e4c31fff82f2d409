/*
 * Shows the user's units as a paged RecyclerView list. Each row shows the unit's image, name,
 * first balance and lease end date, and a click on a row goes to the listener. The data set mixes
 * UserUnit entries with other entries that stand for the loading row. getItemViewType tells the
 * two apart, onCreateViewHolder builds the matching holder, and binding a loading row asks the
 * listener for the next page.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.UserUnitViewItemBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * View type codes. Only the fact that they differ matters, but getItemViewType and
 * onCreateViewHolder must use the same values.
 */
private const val ITEM_VIEW_TYPE_ITEM = 1
private const val LOADER_VIEW_TYPE_ITEM = 2

class MyUnitsAdapter(val listener: MyUnitsListener) : PaginationAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_ITEM -> {
                val binding = UserUnitViewItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(binding)
            }

            LOADER_VIEW_TYPE_ITEM -> ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loader,
                    parent,
                    false
                )
            )

            else -> {
                // getItemViewType returns only the two codes above, so any other value means the
                // two methods no longer agree.
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bind(listener, dataSet[position] as UserUnit)
            }

            is ListLoaderViewHolder -> {
                // A loader row is bound only when it comes into view, so binding it is what asks
                // the listener for the next page.
                listener.onScrollToBottom()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a UserUnit is treated as the loader, whatever its actual type.
        return if (dataSet[position] is UserUnit) {
            ITEM_VIEW_TYPE_ITEM
        } else {
            LOADER_VIEW_TYPE_ITEM
        }
    }

    inner class ViewHolder(val binding: UserUnitViewItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SimpleDateFormat")
        fun bind(clickListener: MyUnitsListener, userUnit: UserUnit) {
            binding.apply {
                // The balance is shown only when the domain has the "balances" feature, and only
                // the unit's first balance is used; otherwise it is null.
                balance = if (DomainManager.hasFeature("balances")) {
                    userUnit.unitBalances.firstOrNull()?.balance
                } else {
                    null
                }


                // The image is loaded only if the first image has a URL. With no images, nothing
                // is set on the view.
                userUnit.images.firstOrNull()?.url?.let {
                    unitImage.setGlideImageUrl(it, R.drawable.loading_animation)
                }

                unitName.text = userUnit.name


                if (userUnit.hasActiveLease()) {
                    // Even when the unit has an active lease, the date text is empty if no lease
                    // has status 3 or that lease has no end time.
                    val lease = userUnit.leases.firstOrNull { it.status == 3 }
                    // Takes the device locale's medium date pattern, so the end time is printed in
                    // the user's local style.
                    val format: SimpleDateFormat =
                        SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM) as SimpleDateFormat
                    val pattern: String = format.toPattern()
                    leaseEndDateValue.text = lease?.endTime?.let { endTime ->
                        StringDateConverter.formatDateUTCFromApiWithOutputFormat(
                            endTime,
                            pattern
                        )
                    }
                    leaseEndDate.setVisible()
                } else {
                    leaseEndDate.setGone()
                }

                root.setOnClickListener { clickListener.onClick(userUnit) }
            }
        }
    }
}
