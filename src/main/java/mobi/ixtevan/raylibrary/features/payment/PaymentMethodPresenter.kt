/*
 * Drives the payment-method screen over a Retrofit PaymentsService: it fetches the active domain's
 * cards, sends card payments and requests 3DS authentication, and feeds the results back to the
 * view. Every request shows the loader, includes DomainManager's active domain id, runs on the io
 * scheduler, and handles the reply on the main thread through a PaymentsApiWrapper whose error
 * callback hides the loader. A payment reply can instead trigger the wrapper's CSC hook, and the
 * view then prompts for the CSC of the same card. The 3DS path opens a web view with the HTML from
 * the server and later gives the order id and 3DS id to the caller's callback.
 */
package mobi.ixtevan.raylibrary.features.payment

import com.google.gson.JsonObject

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity
import mobi.ixtevan.raylibrary.`object`.CreditCard
import mobi.ixtevan.raylibrary.utils.RayUrlServer

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PaymentMethodPresenter(private val view: PaymentMethodContract.View) : PaymentMethodContract.Presenter {

    /**
     * Both entry points are resolved from App.mContext when the presenter is constructed.
     */
    val entryPoint: CommentsRepository.GsonEntryPoint = EntryPointAccessors.fromApplication(App.mContext, CommentsRepository.GsonEntryPoint::class.java)
    val entryPoint2: OkHttpClientEntryPoint = EntryPointAccessors.fromApplication(App.mContext, OkHttpClientEntryPoint::class.java)
    /**
     * A new Retrofit instance and service are built on every call, using the base URL RayUrlServer
     * gives at that moment. The trailing slash is needed because Retrofit rejects a base URL that
     * does not end in /.
     */
    fun getService(): PaymentsService = with(Retrofit.Builder()) {
        baseUrl("${RayUrlServer.getMainUrlRaw()}/")
        client(entryPoint2.okHttpClientEntryPoint())
        addConverterFactory(GsonConverterFactory.create(entryPoint.gsonEntryPoint()))
        addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        build()
    }.create(PaymentsService::class.java)

    override fun payCreditCardTest(card: CreditCard, csc: String?) {
        view.showLoader()
        val body = JsonObject()
        body.addProperty("domain_id",DomainManager.getActiveDomainId())
        body.addProperty("amount",200)
        body.addProperty("currency","AED")
        body.addProperty("order_type","food_delivery")
        body.addProperty("entity_type","restaurant")
        body.addProperty("card_id",card.id)
        // isNullOrEmpty skips both null and empty input, so an attempt without a CSC leaves the
        // csc key out of the body entirely.
        if(!csc.isNullOrEmpty())
            body.addProperty("csc",csc)

        getService().payWithCard(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : PaymentsApiWrapper<PaymentsResponse>(null) {

                override fun onApiSuccess(response: PaymentsResponse) {

                }

                // Overrides the wrapper's CSC hook. It hides the loader and passes the same card
                // object to the view's CSC prompt.
                override fun showCSCDialog() {
                    view.hideLoader()
                    view.showCSCDialog(card)
                }

                override fun authenticateWith3DS(orderId: String) {
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
    }

    override fun callAuthenticateWith3DS(threeDSCallback: SubscriptionPaymentMethodActivity.ThreeDSCallback, orderId: String, googlePayToken: String?) {
        view.showLoader()
        val body = JsonObject()
        body.addProperty("domain_id",DomainManager.getActiveDomainId())
        body.addProperty("order_id",orderId)
        // The google_pay_token key is added only when a token is given. Without one, the body
        // carries just the domain id and the order id.
        googlePayToken?.let { body.addProperty("google_pay_token",it) }

        getService().authenticate3DS(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : PaymentsApiWrapper<PaymentsResponse>(null) {

                    override fun onApiSuccess(response: PaymentsResponse) {
                        view.hideLoader()
                        // The loader is hidden before the 3DS page opens. The lambda goes to
                        // Payment3DSWebViewActivity.launch, and when that activity invokes it, the
                        // caller's callback receives the orderId captured from this call together
                        // with the threedsId from the authentication reply.
                        Payment3DSWebViewActivity.launch(view.getActivity(), response.htmlBodyContent) {
                            threeDSCallback.on3DSVerified(orderId, response.threedsId)
                        }
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.hideLoader()
                    }
                })
    }

    /**
     * Builds the same payment body as payCreditCardTest, but always writes csc, order_id and
     * threeds_id. JsonObject.addProperty stores a JsonNull for any of these that is null instead
     * of leaving the key out.
     */
    private fun payWith3DSFlow(card: CreditCard, csc: String?, orderId: String?, threedsId: String?) {
        view.showLoader()
        val body = JsonObject()
        body.addProperty("domain_id",DomainManager.getActiveDomainId())
        body.addProperty("amount",200)
        body.addProperty("currency","AED")
        body.addProperty("order_type","food_delivery")
        body.addProperty("entity_type","restaurant")
        body.addProperty("card_id",card.id)
        body.addProperty("csc",csc)
        body.addProperty("order_id",orderId)
        body.addProperty("threeds_id",threedsId)

        getService().payWithCard(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : PaymentsApiWrapper<PaymentsResponse>(null) {

                    override fun onApiSuccess(response: PaymentsResponse) {
                        println(response)
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.hideLoader()
                    }

                })
    }


    /**
     * shouldChangeCard plays no part in the request. It is only forwarded unchanged to
     * onCardsLoaded when the cards arrive.
     */
    override fun getCardsV2(shouldChangeCard: Boolean) {
        view.showLoader()
        getService().getCardsV2(DomainManager.getActiveDomainId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : PaymentsApiWrapper<GetCardsResponse>(null) {
                    override fun onApiSuccess(response: GetCardsResponse) {
                        view.hideLoader()
                        view.onCardsLoaded(response.cards, shouldChangeCard)
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.hideLoader()
                    }
                })
    }

}
