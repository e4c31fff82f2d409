/*
 * Turns one lambda into two events for the checkbox list: onChoiceAdded calls it with true and
 * onChoiceRemoved with false, each with the toggled ManyChooseValue.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.adapter

import mobi.ixtevan.raylibrary.dynamic.model.ManyChooseValue

open class MultipleChoiceAdapterListener(val onChoiceClickedListener: (isItemAdded: Boolean,manyChooseValue: ManyChooseValue) -> Unit) {

    fun onChoiceAdded(manyChooseValue: ManyChooseValue) {
        onChoiceClickedListener(true,manyChooseValue)
    }
    fun onChoiceRemoved(manyChooseValue: ManyChooseValue) {
        onChoiceClickedListener(false,manyChooseValue)
    }
}
