/*
 * Holds a lease record whose fields may all be null, and moves it through an Android Parcel.
 * writeToParcel writes every field in a fixed order. Nullable ints, lists and nested objects get a
 * 0/1 presence flag before the value. Creator.createFromParcel reads that same sequence back in
 * constructor-parameter order, so the two methods must always change together. CREATOR exposes the
 * reader to the framework.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.forms.model.Attachment
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

/**
 * As a data class, equality, hashCode and copy cover all constructor properties, including the
 * nested lists and objects.
 */
data class LeaseKt(
    val id: Int?,
    val domainId: Int?,
    val title: String?,
    val startTime: String?,
    val endTime: String?,
    val unitId: Int?,
    val status: Int?,
    val termsConditions: String?,
    val lesseeId: Int?,
    val lesseeCanInvite: Int?,
    val lesseeInviteLimit: Int?,
    val signedOn: String?,
    val lesseeSignature: String?,
    val invoicesCount: Int?,
    val unit: UserUnit?,
    val leaseDocuments: List<LeaseDocument>?,
    val attachments: List<Attachment>?,
    val downPayment: InvoiceNew?,
    val securityDeposit: InvoiceNew?,
    val isSignable: Int?,
    val lessee: LesseeKt?): Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Flag pattern: null writes only 0, and a value writes 1 then the value. For example, id = 7
    // writes 1, 7, while a null id writes just 0, and the reader checks that flag first.
    if (id == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(id)
    }
    if (domainId == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(domainId)
    }
    // writeString encodes null itself, so strings need no presence flag.
    dest.writeString(title)
    dest.writeString(startTime)
    dest.writeString(endTime)
    if (unitId == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(unitId)
    }
    if (status == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(status)
    }
    dest.writeString(termsConditions)
    if (lesseeId == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(lesseeId)
    }
    if (lesseeCanInvite == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(lesseeCanInvite)
    }
    if (lesseeInviteLimit == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(lesseeInviteLimit)
    }
    dest.writeString(signedOn)
    dest.writeString(lesseeSignature)
    if (invoicesCount == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(invoicesCount)
    }
    // writeParcelable records the class name with the object, and the reader pairs it with
    // readParcelable using this class's class loader.
    dest.writeParcelable(unit, flags)
    // Lists write a flag, then the size, then each element. An empty list writes 1, 0 and comes
    // back empty, which is distinct from null, which writes only 0.
    if (leaseDocuments == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(leaseDocuments.size)
      leaseDocuments.forEach { dest.writeParcelable(it, flags)}
    }
    if (attachments == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(attachments.size)
      // These elements are written directly without a class name, so the reader must use
      // Attachment.CREATOR rather than readParcelable, or the stream would misalign.
      attachments.forEach { it.writeToParcel(dest, flags)}
    }
    if (downPayment == null) dest.writeInt(0) else {
      dest.writeInt(1)
      // Written directly like the attachments, so it is read back with InvoiceNew.CREATOR.
      downPayment.writeToParcel(dest, flags)
    }
    if (securityDeposit == null) dest.writeInt(0) else {
      dest.writeInt(1)
      securityDeposit.writeToParcel(dest, flags)
    }
    if (isSignable == null) dest.writeInt(0) else {
      dest.writeInt(1)
      dest.writeInt(isSignable)
    }
    if (lessee == null) dest.writeInt(0) else {
      dest.writeInt(1)
      lessee.writeToParcel(dest, flags)
    }
  }

  /**
   * Returns 0 because no file descriptors are written.
   */
  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<LeaseKt> {
    /**
     * The cast below is needed because readParcelable returns nullable elements while the property
     * type is List<LeaseDocument>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): LeaseKt {
      // Kotlin evaluates arguments left to right and each readInt consumes the next value. The
      // first call reads id's flag and the second reads id only when that flag is nonzero, so
      // argument order must mirror writeToParcel exactly.
      return LeaseKt(
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          parcel.readParcelable(LeaseKt::class.java.classLoader),
          if (parcel.readInt() == 0) null else mutableListOf<LeaseDocument?>().apply {
            // The repeat count is the size written after the flag.
            repeat(parcel.readInt()) { add(parcel.readParcelable(LeaseKt::class.java.classLoader)) }
          } as List<LeaseDocument>,
          if (parcel.readInt() == 0) null else mutableListOf<Attachment>().apply {
            repeat(parcel.readInt()) { add(Attachment.CREATOR.createFromParcel(parcel)) }
          },
          if (parcel.readInt() == 0) null else InvoiceNew.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else InvoiceNew.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else parcel.readInt(),
          if (parcel.readInt() == 0) null else LesseeKt.CREATOR.createFromParcel(parcel))
    }

    /**
     * Supplies typed arrays when the framework unparcels arrays of leases.
     */
    override fun newArray(size: Int): Array<LeaseKt?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * JvmField makes CREATOR a static field on LeaseKt, which is where the Parcelable machinery
     * looks it up.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<LeaseKt> = Creator()
  }
}
