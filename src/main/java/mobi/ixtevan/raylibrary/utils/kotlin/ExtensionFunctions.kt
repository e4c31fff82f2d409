/*
 * Extension helpers for Android views, resources, bundles, fragments and location: visibility and
 * fade toggles, ripple backgrounds, ColorState-driven chip and text colors, clickable link spans,
 * Glide loading into image views and compound drawables with fallbacks, version-gated Bundle and
 * Intent reads, fragment transactions, reverse geocoding and size measurement. The functions keep
 * no state of their own; the only shared setting read is AppConfig.homeFeatureCardBackground. A
 * few build on each other: setImageOrInitials relies on setGlideImageUrl's failure callback, and
 * the compound-drawable loader sizes its target with dpToPx. Functions that touch views follow
 * Android's rule of running on the main thread.
 */
package mobi.ixtevan.raylibrary.utils.kotlin

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.Size
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.color.MaterialColors
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import java.io.IOException
import java.io.Serializable
import java.util.Locale

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.HomeFeatureCardBackground
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.databinding.ProfileIconLayoutBinding
import mobi.ixtevan.raylibrary.utils.glidewithsvg.GlideApp
import mobi.ixtevan.raylibrary.utils.glidewithsvg.SvgSoftwareLayerSetter

fun View.setVisible() { visibility = View.VISIBLE }
fun View.setGone() { visibility = View.GONE }
fun View.setInvisible() { visibility = View.INVISIBLE }
/**
 * Applies the single-view helper to each argument in order; calling with no views does nothing.
 */
fun setVisible(vararg views: View) = views.forEach { it.setVisible() }
fun setGone(vararg views: View) = views.forEach { it.setGone() }
/**
 * A running fade is ended first, so a fade-out in progress hides the view and it fades back in.
 * Already-visible views are then skipped, so a shown view does not flicker back to alpha 0.
 */
fun View.fadeIn() {
    this.animate().cancel()
    if (visibility == View.VISIBLE) {
        return
    }
    this.visibility = View.VISIBLE
    // Alpha is forced to 0 because a view hidden by fadeOut comes back with alpha 1, so without
    // this the fade would start fully opaque.
    alpha = 0F

    this.animate().alpha(1F).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Pins the final alpha at exactly 1. This listener replaces any fadeOut listener,
            // since the view has one property animator.
            alpha = 1F
        }
    })
}
/**
 * Neither cancels a running fade nor checks visibility, so an already GONE view still runs a
 * zero-alpha animation and is set GONE again.
 */
fun View.fadeOut() {
    this.animate().alpha(0F).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Alpha is restored before hiding, so a later setVisible shows the view opaque.
            // Cancelling the animator still reports an end, which is how fadeIn's cancel leaves a
            // half-faded view GONE before fading it back.
            alpha = 1F
            visibility = View.GONE
        }
    })
}
/**
 * Resolves the theme's selectableItemBackground into the TypedValue and uses its resourceId as the
 * background, replacing any existing background; with returns Unit.
 */
fun View.addRipple() = with(TypedValue()) {
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
        setBackgroundResource(resourceId)
}
fun View.clearBackground() = setBackground(null)
/**
 * Same body as the View overload; a ViewGroup receiver picks this more specific overload.
 */
fun ViewGroup.addRipple() = with(TypedValue()) {
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
    setBackgroundResource(resourceId)
}
fun ViewGroup.clearBackground() = setBackground(null)
/**
 * Sets a container background and a matching on-container text color for each ColorState. DEFAULT,
 * ERROR and OTHER resolve theme attributes against the chip's own theme, while SUCCESS, CANCEL and
 * WARNING use fixed color resources that follow no theme attribute.
 */
fun Chip.setColorState(colorState: ColorState) {
    when (colorState) {
        ColorState.DEFAULT -> {
            setChipBackgroundColor(ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorSurfaceVariant)))
            setTextColor(ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorOnSurfaceVariant)))
        }
        ColorState.SUCCESS -> {
            setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_success_container)))
            setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_on_success_container)))
        }
        ColorState.ERROR -> {
            setChipBackgroundColor(ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorErrorContainer)))
            setTextColor(ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorOnErrorContainer)))
        }

        ColorState.CANCEL -> {
            setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_neutral_95)))
            setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_neutral)))
        }
        ColorState.OTHER -> {
            setChipBackgroundColor(ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorPrimaryContainer)))
            setTextColor(ColorStateList.valueOf(MaterialColors.getColor(this, R.attr.colorOnPrimaryContainer)))
        }
        ColorState.WARNING -> {
            setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_warning_container)))
            setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_on_warning_container)))
        }
    }
}

/**
 * Sets the TextView's text color based on a given ColorState.
 *
 * @param colorState The desired ColorState to apply.
 */
fun TextView.setTextColorFromState(colorState: ColorState) {
    @ColorInt
    val color = when (colorState) {
        ColorState.OTHER -> {
            MaterialColors.getColor(this, R.attr.colorOnSurfaceVariant)
        }
        ColorState.SUCCESS -> {
            ContextCompat.getColor(context, R.color.color_success)
        }
        ColorState.WARNING -> {
            ContextCompat.getColor(context, R.color.color_warning)
        }
        ColorState.ERROR -> {
            MaterialColors.getColor(this, R.attr.colorError)
        }
        // Use the default onSurface color for the remaining states
        else -> {
            MaterialColors.getColor(this, R.attr.colorOnSurface)
        }
    }

    setTextColor(color)
}


/**
 * A non-empty value gets the localized optional word in parentheses, e.g. "Email" becomes "Email
 * (<R.string.optional>)"; null and "" come back unchanged.
 */
fun String?.appendOptionalKeyword(context: Context): String? {
    if (!this.isNullOrEmpty())
        return "$this (${context.getString(R.string.optional)})"
    return this
}

/**
 * Links and spans are paired by index, so clickableSpans must be at least as long as links. Each
 * link must occur in the text, since indexOf returns -1 otherwise and setSpan rejects a negative
 * start.
 */
fun TextView.makeLinksWithSpan(links: Array<String>, clickableSpans: Array<ClickableSpan>) {
    val spannableString = SpannableString(text)
    links.forEachIndexed { index, s ->
        val span = clickableSpans[index]
        val result = text.toString()
        // Only the first occurrence of each link gets a span; repeats of the same word stay plain.
        val startIndexOfLink = result.indexOf(s)

        spannableString.setSpan(span,
            startIndexOfLink, startIndexOfLink + s.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    }
    // Without LinkMovementMethod the TextView never sends taps to the ClickableSpans.
    this.movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE keeps the spans attached when the text is stored.
    setText(spannableString, TextView.BufferType.SPANNABLE)
}




/**
 * A missing key and an explicit JSON null both yield ""; numbers and booleans come back as their
 * string form through asString.
 */
fun JsonObject.optString(key: String): String {
    return if (this.get(key) != null && this.get(key) !is JsonNull) this.get(key).asString
    else ""
}

/**
 * Any input not exactly two characters yields "", including null-like or three-letter codes.
 */
fun String.toFlagEmoji(): String = if (this.length != 2) {
    ""
} else {
    // A fixed locale keeps uppercasing free of locale-specific case rules.
    val countryCodeCaps =
        this.uppercase(

            Locale.UK
        )
    // Shift each letter to its regional indicator symbol
    val firstUnicode = Character.codePointAt(countryCodeCaps, 0) - ('A'.code - 0x1F1E6)
    // For "us": 'U' is 0x55, so 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA; 'S' gives 0x1F1F8, and the two
    // regional indicators render as one flag.
    val secondUnicode = Character.codePointAt(countryCodeCaps, 1) - ('A'.code - 0x1F1E6)
    // Non-letters such as "12" return the input unchanged; the code points computed above are then
    // unused.
    if (!countryCodeCaps[0].isLetter() || !countryCodeCaps[1].isLetter()) this else
        String(Character.toChars(firstUnicode)) + String(Character.toChars(secondUnicode))
}

/**
 * Resolves a theme attribute and returns the raw data field; with resolveRefs true, references are
 * followed to the final value. A caller-supplied TypedValue is overwritten, which lets repeated
 * calls reuse one instance.
 */
@ColorInt
fun Context.getColorFromAttr(@AttrRes attrColor: Int,
                             typedValue: TypedValue = TypedValue(),
                             resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

/**
 * A null or empty URL skips Glide and fails at once, synchronously. Passing failureCallback
 * replaces the placeholder fallback, so the callback is then responsible for what the view shows.
 */
fun ImageView.setGlideImageUrl(
    imgUrl: String?,
    @DrawableRes
    placeHolderResId: Int = R.drawable.place_holder,
    failureCallback: (() -> Unit)? = null,
    successCallback: (() -> Unit)? = null,
    showPlaceHolderOnLoad: Boolean = true
) {
    if (!imgUrl.isNullOrEmpty()) {
        Glide.with(context)
            .load(imgUrl)
            .placeholder(if (showPlaceHolderOnLoad) placeHolderResId else 0)
            .listener(object: RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (failureCallback != null) {
                        failureCallback.invoke()
                    } else {
                        this@setGlideImageUrl.setImageResource(placeHolderResId)
                    }
                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // error handling to the view.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    successCallback?.invoke()
                    // Returning false lets Glide still set the drawable on the view; the success
                    // callback runs before that happens.
                    return false
                }
            })
            .into(this)
    } else {
        if (failureCallback != null) {
            failureCallback.invoke()
        } else {
            this.setImageResource(placeHolderResId)
        }
    }
}

/**
 * A null or empty URL does nothing at all, so the view keeps whatever image it already had.
 */
fun ImageView.setGlideSvgImageUrlOrFallback(
    @Size(min = 1) imageUrl: String?,
    /**
     * Set -1 to keep the current image on failure
     */
    @DrawableRes
    fallbackImageResource: Int
) {
    if (!imageUrl.isNullOrEmpty()) {
        GlideApp.with(this)
            .`as`(Drawable::class.java)
            .transition(DrawableTransitionOptions.withCrossFade())
            .listener(SvgSoftwareLayerSetter())
            .addListener(object  : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (fallbackImageResource != -1) {
                        setImageResource(fallbackImageResource)
                    }
                    // Returning true stops Glide from handling the failure on the view itself,
                    // leaving only this fallback.
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .load(imageUrl)
            .into(this)

    }
}

/**
 * Every outcome sets all four relative compound drawables, so any top or bottom drawable is
 * cleared and the end slot always shows ic_notif_arrow_right. The request uses Glide.with with a
 * custom target rather than the GlideApp setup above.
 */
fun TextView.setGlideSVGImageUrlOnDrawableStartWithChevronEnd(
    imgUrl: String?,
    /**
     * Set -1 to clear the start compound drawable on failure
     */
    @DrawableRes
    failureResId: Int) {
    if (!imgUrl.isNullOrEmpty()) {

        Glide.with(context)
            .load(imgUrl)
            .into(object : CustomTarget<Drawable?>(context.dpToPx(24), context.dpToPx(24)) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?
                ) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        resource,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_notif_arrow_right),
                        null
                    )
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (failureResId != -1) ContextCompat.getDrawable(context, failureResId) else null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_notif_arrow_right),
                        null
                    )
                }

                // After a clear the loaded drawable must no longer be shown, so the start slot
                // falls back to the failure icon, or nothing for -1.
                override fun onLoadCleared(placeholder: Drawable?) {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (failureResId != -1) ContextCompat.getDrawable(context, failureResId) else null,
                        null,
                        ContextCompat.getDrawable(context, R.drawable.ic_notif_arrow_right),
                        null
                    )
                }
            })
    } else { // If there's no url
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (failureResId != -1) ContextCompat.getDrawable(context, failureResId) else null,
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_notif_arrow_right),
            null
        )
    }

}

/**
 * Starts by showing the image view and hiding the initials card, then loads into the receiver. On
 * failure, including an empty URL which fails synchronously, initials replace the image when
 * present, otherwise the placeholder is set on itemIconImage.
 */
fun ImageView.setImageOrInitials(binding: ProfileIconLayoutBinding, imageUrl: String?, initials: String?, @DrawableRes placeHolderResId: Int) {
    binding.itemIconImage.setVisible()
    binding.initialsCard.setGone()

    setGlideImageUrl(
        imageUrl,
        placeHolderResId,
        {
            if (!initials.isNullOrEmpty()) {
                binding.itemIconImage.setGone()
                binding.initialsText.setText(initials)
                binding.initialsCard.setVisible()
            } else{
                binding.initialsCard.setGone()
                binding.itemIconImage.setImageResource(placeHolderResId)
                binding.itemIconImage.setVisible()
            }
        },
        successCallback = {
            binding.initialsCard.setGone()
        }
    )
}

/**
 * From API 33 the typed overload is used; older versions use the untyped call, with T inferred
 * from the reified return type.
 */
inline fun <reified T: Parcelable> Bundle.parcelable(key: String) : T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelable(key)
    }
}

inline fun <reified T: Parcelable> Intent.parcelable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this.getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableExtra(key)
    }
}
/**
 * The typed list and Serializable reads are used only from API 34; API 33 still takes the
 * deprecated path here.
 */
inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key: String): java.util.ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableArrayList(key)
    }
}
inline fun <reified T: Parcelable> Intent.parcelableArrayList(key: String): java.util.ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getParcelableArrayListExtra(key)
    }
}
inline fun <reified T: Serializable> Bundle.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.getSerializable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializable(key)
    } as T?
}
inline fun <reified T: Serializable> Intent.serializable(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.getSerializableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        this.getSerializableExtra(key)
    } as T?
}

/**
 * Runs on the parent manager of this fragment, so containerViewId must be a container in that
 * manager's host. Arguments are set only when non-null, so null keeps any arguments the fragment
 * already has.
 */
fun Fragment.addFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    arguments: Bundle? = null,
    addToBackStack: Boolean = true,
    animate: Boolean = true
) {
    parentFragmentManager.beginTransaction().apply {
        if (animate) { setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) }
        if (arguments != null) { fragment.arguments = arguments }
        // Reordering lets the manager merge and reorder operations within the back stack, e.g.
        // skipping fragments that are added and removed immediately.
        setReorderingAllowed(true)
        add(containerViewId, fragment)
        // An unnamed back stack entry, so Back reverses this transaction.
        if (addToBackStack) { addToBackStack(null) }
        // commit is asynchronous and, as FragmentManager defines it, throws IllegalStateException
        // after the host's state has been saved.
        commit()
    }
}

/**
 * Unlike addFragment, replace removes every fragment currently in the container before adding the
 * new one.
 */
fun Fragment.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    arguments: Bundle? = null,
    addToBackStack: Boolean = true,
    animate: Boolean = true
) {
    parentFragmentManager.beginTransaction().apply {
        if (animate) { setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) }
        if (arguments != null) { fragment.arguments = arguments }
        setReorderingAllowed(true)
        replace(containerViewId, fragment)
        if (addToBackStack) { addToBackStack(null) }
        commit()
    }
}

/**
 * Same steps as the Fragment overload but on this manager, e.g. an activity's
 * supportFragmentManager or a childFragmentManager.
 */
fun FragmentManager.addFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    arguments: Bundle? = null,
    addToBackStack: Boolean = true,
    animate: Boolean = true
) {
    beginTransaction().apply {
        if (animate) { setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) }
        if (arguments != null) { fragment.arguments = arguments }
        setReorderingAllowed(true)
        add(containerViewId, fragment)
        if (addToBackStack) { addToBackStack(null) }
        commit()
    }
}

fun FragmentManager.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    arguments: Bundle? = null,
    addToBackStack: Boolean = true,
    animate: Boolean = true
) {
    beginTransaction().apply {
        if (animate) { setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE) }
        if (arguments != null) { fragment.arguments = arguments }
        setReorderingAllowed(true)
        replace(containerViewId, fragment)
        if (addToBackStack) { addToBackStack(null) }
        commit()
    }
}

/**
 * Uses a non-reversed LinearLayoutManager; orientation is RecyclerView.VERTICAL or HORIZONTAL.
 */
fun <T> RecyclerView.setup(adapter: BaseRecyclerViewAdapter<T>, orientation: Int = RecyclerView.VERTICAL) {
    this.layoutManager = LinearLayoutManager(context, orientation, false)
    this.adapter = adapter
}

/**
 * Truncates toward zero: 24dp at density 2.625 is 63px, and 1dp at density 0.75 becomes 0.
 */
fun Context.dpToPx(dp: Int): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), this.resources.displayMetrics).toInt()

/**
 * Latitude must lie in -90..90 and longitude in -180..180; getFromLocation rejects other values
 * with IllegalArgumentException, which is not mapped to null.
 */
fun Geocoder.getAddress(
    latitude: Double,
    longitude: Double,
    address: (Address?) -> Unit
) {
    // From API 33 the listener overload delivers the result asynchronously. Below that the
    // blocking call runs on a worker thread and its result, null on an I/O error, is posted to the
    // main thread. In both paths the callback receives the first address or null.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
        getFromLocation(
            latitude,
            longitude,
            1,
            object : Geocoder.GeocodeListener {
                override fun onGeocode(addresses: MutableList<Address>) {
                    address(addresses.firstOrNull())
                }

                override fun onError(errorMessage: String?) {
                    address(null)
                }
            }
        )
    }else{
        Thread {
            // Only IOException becomes null; each call starts a new thread.
            val addressResult = try { getFromLocation(latitude, longitude, 1) } catch (e: IOException) { null }
            Handler(Looper.getMainLooper()).post { address(addressResult?.firstOrNull()) }
        }.start()
    }

}

/**
 * Focus comes first because the input method serves the focused view; SHOW_IMPLICIT is a request
 * the system may decline, e.g. when the window is not yet focused.
 */
fun EditText.showKeyboard(){
    this.requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Reads a ColorDrawable's color or a MaterialShapeDrawable's default fill color, else the default
 * color of the background tint; returns null when the matching source has no color.
 */
fun BottomNavigationView.getBottomNavColor(): Int? {
    val drawable = background
    return when (drawable) {
        is ColorDrawable -> drawable.color

        is MaterialShapeDrawable -> {
            drawable.fillColor?.defaultColor
        }

        else -> {
            backgroundTintList?.defaultColor
        }
    }
}

fun MaterialCardView.applyHomeFeatureBackground() {
    // The base is colorPrimaryContainer at alpha 102 of 255, about 40% opacity, kept for any
    // configuration value not handled below.
    setCardBackgroundColor(
        ColorUtils.setAlphaComponent(
            MaterialColors.getColor(
                this, R.attr.colorPrimaryContainer
            ), 102
        )
    )
    // AppConfig is read on every call, so a changed setting applies the next time a card is bound.
    when (AppConfig.homeFeatureCardBackground) {
        HomeFeatureCardBackground.GRAY -> {
            setCardBackgroundColor(
                resources.getColor(R.color.color_neutral_background, null)
            )
        }
        HomeFeatureCardBackground.TRANSPARENT -> {
            setCardBackgroundColor(
                ColorStateList.valueOf(Color.TRANSPARENT)
            )
        }
        else -> {}
    }
}

/**
 * Returns the pixel gap between the root height and the visible frame; all space outside that
 * frame counts, not only the navigation bar, and a view not yet laid out gives 0.
 */
fun Activity.getSystemNavigationBarHeight(): Int {
    val activityRoot: View = window.decorView.rootView
    val visibleFrameRect = Rect()
    activityRoot.getWindowVisibleDisplayFrame(visibleFrameRect)
    val heightDiff = activityRoot.rootView.height - visibleFrameRect.height()
    // E.g. root 2400px and visible frame 2232px: the 168px gap exceeds the 120px threshold and is
    // returned; a gap at or under 5% returns 0.
    if (heightDiff > activityRoot.rootView.height * 0.05) { //if more than 5% of the screen
        return heightDiff
    }
    return 0
}

/**
 * Converts an input value to an Int (either 1 for true or 0 for false)
 */
val Boolean.intValue: Int
    get() = if (this) 1 else 0
