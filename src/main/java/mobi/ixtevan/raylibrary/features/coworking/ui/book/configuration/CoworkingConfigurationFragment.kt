/*
 * Reads a Coworking from the fragment arguments, hands it to the view model once on first
 * composition, and renders the view model's configuration state inside a pull-to-refresh
 * container. An empty configuration list with no loading overlay shows a no-data message.
 * Otherwise ConfigureBooking is shown, and a selection there opens BookFragment with the chosen
 * booking policy and pricing scheme. The argument must be parsed in onCreate before ComposeContent
 * reads coworkingArg.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class CoworkingConfigurationFragment : ComposeFragment<CoworkingConfigurationViewModel>() {

    /**
     * Stays unset when the arguments hold no Coworking under the key, and reading it in
     * ComposeContent would then throw UninitializedPropertyAccessException.
     */
    private lateinit var coworkingArg: Coworking
    override val viewModel by viewModels<CoworkingConfigurationViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(coworking: Coworking) = CoworkingConfigurationFragment().apply {
            arguments = Bundle().apply {
                // The key must match the one read back in onCreate.
                putParcelable(
                    "arg_coworking",
                    coworking
                )
            }
        }
    }

    override fun toolbarConfig() = ToolbarConfig("", RayToolbar.Type.MAIN, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The class-typed getParcelable overload exists only from API 33, so older devices use the
        // untyped call with a safe cast, which drops a value of any other type.
        arguments?.let { args ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(
                "arg_coworking",
                Coworking::class.java
            ) else args.getParcelable<Parcelable>(
                "arg_coworking"
            ) as? Coworking)?.let { coworkingArg = it }
        }
        super.onCreate(savedInstanceState)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeContent() {

        // The constant key means the effect runs once each time this content enters composition,
        // not on every recomposition.
        LaunchedEffect(true) { viewModel.setConfigurationState(coworkingArg) }

        val configurationState by viewModel.configurationState.collectAsStateWithLifecycle()
        val isRefreshing = configurationState.isRefreshing
        val state = rememberPullToRefreshState()

        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = { configurationState.coworking?.let { viewModel.getResource(it.id, true) } },
            state = state,
        ) {

            val finalConfigurations = configurationState.finalConfigurations

            // The comparison uses == false, so a null overlay value does not count as hidden. For
            // example, an empty list with a null value shows ConfigureBooking rather than the
            // message.
            if (finalConfigurations.isEmpty() && viewModel.showLoadingOverlay.value == false) {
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
                // The selection is applied to a copy of the coworking, so the state's own instance
                // keeps its previous policy and scheme.
                ConfigureBooking(finalConfigurations) { bookingPolicy, pricingScheme ->
                    configurationState.coworking?.let { coworking ->
                        FragmentContainerActivity.openFragment(
                            context = requireContext(),
                            fragment = BookFragment.newInstance(
                                coworking = coworking.copy(
                                    bookingPolicy = bookingPolicy,
                                    pricingScheme = pricingScheme
                                )
                            )
                        )
                    }
                }
            }
        }
    }
}
