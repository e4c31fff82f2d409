/*
 * Admin sub-category screen. The factory packs the feature, the chosen category and the
 * fetchReceived flag into arguments for the base fragment to read. The toolbar override is empty.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.sub_category.SelectSubCategoryFragment
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.features.forms.model.Category
import mobi.ixtevan.raylibrary.`object`.Feature

@AndroidEntryPoint
class AdminSelectSubCategoryFragment : SelectSubCategoryFragment() {
    companion object {
        fun newInstance(
            feature: Feature?,
            selectedCategory: Category?,
            fetchReceived: Boolean
        ): AdminSelectSubCategoryFragment {
            val fragment = AdminSelectSubCategoryFragment()
            val args = Bundle().apply {
                putSerializable("arg_feature", feature)
                // A null category is accepted and stored as a null parcelable.
                putParcelable("arg_selected_category", selectedCategory)
                putBoolean("arg_fetch_received", fetchReceived)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empty, so the inherited toolbar setup does not run for admin screens.
     */
    override fun setupToolbar() {

    }
}
