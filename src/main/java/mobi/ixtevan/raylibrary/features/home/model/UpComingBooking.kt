/*
 * Pairs a booking with its start and end times already converted to Date values.
 */
package mobi.ixtevan.raylibrary.features.home.model

import java.util.Date

import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking

data class UpComingBooking(val myBooking: MyBooking, val convertedStartDate: Date, val convertedEndDate: Date)
