package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

/** View types of the payment method list: the header row and a payment method row. */
internal const val ITEM_VIEW_TYPE_HEADER = 0
/**
 * Keep the two values distinct so the list can tell a header row from a payment method row.
 */
internal const val ITEM_VIEW_TYPE_ITEM = 1
