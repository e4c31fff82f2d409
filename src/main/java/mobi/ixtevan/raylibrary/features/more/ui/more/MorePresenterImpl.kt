/*
 * Builds the "More" screen's content. On each start it requests the user's ID card and shows it as
 * a QR image, then assembles three titled icon-action sections (entity profiles, feedback, manage
 * account) from the active domain's features and the app config, handing each to the view or
 * hiding it. Every step reads the lateinit view, so onViewAttached must run before onViewStarted.
 * Network subscriptions share one CompositeDisposable that is cleared on stop. Sections are
 * rebuilt from scratch on every start.
 */
package mobi.ixtevan.raylibrary.features.more.ui.more

import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.PolicyActivity
import mobi.ixtevan.raylibrary.activity.SettingsActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionWithIconViewContent
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsView
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import mobi.ixtevan.raylibrary.features.more.model.MoreRepository
import mobi.ixtevan.raylibrary.fragment.PollsSurveysFragment
import mobi.ixtevan.raylibrary.fragment.SuggestionBoxFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.utils.qrcode.QrCodeHandler
import javax.inject.Inject

/**
 * The injected application context is used only for section titles. Labels inside the actions come
 * from the view's context instead.
 */
class MorePresenterImpl @Inject constructor(@ApplicationContext private val context: Context,
                                            private val repo: MoreRepository,
                                            private val disposable: CompositeDisposable
): MoreContract.Presenter {

    /**
     * Set in onViewAttached. Reading it earlier, including from onViewStarted, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: MoreContract.View

    override fun onViewAttached(view: MoreContract.View) {
        this.view = view
    }

    /**
     * The QR request is asynchronous, so the three sections are normally built and shown before
     * the card result arrives.
     */
    override fun onViewStarted() {
        getUserQr()
        generateEntityProfiles()
        generateFeedbackSection()
        generateManageAccountSection()
    }

    override fun onViewStopped() {
        // clear() disposes in-flight requests but keeps the container usable, so the next
        // onViewStarted can add new subscriptions to it.
        disposable.clear()
    }

    override fun getUserQr() {
        // With no stored user ID, no request is made and the QR card is never set.
        S.prefs.getUserID()?.let {
            val userIDCardResponseSingle = repo.getIDCard(it)
            disposable.add(userIDCardResponseSingle.subscribeWith(object : SingleApiWrapper<IDCardResponse>(view){
                override fun onApiSuccess(cardResponse: IDCardResponse) {
                    // Nothing is shown when the response has no card or when QR generation returns
                    // null. Both cases are silent.
                    cardResponse.card?.let { card ->
                        val userQrBitmap = QrCodeHandler.generateQrCodeImage(card.cardId, 500)
                        userQrBitmap?.let { bitmap ->
                            view.setUserQrCard(bitmap, card)
                        }
                    }
                }
            }))
        }
    }

    private fun generateEntityProfiles() {
        val entityFeatures = DomainManager.getActiveDomain().entityFeatures
        val newsFeature = DomainManager.getActiveDomain().getFeatureByName("news")
        val eventsFeature = DomainManager.getActiveDomain().getFeatureByName("events")
        // The section is hidden only when all three are absent. Example: with no entity features,
        // a news feature present and showOnlyEntitiesInMoreScreen false, the section is still
        // shown but with an empty action list.
        if (entityFeatures.isEmpty() && newsFeature == null && eventsFeature == null ){
            view.hideEntitySection()
            return
        }

        val data = TitleWithActionsViewContent()

        data.title = context.getString(R.string.application_name)
        data.mode = TitleWithActionsView.MODE.ACTIONS_WITH_ICONS
        val actions = mutableListOf<ActionWithIconViewContent>()

        // News and events are added only under this config flag, and always ahead of the entity
        // features, so they appear first.
        if(AppConfig.showOnlyEntitiesInMoreScreen && newsFeature != null){
            actions.add(ActionWithIconViewContent(
                FeaturesHandler.getFeatureIcon(newsFeature),
                newsFeature.icon,
                newsFeature.displayName,
                null,
                null,
                Runnable {
                    FeatureActionHelper.openFeature(view.getBaseActivity(), newsFeature)
                }
            ))
        }
        if(AppConfig.showOnlyEntitiesInMoreScreen && eventsFeature != null){
            actions.add(ActionWithIconViewContent(
                FeaturesHandler.getFeatureIcon(eventsFeature),
                eventsFeature.icon,
                eventsFeature.displayName,
                null,
                null,
                Runnable {
                    FeatureActionHelper.openFeature(view.getBaseActivity(), eventsFeature)
                }
            ))
        }

        // Polls/surveys and feedback are listed in the feedback section instead
        entityFeatures.forEach { feature ->
            if(feature.name != DomainManager.getActiveDomain().getFeatureByName(
                    "polls_surveys")?.name
                && feature.name != DomainManager.getActiveDomain().getFeatureByName(
                    "feedback"
                )?.name){


                // Every entity feature whose name differs from both looked-up names gets an
                // action. When a domain has no polls_surveys feature, the lookup yields null, and
                // any non-null feature name passes that check. Only these actions carry the SVG
                // icon URL.
                val action = ActionWithIconViewContent(
                    FeaturesHandler.getFeatureIcon(feature),
                    feature.icon,
                    feature.displayName,
                    null,
                    null,
                    Runnable {
                        FeatureActionHelper.openFeature(view.getBaseActivity(), feature)
                    },
                    feature.svgIconUrl
                )
                actions.add(action)
            }
        }

        data.actionsWithIcons = actions
        // The section is always set here, even when the action list ended up empty.
        view.setEntitySectionContent(data)
    }

    private fun generateFeedbackSection() {
        val pollsFeature = DomainManager.getActiveDomain().getFeatureByName("polls_surveys")
        val feedbackFeature = DomainManager.getActiveDomain().getFeatureByName("feedback")
        // The section is hidden only when both features are missing. If either exists, it gets one
        // action.
        if (pollsFeature == null && feedbackFeature == null){
            view.hideFeedbackSection()
            return
        }

        val data = TitleWithActionsViewContent()

        data.title = context.getString(R.string.feedback)
        data.mode = TitleWithActionsView.MODE.ACTIONS_WITH_ICONS
        val actions = mutableListOf<ActionWithIconViewContent>()

        pollsFeature?.let { feature ->
            actions.add(ActionWithIconViewContent(
                FeaturesHandler.getFeatureIcon("polls_surveys"),
                feature.icon,
                feature.displayName,
                null,
                null,
                Runnable {
                    FragmentContainerActivity.openFragment(view.getContext(), PollsSurveysFragment())
                }
            ))
        }

        feedbackFeature?.let { feature ->
            actions.add(ActionWithIconViewContent(
                FeaturesHandler.getFeatureIcon("feedback"),
                feature.icon,
                feature.displayName,
                null,
                null,
                Runnable {
                    FragmentContainerActivity.openFragment(view.getContext(), SuggestionBoxFragment())
                }
            ))
        }

        data.actionsWithIcons = actions
        view.setFeedbackSectionContent(data)

    }

    /**
     * This section is never hidden. Terms and logout are always present, and blocked users sits
     * between them only when the "feed" feature exists.
     */
    private fun generateManageAccountSection() {
        val data = TitleWithActionsViewContent()

        data.title = context.getString(R.string.manage_account)
        data.mode = TitleWithActionsView.MODE.ACTIONS_WITH_ICONS
        val actions = mutableListOf<ActionWithIconViewContent>()

        actions.add(ActionWithIconViewContent(
            R.drawable.ic_forms,
            null,
            view.getContext()?.getString(R.string.terms_and_conditions),
            null,
            R.drawable.ic_open_outside_app,
            Runnable {
                val intent = Intent(view.getContext(), PolicyActivity::class.java)
                // PolicyActivity receives the policy address under the "url" key.
                intent.putExtra("url", AppConfig.policyUrl)
                // Started for a result with the policy request code, so the host activity can match
                // the returned result.
                view.getBaseActivity().startActivityForResult(intent, SettingsActivity.REQUEST_POLICY)
            }
        ))

        // Unlike the other sections, this check goes through DomainManager.hasFeature rather than
        // the active domain's feature lookup.
        if (DomainManager.hasFeature("feed")) {
            actions.add(ActionWithIconViewContent(
                R.drawable.icon_private_discussion,
                null,
                view.getContext()?.getString(R.string.blocked_users),
                null,
                null,
                Runnable {
                    view.getBaseActivity().startActivity(Intent(view.getContext(), BlockedUsersActivity::class.java))
                }
            ))
        }

        actions.add(ActionWithIconViewContent(
            R.drawable.ic_logout,
            null,
            view.getContext()?.getString(R.string.logout),
            null,
            null,
            Runnable {
                // Logout runs only from the confirm button. The cancel button is given a null
                // action, so pressing it performs nothing beyond what the dialog itself does.
                DialogUtils.showConfirmationWithNeutralBtnDialog(
                    view.getContext(),
                    view.getContext()?.getString(R.string.logout),
                    view.getContext()?.getString(R.string.logout_message),
                    view.getContext()?.getString(R.string.logout),
                    Runnable {
                        // The logout is delegated to the base activity. The presenter does not
                        // clear its own subscriptions here.
                        view.getBaseActivity().explicitLogout()
                    },
                    view.getContext()?.getString(R.string.cancel),
                    null
                )
            }
        ))

        data.actionsWithIcons = actions
        // The view receives the finished content. A later start replaces it with a freshly built
        // instance.
        view.setManageAccountSectionContent(data)
    }
}
