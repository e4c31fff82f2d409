package mobi.ixtevan.raylibrary.features.more.ui.more

import android.content.Context
import android.graphics.Bitmap
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent
import mobi.ixtevan.raylibrary.features.idCard.model.Card

/**
 * Pairs the More screen view with its presenter; the presenter pushes section content and QR state
 * into the view.
 */
class MoreContract {
    /**
     * All setters are called on the main thread and assume the view is still attached.
     */
    interface View : BaseApiView {
        /**
         * Exposed so the presenter can reach activity-level helpers; only valid while the fragment
         * is attached.
         */
        fun getBaseActivity(): RayBaseActivity

        /**
         * Returns the context
         */
        fun getContext(): Context?

        /**
         * Sets the user name
         */
        fun setUserName(userName: String)

        /**
         * Sets the user image
         */
        fun setUserImage(userImageUrl: String)

        /**
         * Sets the user QR code
         */
        fun setUserQrCard(userQrImage: Bitmap, card: Card)

        /**
         * Sets the user QR placeholder
         */
        fun setUserQrError(onErrorPlaceholder: Int)

        /**
         * Hides the entity section.
         */
        fun hideEntitySection()

        /**
         * Sets the content of the entity section.
         */
        fun setEntitySectionContent(content: TitleWithActionsViewContent)

        /**
         * Hides the feedback section.
         */
        fun hideFeedbackSection()

        /**
         * Sets the content of the feedback section.
         */
        fun setFeedbackSectionContent(content: TitleWithActionsViewContent)

        /**
         * Sets the content of the manage account section.
         */
        fun setManageAccountSectionContent(content: TitleWithActionsViewContent)
    }

    /**
     * The View is supplied through BasePresenter before any of these calls are made.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * Gets the user Qr
         */
        fun getUserQr()
    }
}
