/*
 * Loads and deletes the saved payment cards of the active domain through a Retrofit
 * PaymentsService, and reports progress and results to a CreditCardView. Each request shows the
 * view's loader first, runs on the io scheduler, delivers on the Android main thread, and hides
 * the loader in the success and error callbacks of a PaymentsApiWrapper. The service is built
 * again for every request from the Hilt-provided Gson and OkHttp client and from the base URL
 * RayUrlServer returns at that moment, so a changed server URL takes effect on the next call.
 */
package mobi.ixtevan.raylibrary.features.payment

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.common.api.SuccessResponse
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.utils.RayUrlServer

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CreditCardPresenter(private val view: CreditCardView) {

    /**
     * Both entry points are resolved from App.mContext when the presenter is constructed, not when
     * a request is made.
     */
    val entryPoint: CommentsRepository.GsonEntryPoint = EntryPointAccessors.fromApplication(App.mContext, CommentsRepository.GsonEntryPoint::class.java)
    val entryPoint2: OkHttpClientEntryPoint = EntryPointAccessors.fromApplication(App.mContext, OkHttpClientEntryPoint::class.java)
    fun getService(): PaymentsService = with(Retrofit.Builder()) {
        // The trailing slash is added because Retrofit rejects a base URL that does not end in /.
        baseUrl("${RayUrlServer.getMainUrlRaw()}/")
        client(entryPoint2.okHttpClientEntryPoint())
        addConverterFactory(GsonConverterFactory.create(entryPoint.gsonEntryPoint()))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        build()
    }.create(PaymentsService::class.java)

    fun getCardsV2() {
        view.showLoader()
        getService().getCardsV2(DomainManager.getActiveDomainId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    // Hides the loader as soon as the stream errors, before the subscriber's own
                    // error handling runs.
                    view.hideLoader()
                }
                .subscribeWith(object : PaymentsApiWrapper<GetCardsResponse>(null) {
                    override fun onApiSuccess(response: GetCardsResponse) {
                        view.hideLoader()
                        view.onCardsLoaded(response.cards)
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.hideLoader()
                    }
                })
    }

    /**
     * position is never sent to the server. It is only handed back to the view on success, so the
     * view knows which list entry the deletion refers to.
     */
    fun deleteCardV2(cardId: String, position: Int) {
        view.showLoader()
        getService().deleteCard(cardId, DomainManager.getActiveDomainId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : PaymentsApiWrapper<SuccessResponse>(null) {
                override fun onApiSuccess(response: SuccessResponse) {
                    view.hideLoader()
                    view.onCardDeleted(position)
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }
}
