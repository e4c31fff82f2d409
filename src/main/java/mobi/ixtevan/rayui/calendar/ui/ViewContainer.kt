package mobi.ixtevan.rayui.calendar.ui

import android.view.View

/** Holds the view of one day cell or month header; subclasses keep its child views. */
open class ViewContainer(val view: View)
