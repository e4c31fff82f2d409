/*
 * Shows the notification list and routes taps on it. The presenter is attached in onAttach,
 * started in onViewCreated and again on every pull-to-refresh, and stopped in onDestroyView; in
 * between it calls back setContentLoading and setNotifications. A tap opens a star-rating sheet,
 * an actions sheet or the notification's target, chosen by the state in its JSON params. Selecting
 * the tab hides the tab dot, asks the presenter to mark everything read and clears system
 * notifications, while back press first scrolls an unscrolled-to-top list up.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentNotificationsBinding
import mobi.ixtevan.raylibrary.features.notifications.model.ActionsParams
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationState
import mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.ActionsBottomSheet
import mobi.ixtevan.raylibrary.features.notifications.ui.action_notification.NotificationsActionListener
import mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingBottomSheet
import mobi.ixtevan.raylibrary.features.notifications.ui.star_rating.StarRatingListener
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.notifications_management.system_notifications.RayNotificationManager
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar
import org.json.JSONObject

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsContract.View,
        NotificationsAdapter.Callback {

    @Inject
    lateinit var presenter: NotificationsContract.Presenter

    private var _binding: FragmentNotificationsBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Created once per fragment instance, so it outlives onDestroyView and is reattached to each
     * new recycler in onViewCreated.
     */
    private val adapter = NotificationsAdapter(this)

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.notifications, RayToolbar.Type.MAIN, "notifications")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        val root: android.view.View = binding.root
        return root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull spinner is dropped at once; progress is shown by the recycler's own loading
            // state, which onViewStarted sets through setContentLoading.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun consumeBackPress(): Boolean {
        if (_binding != null) {
            // canScrollVertically(-1) is true when the list is not at its first row; that back
            // press only scrolls up and is consumed, and once at the top it returns false so back
            // proceeds normally.
            if (binding.recycler.canScrollVertically(-1)) {
                onScrollToTop()
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing the presenter's subscriptions here stops further setNotifications calls from
        // reaching a binding that is now null.
        presenter.onViewStopped()
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setNotifications(notifications: List<Notification>) {
        // The presenter also sends an empty list when loading fails, so both cases show the
        // no-notifications message.
        if (notifications.isEmpty()) {
            binding.recycler.setError(getString(R.string.no_notifications_yet))
        } else {
            binding.recycler.setLoadingComplete(false)
            adapter.setNotifications(notifications)
            onScrollToTop()
        }
    }

    /**
     * A notification that asks for a rating or an answer (its params' state) opens the sheet that
     * sends it; any other opens its item.
     */
    override fun onNotificationClicked(notification: Notification) {
        // A null or malformed params string yields null, so the state lookup receives null instead
        // of throwing.
        val params = notification.params?.let { runCatching { JSONObject(it) }.getOrNull() }
        when (NotificationState.fromString(params?.optString("state"))) {
            NotificationState.STAR_RATING -> StarRatingBottomSheet(notification.id, notification.message,
                StarRatingListener { dismissSheet(StarRatingBottomSheet.TAG) })
                .show(childFragmentManager, StarRatingBottomSheet.TAG)
            // The same params string is parsed again by Gson with snake_case names, so a field
            // fooBar is read from the key foo_bar; a missing actions list becomes empty.
            NotificationState.API_CALL -> ActionsBottomSheet(notification.id,
                GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                    .fromJson(notification.params, ActionsParams::class.java).actions.orEmpty(),
                NotificationsActionListener { dismissSheet(ActionsBottomSheet.TAG) })
                .show(childFragmentManager, ActionsBottomSheet.TAG)
            else -> NotificationUtils.openNotification(requireActivity(), notification.featureName, notification.params)
        }
    }

    /**
     * Each sheet's listener closes it by the tag it was shown under; if no fragment has that tag,
     * or it is not a DialogFragment, nothing happens.
     */
    private fun dismissSheet(tag: String) {
        (childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dismiss()
    }

    override fun onScreenSelectedFromBottomTabs() {
        super.onScreenSelectedFromBottomTabs()
        NotificationUtils.hideDotForNotificationsTab()
        // The tab can be selected before injection has filled the lateinit presenter, so the call
        // is skipped in that case.
        if (::presenter.isInitialized) {
            presenter.markNotificationsAsRead()
        }
        RayNotificationManager.getInstance().clearAllNotifications(App.mContext)
    }

    override fun onScrollToTop() {
        super.onScrollToTop()
        // Does nothing when there is no view, since both back press and tab selection can call it
        // after onDestroyView.
        _binding?.recycler?.smoothScrollToPosition(0)
    }

    override fun getGAName() = "Notifications Screen"
}
