/*
 * Builds the list of the active domain's forms features once, in onCreateView, and replaces this
 * fragment with AdminSelectCategoryFragment when a feature is tapped. The list is not reloaded
 * afterwards; it shows whatever DomainManager held when the view was created.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.databinding.FragmentFormsSubcategoriesBinding
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setup
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The admin's feature picker (opened by the all-requests screen's add button in a
 * FragmentContainerActivity): lists the active domain's forms features; a pick opens that
 * feature's admin categories.
 */
@AndroidEntryPoint
class AdminSelectFeatureFragment : BaseFragment() {

    override fun toolbarConfig() = ToolbarConfig(getString(R.string.requests), RayToolbar.Type.SUB, true)

    override fun getGAName(): String = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFormsSubcategoriesBinding.inflate(inflater, container, false)
        // The tap handler ignores the listener's second argument and replaces the content of
        // R.id.container, so the category screen takes this fragment's place.
        val adapter = FeatureListItemAdapter(AdapterListener({ feature: Feature, _ ->
            replaceFragment(R.id.container, AdminSelectCategoryFragment.newInstance(feature))
        }), object : BaseAdapterDiffCallback<Feature>() {
            // Rows match by feature id and contents by equals, so DiffUtil keeps an unchanged
            // feature's row and rebinds only changed ones.
            override fun areItemsTheSame(oldItem: Feature, newItem: Feature) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Feature, newItem: Feature) = oldItem == newItem
        })
        binding.subcategoriesRecycler.setup(adapter)
        // getActiveDomain() is used without a null check, so an active domain must already be set
        // when this screen opens.
        adapter.submitList(DomainManager.getActiveDomain().formFeatures)
        return binding.root
    }
}
