/*
 * Represents a vehicle that can be built by Gson, from a JSONObject returned by the legacy calls,
 * or from a Parcel, and can be shown in a selection list. Gson maps the JSON key model onto
 * vehicleModel. The JSONObject constructor sets only id, the text fields and nickname and leaves
 * the rest null; optInt gives id 0 when the key is absent. writeToParcel and the Parcel
 * constructor must keep the same field order and null flags, or every later value shifts on read.
 * The SelectionListItem members are computed from the current fields each time they are read.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import org.json.JSONObject

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.utils.RayUrlServer

data class Vehicle(

    val id: Int? = null,
    val domainId: Int? = null,
    val hostId: Int? = null,
    var plateNum: String? = null,
    var make: String? = null,
    @SerializedName("model")
    var vehicleModel: String? = null,
    var color: String? = null,
    var year: String? = null,
    val imageName: String? = null,
    val valetStatus: Int? = null,
    val lastActiveVisit: VisitItem? = null,
    val nickname: String? = null

) : Parcelable, SelectionListItem {

    /** A vehicle as the legacy visit-management calls return it; the owner is kept as the nickname. */
    constructor(json: JSONObject) : this(
        id = json.optInt("id"),
        plateNum = json.optText("plate_number"),
        make = json.optText("make"),
        vehicleModel = json.optText("model"),
        color = json.optText("color"),
        year = json.optText("year"),
        nickname = json.optText("owner"),
    )

    /**
     * Reads in exactly the order writeToParcel writes. Each nullable Int is a flag, where 0 means
     * null, followed by the value only when the flag is nonzero. The nested visit is read through
     * VisitItem.CREATOR only after a nonzero flag.
     */
    constructor(parcel: Parcel) : this(
        id = if (parcel.readInt() == 0) null else parcel.readInt(),
        domainId = if (parcel.readInt() == 0) null else parcel.readInt(),
        hostId = if (parcel.readInt() == 0) null else parcel.readInt(),
        plateNum = parcel.readString(),
        make = parcel.readString(),
        vehicleModel = parcel.readString(),
        color = parcel.readString(),
        year = parcel.readString(),
        imageName = parcel.readString(),
        valetStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
        lastActiveVisit = if (parcel.readInt() != 0) VisitItem.CREATOR.createFromParcel(parcel) else null,
        nickname = parcel.readString()
    )

    val vehicleStatus: VehicleStatus
        get() = VehicleStatus.fromInt(valetStatus)

    /**
     * Joins make, model and year, adding a comma only when the buffer already holds text and the
     * next part is non-empty. For example, starting from an empty buffer, make A, model B and an
     * empty year give "A, B".
     */
    val vehicleDetails: String
        get() {
            return StringBuffer().run() {
                if (!nickname.isNullOrEmpty())
                    append(color.orEmpty())
                if (isNotEmpty() && !make.isNullOrEmpty())
                    append(", ")
                append(make.orEmpty())
                if (isNotEmpty() && !vehicleModel.isNullOrEmpty())
                    append(", ")
                append(vehicleModel.orEmpty())
                if (isNotEmpty() && !year.isNullOrEmpty())
                    append(", ")
                append(year.orEmpty())
                toString()
            }
        }

    override val firstName: String
        get() = vehicleDetails

    override val lastName: String
        get() = ""

    override val initials: String?
        get() = null

    /**
     * The URL is built on each read from the current server base and the active domain, with the
     * image name as a query value; a null or empty name gives null.
     */
    override val imageUrl: String?
        get() = imageName?.takeIf { it.isNotEmpty() }?.let {
        "${RayUrlServer.getMainUrlRaw()}/cms/v1/Valet/GetVehicleImage?domain_id=${DomainManager.getActiveDomainId()}&name=${imageName}"
    }

    override val secondaryInfo: String?
        get() = plateNum

    /** The legacy visit form reads and fills the plate number under this name. */
    fun getPlateNumber(): String? = plateNum

    fun setPlateNumber(plateNumber: String?) {
        plateNum = plateNumber
    }

    fun setModel(modelName: String?) {
        vehicleModel = modelName
    }

    /** Shown as the owner line of the legacy vehicle rows: the vehicle's nickname. */
    fun getOwner(): String? = nickname

    /**
     * Falls back to color when nickname is null or empty; if both are null, the result is null.
     */
    override val tertiaryInfo: String?
        get() = nickname?.takeIf { it.isNotEmpty() }?: color

    override val userId: Int?
        get() = id

    override val placeholderDrawable: Int
        get() = R.drawable.ic_vehicle_placeholder

    override val model: Parcelable
        get() = this

    /**
     * Passes straight through to the SelectionListItem default.
     */
    override val displayName: String?
        get() = super.displayName

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int and the nested visit get a 0 or 1 presence flag first. Strings are written
     * directly because writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (domainId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(domainId)
        }
        if (hostId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(hostId)
        }
        parcel.writeString(plateNum)
        parcel.writeString(make)
        parcel.writeString(vehicleModel)
        parcel.writeString(color)
        parcel.writeString(year)
        parcel.writeString(imageName)
        if (valetStatus == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(valetStatus)
        }

        if (lastActiveVisit == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            lastActiveVisit.writeToParcel(parcel, flags)
        }

        parcel.writeString(nickname)
    }

    /**
     * The companion is named CREATOR so Android can find the Parcelable factory as a static field.
     * newArray fills the array with nulls, which is why the element type is nullable.
     */
    companion object CREATOR : Parcelable.Creator<Vehicle?> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }

}
