/*
 * Exposes the service's ID card request as a Single that runs on the IO scheduler and emits on the
 * Android main thread, passing errors through unmapped to the subscriber.
 */
package mobi.ixtevan.raylibrary.features.more.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import mobi.ixtevan.raylibrary.features.more.api.MoreService

class MoreRepository @Inject constructor(private val service: MoreService) {

    fun getIDCard(userId: String): Single<IDCardResponse> =
        service.getIDCard(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
