/*
 * Shows a list of Amenity items as rows of a RecyclerView, each row an ItemAmenityBinding
 * data-bound to its item. ListAdapter compares each submitted list with the previous one through
 * AmenityDiffCallback, and the ViewHolder is built only through its from factory, then filled by
 * bind.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemAmenityBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Amenity

class AmenitiesAdapter : ListAdapter<Amenity, AmenitiesAdapter.ViewHolder>(AmenityDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder private constructor(val binding: ItemAmenityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Amenity) {
            binding.amenity = item
            // Applies the binding at once rather than on the next frame, so a recycled row is
            // measured with this item's data and not the previous one's.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The parent supplies layout params while attachToParent stays false, since
                // RecyclerView attaches the row view itself.
                val binding = ItemAmenityBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
