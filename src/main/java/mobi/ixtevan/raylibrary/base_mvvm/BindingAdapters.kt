/*
 * Data binding adapters that map layout attributes onto view visibility, text, images, margins and
 * chip colours. Most set visibility to VISIBLE or GONE from a nullable flag, where null counts as
 * false. The two fade adapters animate instead, and setFadeVisible uses the view's tag to tell its
 * first binding apart from later ones.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.chip.Chip
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.kotlin.ColorState
import mobi.ixtevan.raylibrary.utils.kotlin.fadeIn
import mobi.ixtevan.raylibrary.utils.kotlin.fadeOut
import mobi.ixtevan.raylibrary.utils.kotlin.setColorState

/**
 * Fades the view in or out; the first binding (no tag yet) sets the visibility directly.
 */
@BindingAdapter("android:fadeVisible")
internal fun setFadeVisible(view: View, visible: Boolean? = false) {
  // The tag marks that the first binding has happened. A view whose tag was already set elsewhere
  // goes straight to the animated path.
  if (view.tag == null) {
    view.tag = true

    if (visible == true) {
      view.visibility = View.VISIBLE
    } else {
      view.visibility = View.GONE
    }
  } else {
    // Stops any fade still running so it does not overlap the new one.
    view.animate().cancel()

    if (visible == true) {
      // Fades in only from GONE. A view that is INVISIBLE, or already VISIBLE, is left unchanged.
      if (view.visibility == View.GONE) {
        view.fadeIn()
      }
    } else {
      if (view.visibility == View.VISIBLE) {
        view.fadeOut()
      }
    }
  }
}

@BindingAdapter("android:text")
fun setTextResource(textView: TextView, resource: Int) {
  textView.setText(resource)
}

@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView, resource: Int) {
  imageView.setImageResource(resource)
}

/**
 * Fades the view in when the condition holds, otherwise hides it.
 */
@BindingAdapter("android:fadeVisibleIf")
internal fun fadeVisibleIf(view: View, condition: Boolean? = false) {
  if (condition == true) {
    view.animate().cancel()
    view.fadeIn()
  } else {
    // Hiding is immediate, with no fade out.
    view.visibility = View.GONE
  }
}

@BindingAdapter("android:showTextOrHideIfEmpty")
internal fun showTextOrHideIfEmpty(view: View, text: String?) {
  view.visibility = when (text.isNullOrEmpty()) {
    true -> View.GONE
    false -> View.VISIBLE
  }
}

@BindingAdapter("android:showNumberOrHideIfInvalid")
fun showNumberOrHideIfInvalid(view: TextView, number: Number?) {
  if (number != null) {
    view.text = number.toString()
    view.visibility = View.VISIBLE
  } else {
    view.visibility = View.GONE
  }
}

@BindingAdapter("android:hideViewIf")
fun hideViewIf(view: View, condition: Boolean?) {
  if (condition == true) {
    view.visibility = View.GONE
  } else {
    view.visibility = View.VISIBLE
  }
}

@BindingAdapter("android:showViewGroupIf")
fun showViewGroupIf(viewGroup: ViewGroup, condition: Boolean?) {
  if (condition == true) {
    viewGroup.visibility = View.VISIBLE
  } else {
    viewGroup.visibility = View.GONE
  }
}


@BindingAdapter("android:layout_marginEnd")
fun setLayoutMarginEnd(view: View, dimen: Float) {
  // The cast throws if the parent supplies params without margins. The Float is truncated, so 12.7
  // becomes 12.
  val params = view.layoutParams as ViewGroup.MarginLayoutParams
  params.marginEnd = dimen.toInt()
  // Reassigning the params makes the view pick up the changed margin.
  view.layoutParams = params
}


@BindingAdapter("android:chipColorState")
internal fun setChipColorState(chip: Chip, colorState: ColorState) =
    chip.setColorState(colorState)

@BindingAdapter(value = ["imageUrl"])
fun bindImage(
    imgView: ImageView,
    imgUrl: String?
) {
  // A null or empty URL leaves the ImageView untouched, so any earlier image stays. Otherwise
  // Glide shows the placeholder while loading and again on failure.
  if (!imgUrl.isNullOrEmpty()) {
    val imgUri = Uri.parse(imgUrl)
    Glide.with(imgView.context)
        .load(imgUri)
        .apply(
            RequestOptions()
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
        )
        .into(imgView)
  }
}
