/*
 * Extends the pagination base view and presenter with one extra step each: the presenter is asked
 * to unblock a user id, and the view is told which id was unblocked.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.ui

import mobi.ixtevan.raylibrary.common.pagination.PaginationPresenterImpl
import mobi.ixtevan.raylibrary.common.pagination.PaginationViewImpl

interface BlockedUsersContract {

    abstract class View: PaginationViewImpl() {
        abstract fun notifyUserUnblocked(unblockedUserId: Int)
    }

    abstract class Presenter: PaginationPresenterImpl<View>() {
        abstract fun unblockUser(blockedUserId: Int)
    }
}
