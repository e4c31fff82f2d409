/*
 * Hilt-injected screen that shows the user's name, image, follow counts, QR card and a set of
 * navigation rows, acting as the View side of the More contract. The presenter is attached in
 * onAttach, started at the end of onViewCreated once the static rows are wired, and stopped in
 * onDestroyView before the binding is cleared. It calls back into the setters here to fill the QR
 * card and the entity, feedback and account sections. Name, image and follow counts are reread
 * from the stored profile on every onResume, so changes made on other screens show when the user
 * returns.
 */
package mobi.ixtevan.raylibrary.features.more.ui.more

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionWithIconViewContent
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent
import mobi.ixtevan.raylibrary.databinding.FragmentMoreScreenBinding
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment
import mobi.ixtevan.raylibrary.features.idCard.model.Card
import mobi.ixtevan.raylibrary.features.idCard.ui.IDCardFragment
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.RedeemGiftsActivity
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.media.ImageHandler
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(), MoreContract.View {

    /**
     * Non-null only between onCreateView and onDestroyView; clearing it lets the destroyed view
     * hierarchy be released.
     */
    private var _binding: FragmentMoreScreenBinding? = null

    @Inject lateinit var presenter: MoreContract.Presenter

    /**
     * Throws if read while _binding is null, so code that can run after onDestroyView must read
     * _binding directly, as onScrollToTop does.
     */
    private val binding get() = _binding!!

    /**
     * Unchecked cast: throws if the host activity is not a RayBaseActivity or the fragment is
     * detached.
     */
    override fun getBaseActivity(): RayBaseActivity = activity as RayBaseActivity

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.more, RayToolbar.Type.MAIN, "more")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMoreScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Incomplete registration reopens the registration flow with the stored registration
        // response and phone number; otherwise the profile editor opens with both the required and
        // editable flags set.
        binding.viewEditProfile.setOnClickListener {
            if (AuthenticationActivity.isUserRegistrationIncomplete()) {
                EditProfileActivity.openCompleteRegistrationFlow(
                    context,
                    SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_RESPONSE_STRING"),
                    SharedPreferencesHelper.getString("KEY_USER_REGISTRATION_PHONE_NUMBER"),
                    "",
                )
            } else {
                val intent = Intent(context, EditProfileActivity::class.java).apply {
                    putExtra("is_required", true)
                    putExtra("is_editable", true)
                }

                startActivity(intent)
            }
        }

        binding.myPosts.setContent(
            ActionWithIconViewContent(
                R.drawable.icon_feed,
                null,
                getString(R.string.my_posts),
                null,
                null,
                null
            )
        )

        binding.myPosts.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), RecentsFragment.openMyPostsMode())
        }

        // Hands the fixed web address to the system as an ACTION_VIEW intent, which picks the app
        // that opens it.
        binding.logoText.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/")))
        }

        // The followers and followees rows open the same fragment type, the second through its
        // followee-mode factory.
        binding.followersLayout.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), FollowershipFragment())
        }

        binding.followeesLayout.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), FollowershipFragment.openFolloweeMode())
        }

        // The row's action callback repeats the click-listener branch above, but with
        // requireContext(), which throws when detached, where the listener passes the nullable
        // context.
        binding.viewEditProfile.setContent(
            ActionWithIconViewContent(
                R.drawable.ic_edit_profile,
                null,
                getString(R.string.personal_info),
                null,
                null,
                {
                    if (AuthenticationActivity.isUserRegistrationIncomplete()) {
                        EditProfileActivity.openCompleteRegistrationFlow(
                            requireContext(),
                            SharedPreferencesHelper.getString(
                                "KEY_USER_REGISTRATION_RESPONSE_STRING"
                            ),
                            SharedPreferencesHelper.getString(
                                "KEY_USER_REGISTRATION_PHONE_NUMBER"
                            ),
                            "",
                        )
                    } else {
                        val intent = Intent(context, EditProfileActivity::class.java).apply {
                            putExtra("is_required", true)
                            putExtra("is_editable", true)
                        }
                        startActivity(intent)
                    }
                }
            )
        )

        S.prefs.setBuildVersionName(context, binding.versionTextView)

        setupReferralsSection()

        // Started last, after every static row and listener is set, so presenter callbacks that
        // fill sections find the views ready.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The presenter holds the view before any binding exists, so it must not call the
        // binding-backed setters before onViewStarted; a view recreated from the back stack
        // restarts this same attachment without a new onAttach.
        presenter.onViewAttached(this)
    }

    override fun onResume() {
        super.onResume()
        // Example: followersCount 0 and followeesCount 3 keeps the followership block visible
        // showing 0 and 3; only both counts at zero hide it.
        val userProfile = S.prefs.getUserProfile()

        // Both branches set the name and the edit row title, so a registration finished elsewhere
        // replaces the placeholder text on the next resume.
        if (AuthenticationActivity.isUserRegistrationIncomplete()) {
            setUserName(getString(R.string.registration_incomplete))
            binding.viewEditProfile.setActionTitle(getString(R.string.complete_profile))
        } else {
            setUserName(userProfile.profile.fullname)
            binding.viewEditProfile.setActionTitle(getString(R.string.personal_info))
        }

        if (userProfile.followersCount == 0 && userProfile.followeesCount == 0) {
            binding.followershipLayout.setGone()
        } else {
            binding.followershipLayout.setVisible()
            binding.followersText.text = userProfile.followersCount.toString()
            binding.followingText.text = userProfile.followeesCount.toString()
        }
        setUserImage(userProfile.profile.image)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stopped while the views still exist; any presenter callback arriving after _binding is
        // cleared would throw through binding.
        presenter.onViewStopped()

        _binding = null
    }

    override fun setUserName(userName: String) {
        binding.userName.text = userName
    }

    override fun setUserImage(userImageUrl: String) {
        ImageHandler.loadImage(userImageUrl, R.drawable.small_profile_placeholder, binding.userImage)
    }

    /**
     * Each call replaces the previous click listener, and the ID card screen receives the same
     * card and bitmap shown here.
     */
    override fun setUserQrCard(userQrImage: Bitmap, card: Card) {
        binding.userProfileQr.apply {
            visibility = View.VISIBLE
            setImageBitmap(userQrImage)
        }

        binding.userProfileQr.setOnClickListener {
            FragmentContainerActivity.openFragment(requireContext(), IDCardFragment.newInstance(card, userQrImage))
        }
    }

    /**
     * The QR view is still shown on failure, with the given drawable resource and no listener set
     * here, so a tap only does something if an earlier setUserQrCard call left its listener.
     */
    override fun setUserQrError(onErrorPlaceholder: Int) {
        binding.userProfileQr.apply {
            setImageResource(onErrorPlaceholder)
            visibility = View.VISIBLE
        }
    }

    /**
     * Visibility depends only on the AppConfig flag; when it is off the row is gone and gets no
     * listener.
     */
    private fun setupReferralsSection() {
        if (AppConfig.hasReferrals) {
            binding.referrals.setVisible()
            binding.referrals.setContent(
                ActionWithIconViewContent(
                    R.drawable.ic_referral_filled,
                    null,
                    getString(R.string.referral),
                    null,
                    null,
                    null
                )
            )

            binding.referrals.setOnClickListener {
                startActivity(Intent(context, RedeemGiftsActivity::class.java))
            }
        } else {
            binding.referrals.setGone()
        }
    }

    override fun hideEntitySection() {
        binding.entitySection.setGone()
    }

    override fun setEntitySectionContent(content: TitleWithActionsViewContent) {
        binding.entitySection.setVisible()
        binding.entitySection.setContent(content)
    }

    override fun hideFeedbackSection() {
        binding.feedbackSection.setGone()
    }

    override fun setFeedbackSectionContent(content: TitleWithActionsViewContent) {
        binding.feedbackSection.setVisible()
        binding.feedbackSection.setContent(content)
    }

    /**
     * Unlike the entity and feedback setters, visibility is left unchanged, so this section stays
     * as the layout declares it.
     */
    override fun setManageAccountSectionContent(content: TitleWithActionsViewContent) {
        binding.manageAccountSection.setContent(content)
    }

    override fun onScrollToTop() {
        super.onScrollToTop()
        // Reads the nullable _binding because this may run while no view exists; it then does
        // nothing instead of throwing.
        _binding?.scrollview?.smoothScrollTo(0, 0)
    }

    override fun getGAName(): String {
        return "More Screen"
    }
}
