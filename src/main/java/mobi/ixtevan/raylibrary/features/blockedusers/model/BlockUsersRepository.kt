/*
 * Wraps the three blocked-user calls of BlockUsersService so that each returned Single is
 * subscribed on the RxJava io scheduler and delivers its result on the Android main thread.
 * Callers can therefore update views directly in their subscribers.
 */
package mobi.ixtevan.raylibrary.features.blockedusers.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUserResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService
import mobi.ixtevan.raylibrary.features.blockedusers.api.GetBlockedUsersResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.UnblockUserResponse

class BlockUsersRepository @Inject constructor(
    private val service: BlockUsersService) {

    /**
     * The page number goes straight to the service. The repository keeps no paging state, so the
     * caller tracks which page comes next.
     */
    fun getBlockedUsers(page: Int): Single<GetBlockedUsersResponse> {
        return service.getBlockedUsers(page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun unblockUser(blockedUserId: Int): Single<UnblockUserResponse> {
        return service.unBlockUser(blockedUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun blockUser(blockUserId: Int): Single<BlockUserResponse> {
        return service.blockUser(blockUserId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
