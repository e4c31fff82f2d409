/*
 * Shows a paged list that mixes String section headers, Vehicle rows and a trailing loader row,
 * all held in the untyped dataSet that PaginationAdapter provides. setList replaces that list and
 * records whether REQUESTED vehicles get a separate highlighted layout. getItemViewType picks a
 * layout from each entry's runtime type, and onCreateViewHolder and onBindViewHolder turn that
 * choice into a holder and cast the entry back. Binding the loader row calls
 * listener.onScrollToBottom, so the next page is asked for once the loader is laid out. Button
 * taps on vehicle rows pass the bound Vehicle to listener.onClick.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemSecurityHighlightedValetBinding
import mobi.ixtevan.raylibrary.databinding.ItemSecurityValetBinding
import mobi.ixtevan.raylibrary.databinding.ItemTitleHeaderBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleStatus
import mobi.ixtevan.raylibrary.utils.kotlin.makeLinksWithSpan
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only need to
 * differ from one another.
 */
private const val ITEM_VIEW_TYPE_ITEM = 1
private const val ITEM_VIEW_TYPE_HIGHLIGHTED_REQUEST_ITEM = 2
private const val LOADER_VIEW_TYPE_ITEM = 3
private const val HEADER_TYPE_ITEM = 4

class SecurityValetAdapter(val listener: SecurityValetListener) : PaginationAdapter() {

    /**
     * Read by getItemViewType on each layout pass; setList updates it and then calls
     * notifyDataSetChanged, so rows already shown pick up the new setting.
     */
    private var withRequestsHighlighted: Boolean = false


    /**
     * Codes 1 to 4 are the only values getItemViewType returns, so the else branch throws only if
     * the two methods fall out of step.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_ITEM -> {
                val binding =
                    ItemSecurityValetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SecurityValetViewHolder(binding)
            }

            ITEM_VIEW_TYPE_HIGHLIGHTED_REQUEST_ITEM -> {
                val binding =
                    ItemSecurityHighlightedValetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SecurityValetHighlightedViewHolder(binding)
            }
            LOADER_VIEW_TYPE_ITEM -> ListLoaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_loader, parent, false)
            )
            HEADER_TYPE_ITEM -> TitleViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListLoaderViewHolder -> {
                // Runs on every bind of the loader row, including rebinds after
                // notifyDataSetChanged, so the listener may be called more than once for the same
                // page.
                listener.onScrollToBottom()
            }
            is TitleViewHolder -> {
                // The cast holds because getItemViewType returns HEADER_TYPE_ITEM only for String
                // entries.
                val value = dataSet[position] as String
                holder.bind(value)
            }
            is SecurityValetViewHolder -> {
                val item = dataSet[position] as Vehicle
                holder.bind(item)
            }

            is SecurityValetHighlightedViewHolder -> {
                val item = dataSet[position] as Vehicle
                holder.bind(item)
            }
        }
    }

    /**
     * Examples: with highlighting on, a Vehicle whose status is REQUESTED gives 2 and any other
     * Vehicle gives 1; with it off, every Vehicle gives 1; a String gives 4; a ListLoaderItem or
     * any other object gives 3.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is Vehicle -> {
                if (withRequestsHighlighted && (dataSet[position] as Vehicle).vehicleStatus == VehicleStatus.REQUESTED)
                    ITEM_VIEW_TYPE_HIGHLIGHTED_REQUEST_ITEM else ITEM_VIEW_TYPE_ITEM
            }
            is String -> HEADER_TYPE_ITEM
            else -> LOADER_VIEW_TYPE_ITEM
        }
    }

    /**
     * Example: setList(listOf("Today", v1, v2), addLoader = true) leaves four rows, header, two
     * vehicles, loader. Callers that leave out the flag turn highlighting off.
     */
    fun setList(dataSet: List<Any>, addLoader: Boolean, withRequestsHighlighted: Boolean = false) {
        this.withRequestsHighlighted = withRequestsHighlighted
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        if (addLoader) {
            this.dataSet.add(ListLoaderItem())
        }
        // The whole list is redrawn because the highlight flag can change the view type of rows
        // whose data did not change.
        notifyDataSetChanged()
    }

    /**
     * Standard vehicle row, whose buttons depend on the vehicle's status.
     */
    inner class SecurityValetViewHolder(val binding: ItemSecurityValetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Vehicle) {
            // Name of the first visitor on the last active visit; a null anywhere in the chain
            // sets null text, and the plate fallback below then fills it.
            binding.userNameText.text = item.lastActiveVisit?.visitVisitors?.getOrNull(0)?.visitor?.fullName
            val plateNum = item.plateNum
            val imageUrl = item.imageUrl
            if (!plateNum.isNullOrBlank()) {
                binding.plateText.setVisible()
                binding.plateText.text = plateNum
                // With no visitor name, the plate number also serves as the title.
                if (binding.userNameText.text.isNullOrBlank()){
                    binding.userNameText.text = plateNum
                }
            } else {
                binding.plateText.setGone()
            }

            if (!imageUrl.isNullOrBlank()) {
                // The view's current text becomes the link text, and tapping it opens the vehicle
                // image full screen.
                binding.viewImageText.makeLinksWithSpan(
                    arrayOf(binding.viewImageText.text.toString()),
                    arrayOf<ClickableSpan>(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ImageZoomInOutActivity.openImage(binding.root.context, R.string.vehicle, imageUrl)
                        }
                    })
                )
                binding.viewImageText.setVisible()
            } else binding.viewImageText.setGone()

            // The bullet separates the plate and the image link, so it shows only when both are
            // present.
            binding.bulletText.visibility = if (!plateNum.isNullOrBlank() && !imageUrl.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Each branch sets both buttons' visibility, and the tonal button's text and icon,
            // because recycled holders keep whatever an earlier vehicle left; the icon is cleared
            // so a READY row's QR icon does not carry over.
            when (item.vehicleStatus) {
                VehicleStatus.READY -> {
                    binding.actionBtn.setGone()
                    binding.tonalActionBtn.text = binding.root.context.getString(R.string.scan_qr)
                    binding.tonalActionBtn.icon =
                        ContextCompat.getDrawable(binding.root.context, R.drawable.ic_qr_code_scanner)
                    binding.tonalActionBtn.setVisible()
                }

                VehicleStatus.REQUESTED -> {
                    binding.actionBtn.setVisible()
                    binding.tonalActionBtn.setGone()
                }

                VehicleStatus.PREPARING -> {
                    binding.actionBtn.setGone()
                    binding.tonalActionBtn.text = binding.root.context.getString(R.string.set_ready)
                    binding.tonalActionBtn.icon = null
                    binding.tonalActionBtn.setVisible()
                }

                VehicleStatus.NONE,
                VehicleStatus.DROPPED_OFF -> {
                    binding.actionBtn.setGone()
                    binding.tonalActionBtn.text = binding.root.context.getString(R.string.request_car)
                    binding.tonalActionBtn.icon = null
                    binding.tonalActionBtn.setVisible()
                }

                else -> {
                    binding.actionBtn.setGone()
                    binding.tonalActionBtn.setGone()
                }
            }
            // Both buttons go to the same callback with the Vehicle, and the listener decides what
            // to do. They are set again on every bind so a recycled holder acts on its current
            // item.
            binding.actionBtn.setOnClickListener { listener.onClick(item) }
            binding.tonalActionBtn.setOnClickListener { listener.onClick(item) }
        }

    }

    /**
     * Used only for REQUESTED vehicles while highlighting is on, so it has no status switch and
     * always wires its single action button.
     */
    inner class SecurityValetHighlightedViewHolder(val binding: ItemSecurityHighlightedValetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Vehicle) {
            binding.userNameText.text = item.lastActiveVisit?.visitVisitors?.getOrNull(0)?.visitor?.fullName
            binding.actionBtn.setOnClickListener { listener.onClick(item) }
            val plateNum = item.plateNum
            val imageUrl = item.imageUrl
            if (!plateNum.isNullOrBlank()) {
                binding.plateText.setVisible()
                binding.plateText.text = plateNum
                if (binding.userNameText.text.isNullOrBlank()){
                    binding.userNameText.text = plateNum
                }
            } else {
                binding.plateText.setGone()
            }

            if (!imageUrl.isNullOrBlank()) {
                binding.viewImageText.makeLinksWithSpan(
                    arrayOf(binding.viewImageText.text.toString()),
                    arrayOf<ClickableSpan>(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            ImageZoomInOutActivity.openImage(binding.root.context, R.string.vehicle, imageUrl)
                        }
                    })
                )
                binding.viewImageText.setVisible()
            } else binding.viewImageText.setGone()

            binding.bulletText.visibility = if (!plateNum.isNullOrBlank() && !imageUrl.isNullOrBlank()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    /**
     * Header row; bind takes whatever String sits in dataSet at that position.
     */
    class TitleViewHolder(val binding: ItemTitleHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: String) {
            binding.titleText.text = date
        }

        companion object {
            /**
             * Inflates without attaching to the parent, since RecyclerView adds the view itself.
             */
            fun from(parent: ViewGroup): TitleViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemTitleHeaderBinding.inflate(layoutInflater, parent, false)
                return TitleViewHolder(binding)
            }
        }
    }
}
