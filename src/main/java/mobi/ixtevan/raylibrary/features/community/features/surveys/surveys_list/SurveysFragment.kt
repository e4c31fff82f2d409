/*
 * Shows the community surveys as a pull-to-refresh list in Compose, fed by SurveysViewModel's
 * surveysState flow. ComposeContent collects that state with the lifecycle, so each new state
 * recomposes the list. A pull calls fetchSurveys with isRefreshing = true, and the spinner follows
 * state.isRefreshing. Once surveys have arrived, a single full-height placeholder replaces the
 * rows when the list is empty or an error message is set, unless the loading overlay is showing.
 * Otherwise each survey becomes a UnifiedCommunityPost, and a tap opens SurveyEditFragment for
 * that survey's id in FragmentContainerActivity.
 */
package mobi.ixtevan.raylibrary.features.community.features.surveys.surveys_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_compose.ComposeFragment
import mobi.ixtevan.raylibrary.constant.IconsConstants
import mobi.ixtevan.raylibrary.features.community.components.UnifiedCommunityPost
import mobi.ixtevan.raylibrary.features.community.features.feed.EmptyListPlaceholder
import mobi.ixtevan.raylibrary.features.community.features.surveys.survey_edit.SurveyEditFragment
import mobi.ixtevan.raylibrary.features.community.model.CommunityTypeInfo
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The surveys tab of the community screen. A tap on a survey opens it for filling.
 */
class SurveysFragment : ComposeFragment<SurveysViewModel>() {

    /**
     * viewModels() scopes the view model to this fragment, so surveysState survives configuration
     * changes but not the fragment's removal.
     */
    override val viewModel: SurveysViewModel by viewModels()

    /**
     * The title is empty, so the main toolbar carries no screen name of its own.
     */
    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig("", RayToolbar.Type.MAIN, false)

    /**
     * PullToRefreshBox is an experimental Material3 API, so the opt-in is needed to call it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun ComposeContent() {
        // Collection pauses while the fragment's lifecycle is below STARTED. Through the
        // by-delegate, each read of state subscribes this composable to later changes.
        val state by viewModel.surveysState.collectAsStateWithLifecycle()
        // surveys is null until the first answer. orEmpty lets the else branch render zero rows
        // without a null check, while the placeholder test below still reads the raw nullable
        // value.
        val surveys = state.surveys.orEmpty()

        // The refresh spinner follows only state.isRefreshing, so it stays visible until the view
        // model clears that flag.
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = { viewModel.fetchSurveys(isRefreshing = true) }
        ) {
            // Both branches emit into this one scrollable column, so the placeholder can also be
            // pulled to refresh.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Nothing is shown before the first answer (surveys still null) or while loading.
                if (state.surveys != null && (surveys.isEmpty() || !state.errorMsg.isNullOrBlank()) && viewModel.showLoadingOverlay.value != true) {
                    // Example: with surveys = [] and errorMsg = null, this item shows the no_data
                    // text. With two surveys and errorMsg = "Timeout", the error still wins and
                    // neither survey is shown.
                    item {
                        // fillParentMaxSize makes the single item as tall as the column's
                        // viewport, which keeps the placeholder centred on screen.
                        Box(
                            modifier = Modifier.fillParentMaxSize().fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // errorMsg is shown whenever it is non-null; the generic no_data text
                            // appears only when it is null.
                            EmptyListPlaceholder(
                                title = stringResource(R.string.surveys),
                                message = state.errorMsg ?: stringResource(R.string.no_data)
                            )
                        }
                    }
                } else {
                    // Rows are keyed by survey id so they keep their identity across refreshes.
                    // Ids must be unique within the list, because LazyColumn rejects duplicate
                    // keys.
                    items(surveys, key = { it.id }) { survey ->
                        val openSurvey = {
                            FragmentContainerActivity.openFragment(requireContext(), SurveyEditFragment.newInstance(survey.id))
                        }
                        // Each row is the shared community post card, labelled as a survey with
                        // the outlined polls/surveys icon. The footer slot receives the card's
                        // text colour, so both footer texts match it.
                        UnifiedCommunityPost(
                            communityItem = survey,
                            info = CommunityTypeInfo(
                                type = stringResource(R.string.surveys),
                                iconResId = IconsConstants.ICON_POLLS_SURVEYS_OUTLINED
                            ),
                            footerView = { textColor ->
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The end date falls back to an empty string, so a survey
                                    // without one still has the fill-survey label pushed to the
                                    // right by SpaceBetween.
                                    Text(
                                        text = survey.formatedEndDate.orEmpty(),
                                        style = MaterialTheme.typography.bodySmall.copy(color = textColor)
                                    )
                                    // This is a static label; the whole card handles the tap
                                    // through onClick, not this text.
                                    Text(
                                        text = stringResource(R.string.fill_survey),
                                        style = MaterialTheme.typography.bodySmall.copy(
                                            color = textColor,
                                            fontWeight = FontWeight.Medium
                                        )
                                    )
                                }
                            },
                            onClick = { openSurvey() }
                        )
                    }
                }
            }
        }
    }
}
