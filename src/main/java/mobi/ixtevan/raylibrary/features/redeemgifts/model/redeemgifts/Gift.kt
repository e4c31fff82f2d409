package mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemgifts

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A referral benefit the user can buy with referral points.
 */
@Parcelize
data class Gift(
    val id: Int,
    val title: String?,
    val description: String?,
    val icon: String?,
    val priceInPoints: Int
) : Parcelable
