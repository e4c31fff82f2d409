package mobi.ixtevan.raylibrary.features.payment

import io.reactivex.observers.DisposableSingleObserver
import mobi.ixtevan.raylibrary.base.BaseApiView
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Single observer for PaymentsService calls. Besides success and failure it tells apart the two
 * answers that ask the user for more (the same codes ApiAccess handles): 398, the card's CSC is
 * required, and 399, the payment must be authenticated with 3DS for the order_id in the body.
 * Nothing counts as paid unless the server answers with success.
 */
abstract class PaymentsApiWrapper<T : Any>(private val apiView: BaseApiView?) : DisposableSingleObserver<T>() {

    abstract fun onApiSuccess(response: T)

    /**
     * By default a failure does nothing, so callers that must react have to override this.
     */
    open fun onApiError() {
    }

    /**
     * Subclasses without CSC support still see the answer as an error.
     */
    open fun showCSCDialog() {
        onApiError()
    }

    /**
     * Subclasses without 3DS support still see the answer as an error.
     */
    open fun authenticateWith3DS(orderId: String) {
        onApiError()
    }

    override fun onSuccess(response: T) {
        onApiSuccess(response)
    }

    override fun onError(e: Throwable) {
        if (e is HttpException) {
            when (e.code()) {
                CODE_CSC_REQUIRED -> {
                    showCSCDialog()
                    return
                }
                CODE_3DS_REQUIRED -> {
                    val orderId = try {
                        // string() consumes the error body, so it can be read only once here.
                        e.response()?.errorBody()?.string()?.let { JSONObject(it).optString("order_id") }
                    } catch (ex: Exception) {
                        null
                    }
                    // A missing body, invalid JSON or a missing order_id (optString gives "") all
                    // fall through to onApiError().
                    if (!orderId.isNullOrEmpty()) {
                        authenticateWith3DS(orderId)
                        return
                    }
                }
            }
        }
        onApiError()
    }

    companion object {
        const val CODE_CSC_REQUIRED = 398
        const val CODE_3DS_REQUIRED = 399
    }
}
