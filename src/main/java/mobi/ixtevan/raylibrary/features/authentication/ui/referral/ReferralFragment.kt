/*
 * Shows the referral step of sign-up: a code field, a Next or Skip button and a list of gifts
 * loaded by the injected presenter. The phone number and optional response come in through the
 * arguments built by newInstance and are passed unchanged to the registration flow. The presenter
 * is attached in onAttach, started in onViewCreated to load gifts, and stopped in onDestroyView. A
 * non-empty code goes to the presenter, which calls back proceedWithRegistration only when the
 * code is confirmed.
 */
package mobi.ixtevan.raylibrary.features.authentication.ui.referral

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.jakewharton.rxbinding2.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.customviews.GiftItemView
import mobi.ixtevan.raylibrary.databinding.FragmentReferralBinding
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract.Presenter
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralContract.View
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ReferralFragment : Hilt_ReferralFragment(), View {

    /**
     * Set only between onCreateView and onDestroyView; binding throws when read outside that span.
     */
    private var _binding: FragmentReferralBinding? = null
    private val binding get() = _binding!!

    /**
     * Subscription to text changes of the code field; created in onViewCreated and disposed in
     * onDestroyView so it does not outlive the view.
     */
    private lateinit var disposable: Disposable

    @Inject
    lateinit var presenter: Presenter

    /**
     * Null when newInstance was given null; forwarded untouched to the registration flow.
     */
    private var response: String? = null
    private var phoneNumber: String = ""


    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.referral), RayToolbar.Type.SUB, false)
    }

    override fun getGAName(): String = "Referral Screen"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments exist only when the fragment was built through newInstance; otherwise both
        // fields keep their defaults.
        arguments?.let {
            phoneNumber = requireArguments().getString(ARG_USER_PHONE_NUMBER).toString()
            // This literal key must match the one written in newInstance.
            response = requireArguments().getString("ARG_RESPONSE")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        _binding = FragmentReferralBinding.inflate(inflater, container, false)
        val root: android.view.View = binding.root


        return root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscription below receives the current text as soon as it subscribes, so the button
        // reads Skip while the field starts empty.
        binding.referralCode.requestFocus()

       // An empty code lets the user skip the referral step
       disposable = RxTextView.textChanges(binding.referralCode.editText!!).subscribe { text ->
           if (text.isNullOrEmpty())
               binding.btnNext.text = getString(R.string.skip)
           else
               binding.btnNext.text = getString(R.string.next)
       }

        binding.btnNext.setOnClickListener {
            // The same empty check as the button label decides between skipping and validating.
            val referralCode = binding.referralCode.editText?.text.toString()
            if (referralCode.isEmpty()) {
                // Skipping passes null as the referral code to the registration flow.
                EditProfileActivity.openCompleteRegistrationFlow(context, response, phoneNumber, null)
            } else {
                // The result comes back later through proceedWithRegistration or an invalid-code
                // dialog.
                presenter.checkReferralCode(referralCode)
            }
        }

        // Starts the gift request; its result lands in displayGifts.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hilt injects presenter during super.onAttach, so this call must come after it.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clearing the presenter's requests stops pending gift or code callbacks from reaching the
        // binding released above.
        presenter.onViewStopped()
        disposable.dispose()
    }

    override fun displayGifts(gifts: List<Gift>) {
        // Old items are removed first, so repeated calls replace the list rather than append to
        // it; the loader is hidden in both branches, including after a failed load, where the
        // presenter passes an empty list.
        binding.giftsList.removeAllViews()
        binding.giftsLoader.visibility = android.view.View.GONE
        if (gifts.isNotEmpty()) {
            binding.giftsList.visibility = android.view.View.VISIBLE
            binding.emptyGiftsState.visibility = android.view.View.GONE
            for (gift in gifts) {
                val view = GiftItemView(requireContext())
                view.setContent(gift, true)
                binding.giftsList.addView(view)
            }
        } else {
            binding.giftsList.visibility = android.view.View.GONE
            binding.emptyGiftsState.visibility = android.view.View.VISIBLE
        }
    }

    override fun proceedWithRegistration(validReferralCode: String) {
        // Called by the presenter only after the server reports that the code exists.
        EditProfileActivity.openCompleteRegistrationFlow(context, response, phoneNumber, validReferralCode)
    }


    companion object {

        private const val ARG_USER_PHONE_NUMBER = "ARG_USER_PHONE_NUMBER"

        /**
         * For example, newInstance(phone, null) stores only the phone number, so onCreate reads
         * response back as null.
         */
        fun newInstance(phoneNumber: String, response: String?) =
            ReferralFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_USER_PHONE_NUMBER, phoneNumber)
                    response?.let { putString("ARG_RESPONSE", response) }
                }
            }
    }
}
