/*
 * Holds one integer code per vehicle form field, built directly, from a JSON object or from a
 * Parcel. The JSON constructor uses optInt, so a missing or non-numeric key becomes 0. Each code
 * becomes a FieldState only when read, through FieldState.fromInt. getFieldStateMap gathers five
 * of these states, leaving out domainId and nickname.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import org.json.JSONObject

data class VehicleSettings(
    val domainId: Int,
    val nickname: Int,
    val plateNum: Int,
    val make: Int,
    val model: Int,
    val color: Int,
    val year: Int
) : Parcelable, Serializable {

    /** The vehicle form settings as the legacy settings call returns them, one state per field key. */
    constructor(json: JSONObject) : this(
        domainId = json.optInt("domain_id"),
        nickname = json.optInt("nickname"),
        plateNum = json.optInt("plate_number"),
        make = json.optInt("make"),
        model = json.optInt("model"),
        color = json.optInt("color"),
        year = json.optInt("year"),
    )

    /**
     * These getters compute the state again on every read, so a state always follows the stored
     * code and nothing is cached.
     */
    val plateNumFieldState get() = FieldState.fromInt(plateNum)
    val makeFieldState get() = FieldState.fromInt(make)
    val modelFieldState get() = FieldState.fromInt(model)
    val colorFieldState get() = FieldState.fromInt(color)
    val yearFieldState get() = FieldState.fromInt(year)
    /**
     * nicknameFieldState has no FieldString entry and is not part of getFieldStateMap.
     */
    val nicknameFieldState get() = FieldState.fromInt(nickname)

    /**
     * Every state except HIDDEN counts as visible.
     */
    val isModelFieldVisible get() = modelFieldState != FieldState.HIDDEN

    /** The vehicle form's fields, as the legacy form names them; NONE matches no field. */
    enum class FieldString {
        PLATE_NUMBER_FIELD,
        MAKE_FIELD,
        MODEL_FIELD,
        COLOR_FIELD,
        YEAR_FIELD,
        NONE
    }

    /** The state of each form field, in form order. */
    fun getFieldStateMap(): Map<FieldString, FieldState> = linkedMapOf(
        FieldString.PLATE_NUMBER_FIELD to plateNumFieldState,
        FieldString.MAKE_FIELD to makeFieldState,
        FieldString.MODEL_FIELD to modelFieldState,
        FieldString.COLOR_FIELD to colorFieldState,
        FieldString.YEAR_FIELD to yearFieldState
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel exactly. Since every field is
     * an Int, swapping two writes would not fail; it would silently swap the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(domainId)
        dest.writeInt(nickname)
        dest.writeInt(plateNum)
        dest.writeInt(make)
        dest.writeInt(model)
        dest.writeInt(color)
        dest.writeInt(year)
    }

    companion object CREATOR : Parcelable.Creator<VehicleSettings> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Named arguments do not change the order of evaluation, so the readInt calls run top
            // to bottom. That order matches writeToParcel.
            VehicleSettings(
                domainId = readInt(),
                nickname = readInt(),
                plateNum = readInt(),
                make = readInt(),
                model = readInt(),
                color = readInt(),
                year = readInt())
        }

        override fun newArray(size: Int): Array<VehicleSettings?> {
            return arrayOfNulls(size)
        }
    }
}
