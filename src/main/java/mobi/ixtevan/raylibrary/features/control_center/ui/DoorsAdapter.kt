/*
 * Shows RayBeacon doors in a RecyclerView using item_cc_beacon for every view type, with click
 * handling and list diffing supplied by the caller's listener and diff callback.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.`object`.RayBeacon

class DoorsAdapter(
    listener: AdapterListener<RayBeacon>,
    diffCallback: BaseAdapterDiffCallback<RayBeacon>
) : BaseRecyclerViewAdapter<RayBeacon>(listener, diffCallback) {
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_cc_beacon
    }
}
