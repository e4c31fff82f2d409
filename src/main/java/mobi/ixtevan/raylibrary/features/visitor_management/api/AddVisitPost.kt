package mobi.ixtevan.raylibrary.features.visitor_management.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.utils.S

data class AddVisitPost(
    val domainId: String = DomainManager.getActiveDomainId(),
    val userId: String = S.prefs.getUserID(),
    val startTimeUtc: String? = null,
    val endTimeUtc: String? = null,
    val visitPurpose: String? = null,
    val visitors: List<Visitor>? = null,
    val vehicles: List<Vehicle>? = null,
    val categoryId: String? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so changing one side without
     * the other shifts every later read. The !! on the first two throws if a null id was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Visitor.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { Vehicle.CREATOR.createFromParcel(parcel) },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domainId)
        parcel.writeString(userId)
        parcel.writeString(startTimeUtc)
        parcel.writeString(endTimeUtc)
        parcel.writeString(visitPurpose)
        // Each list is written as a flag (0 for null, 1 otherwise), then its size, then its items.
        // Two visitors give 1, 2, visitor, visitor, and an empty list gives 1, 0.
        if (visitors == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(visitors.size)
            visitors.map { it.writeToParcel(parcel, flags) }
        }
        if (vehicles == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(vehicles.size)
            vehicles.map { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(categoryId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddVisitPost> {
        override fun createFromParcel(parcel: Parcel): AddVisitPost {
            return AddVisitPost(parcel)
        }

        override fun newArray(size: Int): Array<AddVisitPost?> {
            return arrayOfNulls(size)
        }
    }
}
