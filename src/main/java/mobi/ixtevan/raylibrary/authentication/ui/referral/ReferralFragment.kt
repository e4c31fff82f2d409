/*
 * Lets a user enter an optional referral code during registration, shows the gifts the presenter
 * loads, and then opens EditProfileActivity's complete-registration flow. The phone number and
 * optional response come in through the arguments in onCreate and are passed on unchanged. The
 * presenter is attached in onAttach, started at the end of onViewCreated once the toolbar button
 * is wired, and stopped in onDestroyView. An empty code skips straight to the flow. A typed code
 * goes to the presenter, which calls proceedWithRegistration only if the code exists.
 */
package mobi.ixtevan.raylibrary.authentication.ui.referral

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jakewharton.rxbinding2.widget.RxTextView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract
import mobi.ixtevan.raylibrary.customviews.GiftItemView
import mobi.ixtevan.raylibrary.databinding.FragmentReferralBinding
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ReferralFragment : Hilt_ReferralFragment(), ReferralContract.View {

    @Inject
    lateinit var presenter: ReferralContract.Presenter

    private var _binding: FragmentReferralBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is nulled there; any
     * access outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated, and onDestroyView disposes it, so onDestroyView relies on
     * onViewCreated having run first.
     */
    private lateinit var disposable: Disposable
    private var response: String? = null
    private var phoneNumber = ""

    override fun getGAName(): String = "Referral Screen"

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.referral),
            RayToolbar.Type.SUB,
            false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the key is missing, getString returns null and toString turns it into the text
            // "null", not an empty string.
            phoneNumber = it.getString(ARG_USER_PHONE_NUMBER).toString()
            // This literal key must match the one written in newInstance.
            response = it.getString("ARG_RESPONSE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReferralBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.description2.text = getString(R.string.referrals__points_info)

        // The right toolbar button reads "next" once a code has been typed, "skip" otherwise
        disposable = RxTextView.textChanges(binding.referralCode.editText!!).subscribe { txt ->
            binding.toolbar.rightText.text = getString(
                if (txt.isNullOrEmpty()) {
                    R.string.skip
                } else {
                    R.string.next
                }
            )
        }

        binding.toolbar.setRightText(
            getString(R.string.skip), false
        ) {
            val code = binding.referralCode.editText?.text?.toString()
            // Only emptiness is checked, so a code made only of spaces is still sent to the
            // presenter for validation.
            if (code.isNullOrEmpty().not()) {
                presenter.checkReferralCode(code!!)
            } else {
                EditProfileActivity.openCompleteRegistrationFlow(
                    context, response, phoneNumber, null
                )
                // Finishing the host activity keeps Back from returning to this screen after the
                // registration flow opens.
                requireActivity().finish()
            }
        }

        // Runs last, after the text watcher and toolbar action exist, and starts the gift request
        // whose result arrives in displayGifts.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching here, before any view exists, sets the presenter's lateinit view before
        // onViewStarted or checkReferralCode can use it.
        presenter.onViewAttached(this)

    }

    override fun onDestroyView() {
        // The binding is nulled before the presenter's pending requests are cleared.
        _binding = null
        presenter.onViewStopped()
        disposable.dispose()
        super.onDestroyView()
    }

    override fun displayGifts(gifts: List<Gift>) {
        // Old rows are removed first, so a repeated call replaces the list instead of appending to
        // it.
        binding.giftsList.removeAllViews()
        // The loader is hidden for both the empty and the non-empty result.
        binding.giftsLoader.setGone()

        if (gifts.isNotEmpty()) {
            binding.giftsList.setVisible()
            binding.emptyGiftsState.setGone()

            gifts.forEach {
                binding.giftsList.addView(
                    GiftItemView(requireContext()).also { giftView ->
                        giftView.setContent(it, true)
                    }
                )
            }
        } else {
            binding.giftsList.setGone()
            binding.emptyGiftsState.setVisible()
        }

    }

    override fun proceedWithRegistration(validReferralCode: String) {
        EditProfileActivity.openCompleteRegistrationFlow(
            requireContext(), response, phoneNumber, validReferralCode
        )
        requireActivity().finish()
    }

    companion object {

        private const val ARG_USER_PHONE_NUMBER = "ARG_USER_PHONE_NUMBER"

        /**
         * The response is stored only when it is non-null, so onCreate reads null back for a
         * missing response.
         */
        fun newInstance(
            phoneNumber: String, response: String?
        ) = ReferralFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_USER_PHONE_NUMBER, phoneNumber)
                response?.let { putString("ARG_RESPONSE", response) }
            }
        }
    }
}
