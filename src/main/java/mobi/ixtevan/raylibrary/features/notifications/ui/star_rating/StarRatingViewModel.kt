/*
 * Sends the star count chosen in the sheet for an item to the notifications repository. It reports
 * the outcome through the inherited loading and snackbar LiveData and through its own
 * successRating.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.star_rating

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository

class StarRatingViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) : BaseViewModel() {

    /**
     * The sheet's rating bar sets this before submitRating reads it; it stays 0 if never changed.
     */
    var starCount: Int = 0

    private val _successRating = MutableLiveData<Boolean>()
    val successRating: LiveData<Boolean>
        get() = _successRating


    fun submitRating(itemId: Long) {
        // This is set synchronously, so the sheet disables submit before the request starts.
        showLoading.value = true

        viewModelScope.launch {
            val result = notificationsRepository.rate(itemId, starCount)

            if (result.succeeded) {
                showSnackBarInt.postValue(R.string.successfully_submitted)
                _successRating.value = true
            } else {
                // A failed result that is not Result.Error posts null.
                showSnackBar.postValue((result as? Result.Error)?.message)
            }

            showLoading.value = false
        }
    }
}
