package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

/**
 * Action of the single button of the booking success screen.
 */
class BtnListener(val clickListener: () -> Unit) {
    /**
     * Runs the lambda given at construction each time it is called.
     */
    fun onBtnClick() = clickListener()
}
