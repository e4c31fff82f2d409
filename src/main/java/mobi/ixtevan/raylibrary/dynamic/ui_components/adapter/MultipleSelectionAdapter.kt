/*
 * Shows each ManyChooseValue as a checkbox labelled with its chooseValue and keeps the checked set
 * in selectedArray, which starts as a copy of selectedValues, so the caller's list is never
 * changed. Binding checks a box when its label is in that set. A click toggles the value in the
 * set, updates the box and reports onChoiceAdded or onChoiceRemoved to the listener.
 */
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
     * This tracks the current selection; it starts from selectedValues and is then changed only
     * by clicks.
     */
    private val selectedArray: ArrayList<String> = ArrayList(selectedValues)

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

        // The checked state is set both ways on every bind, because recycled checkboxes keep their
        // last state.
        if (selectedArray.contains(checkbox.text)) {
            checkbox.isChecked = true
        } else {
            checkbox.isChecked = false
        }

        // The click listener is set again on each bind, so it refers to the item now at this
        // position.
        checkbox.setOnClickListener {
            handleClick(item, holder)
        }
    }

    private fun handleClick(currentItem: ManyChooseValue, holder: ViewHolder) {

        // The set, not the checkbox's own state, decides the direction; values are matched as
        // strings, so two choices with the same chooseValue share one entry.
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
