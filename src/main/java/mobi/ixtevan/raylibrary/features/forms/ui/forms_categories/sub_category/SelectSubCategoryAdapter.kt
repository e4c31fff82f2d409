/*
 * Shows each Form as an item_form row with its name and an image loaded from its imageUrl, falling
 * back to the default forms icon. The diff callback lets submitList work out which rows to add,
 * remove or rebind.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.sub_category

import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder
import mobi.ixtevan.raylibrary.databinding.ItemFormBinding
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl

class SelectSubCategoryAdapter(listener: AdapterListener<Form>) : BaseRecyclerViewAdapter<Form>(
    listener,
    object : BaseAdapterDiffCallback<Form>() {
        /**
         * Rows are matched by id alone, so a form whose other fields changed keeps its row and is
         * rebound in place.
         */
        override fun areItemsTheSame(oldItem: Form, newItem: Form): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Form, newItem: Form): Boolean {
            // Relies on Form's equals, so which changes cause a rebind depends on how Form defines
            // equality.
            return oldItem == newItem
        }
    }
) {
    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_form
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<Form>, position: Int) {
        super.onBindViewHolder(holder, position)

        val item = getItem(position)

        // The cast holds because getLayoutRes returns item_form for every view type.
        val formItemBinding = holder.binding as ItemFormBinding

        formItemBinding.formTitleText.text = item.name

        // Falls back to the default forms icon when the image can't be loaded
        formItemBinding.formImage.setGlideImageUrl(item.imageUrl, failureCallback = {
            formItemBinding.formImage.setImageDrawable(ContextCompat.getDrawable(formItemBinding.root.context, R.drawable.icon_forms))
        } )

    }
}
