/*
 * Backs the home screen by loading the user's earliest booking and up to five coworking categories
 * from the repository into LiveData, then building display text and adapter items from that state.
 * getMyUpcomingBookings has to finish before getCoworkingStatus or getBookingTime give
 * booking-specific text, because both read the current upComingBooking value and fall back when it
 * is null. Category results travel as a list paired with a flag, which
 * coworkingCategoriesToHomeHorizontalItems turns into a trailing "more" item. The two transformer
 * methods only map lists and keep no state.
 */
package mobi.ixtevan.raylibrary.features.home.ui

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.coworking.api.MyBookingsResponse
import mobi.ixtevan.raylibrary.features.coworking.api.ResourceResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.home.model.CoworkingCategoryWrapper
import mobi.ixtevan.raylibrary.features.home.model.HomeHorizontalItem
import mobi.ixtevan.raylibrary.features.home.model.UpComingBooking
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

class HomeViewModel @Inject constructor(
  @ApplicationContext val context: Context,
  private val coworkingRepository: CoworkingRepository
) :
  BaseViewModel() {


  /**
   * Stays null until getMyUpcomingBookings completes, and is set back to null on a failed fetch or
   * an empty booking list.
   */
  private val _upComingBooking = MutableLiveData<UpComingBooking?>(null)
  val upComingBooking : LiveData<UpComingBooking?> = _upComingBooking
  /**
   * The first element holds at most five categories, and the second is true only when the response
   * had more than five.
   */
  private val _coworkingCategories = MutableLiveData<Pair<MutableList<CoworkingCategory>, Boolean>?>(null)
  val coworkingCategories : LiveData<Pair<MutableList<CoworkingCategory>, Boolean>?> = _coworkingCategories

  fun getMyUpcomingBookings() {
    viewModelScope.launch {
      when (val result = coworkingRepository.fetchMyBookings(1, true, false, 1)) {
        is Result.Success -> {
          val categories =
            result.data as MyBookingsResponse
          _upComingBooking.value = getUpcomingBooking(categories.items.orEmpty())
        }
        else -> {
          _upComingBooking.value = null
        }
      }
    }
  }

  private fun getUpcomingBooking(myBookings : List<MyBooking>): UpComingBooking? {
    // sorted booking
    val sortedBookings = myBookings.sortedBy { it.startTime }
    if(sortedBookings.isEmpty()){
      return null
    }
    return  convertStartTimeToTimezone(sortedBookings.first())
  }

  /**
   * Both times are parsed as UTC and converted to the category location's timezone, with UTC used
   * when the category or location is missing. The passed MyBooking is changed in place, so the
   * booking stored in LiveData carries the converted strings.
   */
  private fun convertStartTimeToTimezone(myBookings: MyBooking): UpComingBooking {
     // add start time date obj
    val startTimeDate   = StringDateConverter.dateObjFromStrWithTimezones(myBookings.startTime,
      StringDateConverter.API_DATE_FORMAT,
      "UTC",
      myBookings.resource.category?.location?.timezone
        ?: "UTC")

    // The converted string replaces the original UTC value, and getBookingTime later formats this
    // field.
    myBookings.startTime  = StringDateConverter.getDateFromMillis(startTimeDate.time, StringDateConverter.API_DATE_FORMAT)


    // add end time date obj
    val endTimeDate   = StringDateConverter.dateObjFromStrWithTimezones(myBookings.endTime,
      StringDateConverter.API_DATE_FORMAT,
      "UTC",
      myBookings.resource.category?.location?.timezone
        ?: "UTC")
    myBookings.endTime  = StringDateConverter.getDateFromMillis(endTimeDate.time, StringDateConverter.API_DATE_FORMAT)




    // The parsed Date objects are kept so getCoworkingStatus can compare instants without parsing
    // the strings again.
    return  UpComingBooking(myBookings, startTimeDate, endTimeDate)
  }

  fun getCoworkingStatus(): String {
    val timezone: String = upComingBooking.value?.myBooking?.resource?.category?.location?.timezone ?: "UTC"
    // A Date is an instant, so the zone and locale given here do not change the after and before
    // checks below.
    val now: Date =
      Calendar.getInstance(TimeZone.getTimeZone(ZoneId.of(timezone)),
        LanguageHandler.getCurrentLocale()).time

    val startDate = upComingBooking.value?.convertedStartDate
    val endDate = upComingBooking.value?.convertedEndDate
    // The bounds are strict, so a time exactly at the start or end counts as upcoming. A missing
    // booking also gives the upcoming label.
    if (startDate != null && endDate != null && now.after(startDate) && now.before(endDate)) {
      return context.getString(R.string.happening_now)
    }
    return context.getString(R.string.coworking__upcoming_booking)
  }

  fun getBookingTime(): String {
    val startTime = upComingBooking.value?.myBooking?.startTime
    val endTime = upComingBooking.value?.myBooking?.endTime

    // Both ends are reduced to a day-month string, and comparing those strings decides whether the
    // booking fits within one day.
    val date1 = StringDateConverter.changeFormat(startTime, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_DAY_MONTH_FORMAT_2)
    val date2 =  StringDateConverter.changeFormat(endTime, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_DAY_MONTH_FORMAT_2)

    // When the days differ, the two dates are placed into the time-range string without any times.
    if(date1 == date2){ // same day
      // The time part is taken out as HH:mm:ss first, then reformatted into the display pattern.
      val time1 =  StringDateConverter.changeFormat(startTime, StringDateConverter.API_DATE_FORMAT, "HH:mm:ss")
      val time2 =  StringDateConverter.changeFormat(endTime, StringDateConverter.API_DATE_FORMAT, "HH:mm:ss")

      val time1FormattedHHMMSS = StringDateConverter.changeFormat(time1, "HH:mm:ss", StringDateConverter.DISPLAY_TIME_FORMAT_2)
      val time2FormattedHHMMSS = StringDateConverter.changeFormat(time2, "HH:mm:ss", StringDateConverter.DISPLAY_TIME_FORMAT_2)

      // Every ":00" substring is removed from each time, so a value such as 14:00 becomes 14 while
      // 14:30 is left as it is.
      return context.getString(R.string.date_from_v1_to_v2, date1, context.getString(
        R.string.time_from_v1_to_v2,
        time1FormattedHHMMSS.replace(":00",""),
        time2FormattedHHMMSS.replace(":00",""))) // remove 00 of formatted time
    } else
      return context.getString(R.string.time_from_v1_to_v2, date1, date2)
  }


  // IMAGES
  fun setGlideImageUrl(imageView: ImageView, imgUrl: String?, placeHolderResId: Int) {
    // Delegates to the ImageView extension so layouts can load images through the view model.
    imageView.setGlideImageUrl(imgUrl, placeHolderResId)
  }

  //**** COWORKING ****//

  /**
   *  Fetch Categories api call
   */
  fun fetchCoworkingCategories() {
    viewModelScope.launch {
      val result = coworkingRepository.fetchResources(0, null, null, null, null)
      if (result.succeeded) {
        val categories =
          (result as Result.Success<ResourceResponse>).data
        // For example, eight categories give the first five with true, and exactly five give all
        // five with false.
        if(categories.categories.size > 5) {
          // toMutableList copies the subList view into its own list.
          _coworkingCategories.value = Pair(categories.categories.subList(0, 5).toMutableList(), true)
        } else {
          _coworkingCategories.value = Pair(categories.categories.toMutableList(),false)
        }
      } else {
        _coworkingCategories.value = null
        // Any result that did not succeed is read as an Error, and its message is posted to the
        // snackbar LiveData.
        val errorMessage = (result as Result.Error<ResourceResponse>).message
        showSnackBar.postValue(errorMessage)
      }
    }
  }

  //***** TRANSFORMERS *****//

  // transform FeatureList into HomeHorizontalItem
  fun featuresToHomeHorizontalItems(features: List<Feature>): List<HomeHorizontalItem.FeatureItem> {
    // Produces one FeatureItem per feature in the same order.
    return features.map { HomeHorizontalItem.FeatureItem(it) }
  }

  // transform CoworkingCategoryList into HomeHorizontalItem
  fun coworkingCategoriesToHomeHorizontalItems(coworkingCategories: Pair<MutableList<CoworkingCategory>, Boolean>):
      List<HomeHorizontalItem.CoworkingCategoryItem> {

    // An empty list returns no items at all, so no "more" item is added even when the flag is
    // true.
    if (coworkingCategories.first.isEmpty()) {
      return emptyList() // Return an empty list if the input list is empty
    }
    val homeHorizontalCoworkingCategoryItems = coworkingCategories.first.map {
      HomeHorizontalItem.CoworkingCategoryItem(CoworkingCategoryWrapper.NormalCoworkingCategory(it))
    }.toMutableList()

    // if response had more than 5 categories, add view more
    if(coworkingCategories.second) {
      // The "more" item carries the id of the first category shown.
      homeHorizontalCoworkingCategoryItems.add(
        HomeHorizontalItem.CoworkingCategoryItem(
          CoworkingCategoryWrapper.MoreCoworkingCategory(
            coworkingCategories.first.first().id
          )
        )
      )
    }

    return homeHorizontalCoworkingCategoryItems
  }


}
