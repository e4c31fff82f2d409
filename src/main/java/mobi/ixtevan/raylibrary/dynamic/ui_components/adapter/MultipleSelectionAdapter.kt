package mobi.ixtevan.raylibrary.dynamic.ui_components.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.MultipleSelectionItemBinding
import mobi.ixtevan.raylibrary.dynamic.model.ManyChooseValue

class MultipleSelectionAdapter(
    private val choicesArray: List<ManyChooseValue>,
    private val selectedValues: List<String>,
    val listener: MultipleChoiceAdapterListener
) :
    RecyclerView.Adapter<MultipleSelectionAdapter.ViewHolder>() {
    /**
     * This tracks the current selection; it starts empty and is filled from selectedValues when a
     * selected row is bound.
     */
    private val selectedArray: ArrayList<String> = ArrayList()

    class ViewHolder(val binding: MultipleSelectionItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MultipleSelectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = choicesArray[position]

        val checkbox = holder.binding.checkBox

        checkbox.text = item.chooseValue

        if (selectedValues.contains(checkbox.text)) {
            checkbox.isChecked = true
            // The whole selectedValues list is added again each time a checked row binds, so
            // duplicates can build up; remove() drops only one copy.
            selectedArray.addAll(selectedValues)
        } else {
            checkbox.isChecked = false
        }

        checkbox.setOnClickListener {
            handleClick(item, holder)
        }
    }

    private fun handleClick(currentItem: ManyChooseValue, holder: ViewHolder) {

        // Whether the box is checked or unchecked depends on selectedArray, not on the checkbox
        // state, and the listener is told which way it went.
        if (selectedArray.contains(currentItem.chooseValue)) {
            selectedArray.remove(currentItem.chooseValue)
            holder.binding.checkBox.isChecked = false
            listener.onChoiceRemoved(currentItem)
        } else {
            selectedArray.add(currentItem.chooseValue)
            holder.binding.checkBox.isChecked = true
            listener.onChoiceAdded(currentItem)
        }
    }

    override fun getItemCount(): Int {
        return choicesArray.size
    }
}
