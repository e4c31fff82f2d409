/*
 * Admin category picker. fetchData asks the view model for admin categories, and the observer
 * reacts to each emitted list. A list of exactly one skips the grid and goes straight to that
 * category's sub-categories. Any other size, empty included, goes to the two-column grid, where a
 * tap opens the same sub-category screen. Both paths set viewModel.selectedCategory before
 * building the next fragment, because newInstance reads it back from the view model. The container
 * id depends on whether the host is a FragmentContainerActivity.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryFragment
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.CategoryListener
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.SelectCategoryAdapter
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment

@AndroidEntryPoint

class AdminSelectCategoryFragment : SelectCategoryFragment() {
    companion object {
        fun newInstance(feature: Feature): AdminSelectCategoryFragment {
            val fragment = AdminSelectCategoryFragment()
            val args = Bundle().apply {
                putSerializable("arg_feature", feature)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun fetchData() {
        viewModel.fetchAdminFormCategories()
    }

    override fun setupObservers() {
        viewModel.formCategories.observe(viewLifecycleOwner) { categories ->
            // A single category skips the picker and opens its sub-categories directly
            if (categories.size == 1) {
                viewModel.selectedCategory = categories[0]
                // The sole category replaces this fragment, so the picker itself is never shown in
                // that case.
                replaceFragment(
                    if (requireActivity() is FragmentContainerActivity) R.id.container
                    else R.id.main_activity_container,
                    AdminSelectSubCategoryFragment.newInstance(
                        viewModel.feature,
                        viewModel.selectedCategory,
                        viewModel.fetchReceived
                    ), null, false, false
                )
            } else {
                // setupToolbar is an empty override in this class, so this call does nothing here.
                setupToolbar()
                adapter.submitList(categories)
            }
        }
    }

    /**
     * Left empty, so the admin picker replaces the inherited toolbar setup with nothing.
     */
    override fun setupToolbar() {

    }

    override fun setupRecycler() {
        // A tap follows the same steps as the single-category path, but with the item tapped.
        adapter = SelectCategoryAdapter(CategoryListener {
            viewModel.selectedCategory = it
            replaceFragment(
                if (requireActivity() is FragmentContainerActivity) R.id.container
                else R.id.main_activity_container,
                AdminSelectSubCategoryFragment.newInstance(
                    viewModel.feature,
                    viewModel.selectedCategory,
                    viewModel.fetchReceived
                ), null, false, false
            )
        })
        _binding.categoriesRecycler.adapter = adapter
        // A span count of 2 lays the categories out two per row.
        _binding.categoriesRecycler.layoutManager = GridLayoutManager(context, 2)
    }
}
