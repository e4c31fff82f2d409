package mobi.ixtevan.raylibrary.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Editable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** Shows the view when the condition holds, removes it (GONE) otherwise. */
fun View.visibilityChange(visible: Boolean) {
    // GONE also gives up the view's layout space, unlike INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** The text as an Editable, to set into an EditText. */
fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

/** A map marker icon drawn from a vector drawable at its own size. */
fun bitmapFromVector(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor {
    // Throws NullPointerException when the drawable cannot be loaded.
    val drawable = ContextCompat.getDrawable(context, vectorResId)!!
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // Needs an intrinsic size. createBitmap throws IllegalArgumentException for a width or height
    // of 0 or less, and a ColorDrawable reports -1.
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
