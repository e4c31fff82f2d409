package mobi.ixtevan.raylibrary.features.blockedusers.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import retrofit2.Response

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUserResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.BlockUsersService
import mobi.ixtevan.raylibrary.features.blockedusers.api.GetBlockedUsersResponse
import mobi.ixtevan.raylibrary.features.blockedusers.api.UnblockUserResponse

/**
 * Repository for the blocked-users endpoints (the service answers as RxJava Singles, whose value or
 * HttpException the calls wait for on the IO dispatcher); every call is routed through the inherited
 * safeApiCall so callers get a Result instead of a thrown exception.
 */
class BlockUsersRepository
    @Inject
    constructor(
        @ApplicationContext val context: Context,
        private val service: BlockUsersService,
    ) : BaseRepository(context) {
        // The page number is passed to the service unchanged, with no range check here.
        suspend fun getBlockedUsers(page: Int): Result<GetBlockedUsersResponse> =
            safeApiCall {
                Response.success(service.getBlockedUsers(page).blockingGet())
            }

        // Takes the id of the user to unblock, while blockUser names its parameter blockUserId.
        suspend fun unblockUser(blockedUserId: Int): Result<UnblockUserResponse> =
            safeApiCall {
                Response.success(service.unBlockUser(blockedUserId).blockingGet())
            }

        suspend fun blockUser(blockUserId: Int): Result<BlockUserResponse> =
            safeApiCall {
                Response.success(service.blockUser(blockUserId).blockingGet())
            }
    }
