package mobi.ixtevan.raylibrary.features.myunits.api

/**
 * Answer of a balance payment; only its success matters to the caller.
 */
class SettleBalanceResponse
