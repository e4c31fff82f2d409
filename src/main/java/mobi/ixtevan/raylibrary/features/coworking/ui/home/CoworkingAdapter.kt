/*
 * Shows a paged list that mixes Coworking rows with a loader row, choosing the view type by
 * whether each item is a Coworking. Binding the loader row calls onScrolledToBottom so the
 * callback can fetch the next page. Each Coworking row is drawn in full or compact style and
 * reports clicks. updateCoworking and deleteCoworkingFromList edit dataSet by id and redraw the
 * whole list.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking

class CoworkingAdapter(
    private val callback: Callback,
    private val coworkingViewCallback: CoworkingView.Callback,
    private val isCompactStyle: Boolean = false
) : PaginationAdapter() {
    private val typeLoader = 1
    private val typeCoworking = 2

    /**
     * Any item that is not a Coworking, such as a loading marker, maps to typeLoader.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataSet[position] is Coworking) typeCoworking else typeLoader

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            )
        } else {
            val view = CoworkingView(parent.context)
            CoworkingItemViewHolder(view)
        }
    }

    /**
     * Replaces only the first Coworking with a matching id. The return exits the whole method, so
     * nothing more is scanned, and an unknown id leaves the list unchanged.
     */
    fun updateCoworking(coworking: Coworking){
        dataSet.forEachIndexed { index,item->
            if(item is Coworking){
                if(item.id == coworking.id){
                    dataSet[index] = coworking
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }
    /**
     * Removes the first match and returns at once, so the loop never goes on over the shortened
     * list.
     */
    fun deleteCoworkingFromList(coworkingId: Int){
        dataSet.forEachIndexed { index,item->
            if(item is Coworking){
                if(item.id == coworkingId){
                    dataSet.removeAt(index)
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if(holder is ListLoaderViewHolder) {
            // The loader row being bound means the list end is about to show, which is the signal
            // to load more.
            callback.onScrolledToBottom()
            holder.setIsRecyclable(true)
        }
        else if (holder is CoworkingItemViewHolder){
            val item = dataSet[position] as Coworking
            if(isCompactStyle){
                holder.view.setCompactView(item, coworkingViewCallback)
            }else{
                holder.view.setupView(item, coworkingViewCallback)
            }
            holder.view.setOnClickListener { callback.onCoworkingClicked(item) }
            holder.setIsRecyclable(false)
        }
    }

    interface Callback {
        fun onCoworkingClicked(coworking: Coworking)
        fun onScrolledToBottom()
    }

    class CoworkingItemViewHolder(val view: CoworkingView) : RecyclerView.ViewHolder(view)
}
