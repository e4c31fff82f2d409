/*
 * Lists the forms of one category and opens a submission screen for the tapped form. newInstance
 * packs the feature, category and received flag into arguments, and onCreate reads them back.
 * onViewCreated then fills the list from the category's forms and adds a toolbar button that opens
 * the submissions list. When a launched submission screen returns RESULT_OK, a
 * FragmentContainerActivity host is also finished with RESULT_OK.
 */
@file:JvmName("SelectSubCategoryFragmentKt")

package mobi.ixtevan.raylibrary.features.forms.ui.forms_categories.sub_category

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.databinding.FragmentFormsSubcategoriesBinding
import mobi.ixtevan.raylibrary.features.forms.model.Category
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.kotlin.setup
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Argument keys: newInstance writes them and onCreate reads them.
 */
const val ARG_FEATURE: String = "arg_feature"

const val ARG_FETCH_RECEIVED: String = "arg_fetch_received"

const val ARG_SELECTED_CATEGORY: String = "arg_selected_category"

open class SelectSubCategoryFragment : BaseFragment() {
    /**
     * Set in onCreateView. Because it is lateinit, reading it before then throws.
     */
    private lateinit var _binding: FragmentFormsSubcategoriesBinding
    private var feature: Feature? = null
    private var fetchReceived: Boolean = false
    private lateinit var adapter: SelectSubCategoryAdapter
    private var selectedCategory: Category? = null

    // Finishes the hosting container with RESULT_OK once the launched screen succeeded
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Success is passed on only inside FragmentContainerActivity. In any other host it is
            // ignored.
            if (requireActivity() is FragmentContainerActivity) {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        // The title is the category name, or empty when no category was read.
        return ToolbarConfig(
            selectedCategory?.name ?: "",
            RayToolbar.Type.SUB,
            true
        )
    }

    override fun getGAName(): String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From Android 14 the typed getSerializable is used; older versions cast the untyped
            // result. A missing or wrongly typed feature returns here, so fetchReceived stays
            // false and selectedCategory stays null.
            feature = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                it.getSerializable(ARG_FEATURE, Feature::class.java) else it.getSerializable(
                ARG_FEATURE
            ) as? Feature) ?: return

            fetchReceived = it.getBoolean(ARG_FETCH_RECEIVED, false)

            // The same pattern for the category, using the typed getParcelable from Android 13.
            selectedCategory = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getParcelable(ARG_SELECTED_CATEGORY, Category::class.java) else it.getParcelable<Parcelable>(ARG_SELECTED_CATEGORY) as? Category) ?: return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFormsSubcategoriesBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecycler()

        setupToolbar()
    }

    open fun setupToolbar() {
        // Opens the submissions list for this feature, passing the same received flag.
        toolbar.setRightButton(R.drawable.ic_archive_outlined) { _ ->
            MySubmissionsActivity.openMySubmissionsActivity(
                requireContext(),
                feature,
                getString(R.string.my_submissions),
                fetchReceived,
                -1
            )
        }
    }

    fun setupRecycler(){

        // Taps do nothing while feature is null. Otherwise the static
        // FragmentContainerActivity.fragment is set to a SubmitFormFragment before the container
        // is launched. The form's id is passed as a string, and a null name becomes an empty
        // title.
        adapter = SelectSubCategoryAdapter(listener = AdapterListener({ form: Form, _ ->
            feature?.let { ft ->
                    val intent = Intent(requireActivity(), FragmentContainerActivity::class.java).apply {
                        FragmentContainerActivity.fragment =  SubmitFormFragment.newInstance(
                            feature = ft,
                            formId = form.id.toString(),
                            title = form.name ?: "",
                            isInput = true,
                            false,
                            isReceiver = fetchReceived)

                    }
                    // Goes through launcher so that a RESULT_OK from the form also closes this
                    // screen's host.
                    launcher.launch(intent)
            }

        }, null))

        _binding.subcategoriesRecycler.setup(adapter)

        // A null category, a null list and an empty list all show the no-data text. The !! below
        // cannot throw, because this check rules out a null category.
        if (!selectedCategory?.formsInfo.isNullOrEmpty()){
            adapter.submitList(selectedCategory!!.formsInfo)
        } else {
            _binding.noDataText.setVisible()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(feature: Feature?, selectedCategory: Category?, fetchReceived: Boolean) =
            SelectSubCategoryFragment().apply {
                // These keys match the ones onCreate reads. A null feature cuts onCreate short,
                // and a null category leads to the no-data text.
                arguments = Bundle().apply {
                    putSerializable(ARG_FEATURE, feature)
                    putParcelable(ARG_SELECTED_CATEGORY, selectedCategory)
                    putBoolean(ARG_FETCH_RECEIVED, fetchReceived)
                }
            }
    }
}
