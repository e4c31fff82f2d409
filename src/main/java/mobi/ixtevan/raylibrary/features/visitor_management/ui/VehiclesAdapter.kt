/*
 * Shows a list of Vehicle items in a RecyclerView, where every row is bound through
 * ItemVehicleBinding under a single view type. The list and listener are fixed at construction.
 * onBindViewHolder looks up the item by position and hands it to the holder. The holder sends a
 * row click to the listener and shows the remove view only when isSelectable is true.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemVehicleBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle

/**
 * The only view type: getItemViewType always returns it, and onCreateViewHolder throws for any
 * other value.
 */
private const val ITEM_VEHICLE = 1

class VehiclesAdapter(
    val data: List<Vehicle>,
    val listener: VehiclesListener,
    val isSelectable: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class VehicleViewHolder(val binding: ItemVehicleBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: VehiclesListener, item: Vehicle) {
            binding.vehicle = item
            binding.root.setOnClickListener {
                clickListener.onClick(item)
            }
            binding.remove.visibility = if (isSelectable) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VEHICLE -> VehicleViewHolder(ItemVehicleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        (holder as VehicleViewHolder).bind(listener, item)
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM_VEHICLE
    }

    override fun getItemCount() = data.size
}
