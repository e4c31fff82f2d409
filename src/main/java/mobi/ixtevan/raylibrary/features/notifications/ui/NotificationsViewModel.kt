package mobi.ixtevan.raylibrary.features.notifications.ui

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository

/**
 * The view model of the other app version's notifications screen, over the repository that its
 * calls go through.
 */
class NotificationsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val notificationsRepository: NotificationsRepository
) : BaseViewModel()
