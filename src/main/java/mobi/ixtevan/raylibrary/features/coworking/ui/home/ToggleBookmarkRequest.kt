/*
 * Runs the bookmark toggle for one Coworking inside a coroutine using CoworkingViewModel's
 * repository and LiveData. It reads the current isBookmarked flag to choose a branch, awaits the
 * repository call, and on success flips the flag, posts the updated item and sends a
 * CoworkingEvents notification. The passed scope is not used. The loading overlay is cleared after
 * every path.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import kotlinx.coroutines.CoroutineScope
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents

// Toggles the bookmark state of the given coworking and hides the loading overlay afterwards.
internal class ToggleBookmarkRequest(
    private val coworking: Coworking,
    private val viewModel: CoworkingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag is read once before the suspend call, so the branch reflects the state at the
        // time of the tap.
        if (!coworking.isBookmarked) {
            // Only a successful response flips the local flag and notifies; on failure the state
            // stays unchanged.
            val response = viewModel.coworkingRepository.bookmarkCoworking(coworking)
            if (response.succeeded) {
                // Mutates the shared Coworking in place, so every holder of this instance sees the
                // new flag.
                coworking.isBookmarked = true
                // postValue is used because this runs in a coroutine, possibly off the main
                // thread.
                viewModel._onUpdateBookmark.postValue(coworking)
                // The add event carries the whole coworking, while the remove event below passes
                // only its id.
                CoworkingEvents.notifyBookmarkAdded(coworking)
            }
        } else {
            val response = viewModel.coworkingRepository.bookmarkCoworking(coworking)
            if (response.succeeded) {
                coworking.isBookmarked = false
                viewModel._onUpdateBookmark.postValue(coworking)
                // Sent only after the flag has been cleared and the update posted, matching the
                // order of the add branch.
                CoworkingEvents.notifyBookmarkRemoved(coworking.id)
            }
        }
        // Runs after either branch, success or failure, so the overlay is always hidden.
        viewModel.showLoadingOverlay.postValue(false)
    }
}
