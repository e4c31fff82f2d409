/*
 * Makes an instructions section Parcelable, including its nested Instruction list. writeToParcel
 * writes the scalar fields, then the list size, then each Instruction inline. createFromParcel
 * reads them back in that order and uses the stored size to rebuild that many Instructions.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class InstructionsSection(
  val id: Int,
  val domainId: Int,
  val resourceId: Int,
  val type: String,
  val createdAt: String,
  val updatedAt: String,
  val instructions: List<Instruction>
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(domainId)
    dest.writeInt(resourceId)
    dest.writeString(type)
    dest.writeString(createdAt)
    dest.writeString(updatedAt)
    // The count goes before the items so the reader knows how many inline Instructions follow. An
    // empty list writes only 0.
    dest.writeInt(instructions.size)
    instructions.forEach { it.writeToParcel(dest, flags) }
  }

  class Creator : Parcelable.Creator<InstructionsSection> {
    override fun createFromParcel(parcel: Parcel): InstructionsSection {

      val id = parcel.readInt()
      val domainId = parcel.readInt()
      val resourceId = parcel.readInt()
      val type = parcel.readString()
      val createdAt = parcel.readString()
      val updatedAt = parcel.readString()
      val instructionsSize = parcel.readInt()

      val instructions = ArrayList<Instruction>(instructionsSize)

      // 0..size-1 runs size times. With a size of 3 it covers 0, 1, 2; with 0 the range 0..-1 is
      // empty, so no Instruction is read.
      0.rangeTo(instructionsSize - 1).forEach { _ ->
        instructions.add(Instruction.CREATOR.createFromParcel(parcel))
      }

      return InstructionsSection(
        id,
        domainId,
        resourceId,
        type,
        createdAt,
        updatedAt,
        instructions
      )
    }

    override fun newArray(size: Int) = arrayOfNulls<InstructionsSection>(size)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<InstructionsSection> = Creator()
  }
}
