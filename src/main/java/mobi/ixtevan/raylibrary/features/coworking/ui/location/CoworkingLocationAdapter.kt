/*
 * Shows coworking locations as radio buttons and keeps one row checked: the row whose position
 * equals selectedLocationPosition. Rows are read from the constructor's locations list rather than
 * from the ListAdapter's own list, so getItemCount and get both index that list. A tap stores the
 * tapped position, passes the item and position to callBack, then redraws every row.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.location

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemCoworkingLocationBinding
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation

class CoworkingLocationAdapter(
    var selectedLocationPosition: Int,
    val locations: List<CoworkingLocation>,
    val callBack: (CoworkingLocation, Int) -> Unit,
) : ListAdapter<CoworkingLocation, CoworkingLocationAdapter.ViewHolder>(
    CoworkingLocationDiffCallback()
) {

    override fun getItemCount(): Int {
        return locations.size
    }

    operator fun get(position: Int): CoworkingLocation {
        return locations[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemCoworkingLocationBinding = ItemCoworkingLocationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(get(position), callBack)
    }

    inner class ViewHolder(val binding: ItemCoworkingLocationBinding) :
        RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: CoworkingLocation, callBack: (CoworkingLocation, Int) -> Unit) {
            binding.locationRadio.text = item.name
            binding.locationRadio.isChecked = bindingAdapterPosition == selectedLocationPosition
            binding.locationRadio.setOnClickListener {
                selectedLocationPosition = bindingAdapterPosition
                callBack(item, bindingAdapterPosition)
                // Redrawing all rows lets bind uncheck the old row. With a selection of 2 and a
                // tap on 0, row 2 rebinds as unchecked and row 0 as checked.
                notifyDataSetChanged()
            }
        }
    }
}
