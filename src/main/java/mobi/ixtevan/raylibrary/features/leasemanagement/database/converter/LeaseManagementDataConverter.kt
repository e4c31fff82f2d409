/*
 * Pairs of from/to methods map each lease type to a String and back through one shared Gson
 * instance. The list readers need a TypeToken, because a plain List class carries no element type
 * for Gson to build.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lessee

/**
 * Room type converters of the lease tables: nested objects and lists are stored as JSON text,
 * null as a null column.
 */
class LeaseManagementDataConverter {

    /**
     * One instance is reused by every converter method of this object.
     */
    private val gson = Gson()

    @TypeConverter
    fun fromLeaseUnit(value: LeaseUnit?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toLeaseUnit(value: String?): LeaseUnit? = value?.let { gson.fromJson(it, LeaseUnit::class.java) }

    @TypeConverter
    fun fromLessee(value: Lessee?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toLessee(value: String?): Lessee? = value?.let { gson.fromJson(it, Lessee::class.java) }

    @TypeConverter
    fun fromLeaseMember(value: LeaseMember?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toLeaseMember(value: String?): LeaseMember? = value?.let { gson.fromJson(it, LeaseMember::class.java) }

    /**
     * This pair stores InvoiceNew, not the leasemanagement Invoice. Lists of that Invoice go
     * through fromInvoicesList and toInvoiceList below.
     */
    @TypeConverter
    fun fromInvoice(value: InvoiceNew?): String? = value?.let { gson.toJson(it) }

    @TypeConverter
    fun toInvoice(value: String?): InvoiceNew? = value?.let { gson.fromJson(it, InvoiceNew::class.java) }

    @TypeConverter
    fun fromLeaseDocumentList(value: List<LeaseDocument>?): String? = value?.let { gson.toJson(it) }

    /**
     * The anonymous TypeToken subclass keeps List<LeaseDocument> at run time, so Gson builds
     * LeaseDocument elements instead of generic maps.
     */
    @TypeConverter
    fun toLeaseDocumentList(value: String?): List<LeaseDocument>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<LeaseDocument>>() {}.type) }

    /**
     * The writer and reader names differ (InvoicesList versus InvoiceList). Room pairs them by
     * their types, not by their names.
     */
    @TypeConverter
    fun fromInvoicesList(value: List<Invoice>?): String? = value?.let { gson.toJson(it) }

    /**
     * Text that is not valid JSON for this type makes Gson throw while reading. Nothing here
     * catches it.
     */
    @TypeConverter
    fun toInvoiceList(value: String?): List<Invoice>? =
        value?.let { gson.fromJson(it, object : TypeToken<List<Invoice>>() {}.type) }
}
