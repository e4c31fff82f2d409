/*
 * Keeps the untyped item list behind a RecyclerView and notifies RecyclerView as pages are
 * replaced, appended or prepended. A trailing ListLoaderItem marks that more items can follow.
 * setList may add one after a full replace. addToList takes off an existing trailing loader before
 * it appends the next page and, if asked, a fresh loader. Subclasses supply the view types and
 * binding.
 */
package mobi.ixtevan.raylibrary.common.pagination

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem

/**
 * an abstract adapter pack, contains the adapters list and the common stuff
 */
abstract class PaginationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Can mix real items with a ListLoaderItem, which is only ever placed at the end by setList or
     * addToList.
     */
    val dataSet: MutableList<Any> = mutableListOf()
    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun setList(dataSet: List<Any>) {
        setList(dataSet, false)
    }

    fun setList(dataSet: List<Any>, addLoader: Boolean) {
        this.dataSet.clear()
        this.dataSet.addAll(dataSet)
        if (addLoader)
            this.dataSet.add(ListLoaderItem())
        notifyDataSetChanged()
    }

    fun addToList(newDataSet: List<Any>, addLoader: Boolean) {
        // The range starts where the old loader was, or just past the old last item. Example: 5
        // items ending in a loader: position 4, the loader is removed, then 3 new items plus a
        // loader are inserted at 4 with count 4. Without a loader, position becomes 5.
        var position = dataSet.size - 1
        val isLastItemLoader = dataSet[position] is ListLoaderItem
        if (isLastItemLoader) {
            dataSet.removeAt(position)
            notifyItemRemoved(position)
        } else {
            position++
        }
        dataSet.addAll(newDataSet)
        if (addLoader)
            dataSet.add(ListLoaderItem())

        val sizeChange = newDataSet.size + if (addLoader) 1 else 0
        notifyItemRangeInserted(position, sizeChange)
    }

    fun addItemToListStart(item: Any) {
        dataSet.add(0, item)
        notifyItemInserted(0)
    }

}
