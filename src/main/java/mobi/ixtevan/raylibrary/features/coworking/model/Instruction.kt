/*
 * Makes a resource instruction Parcelable by writing its eight fields in a fixed order and reading
 * them back in that same order through CREATOR.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class Instruction(
  val id: Int,
  val domainId: Int,
  val icon: String,
  val description: String,
  val resourceInstructionsSectionId: Int,
  val listOrder: Int,
  val createdAt: String,
  val updatedAt: String
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * A Parcel stores no field names, so this order must match createFromParcel. InstructionsSection
   * embeds this layout inline, so a change here also shifts its later reads.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(domainId)
    dest.writeString(icon)
    dest.writeString(description)
    dest.writeInt(resourceInstructionsSectionId)
    dest.writeInt(listOrder)
    dest.writeString(createdAt)
    dest.writeString(updatedAt)
  }

  class Creator : Parcelable.Creator<Instruction> {
    override fun createFromParcel(parcel: Parcel) =
      Instruction(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
      )

    override fun newArray(size: Int) = arrayOfNulls<Instruction>(size)
  }

  companion object {

    /**
     * Exposed as a static field for Android, and InstructionsSection calls it directly when
     * rebuilding its list.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Instruction> = Creator()
  }
}
