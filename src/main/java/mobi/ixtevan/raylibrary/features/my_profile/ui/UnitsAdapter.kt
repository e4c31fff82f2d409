/*
 * Shows each UserUnit as one line of text in a list that uses the profile unit sheet layout. After
 * the base adapter binds the holder, onBindViewHolder rewrites content_text with the building name
 * and a comma, then the unit name.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.widget.TextView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit

class UnitsAdapter(
    listener: AdapterListener<UserUnit>,
    diffCallback: BaseAdapterDiffCallback<UserUnit>
) : BaseRecyclerViewAdapter<UserUnit>(listener, diffCallback) {

    override fun getLayoutRes(viewType: Int) = R.layout.item_profile_unit_sheet

    override fun onBindViewHolder(holder: DataBindingViewHolder<UserUnit>, position: Int) {
        super.onBindViewHolder(holder, position)

        val currentItem = getItem(position)
        val contentText = holder.itemView.findViewById<TextView>(R.id.content_text)
        contentText.text = buildString {
            // A null or whitespace-only building name adds no prefix, so a unit 4B in building
            // Tower reads "Tower, 4B" but reads "4B" without a building.
            currentItem.building?.name
                ?.takeIf { it.trim().isNotEmpty() }
                ?.let {
                    append(it)
                    append(", ")
                }
            append(currentItem.name)
        }
    }
}
