/*
 * Lists feature containers, each shown as a title above a nested list of form category cards.
 * Binding a container wires the title to open its multiple-form feature and builds a fresh
 * FormCategoryListAdapter whose listener routes taps. It then adds spacing decoration once per
 * nested recycler and submits the container's category list. The activity passed in opens
 * features, while the holder's context opens the sub-category fragment.
 */
package mobi.ixtevan.raylibrary.features.tickets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.MultiFormBinding
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.sub_category.SelectSubCategoryFragment
import mobi.ixtevan.raylibrary.features.tickets.model.FeaturesContainerItem
import mobi.ixtevan.raylibrary.features.tickets.utils.TicketsItemDecoration
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper

/**
 * activity is used by every FeatureActionHelper.openFeature call made from the title and the
 * nested taps.
 */
class MultiFormsListAdapter(val activity: FragmentActivity) :
    ListAdapter<FeaturesContainerItem, MultiFormsListAdapter.ViewHolder>(MultiFormDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        return ViewHolder(
            MultiFormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: MultiFormBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        fun bind(item: FeaturesContainerItem) {
            binding.multiFormName.text = item.title
            // Multi form name click to open the feature
            if (item.multipleFormFeature != null) {
                binding.multiFormName.setOnClickListener {
                    FeatureActionHelper.openFeature(activity, item.multipleFormFeature)
                }
            } else {
                // Holders are recycled, so the listener and drawables are cleared here. Otherwise
                // a previous container's click action or title icons would stay on a container
                // without a feature.
                binding.multiFormName.setOnClickListener(null)
                binding.multiFormName.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, null, null
                )
            }

            // Nested Adapter
            val formCategoryListAdapter = FormCategoryListAdapter(FormCategoryListener {
                // Routes a tap by item shape. A single form opens that feature, and the more tile
                // opens the container's whole multiple-form feature. A category opens
                // SelectSubCategoryFragment with the container's feature, the chosen category and
                // its fetchReceived flag. An item matching none does nothing.
                if (it.singleFormFeatureItem != null) {
                    // Single Form Item
                    FeatureActionHelper.openFeature(activity, it.singleFormFeatureItem)
                } else if (it.isMoreCategory == true) {
                    // More Category Item
                    FeatureActionHelper.openFeature(activity, item.multipleFormFeature)
                } else if (it.multipleFormCategoryItem != null) {
                    // Multi Form Category Item
                    FragmentContainerActivity.openFragment(
                        context = context,
                        fragment = SelectSubCategoryFragment.newInstance(
                            feature = item.multipleFormFeature,
                            selectedCategory = it.multipleFormCategoryItem.category,
                            fetchReceived = it.multipleFormCategoryItem.fetchReceived,
                        )
                    )
                }
            })

            // Decorator
            val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.padding_xxmedium)
            // The title gets the same horizontal padding value that is passed below as sidePadding
            // to the decoration.
            binding.multiFormName.setPadding(defaultPadding, 0, defaultPadding,0)
            val spacing = context.resources.getDimensionPixelSize(R.dimen.padding_medium)
            // Recycled holders already carry the decoration
            if (binding.multiFormCategoriesRecycler.itemDecorationCount == 0) {
                binding.multiFormCategoriesRecycler.addItemDecoration(
                    TicketsItemDecoration(
                        sidePadding = defaultPadding,
                        spacingBetweenItems = spacing
                    )
                )
            }

            // A new adapter is attached on every bind, and its listener captures this bind's item.
            // This keeps more and category taps tied to the container now shown, not one from an
            // earlier bind.
            binding.multiFormCategoriesRecycler.adapter = formCategoryListAdapter
            // Tells RecyclerView that changes to the adapter's contents will not change the nested
            // recycler's own size.
            binding.multiFormCategoriesRecycler.setHasFixedSize(true)

            // The list is submitted after the adapter is attached, so ListAdapter diffs it against
            // an empty list and inserts every category.
            formCategoryListAdapter.submitList(item.formCategoryListItem)
            // Applies pending binding changes immediately rather than on the next frame, so the
            // row is current when it is laid out.
            binding.executePendingBindings()
        }
    }
}
