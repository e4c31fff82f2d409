/*
 * Data binding adapters that fill delivery views from a nullable Delivery: a picture, a status
 * chip, a price text and three show/hide toggles. Every adapter returns at once on a null
 * delivery, so the view keeps what it last showed. Otherwise each one reads a single field or
 * derived value and sets only its own view.
 */
package mobi.ixtevan.raylibrary.features.delivery.utils

import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery
import mobi.ixtevan.raylibrary.features.delivery.model.DeliveryStatus
import mobi.ixtevan.raylibrary.utils.RoundedImageView
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import android.widget.TextView

/**
 * Returns without touching the image when the delivery or its image list is null. An empty list
 * passes a null URL along with the placeholder drawable.
 */
@BindingAdapter("deliveryImageUrl")
fun bindImage(imgView: RoundedImageView, delivery: Delivery?) {
    val images = delivery?.images ?: return
    val image = images.firstOrNull()
    imgView.setImageUrl(image?.imageUrl, R.drawable.place_holder)
}

/**
 * Maps RECEIVED, HANDED_OVER and CANCELLED each to a label string and a chip colour state:
 * warning, success and cancel in that order.
 */
@BindingAdapter("deliveryStatus")
fun bindDeliveryStatus(chip: Chip, delivery: Delivery?) {
    if (delivery == null) return
    val context = chip.context
    when (delivery.getDeliveryStatus()) {

        DeliveryStatus.RECEIVED -> {
            chip.text = context.getString(R.string.received)
            chip.setColorState(ColorState.WARNING)
        }

        DeliveryStatus.HANDED_OVER -> {
            chip.text = context.getString(R.string.handed_over)
            chip.setColorState(ColorState.SUCCESS)
        }

        DeliveryStatus.CANCELLED -> {
            chip.text = context.getString(R.string.cancelled)
            chip.setColorState(ColorState.CANCEL)
        }
    }
}

/**
 * Fills price_v1_v2 with the currency as the first argument and the amount's toString as the
 * second.
 */
@BindingAdapter("deliveryTotalAmount")
fun bindDeliveryTotalAmount(textView: TextView, delivery: Delivery?) {
    if (delivery == null) return
    textView.text = textView.context
        .getString(R.string.price_v1_v2, delivery.paymentCurrency, delivery.paymentAmount.toString())
}

/**
 * Hidden when getPickedUpOnFormatted yields null, shown otherwise.
 */
@BindingAdapter("deliveryHidePickedUpOn")
fun bindDeliveryHidePickedUpOn(textView: TextView, delivery: Delivery?) {
    if (delivery == null) return
    if (delivery.getPickedUpOnFormatted() == null)
        textView.setGone()
    else textView.setVisible()
}

@BindingAdapter("deliveryHideHandoverMessage")
fun bindDeliveryHideHandoverMessage(textView: TextView, delivery: Delivery?) {
    if (delivery == null) return
    if (delivery.handoverMessage == null)
        textView.setGone()
    else textView.setVisible()
}

/**
 * Shown only while the status is RECEIVED. Handed-over and cancelled deliveries hide it.
 */
@BindingAdapter("showThisCodeVisibility")
fun bindShowThisCodeVisibility(textView: TextView, delivery: Delivery?) {
    if (delivery == null) return
    if (delivery.getDeliveryStatus() == DeliveryStatus.RECEIVED)
        textView.setVisible()
    else textView.setGone()

}
