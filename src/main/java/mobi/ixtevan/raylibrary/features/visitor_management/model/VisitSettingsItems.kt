/*
 * Bundles the visit, visitor and vehicle settings into one Parcelable. Each part writes itself
 * into the shared parcel in turn, and the creator reads them back in that same order.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.model

import android.os.Parcel
import android.os.Parcelable

data class VisitSettingsItems(val settings: VisitSettings, val visitorSettings: VisitorSettings, val vehicleSettings: VehicleSettings): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing marks where one part ends, so this order must match createFromParcel, or each
        // reader consumes the wrong bytes.
        settings.writeToParcel(parcel, flags)
        visitorSettings.writeToParcel(parcel, flags)
        vehicleSettings.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitSettingsItems> {
        override fun createFromParcel(parcel: Parcel): VisitSettingsItems {
            return VisitSettingsItems(
                settings = VisitSettings.createFromParcel(parcel),
                visitorSettings = VisitorSettings.CREATOR.createFromParcel(parcel),
                vehicleSettings = VehicleSettings.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VisitSettingsItems?> {
            return arrayOfNulls(size)
        }
    }
}
