/*
 * Shows one community sub-screen at a time below a Compose category bar, driven by the view
 * model's selectedCommunity state. The Compose content collects that state, and a LaunchedEffect
 * keyed on it calls toggleCommunityScreen. That method builds the fragment for the chosen type and
 * hands it to setupScreen, which swaps it into fragmentView. A category tap first notifies the
 * shared static callback, then the view model. binding is assigned in onCreateView, and both
 * setupScreen and onViewCreated read it afterwards.
 */
package mobi.ixtevan.raylibrary.features.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.view.RayToolbar
import mobi.ixtevan.raylibrary.base_compose.ComposeAppTheme
import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentCommunityBinding
import mobi.ixtevan.raylibrary.features.community.components.CommunityCategoriesView
import mobi.ixtevan.raylibrary.features.community.features.events.EventsFragment
import mobi.ixtevan.raylibrary.features.community.features.feed.FeedFragment
import mobi.ixtevan.raylibrary.features.community.features.news.NewsFragment
import mobi.ixtevan.raylibrary.features.community.features.surveys.surveys_list.SurveysFragment
import mobi.ixtevan.raylibrary.features.community.model.CommunityType
import mobi.ixtevan.raylibrary.utils.ToolbarConfig

class CommunityFragment : BaseFragment<CommunityViewModel>() {

    /**
     * Registered through the companion's callback field; onReselect runs on each selection the
     * categories view reports, before the view model hears of it.
     */
    interface CommunityCallback {
        fun onReselect()
    }

    private val communityViewModel by viewModels<CommunityViewModel>()
    override val viewModel: CommunityViewModel
        get() = communityViewModel

    /**
     * lateinit: reading it before onCreateView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCommunityBinding

    override fun toolbarConfig(): ToolbarConfig? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCommunityBinding.inflate(inflater)
        // Ties layout binding expressions to the view's lifecycle rather than the fragment's, so
        // they stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    /**
     * The removal is committed synchronously with commitNow so the container is empty before the
     * add below; when no child exists this first transaction is never committed.
     */
    private fun setupScreen(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            val existingFragment = childFragmentManager.findFragmentById(binding.fragmentView.id)
            if (existingFragment != null) {
                remove(existingFragment)
                commitNow()
            }
        }

        childFragmentManager.beginTransaction().apply {
            // Reordering lets the fragment manager merge and optimise operations in this
            // asynchronous commit.
            setReorderingAllowed(true)
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            add(binding.fragmentView.id, fragment)


            // The embedded screen shows no titles or back button of its own
            runOnCommit {
                // The two base fragment kinds expose their toolbar differently: one as a property,
                // the other only through R.id.toolbar in its view; any other fragment yields null
                // and nothing is hidden.
                val fragmentView = when (fragment) {
                    is BaseFragment<*> -> fragment.toolbar
                    is mobi.ixtevan.raylibrary.base.BaseFragment -> fragment.view?.findViewById<RayToolbar>(R.id.toolbar)
                    else -> null
                }
                // Safe calls make a missing toolbar, or a view not yet created, a no-op.
                fragmentView?.hideTitle()
                fragmentView?.disableBackButton()

            }
            commit()
        }
    }

    internal fun toggleCommunityScreen(type: CommunityType) {
        // Exhaustive over CommunityType, so adding a type forces a new branch here.
        val fragment: ComposeFragment<*> = when (type) {
            CommunityType.FEED -> FeedFragment()
            CommunityType.NEWS -> NewsFragment()
            CommunityType.EVENTS -> EventsFragment()
            CommunityType.SURVEYS -> SurveysFragment()
        }
        setupScreen(fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            val selected = viewModel.selectedCommunity.collectAsStateWithLifecycle()


            // Keyed on the selection value, so the child is rebuilt only when the value changes; a
            // null value on first composition adds nothing.
            LaunchedEffect(selected.value) {
                selected.value?.let {
                    toggleCommunityScreen(it)
                }
            }

            ComposeAppTheme {

                // With no selection, only the no_data text is shown and the category bar is
                // hidden.
                if (selected.value == null) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = getString(R.string.no_data),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                } else {
                    Card(
                        modifier = Modifier.padding(bottom = 2.dp),
                        shape = RoundedCornerShape(0.dp),
                        colors = CardDefaults.cardColors().copy(
                            containerColor = colorResource(R.color.md_theme_surface)
                        ),
                        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
                    ) {
                        // The callback fires before onSelectCommunity; the child screen changes
                        // only if the view model then emits a different selectedCommunity, which
                        // restarts the LaunchedEffect above.
                        CommunityCategoriesView(
                            viewModel.communities,
                            selected.value,
                            onSelection = {
                                callback?.onReselect()
                                viewModel.onSelectCommunity(it)
                            },
                            context = requireContext(),
                            modifier = Modifier
                                .horizontalScroll(rememberScrollState())
                                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp, top = 0.dp)
                                .clipToBounds()
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Static and shared by every instance; it stays null until set from outside, in which case
         * the safe call skips the notification, and it keeps its value until replaced.
         */
        var callback: CommunityCallback? = null
    }
}
