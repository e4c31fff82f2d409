/*
 * Abstract base whose subclasses supply the item identity and content comparisons DiffUtil needs.
 */
package mobi.ixtevan.raylibrary.base_mvvm.recycler_view

import androidx.recyclerview.widget.DiffUtil

abstract class BaseAdapterDiffCallback<T>: DiffUtil.ItemCallback<T>()
