package mobi.ixtevan.raylibrary.features.idCard.model

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardService

/**
 * Fetches the user's ID card on the IO scheduler and delivers it on the main thread.
 */
class IDCardRepository @Inject constructor(private val service: IDCardService) {

    /**
     * The request runs on the IO scheduler; results and errors arrive on the main thread, so
     * subscribers may touch views.
     */
    fun getIDCard(): Single<IDCardResponse> =
        service.getIDCard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
