/*
 * Wraps each moderation call of the injected service in a Single that subscribes on the IO
 * scheduler and delivers its result on the Android main thread, so UI code can subscribe and
 * update views directly. Every method passes its ids through unchanged and adds no caching, retry
 * or error mapping, so failures also reach the subscriber's error callback on the main thread.
 */
package mobi.ixtevan.raylibrary.features.moderation.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.moderation.api.ModerationService

class ModerationRepository @Inject constructor(private val service: ModerationService) {

    fun deletePost(postId: Int): Single<SuccessResponse> =
        service.deletePost(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun deleteComment(postId: Int, commentId: Int): Single<SuccessResponse> =
        service.deleteComment(postId, commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun lockPost(postId: Int): Single<SuccessResponse> =
        service.lockPost(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun blurPost(postId: Int): Single<SuccessResponse> =
        service.blurPost(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun sendTrendingNotification(postId: Int): Single<SuccessResponse> =
        service.sendTrendingNotification(postId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
