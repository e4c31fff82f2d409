/*
 * Gift row that fills one inflated layout from either an offered gift or a redeemed one.
 * setContent branches on the runtime type. A Gift shows its title, description, icon and point
 * price, with the redeem control hidden during registration. A RedeemedGift shows its
 * referralBenefit's basic info and a status line, with no redeem control. Null or any other type
 * hides the row.
 */
package mobi.ixtevan.raylibrary.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewGiftItemBinding
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts.RedeemedGift
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts.Gift
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter

class GiftItemView : RelativeLayout {

    private lateinit var binding: ViewGiftItemBinding

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        binding = ViewGiftItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * gift is typed Any? so one caller can pass either model. isRegistration only affects the Gift
     * branch.
     */
    fun setContent(gift: Any?, isRegistration: Boolean) {

        if (gift == null) {
            binding.root.visibility = View.GONE
            return
        }

        if (gift is Gift) {
            showGiftBasicInfo(gift)
            // The redeem control is hidden while isRegistration is true and shown otherwise.
            binding.redeem.visibility = if(isRegistration) GONE else VISIBLE
            binding.pointsOrStatus.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            binding.pointsOrStatus.text = gift.priceInPoints.toString()

            // The number is set first and the label appended after a space. A price of exactly 1
            // takes R.string.point, and 0 or 5 take R.string.points.
            if (gift.priceInPoints == 1)
                binding.pointsOrStatus.append(" " + context.getText(R.string.point))
            else
                binding.pointsOrStatus.append(" " + context.getText(R.string.points))

        } else if (gift is RedeemedGift) {
            binding.redeem.visibility = View.GONE
            showGiftBasicInfo(gift.referralBenefit)

            // Status text is end-aligned, while a price is start-aligned.
            binding.pointsOrStatus.textAlignment = View.TEXT_ALIGNMENT_TEXT_END

            // 1 = pending, 2 = redeemed, 3 = canceled
            when (gift.status) {
                1 -> {
                    binding.pointsOrStatus.text =
                        context.getString(R.string.pending_approval)
                }
                // updatedAt is passed to the converter as seconds, and the date goes on a second
                // line under the label. A status outside 1 to 3 leaves the text as it was.
                2 -> {
                    binding.pointsOrStatus.text =
                        context.getString(R.string.redeemed_on) + "\n" + StringDateConverter.getDateFromSeconds(
                            gift.updatedAt
                        )
                }
                3 -> {
                    binding.pointsOrStatus.text =
                        context.getString(R.string.canceled_on) + "\n" + StringDateConverter.getDateFromSeconds(
                            gift.updatedAt
                        )
                }
            }
        } else {
            binding.root.visibility = View.GONE
        }

    }

    private fun showGiftBasicInfo(gift: Gift) {
        binding.giftTitle.text = gift.title
        binding.giftDescription.text = gift.description
        // A null or empty icon becomes an empty string, so setImageUrl never receives null.
        binding.giftPic.setImageUrl(if (gift.icon.isNullOrEmpty()) "" else gift.icon)
    }

}
