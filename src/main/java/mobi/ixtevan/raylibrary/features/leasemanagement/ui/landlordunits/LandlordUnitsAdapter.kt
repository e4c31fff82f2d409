/*
 * Adapts a paged list of landlord units to rows: every entry that is a MarketplaceUnit becomes a
 * unit card, and anything else becomes a loader row. Binding the loader row asks the callback for
 * the next page. A click on a card hands its unit to the callback.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemLandlordUnitBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit

class LandlordUnitsAdapter(private val callback: Callback): PaginationAdapter() {

    private val typeLoader = 1
    private val typeUnit = 2

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a MarketplaceUnit, such as a loader marker, is laid out as a
        // loader row.
        return if (dataSet[position] is MarketplaceUnit) return typeUnit else typeLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if ( viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else {
            val binding = ItemLandlordUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LeaseUnitItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ListLoaderViewHolder) {
            // Fires each time the loader row is bound, so it can fire again for the same page when
            // that row is rebound.
            callback.onScrolledToBottom()
        } else if (viewHolder is LandlordUnitsAdapter.LeaseUnitItemViewHolder) {
            // The cast holds because only MarketplaceUnit entries get the unit view type.
            val unit = dataSet[position] as MarketplaceUnit
            viewHolder.binding.title.text = unit.name
            // Holders are reused, so a unit with no building gets empty location text.
            viewHolder.binding.location.text = unit.building?.name ?: ""
            // Only the first image is shown; with none, the placeholder replaces whatever image
            // the reused holder had.
            if (unit.images.isNotEmpty()) {
                viewHolder.binding.image.setImageUrl(unit.images[0].url)
            } else {
                viewHolder.binding.image.setImageResource(R.drawable.place_holder)
            }
            // Reset on every bind so a reused holder reports the unit now at its position.
            viewHolder.binding.root.setOnClickListener {
                callback.onUnitClicked(unit)
            }

        }
    }

    interface Callback  {
        fun onScrolledToBottom()
        fun onUnitClicked(unit: MarketplaceUnit)
    }

    class LeaseUnitItemViewHolder(val binding: ItemLandlordUnitBinding): RecyclerView.ViewHolder(binding.root)
}
