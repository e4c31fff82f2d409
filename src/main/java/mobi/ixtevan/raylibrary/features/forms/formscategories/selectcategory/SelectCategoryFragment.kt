/*
 * Shows the form categories of one feature in a two-column grid. onCreate reads the feature from
 * the arguments, onAttach creates the presenter and attaches this view, and onViewCreated asks the
 * presenter for the categories, which come back through onCategoriesSuccess. That callback saves
 * hasReceiver and nextViewTitle for the toolbar's archive button, which opens MyFormsActivity.
 * With one category it skips the grid and opens that category's forms screen in place of this one.
 * The presenter must exist before onViewCreated runs, and it does because onAttach comes first in
 * the fragment lifecycle.
 */
package mobi.ixtevan.raylibrary.features.forms.formscategories.selectcategory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler
import mobi.ixtevan.raylibrary.databinding.FragmentFormSelectCategoryBinding
import mobi.ixtevan.raylibrary.features.forms.formscategories.FormsCategoriesContract
import mobi.ixtevan.raylibrary.features.forms.formscategories.FormsCategoriesFragment
import mobi.ixtevan.raylibrary.features.forms.formscategories.FormsCategoriesPresenterImpl
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

class SelectCategoryFragment : BaseFragment(), FormsCategoriesContract.View {

    private var feature: Feature? = null
    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var _binding: FragmentFormSelectCategoryBinding
    /**
     * hasReceiver and upperText keep their defaults until onCategoriesSuccess sets them, and only
     * the toolbar button set up after that reads them.
     */
    private var hasReceiver = false
    private var upperText: String? = null

    private lateinit var presenter: FormsCategoriesContract.Presenter

    override fun getGAName(): String = "Select Form Category"

    override fun toolbarConfig(): ToolbarConfig {
        // The title is the feature's display name, or null when no feature was passed.
        return ToolbarConfig(feature?.displayName, RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A bundle without "arg_feature" leaves feature null; newInstance always stores that
            // key, so feature stays null only if it was passed as null.
            this.feature = requireArguments().getSerializable("arg_feature") as Feature?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFormSelectCategoryBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new presenter is made on each attach, so a re-attached fragment does not reuse the old
        // one.
        presenter = FormsCategoriesPresenterImpl()
        presenter.onViewAttached(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty search string asks for categories without a search filter.
        presenter.getFormsCategories(feature, "")
    }

    private fun setupToolbar() {
        // This button is added only when the grid is shown, so a list with one category or none
        // never gets it.
        toolbar.setRightButton(R.drawable.ic_archive_outlined) {
            MyFormsActivity.open(context, feature, upperText, hasReceiver)
        }
    }

    override fun onCategoriesSuccess(categoriesHandler: CategoriesHandler?, searchValue: String?) {
        val categories = categoriesHandler?.categoriesArrayList ?: emptyList()
        hasReceiver = categoriesHandler!!.isHasReceiver
        // nextViewTitle is kept as upperText and later passed to MyFormsActivity.
        upperText = categoriesHandler.nextViewTitle

        // An empty list leaves the grid blank and adds no toolbar button.
        if (categories.isNotEmpty()) {
            // Tapping a category opens FormsCategoriesFragment for this feature and that category
            // inside FragmentContainerActivity.
            val adapter = SelectCategoryAdapter(CategoryListener { category ->
                FragmentContainerActivity.openFragment(requireActivity(),
                    FormsCategoriesFragment.newInstance(feature, category))
            })

            // A single category skips the selection screen and opens directly
            if (categories.size == 1) {
                // finish() only schedules the activity's end, so requireActivity() on the next
                // line still returns it and can start the next screen, while Back no longer
                // returns to a picker with one choice.
                requireActivity().finish()
                FragmentContainerActivity.openFragment(requireActivity(),
                    FormsCategoriesFragment.newInstance(feature, categories[0]))
            } else {
                _binding.categoriesRecycler.adapter = adapter
                // A span count of 2 lays the categories out two per row.
                _binding.categoriesRecycler.layoutManager = GridLayoutManager(context, 2)
                setupToolbar()
                // The list is submitted after the adapter is attached, and ListAdapter diffs it
                // against the empty starting list.
                adapter.submitList(categories)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(feature: Feature?): SelectCategoryFragment {
            val fragment = SelectCategoryFragment()
            val args = Bundle().apply {
                // The key must match the one onCreate reads, and Feature must be Serializable to
                // be stored this way.
                putSerializable("arg_feature", feature)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
