/*
 * Shows a category row and, beneath it, a pull-to-refreshable list of the selected category's
 * sub-categories, hosted in a Compose-based fragment. The screen collects two streams from the
 * view model, the combined UI state and a loading-overlay flag, and recomposes whenever either
 * changes. Selecting a category and refreshing both call into the view model, which owns the data.
 * Tapping a document hands a details fragment to FragmentContainerActivity.
 */
package mobi.ixtevan.raylibrary.features.my_documents.my_documents_list

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.features.my_documents.components.DocumentCategory
import mobi.ixtevan.raylibrary.features.my_documents.components.DocumentCategoryMenus
import mobi.ixtevan.raylibrary.features.my_documents.my_document_details.MyDocumentDetailsFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

class MyDocumentsFragment : ComposeFragment<MyDocumentsViewModel>() {
    override val viewModel: MyDocumentsViewModel by viewModels()

    /**
     * The third argument is the negation of whether the bottom tabs handler reports the
     * "documents" feature.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.documents),
            RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("documents")
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeContent() {
        val uiState by viewModel.myDocumentStates.collectAsStateWithLifecycle()
        // The overlay flag comes from LiveData, so it is turned into a Flow. The initial value
        // false keeps the list visible until the first emission arrives.
        val showLoading by viewModel.showLoadingOverlay.asFlow().collectAsStateWithLifecycle(false)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Scroll is applied before padding, so the 16 dp padding scrolls along with the items
            // rather than staying fixed.
            DocumentCategoryMenus(
                listItems = uiState.categories,
                selectedItem = uiState.selectedCategoryId,
                onItemSelected = { item -> viewModel.onSelectCategory(item) },
                modifier = Modifier
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .clipToBounds()
            )

            // While loading, the refresh box leaves composition entirely, so the refresh state
            // remembered inside it is recreated when the list returns.
            if (!showLoading) {
                val refreshing = viewModel.isRefreshing
                val refreshState = rememberPullToRefreshState()

                PullToRefreshBox(
                    isRefreshing = refreshing,
                    onRefresh = {
                        viewModel.isRefreshing = true
                        viewModel.fetchDocumentsCategories(uiState.selectedCategoryId)
                    },
                    state = refreshState,
                ) {
                    DocumentCategory(
                        documentSubCategories = uiState.subCategories,
                        onDocumentClick = {
                            FragmentContainerActivity.openFragment(
                                requireContext(),
                                MyDocumentDetailsFragment.newInstance(it.id, it.name),
                            )
                        },
                        contentPadding = PaddingValues(16.dp),
                        message = uiState.errorMsg
                    )
                }
            }
        }
    }
}
