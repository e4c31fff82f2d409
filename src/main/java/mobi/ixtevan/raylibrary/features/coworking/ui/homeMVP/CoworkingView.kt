/*
 * Fills one card-style view with coworking data in one of three layouts: a full listing card, a
 * narrow compact card, or a card for a booking the user already holds. `init` inflates the view
 * binding once, and each of the three setup methods then writes text, visibility, sizes, margins
 * and alpha straight onto the bound child views. Each setup method leaves its layout changes on
 * the views, so a view set up in one mode keeps them if it is later set up in another. Bookmark
 * taps go to the supplied `Callback` with the coworking that was bound. Images load through Glide
 * only when the URL starts with "http".
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.math.roundToInt
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewCoworkingBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingMode
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setInvisible
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class CoworkingView : CardView {
    /**
     * Created in `init`, which every constructor calls, so it is set before any setup method can
     * run.
     */
    private lateinit var binding : ViewCoworkingBinding
    /**
     * Holds the latest callback passed to a setup method; the click listeners call the parameter
     * they captured, not this field.
     */
    private var callback : Callback? =null

    interface Callback {
        fun onBookmarkClicked(coworking: Coworking)
    }

    constructor (context: Context) : super(context) {
        init()
    }

    constructor (context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor (context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init()
    }

    private fun init() {
        // Attaches the inflated layout to this card (`attachToRoot` is true), so the children live
        // directly under the view.
        binding = ViewCoworkingBinding.inflate(LayoutInflater.from(context), this, true)
        // Both booking mode views start as instant booking; the setup methods never change the
        // mode, only visibility or alpha.
        binding.bookingMode.setMode(BookingMode.INSTANT_BOOKING)
        binding.myBookingBookingModeView.setMode(BookingMode.INSTANT_BOOKING)
        // The subresource title starts hidden and only `setupMyBookingView` makes it visible.
        binding.subresourceTitle.setGone()
    }

    /**
     * Binds the full listing card: texts, price, margins, bookmark state, image and availability
     * dimming.
     */
    fun setupView(coworking: Coworking, callback: Callback) {
        this.callback = callback
        binding.apply {
            title.text = coworking.name
            location.text = coworking.locationDescription
            capacity.text = coworking.capacity.toString()
            // Only a scheme whose payment method list is non-null and empty counts as free. A null
            // scheme or null list goes to the else branch, where a null scheme leaves the price
            // text untouched.
            if (coworking.pricingScheme?.paymentMethodsList?.isEmpty() == true) {
                price.setGone()
                unit.text =  resources.getString(R.string.free)
                unit.textSize = 18f
                unit.setTypeface(Typeface.DEFAULT_BOLD)
            } else {
                if(coworking.pricingScheme != null) {
                    // Branches are tried in order: hourly credits, hourly amount, daily credits,
                    // daily amount. For example, an hourly scheme with 0 credits and amount 25.4
                    // skips the first branch and shows the currency with "25". The two credit
                    // branches pass the rounded number first and the credits label second; the two
                    // amount branches pass the currency first and the rounded number second.
                    price.text = if (coworking.pricingScheme!!.bookingType == BookingType.HOURLY && coworking.pricingScheme!!.hourPriceCredits != 0.toDouble())
                        resources.getString(
                            R.string.resource_price_total,
                            coworking.pricingScheme!!.hourPriceCredits.roundToInt().toString(),
                            resources.getString(R.string.credits)
                        ) else if (coworking.pricingScheme!!.bookingType == BookingType.HOURLY && coworking.pricingScheme!!.hourPriceAmount != 0.toDouble())
                        resources.getString(
                            R.string.resource_price_total,
                            coworking.pricingScheme!!.hourPriceCurrency,
                            coworking.pricingScheme!!.hourPriceAmount.roundToInt().toString()
                        ) else if (coworking.pricingScheme!!.bookingType == BookingType.DAILY && coworking.pricingScheme!!.dayPriceCredits != 0.toDouble()) {
                        // The daily branches also set the unit label to the per-day text as a side
                        // effect inside the expression; the hourly branches leave the unit text
                        // unchanged.
                        unit.text = resources.getString(R.string.per_day)
                        resources.getString(
                            R.string.resource_price_total,
                            coworking.pricingScheme!!.dayPriceCredits.roundToInt().toString(),
                            resources.getString(R.string.credits)
                        )
                    } else if (coworking.pricingScheme!!.bookingType == BookingType.DAILY && coworking.pricingScheme!!.dayPriceAmount != 0.toDouble()) {
                        unit.text = resources.getString(R.string.per_day)
                        resources.getString(
                            R.string.resource_price_total,
                            coworking.pricingScheme!!.dayPriceCurrency,
                            coworking.pricingScheme!!.dayPriceAmount.roundToInt().toString()
                        )
                    } else {
                        "Error"
                    }
                }
            }
            // Casting to `FrameLayout.LayoutParams` requires the container's parent to be a
            // `FrameLayout`, which the next line also assumes. The margins are 10dp on the sides
            // and bottom and none on top.
            val params = container.layoutParams as FrameLayout.LayoutParams
            params.setMargins(S.utils.dipToPixels(10f), 0, S.utils.dipToPixels(10f), S.utils.dipToPixels(10f))
            (container.parent as FrameLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            // The icon reflects `isBookmarked` at bind time; a tap only notifies the callback and
            // does not flip the icon here.
            bookmarkImage.setImageResource(if (coworking.isBookmarked) R.drawable.ic_bookmark_active else R.drawable.ic_bookmark_inactive)
            bookmarkImage.setOnClickListener {
                callback.onBookmarkClicked(coworking)
            }

            // "http" also matches "https". A null or other URL skips loading, so the image view
            // keeps whatever it already shows.
            if (coworking.imageUrl?.startsWith("http") == true) {
                val options = RequestOptions().placeholder(R.drawable.place_holder)
                Glide.with(context)
                    .load(coworking.imageUrl)
                    .apply(options)
                    .into(binding.coworkingImage)
            }
            // Alpha is lowered for unavailable items and restored in the else branch, so a reused
            // view that was once unavailable is not left dimmed.
            if (coworking.coworkingStatus == CoworkingStatus.UNAVAILABLE) {
                coworkingImage.alpha = 0.3f
                title.alpha = 0.4f
                location.alpha = 0.3f
                capacityIcon.alpha = 0.4f
                capacity.alpha = 0.3f
                price.alpha = 0.4f
                unit.alpha = 0.3f
                bookingMode.alpha = 0.3f
                // The status label is only shown for the unavailable state and carries that
                // status's description.
                status.setVisible()
                status.setText(coworking.coworkingStatus.getDesc())
            } else {
                coworkingImage.alpha = 1f
                title.alpha = 1f
                location.alpha = 1f
                capacityIcon.alpha = 1f
                capacity.alpha = 1f
                price.alpha = 1f
                unit.alpha = 1f
                bookingMode.alpha = 1f
                status.setGone()
            }
        }

    }

    /**
     * Binds a narrow card, for example for horizontal lists: capacity, status, booking mode, price
     * and unit are hidden. The width is fixed at 150dp, the image height at 90dp, and the bookmark
     * at a 30dp square with 8dp padding.
     */
    fun setCompactView(coworking: Coworking, callback: Callback) {
        this.callback = callback
        binding.apply {
            capacity.visibility = View.GONE
            capacityIcon.visibility = View.GONE
            status.visibility = View.GONE
            bookingMode.visibility = View.GONE
            price.visibility = View.GONE
            unit.visibility = View.GONE
            // Width is set on the params object and then reassigned so the container re-reads it.
            var params = container.layoutParams
            params.width = S.utils.dipToPixels(150f)
            container.layoutParams = params
            // Re-reads the container params after reassignment and casts them to the `FrameLayout`
            // type to set 5dp side, 2dp top and 10dp bottom margins.
            params = container.layoutParams as FrameLayout.LayoutParams
            val framelayoutParams = params
            framelayoutParams.setMargins(S.utils.dipToPixels(5f), S.utils.dipToPixels(2f), S.utils.dipToPixels(5f), S.utils.dipToPixels(10f))
            params = coworkingImage.layoutParams
            params.height = S.utils.dipToPixels(90f)
            coworkingImage.layoutParams = params
            title.textSize = 15f
            title.text = coworking.name
            title.ellipsize = TextUtils.TruncateAt.END
            location.text = coworking.locationDescription
            location.ellipsize = TextUtils.TruncateAt.END
            val padding = S.utils.dipToPixels(8f)
            // The bookmark's parent must be a `ConstraintLayout` for this cast to succeed.
            val args = bookmarkImage.layoutParams as ConstraintLayout.LayoutParams
            args.width = S.utils.dipToPixels(30f)
            args.height = S.utils.dipToPixels(30f)
            bookmarkImage.layoutParams = args
            bookmarkImage.setPadding(padding, padding, padding, padding)
            // The compact card always shows the active bookmark icon, whatever `isBookmarked`
            // holds.
            bookmarkImage.setImageResource(R.drawable.ic_bookmark_active)
            bookmarkImage.setOnClickListener {callback.onBookmarkClicked(coworking)}
            (container.parent as FrameLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        if (coworking.imageUrl?.startsWith("http") == true) {
            val options = RequestOptions().placeholder(R.drawable.place_holder)
            Glide.with(context)
                    .load(coworking.imageUrl)
                    .apply(options)
                    .into(binding.coworkingImage)
        }
        // Only the image, title and location are dimmed, since the other dimmable views are hidden
        // in this layout.
        if (coworking.coworkingStatus == CoworkingStatus.UNAVAILABLE) {
            binding.coworkingImage.alpha = 0.3f
            binding.title.alpha = 0.4f
            binding.location.alpha = 0.3f
        } else {
            binding.coworkingImage.alpha = 1f
            binding.title.alpha = 1f
            binding.location.alpha = 1f
        }
        }
    }

    /**
     * Binds a card for a booking the user already holds: the bookmark, status and booking mode are
     * hidden, and date/time, an optional subresource and the paid amount are shown.
     */
    fun setupMyBookingView(myBooking: MyBooking, callback: Callback) {
        this.callback = callback
        binding.apply {
            title.text = myBooking.resource.name
            location.text = myBooking.resource.locationDescription
            capacity.text = myBooking.resource.capacity.toString()
            val params = container.layoutParams as FrameLayout.LayoutParams
            params.setMargins(S.utils.dipToPixels(10f), 0, S.utils.dipToPixels(10f), S.utils.dipToPixels(10f))
            (container.parent as FrameLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            status.setGone()
            bookmarkImage.setGone()
            bookingMode.setGone()
            // The price is made invisible rather than gone, so it still takes up its layout space.
            price.setInvisible()
            dateTimeIcon.setVisible()
            // Builds the date line starting with the start day in month-day form; the booking
            // policy's booking type decides what follows.
            dateTimeText.text = StringBuffer().let { sb ->
                sb.append(StringDateConverter.changeFormat(myBooking.startTime, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_MONTH_DAY_FORMAT))
                if (myBooking.resource.bookingPolicy?.bookingType == BookingType.DAILY) {
                    // Compares the text before the first space of each API timestamp, which is
                    // taken as the date part. A daily booking that starts and ends on the same
                    // date shows a single day, and one spanning days shows "start - end".
                    if (myBooking.startTime.split(" ")[0] != myBooking.endTime.split(" ")[0]) {
                        sb.append(" - ")
                        sb.append(StringDateConverter.changeFormat(myBooking.endTime, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_MONTH_DAY_FORMAT))
                    }

                } else {
                    // Any non-daily booking, including one whose policy or booking type is null,
                    // shows "day - start time - end time" in 24-hour form.
                    sb.append(" - ")
                    sb.append(StringDateConverter.changeFormat(myBooking.startTime, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_TIME_24_FORMAT))
                    sb.append(" - ")
                    sb.append(StringDateConverter.changeFormat(myBooking.endTime, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_TIME_24_FORMAT))
                }
                sb.toString()
            }
            dateTimeText.setVisible()
            // The subresource title is only ever shown here and is not hidden again when the
            // subresource is null.
            if (myBooking.subResource != null) {
                subresourceTitle.setVisible()
                subresourceTitle.text = myBooking.subResource.name
            }

            // Only the first payment decides the label. Its amount is shown via `toString` without
            // rounding, unlike the rounded prices in `setupView`.
            if (myBooking.payments.isNotEmpty()) {
                unit.textSize = 18f
                unit.setTypeface(null, Typeface.BOLD)
                // payment method 1 is paid in credits, 5 and 2 in a currency
                unit.text = when (myBooking.payments[0].paymentMethod) {
                    1 -> {
                        resources.getString(
                            R.string.resource_price_total, myBooking.payments[0].amount.toString(), resources.getString(
                                R.string.credits
                            )
                        )
                    }
                    5, 2 -> {
                        resources.getString(
                            R.string.resource_price_total, myBooking.payments[0].currency, myBooking.payments[0].amount.toString()
                        )
                    }
                    else -> {
                        // Any payment method other than 1, 2 or 5 is labelled free.
                        resources.getString(R.string.free)
                    }
                }
            } else {
                // With no payments at all the unit shows the not-available text instead of a
                // price.
                unit.text = resources.getString(R.string.n_a)
            }
            // Loads the booked resource's image with the same "http" rule and placeholder as the
            // other layouts.
            if (myBooking.resource.imageUrl?.startsWith("http") == true) {
                val options = RequestOptions().placeholder(R.drawable.place_holder)
                Glide.with(context)
                        .load(myBooking.resource.imageUrl)
                        .apply(options)
                        .into(binding.coworkingImage)
            }
        }
    }


}
