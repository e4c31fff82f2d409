/*
 * Lists domain locations as radio rows, checking the row whose id matches the location given at
 * construction, and reports taps on other rows to the listener.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.content.Context
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.DomainLocation
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder

/**
 * currentLocation is fixed for the adapter's life, so the checked row changes only when a new
 * adapter is built.
 */
class LocationsAdapter(val context: Context, private val currentLocation: DomainLocation, val listener: AdapterListener<DomainLocation>, diffCallback: BaseAdapterDiffCallback<DomainLocation>) :
    BaseRecyclerViewAdapter<DomainLocation>(listener, diffCallback) {

    override fun getLayoutRes(viewType: Int) : Int = R.layout.item_user_pref_sheet

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<DomainLocation>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        val location = getItem(position)

        // A location is matched to the current one by id. The radio button is checked only
        // for that row.
        (holder.itemView.findViewById(R.id.content_radio) as RadioButton).isChecked =
            location.id == currentLocation.id
        (holder.itemView.findViewById(R.id.content_text) as TextView).also { textView ->
            textView.text = location.name
            // The location icon goes on the start side, so it moves to the right in right-to-left
            // layouts. Passing null clears the other three sides.
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(
                    textView.context, R.drawable.ic_location_outlined_material
                ), null, null, null
            )
        }

        holder.itemView.setOnClickListener {
            // The tapped item and its position go to the listener. This check compares the whole
            // objects with equals, while the radio state above compares only ids.
            if (currentLocation != location) listener.onClick(location, position)
        }
    }
}
