package mobi.ixtevan.raylibrary.features.coworking.ui.book

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.coworking.model.Instruction

/**
 * Instructions are the same item when their ids match, and unchanged when all fields match.
 */
class DirectionDiffCallback : DiffUtil.ItemCallback<Instruction>() {
    /**
     * Equal ids count as one row, so instruction ids must be unique within a list for the diff to
     * be correct.
     */
    override fun areItemsTheSame(oldItem: Instruction, newItem: Instruction) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Instruction, newItem: Instruction) = oldItem == newItem
}
