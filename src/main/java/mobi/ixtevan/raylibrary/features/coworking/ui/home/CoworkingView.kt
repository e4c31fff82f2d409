/*
 * Binds coworking-space data or a user's booking onto one card layout, which init inflates once.
 * The card has three display modes: a full listing card, a narrow compact card and a booking card.
 * Each setup method writes text, icons, sizes and visibility straight into the shared binding. The
 * full card also embeds Compose content for the price row and the booking-type pills. Bookmark
 * taps are reported through Callback. Each method sets only the views it uses, so any size or
 * visibility it does not touch stays as an earlier call left it.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.chip.ChipDrawable
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_compose.ComposeAppTheme
import mobi.ixtevan.raylibrary.databinding.ViewCoworking2Binding as ViewCoworkingBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing.PriceValuesView
import mobi.ixtevan.raylibrary.features.coworking.utils.bindStatus
import mobi.ixtevan.raylibrary.features.coworking.utils.toUiText
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * Card whose content comes from the inflated coworking layout. A setup method must run before it
 * shows any data.
 */
class CoworkingView : CardView {

    /**
     * Stored by each setup method. The click listeners call the callback parameter they were
     * given, not this field.
     */
    private lateinit var callback: Callback
    private lateinit var binding: ViewCoworkingBinding

    /**
     * Every constructor calls init, so the binding exists whether the view is built in code or
     * inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        // Attaches the inflated layout to this card, so the binding's views are children of it.
        binding = ViewCoworkingBinding.inflate(inflater, this, true)

        // Hidden by default. Only setupMyBookingView shows it, and only when the booking has a
        // sub-resource.
        setGone(binding.subresourceTitle)
    }

    /**
     * Fills the full listing card: name, location, capacity, a space-kind chip, the price row,
     * booking-type pills, the pricing tag, the bookmark and the availability state.
     */
    @OptIn(ExperimentalLayoutApi::class)
    fun setupView(coworking: Coworking, callback: Callback) {
        this.callback = callback
        with(binding) {
            title.text = coworking.name
            this.location.text = coworking.locationDescription
            this.capacity.text = coworking.capacity.toString()

		    // Read once so the chip style below can follow the layout direction.
		    val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
            spaceStatus.apply {
                // The first matching rule wins. Mode 1 takes the shared-space label, even if
                // bookableThroughSubResource is also 1. Otherwise sub-resource booking gives the
                // designated-spot label and hides capacity, and all other cases get the
                // dedicated-space label.
                if (coworking.mode == 1) {
                    text = resources.getString(R.string.shared_space)
                    setChipIconResource(R.drawable.outline_people_alt_24)
                } else if (coworking.bookableThroughSubResource == 1) {
                    text = resources.getString(R.string.designated_spot)
                    setChipIconResource(R.drawable.rounded_event_seat_24)
                    setGone(capacity)
                    setGone(capacityIcon)
                } else {
                    text = resources.getString(R.string.dedicated_space)
                    setChipIconResource(R.drawable.rounded_table_restaurant_24)
                }
                // Uses the style named for the top-right corner in right-to-left layouts and the
                // top-left one otherwise.
                setChipDrawable(ChipDrawable.createFromAttributes(
                    context, null, 0,
                    if (isRtl) R.style.TopRightRoundedNonClickableChip else R.style.TopLeftRoundedNonClickableChip
				))
                // Set after the drawable is swapped, so the colour applies to the new drawable and
                // not the replaced one.
                setChipBackgroundColor(
					ColorStateList.valueOf(
						ContextCompat.getColor(context, R.color.md_theme_primaryContainer)
					)
				)
                setVisible(this)
            }

            // setContent returns Unit, never null, so the run branch below runs only when
            // pricingScheme is null.
            coworking.pricingScheme?.let {
                priceLayout.setContent {
                    ComposeAppTheme {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The starting-from label appears only with two or more configurations
                            // and a non-free scheme. One configuration, or a free scheme, shows
                            // the price alone.
                            if (coworking.configurations.orEmpty().size > 1 && !it.isFree) {
                                Text(
                                    text = stringResource(R.string.starting_from),
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        fontWeight= FontWeight.Bold,
                                    ),
                                )
                            }
                            // The weighted spacer pushes the price to the end of the row, after
                            // any label.
                            Spacer(Modifier.weight(1f))
                            PriceValuesView(it)
                        }
                    }
                }
            } ?: run {
                setGone(priceLayout)
            }

            // Pills appear only when the configurations use more than one distinct booking type.
            // For example, types [A, A, B] become [A, B], two entries, so the pills show; [A, A]
            // becomes [A], so the view is hidden.
            coworking.configurations.orEmpty()
                .map { config -> config.pricingScheme.type }
                .distinct()
                .takeIf { bookingTypes -> bookingTypes.size > 1 }
                ?.let { bookingTypes ->
                    bookingTypesPills.setContent {
                        ComposeAppTheme {
                            FlowRow(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalArrangement = Arrangement.spacedBy(6.dp)
                            ) {
                                // One bordered text pill per distinct type, in the order the types
                                // first appear in the configurations.
                                for (type in bookingTypes) {
                                    Text(
                                        text = toUiText(BookingType.fromInt(type)).asString(),
                                        modifier = Modifier
                                            .border(
                                                width = 1.dp,
                                                color = MaterialTheme.colorScheme.onSurface,
                                                shape = RoundedCornerShape(5.dp)
                                            )
                                            .padding(horizontal = 8.dp, vertical = 4.dp),
                                        style = MaterialTheme.typography.labelMedium.copy(
                                            color = MaterialTheme.colorScheme.onSurface
                                        )
                                    )
                                }
                            }
                        }
                    }
                } ?: run {
                    setGone(bookingTypesPills)
                }

            // The tag and its image are made visible only when a scheme exists and its
            // isNameVisible flag is exactly 1.
            if (coworking.pricingScheme != null && coworking.pricingScheme.isNameVisible == 1) {
                pricingSchemeTag.text = coworking.pricingScheme.name
                setVisible(pricingSchemeTag)
                setVisible(pricingSchemeImage)
            }

            // The cast requires the container's layout params to be FrameLayout params, or it
            // throws ClassCastException. The margins are changed on the existing params object.
            val marginLayoutParams = container.layoutParams as FrameLayout.LayoutParams
            marginLayoutParams.setMargins(S.utils.dipToPixels(10f), 0, S.utils.dipToPixels(10f), S.utils.dipToPixels(10f))

            (container.parent as FrameLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            // The icon reflects the current isBookmarked value. The click only reports the
            // coworking to the callback and does not change the icon here.
            bookmarkImage.setImageResource(
                if (coworking.isBookmarked) R.drawable.ic_bookmark_active else R.drawable.ic_bookmark_inactive
            )
            bookmarkImage.setOnClickListener {
                callback.onBookmarkClicked(coworking)
            }

            coworkingImage.setGlideImageUrl(coworking.imageUrl, R.drawable.place_holder)

            // Both branches set alpha and the status view's visibility, so the card shows the
            // right state whichever status it gets.
            if (coworking.coworkingStatus == CoworkingStatus.UNAVAILABLE) {
                coworkingContainer.alpha = 0.5f
                myBookingStatus.setText(resources.getString(R.string.unavailable))
                setVisible(myBookingStatus)
            } else {
                coworkingContainer.alpha = 1f
                setGone(myBookingStatus)
            }
        }
    }

    /**
     * Shrinks the card to a narrow tile: it hides the chip, capacity, status and price, sets fixed
     * width, image height and bookmark size, and ellipsizes the text.
     */
    fun setCompactView(coworking: Coworking, callback: Callback) {
        this.callback = callback

        with(binding) {
            capacity.visibility = View.GONE
            capacityIcon.visibility = View.GONE
            myBookingStatus.visibility = View.GONE
            spaceStatus.visibility = View.GONE
            priceLayout.visibility = View.GONE

            // The params are assigned back so the new width takes effect.
            val containerParams = container.layoutParams
            containerParams.width = S.utils.dipToPixels(150f)
            container.layoutParams = containerParams

            // This reads the params object just reassigned, so width and margins change on the
            // same object.
            val marginLayoutParams = container.layoutParams as FrameLayout.LayoutParams
            marginLayoutParams.setMargins(
                S.utils.dipToPixels(5f), S.utils.dipToPixels(2f),
                S.utils.dipToPixels(5f), S.utils.dipToPixels(10f)
            )

            val bgImageParams = coworkingImage.layoutParams
            bgImageParams.height = S.utils.dipToPixels(90f)
            coworkingImage.layoutParams = bgImageParams

            title.textSize = 15f
            title.text = coworking.name
            title.ellipsize = TextUtils.TruncateAt.END

            this.location.text = coworking.locationDescription
            this.location.ellipsize = TextUtils.TruncateAt.END

            // The 30 dp bookmark gets 8 dp padding on each side, leaving a 14 dp area for the
            // icon.
            val size = S.utils.dipToPixels(8f)
            val layoutParams = bookmarkImage.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = S.utils.dipToPixels(30f)
            layoutParams.height = S.utils.dipToPixels(30f)
            bookmarkImage.layoutParams = layoutParams
            bookmarkImage.setPadding(size, size, size, size)
            // This mode always shows the active bookmark icon, whatever isBookmarked holds.
            bookmarkImage.setImageResource(R.drawable.ic_bookmark_active)
            bookmarkImage.setOnClickListener {
                callback.onBookmarkClicked(coworking)
            }

            (container.parent as FrameLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            coworkingImage.setGlideImageUrl(coworking.imageUrl, R.drawable.place_holder)

            // Unavailable spaces are dimmed view by view, the title a little less than the image
            // and location. Every value is reset to 1 otherwise.
            if (coworking.coworkingStatus == CoworkingStatus.UNAVAILABLE) {
                coworkingImage.alpha = 0.3f
                title.alpha = 0.4f
                location.alpha = 0.3f
            } else {
                coworkingImage.alpha = 1f
                title.alpha = 1f
                location.alpha = 1f
            }
        }
    }
    /**
     * Fills the card from a booking: resource details, a date-time range, an optional sub-resource
     * name, the paid price and the booking status. The bookmark, chip and price row are hidden.
     */
    fun setupMyBookingView(myBooking: MyBooking, callback: Callback) {
        this.callback = callback
        with(binding) {
            title.text = myBooking.resource.name
            location.text = myBooking.resource.locationDescription
            capacity.text = myBooking.resource.capacity.toString()

            val marginLayoutParams = container.layoutParams as FrameLayout.LayoutParams
            marginLayoutParams.setMargins(S.utils.dipToPixels(10f), 0, S.utils.dipToPixels(10f), S.utils.dipToPixels(10f))
            (container.parent as FrameLayout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))

            setGone(bookmarkImage)
            setGone(spaceStatus)
            setGone(priceLayout)

            // The text is built by getDisplayDateTimeStr from the booking's start and end times.
            dateTimeText.text = getDisplayDateTimeStr(myBooking)
            setVisible(dateTimeText)

            myBooking.subResource?.let {
                setVisible(subresourceTitle)
                subresourceTitle.text = it.name
            }

            // A null or empty payment list shows the not-available string. Otherwise only the
            // first payment decides the text.
            if (myBooking.payments.isNullOrEmpty()) {
                bookedPrice.text = resources.getString(R.string.n_a)
            } else {
                val paymentMethod = myBooking.payments[0].paymentMethod
                // Method 1 is paid in credits; methods 5 and 2 are priced in a currency
                bookedPrice.text =
                    when {
                        // Both priced cases fill the same resource_price_total string, with
                        // arguments in different orders. The credits case passes the amount and
                        // then the credits label; the currency case passes the currency and then
                        // the amount.
                        paymentMethod == 1 -> {
                            resources.getString(
                                R.string.resource_price_total,
                                myBooking.payments[0].amount.toString(),
                                resources.getString(R.string.credits)
                            )
                        }
                        paymentMethod == 5 || paymentMethod == 2 -> {
                            resources.getString(
                                R.string.resource_price_total,
                                myBooking.payments[0].currency,
                                myBooking.payments[0].amount.toString()
                            )
                        }
                        else -> {
                            // Any other payment method shows the free label.
                            resources.getString(R.string.free)
                        }
                    }
            }
            setVisible(bookedPrice)
            setVisible(myBookingStatus)
            // The status view is made visible first, then bindStatus receives it together with the
            // booking status.
            bindStatus(myBookingStatus, myBooking.bookingStatus)

            coworkingImage.setGlideImageUrl(myBooking.resource.imageUrl, R.drawable.place_holder)
        }
    }

    /**
     * Every piece is converted from API_DATE_FORMAT. Two times are on the same day when the text
     * before the first space matches.
     */
    private fun getDisplayDateTimeStr(myBooking: MyBooking): String {
        val buffer = StringBuffer()
        buffer.append(
            StringDateConverter.changeFormat(
                myBooking.startTime,
                StringDateConverter.API_DATE_FORMAT,
                StringDateConverter.DISPLAY_MONTH_DAY_FORMAT
            )
        )
        // Daily bookings show only the start date, with " - " and the end date added when the day
        // differs. A null booking policy falls to the timed branch.
        if (myBooking.resource.bookingPolicy?.bookingType == BookingType.DAILY) {
            if (myBooking.startTime.split(" ")[0] != myBooking.endTime.split(" ")[0]) {
                buffer.append(" - ")
                buffer.append(
                    StringDateConverter.changeFormat(
                        myBooking.endTime,
                        StringDateConverter.API_DATE_FORMAT,
                        StringDateConverter.DISPLAY_MONTH_DAY_FORMAT
                    )
                )
            }
        } else {
            // Timed bookings read "<start date>, <start time> - <end time>" on one day. On
            // different days they read "<start date>, <start time> - <end date>, <end time>".
            buffer.append(", ")
            buffer.append(
                StringDateConverter.changeFormat(
                    myBooking.startTime,
                    StringDateConverter.API_DATE_FORMAT,
                    StringDateConverter.DISPLAY_TIME_FORMAT_2
                )
            )
            buffer.append(" - ")
            // This is the same day test as above. It decides whether the end date and its comma go
            // before the end time.
            if (myBooking.startTime.split(" ")[0] != myBooking.endTime.split(" ")[0]) {
                buffer.append(
                    StringDateConverter.changeFormat(
                        myBooking.endTime,
                        StringDateConverter.API_DATE_FORMAT,
                        StringDateConverter.DISPLAY_MONTH_DAY_FORMAT
                    )
                )
                buffer.append(", ")
            }
            buffer.append(
                StringDateConverter.changeFormat(
                    myBooking.endTime, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_TIME_FORMAT_2
                )
            )
        }
        val displayDateTimeStr = buffer.toString()
        return displayDateTimeStr
    }

    /**
     * The only outward event from this view is a bookmark tap carrying the coworking that was
     * bound.
     */
    interface Callback {
        fun onBookmarkClicked(coworking: Coworking)
    }
}
