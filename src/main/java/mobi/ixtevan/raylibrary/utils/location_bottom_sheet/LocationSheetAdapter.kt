/*
 * Binds location items to radio rows and keeps one checked position in the adapter. A click stores
 * the new position, reports the item and position to callBack, then rebinds every row so that only
 * the new row stays checked.
 */
package mobi.ixtevan.raylibrary.utils.location_bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.databinding.ItemLocationSheetBinding

class LocationSheetAdapter(
    var selectedLocationPosition: Int,
    val locations: List<LocationSheetItem>,
    val callBack: (location: LocationSheetItem, position: Int) -> Unit
) : ListAdapter<LocationSheetItem, LocationSheetAdapter.ViewHolder>(LocationSheetDiffCallback()) {


    /**
     * Rows come from the fixed locations list rather than from a submitted list, so both the count
     * and the lookup read it.
     */
    override fun getItemCount() = locations.size

    operator fun get(position: Int) = locations[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemLocationSheetBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(this[position], callBack)
    }

    inner class ViewHolder(val binding: ItemLocationSheetBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LocationSheetItem, callBack: (locationSheet: LocationSheetItem, position: Int) -> Unit) {
            binding.locationRadio.text = item.name
            // bindingAdapterPosition is read at bind time and again at click time rather than
            // captured, so it gives the row's current position.
            binding.locationRadio.isChecked = bindingAdapterPosition == selectedLocationPosition
            binding.locationRadio.setOnClickListener {
                selectedLocationPosition = bindingAdapterPosition
                callBack(item, bindingAdapterPosition)
                // A full rebind clears the row checked earlier, whose position is not tracked
                // separately.
                notifyDataSetChanged()
            }
        }
    }
}
