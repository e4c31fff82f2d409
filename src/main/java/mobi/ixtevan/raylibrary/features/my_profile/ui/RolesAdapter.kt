/*
 * Shows each role as a row from item_user_pref_sheet with a radio button, a localized name and a
 * start icon. The row whose id matches currentRole is checked, and taps on any other role go to
 * the listener.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.content.Context
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder

class RolesAdapter(
    val context: Context,
    private val currentRole: UserRoleWrapper,
    val listener: AdapterListener<UserRoleWrapper>,
    diffCallback: BaseAdapterDiffCallback<UserRoleWrapper>,
) : BaseRecyclerViewAdapter<UserRoleWrapper>(listener, diffCallback) {

    override fun getLayoutRes(viewType: Int) = R.layout.item_user_pref_sheet

    override fun onBindViewHolder(holder: DataBindingViewHolder<UserRoleWrapper>, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)

        // The match is by id, and the radio is only ever set to checked here.
        if (item.id == currentRole.id) {
            holder.itemView.findViewById<RadioButton>(R.id.content_radio).isChecked = true
        }

        holder.itemView.findViewById<TextView>(R.id.content_text).apply {
            // item.name() is read as a string resource id and item.icon() as a drawable resource
            // id. The icon sits in the start slot at its intrinsic size.
            text = context.getString(item.name())
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(context, item.icon()),
                null,
                null,
                null
            )
        }

        holder.itemView.setOnClickListener {
            // A tap on the row equal to currentRole is ignored, so the listener only hears about
            // switching roles. The position passed is the one captured at bind time.
            if (currentRole != item) {
                listener.onClick(item, position)
            }
        }
    }
}
