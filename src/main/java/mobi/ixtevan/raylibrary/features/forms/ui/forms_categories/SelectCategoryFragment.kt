/*
 * Shows the form categories for a Feature in a two-column grid and moves on to a sub-category
 * screen once a category is picked. The feature is read from the arguments in onCreate and passed
 * to the activity-scoped view model in onViewCreated. The categories that the view model loads
 * come back through the formCategories observer, which either fills the adapter or skips ahead.
 * The selected category lives on the shared view model, so later screens in the same activity see
 * it too.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentFormSelectCategoryBinding
import mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.sub_category.SelectSubCategoryFragment
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
open class SelectCategoryFragment : BaseFragment<FormsCategoryViewModel>() {

    lateinit var _binding: FragmentFormSelectCategoryBinding

    lateinit var adapter: SelectCategoryAdapter

    var feature:Feature? = null

    override fun toolbarConfig(): ToolbarConfig {
        // The third argument is true only when the bottom tabs handler lacks the
        // "handyman_service_forms" feature.
        return ToolbarConfig(
            feature?.displayName,
            RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("handyman_service_forms")
        )
    }

    /**
     * activityViewModels hands back the activity's instance, so selectedCategory and fetchReceived
     * outlive this fragment and are shared with sibling fragments.
     */
    override val viewModel : FormsCategoryViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(feature: Feature?) = SelectCategoryFragment().apply {
            val args = Bundle()
            args.putSerializable("arg_feature",feature)
            arguments = args
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The feature stays null when there are no arguments or the stored value is not a Feature,
        // because the cast with as? yields null instead of throwing.
        feature = arguments?.let {
            // The typed getSerializable overload exists from API 34 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getSerializable(
                    "arg_feature",
                    Feature::class.java
                )
            } else {
                (it.getSerializable("arg_feature") as? Feature?)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentFormSelectCategoryBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        // The view's lifecycle owner lets LiveData bound in the layout update only while the view
        // exists.
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observing, since an activity-scoped view model may already
        // hold categories and the observer would then submit them at once.
        setupRecycler()
        setupObservers()
        viewModel.setFeatureInfo(feature,false)
        fetchData()
    }

    open fun fetchData(){
        viewModel.fetchFormCategories()
    }

    open fun setupObservers(){
        viewModel.formCategories.observe(viewLifecycleOwner, Observer {
            // A single category skips the selection screen
            if (it.size == 1){
                viewModel.selectedCategory = it[0]
                // The target container depends on which kind of activity hosts this fragment.
                val mContainerId =
                    if (requireActivity() is FragmentContainerActivity){
                        R.id.container
                    } else {
                        R.id.main_activity_container
                    }
                // Leaving it off the back stack keeps back navigation from landing here, where the
                // single category would redirect forward again.
                replaceFragment(mContainerId,
                    SelectSubCategoryFragment.newInstance(viewModel.feature,
                        viewModel.selectedCategory,viewModel.fetchReceived),
                    addToBackStack = false, animate = false)
            } else {
                // The archive button is only added when the list is actually shown.
                setupToolbar()
                adapter.submitList(it)
            }

        })
    }

    open fun setupRecycler(){
        adapter = SelectCategoryAdapter(CategoryListener {
            viewModel.selectedCategory = it

            val mContainerId =
                if (requireActivity() is FragmentContainerActivity){
                    R.id.container
                } else {
                    R.id.main_activity_container
                }
            // Unlike the single-category redirect, this call does not pass addToBackStack = false.
            replaceFragment(mContainerId,
                SelectSubCategoryFragment.newInstance(viewModel.feature,
                    viewModel.selectedCategory,viewModel.fetchReceived),
                animate = false)
        })
        _binding.categoriesRecycler.adapter = adapter
        _binding.categoriesRecycler.layoutManager = GridLayoutManager(context, 2)
    }

    open fun setupToolbar(){
        toolbar?.setRightButton(R.drawable.ic_archive_outlined) {
            // fetchReceived is passed through as assigneeMode, so the submissions screen matches
            // what this screen fetched.
            MySubmissionsActivity.openMySubmissionsActivity(requireContext(),feature,getString(R.string.my_submissions),assigneeMode = viewModel.fetchReceived)
        }
    }
}
