/*
 * Loads one page of admin visits as a suspend function run against a VisitManagementViewModel.
 * Through with, it reads and writes the view model's repository, page counter, search query and
 * state holders. The flag picks past or upcoming visits, and isReset also triggers
 * invalidateShowNoAdminData once loading has ended.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import kotlinx.coroutines.CoroutineScope
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.visitor_management.api.AdminVisitsResponse

internal class AdminVisitsRequest(
    private val isPast: Boolean,
    private val viewModel: VisitManagementViewModel,
    private val isReset: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        // The repository expects the past/upcoming flag as 1 or 0
        val result = visitManagementRepository.fetchAdminVisits(
            if (isPast) 1 else 0,
            pageNumber,
            searchQuery,
        )

        if (result.succeeded) {
            // The cast relies on succeeded meaning a Result.Success; any other type would throw
            // ClassCastException.
            val data = (result as Result.Success<AdminVisitsResponse>).data

            // The page counter advances only on success, so a failed request retries the same page
            // next time.
            _adminVisits.value = Pair(data.items, data.hasMore)
            pageNumber++
        } else {
            // A failure leaves the current list and page number untouched; only the message is
            // shown.
            showSnackBar.postValue((result as? Result.Error)?.message)
        }

        // Loading is cleared on both success and failure.
        showLoading.postValue(false)
        // Runs after loading is cleared, whether the page succeeded or failed.
        if (isReset) invalidateShowNoAdminData()

    }
}
