/*
 * Posts the chosen action's endpoint and payload for one notification id through
 * NotificationsRepository inside viewModelScope, with the inherited showLoading on while it runs.
 * A succeeded result sets successAction to true. Any other result posts the Error message, or
 * null, to showSnackBar.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem

class ActionsSheetViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository
) : BaseViewModel() {

    private val _successAction: MutableLiveData<Boolean> = MutableLiveData()
    val successAction: LiveData<Boolean>
        get() = _successAction

    var starCount = 0

    fun submitActionResponse(
        id: Long,
        actionItem: NotificationActionItem
    ) {
        // Set before launching so the spinner appears at once. Assigning value needs the main
        // thread.
        showLoading.value = true
        viewModelScope.launch {
            val request = notificationsRepository.postNotificationAction(
                id = id,
                actionItem.endpoint,
                actionItem.requestPayload
            )

            if (request.succeeded) {
                // Never reset, so it stays true for the rest of this view model's life.
                _successAction.value = true
            } else {
                showSnackBar.postValue((request as? Result.Error)?.message)
            }
            showLoading.value = false
        }
    }
}
