/*
 * Shows the user's referral code, points balance and a list of gifts, and lets them copy or share
 * the code and redeem a gift. The presenter receives this view in onAttach, is started at the end
 * of onViewCreated and is stopped in onDestroyView; in between it drives the screen through the
 * contract methods. A tap on a gift checks the last balance stored by setPointsBalance. After
 * confirmation it asks the presenter to redeem and swaps the content for a loader. The presenter
 * answers with showSuccessfullyRedeemedGift or showErrorRedeemingGift, and both bring the content
 * back.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemgifts

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.GiftItemView
import mobi.ixtevan.raylibrary.databinding.FragmentRedeemGiftsBinding
import mobi.ixtevan.raylibrary.base.RayBaseFragment
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts.RedeemedGiftsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RedeemGiftsFragment : Hilt_RedeemGiftsFragment(), RedeemGiftsContract.View {

    private var _binding : FragmentRedeemGiftsBinding? = null
    /**
     * This accessor is valid only between onCreateView and onDestroyView, so any contract method
     * that touches the views outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject lateinit var presenter : RedeemGiftsContract.Presenter

    /**
     * Holds the last balance passed to setPointsBalance and is read when a gift is tapped; it
     * stays 0 until the first call, so before then any gift priced above 0 is refused.
     */
    private var referralPoints = 0


    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.redeem_gifts),
            RayToolbar.Type.SUB,
            true
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRedeemGiftsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The history button opens the redeemed-gifts list on top of this screen.
        toolbar.setRightButton(mobi.ixtevan.raylibrary.R.drawable.icon_history){
            addFragment(RedeemedGiftsFragment())
        }

        binding.copyIcon.setOnClickListener {
            val clipboard  = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the referral code field currently shows, under the REFERRAL_CODE
            // clip label.
            val clip = ClipData.newPlainText(REFERRAL_CODE, binding.referralCode.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, R.string.code_copied, Toast.LENGTH_LONG).show()
        }

        binding.shareIcon.setOnClickListener {
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // Format arguments go in this order: active domain name, referral code as
                // displayed, Play Store URL, App Store URL, and the string resource has to take
                // them in that same order.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.referral__share_string, DomainManager.getActiveDomain().name, binding.referralCode.text, presenter.getplayStoreUrl(), presenter.getAppStoreUrl()))
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
        // Called last so the binding and listeners exist before the presenter starts pushing data
        // into the view.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter gets its view reference here, before any layout is inflated, so contract
        // calls that touch the binding only work once onCreateView has run.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on the binding is null, so the presenter should make no further view calls
        // until the view is created again.
        _binding = null
        presenter.onViewStopped()
    }

    override fun setReferralCode(referralCode: String?) {
        binding.referralCode.setText(referralCode)
    }

    override fun setPointsBalance(pointsBalance: Int) {
        // -1 is shown as a dash, while every other value, including 0, prints its digits. The text
        // size then scales with length, so longer numbers grow less: 1500 has 4 characters and
        // gets 3x, 250 gets 4x, and 7 or the dash gets 4.5x.
        val pointsText = when (pointsBalance) {
            -1 -> SpannableString("-")
            else -> SpannableString(pointsBalance.toString())
        }

        when {
            (pointsText.length > 3) -> pointsText.setSpan(RelativeSizeSpan(3f), 0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            (pointsText.length > 2) -> pointsText.setSpan(RelativeSizeSpan(4f), 0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            else -> pointsText.setSpan(RelativeSizeSpan(4.5f), 0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // Colour and bold cover only the number, because the unit label appended below is added as
        // plain text after these spans.
        pointsText.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_app)), 0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        pointsText.setSpan(StyleSpan(Typeface.BOLD),0, pointsText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.redeemablePoints.text = pointsText

        // The singular label is used only for exactly 1, while 0, -1 and every other value get the
        // plural.
        if (pointsBalance == 1) {
            binding.redeemablePoints.append("\n" + getString(R.string.point))
        } else {
            binding.redeemablePoints.append("\n" +getString(mobi.ixtevan.raylibrary.R.string.points))
        }

        // Stored so that tap handlers on gifts already listed compare against the newest balance.
        referralPoints = pointsBalance
    }

    override fun displayGifts(gifts: List<Gift>) {
        // Clears old rows so repeated calls replace the list instead of adding to it.
        binding.giftsList.removeAllViews()

        // The gifts loader is hidden whether or not the list is empty.
        binding.giftsLoader.visibility = View.GONE
        if (gifts.isNotEmpty()){
            binding.giftsList.visibility = View.VISIBLE
            binding.emptyGiftsState.visibility = View.GONE

            for (gift in gifts){
                val giftView = GiftItemView(requireContext())
                giftView.setContent(gift, false)
                giftView.setOnClickListener {
                    // The balance is checked when the gift is tapped, not when the row is built,
                    // and a gift priced exactly at the balance is allowed.
                    if (referralPoints < gift.priceInPoints)
                        DialogUtils.showMessage(context, getString(R.string.referrals__not_enough_points))
                    else
                        DialogUtils.showConfirmationWithNegativeBtnDialog(
                            context,
                            gift.title,
                            getString(R.string.referrals__confirm_redeem),
                            getString(R.string.redeem),
                            {
                                // The content is hidden behind the loader right after the request,
                                // and it comes back only through showSuccessfullyRedeemedGift or
                                // showErrorRedeemingGift.
                                presenter.redeemGift(gift)
                                setContentLoading()
                            },
                            getString(R.string.cancel),
                            null
                        )
                }
                binding.giftsList.addView(giftView)
            }
        } else {
            binding.giftsList.visibility = View.GONE
            binding.emptyGiftsState.visibility = View.VISIBLE
        }
    }

    override fun setContentLoading() {
        binding.loader.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    override fun showSuccessfullyRedeemedGift() {
        // Opens the redeemed-gifts list and asks the presenter to reload the referral profile
        // before the content is restored.
        addFragment(RedeemedGiftsFragment())
        presenter.updateReferralProfile()
        binding.loader.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        Toast.makeText(context, R.string.successfully_redeemed_gift, Toast.LENGTH_LONG).show()
    }

    /**
     * Loader and container are reset here, so the content is shown again after an error.
     */
    override fun showErrorRedeemingGift() {
        binding.loader.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        DialogUtils.showMessage(context, getString(R.string.error_redeeming_gift))
    }

    override fun getGAName(): String = "Redeem Gifts Screen"

    companion object {
        /**
         * Label for the clipboard entry made by the copy button.
         */
        private const val REFERRAL_CODE = "REFERRAL_CODE"
    }


}
