/*
 * Renders a paged list of redeemed gifts and asks for more data when the loading row is bound.
 * Rows come from the inherited dataSet: each RedeemedGift becomes a GiftItemView row, and any
 * other element becomes a loader row whose binding calls callback.onScrolledToBottom so the owner
 * can fetch the next page.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.customviews.GiftItemView
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts.RedeemedGift

class RedeemedGiftsAdapter(val callback: Callback) : PaginationAdapter() {

    private val typeLoader = 1
    private val typeRedeemedGift = 2

    /**
     * Any element that is not a RedeemedGift, not only a dedicated loader marker, is drawn as a
     * loader row.
     */
    override fun getItemViewType(position: Int) =
        when (dataSet[position]) {
            is RedeemedGift -> typeRedeemedGift
            else -> typeLoader
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else {
            // Gift rows are built in code rather than inflated, and their holder wraps the view's
            // root.
            val giftView = GiftItemView(parent.context)
            RedeemedGiftsItemViewHolder(giftView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ListLoaderViewHolder -> callback.onScrolledToBottom()
            is RedeemedGiftsItemViewHolder -> {
                val item = dataSet[position]
                holder.giftView.setContent(item, false)
            }
        }
    }

    class RedeemedGiftsItemViewHolder(val giftView: GiftItemView) : RecyclerView.ViewHolder(giftView.rootView)

    interface Callback {
        fun onScrolledToBottom()
    }
}
