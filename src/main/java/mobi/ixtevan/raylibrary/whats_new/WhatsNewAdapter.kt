/*
 * Shows WhatsNew entries in a RecyclerView through the shared base adapter, which receives the
 * listener and diff callback unchanged; every view type inflates the same item layout.
 */
package mobi.ixtevan.raylibrary.whats_new

import androidx.annotation.LayoutRes
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter

class WhatsNewAdapter(
    listener: AdapterListener<WhatsNew>,
    diffCallback: BaseAdapterDiffCallback<WhatsNew>
) : BaseRecyclerViewAdapter<WhatsNew>(listener, diffCallback) {

    @LayoutRes
    override fun getLayoutRes(viewType: Int) = R.layout.item_whats_new
}
