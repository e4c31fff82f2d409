/*
 * Wraps ConnectService calls so that each request runs on the RxJava IO scheduler and delivers its
 * single result or error on the Android main thread. Every method passes its arguments through
 * unchanged and keeps no cache or state of its own. Nothing runs until the caller subscribes to
 * the returned Single.
 */
package mobi.ixtevan.raylibrary.features.connect.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.connect.api.ConnectService
import mobi.ixtevan.raylibrary.features.connect.api.GetConnectionsResponse

class ConnectRepository @Inject constructor(private val service: ConnectService) {

    fun getConnections(page: Int, connectionState: Int): Single<GetConnectionsResponse> {
        return service.getConnections(page, connectionState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun acceptConnection(userId: Int): Single<SuccessResponse> {
        return service.acceptConnection(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * connectionState is forwarded as a raw int, such as a ChatConnectionState value.
     */
    fun ignoreConnection(userId: Int, connectionState: Int): Single<SuccessResponse> {
        return service.ignoreConnection(userId, connectionState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun connectWithUser(userId: Int, connectionState: Int): Single<SuccessResponse> {
        return service.connectWithUser(userId, connectionState)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun breakConnection(userId: Int): Single<SuccessResponse> {
        return service.breakConnection(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
