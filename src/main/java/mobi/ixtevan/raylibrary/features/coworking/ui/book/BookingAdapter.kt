package mobi.ixtevan.raylibrary.features.coworking.ui.book

/**
 * View type ids must stay distinct; each matches one FieldType in the same order as the mapping.
 */
private const val ITEM_VIEW_MESSAGE = 0
private const val ITEM_VIEW_EXPANDABLE = 1
private const val ITEM_VIEW_AMENITIES = 2
private const val ITEM_VIEW_DESIGNATED_SPOT = 3
private const val ITEM_VIEW_PAYMENT = 4
private const val ITEM_VIEW_INSTRUCTION = 5
private const val ITEM_VIEW_MAP_LOCATION = 6
private const val ITEM_VIEW_INVITEES = 7
