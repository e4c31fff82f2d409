/*
 * Loads a floor plan as SVG text for a coworking id and date range, and publishes it through
 * svgString. getDynamicFloorPlan calls the repository inside viewModelScope. It then reads a
 * successful response body into a string, and any other result publishes null, so observers see
 * either SVG markup or null.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import javax.inject.Inject

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository

import okhttp3.ResponseBody

class FloorPlanViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    private val _svgString = MutableLiveData<String?>()
    val svgString: LiveData<String?> = _svgString

    fun getDynamicFloorPlan(coworkingId: Int, startDay: String, endDay: String) {
        viewModelScope.launch {
            // The success payload is cast to ResponseBody and read in full with string() before
            // being posted.
            when (val res = coworkingRepository.fetchDynamicFloorPlan(coworkingId, startDay, endDay)) {
                is Result.Success<*> -> { _svgString.value = (res.data as ResponseBody).string() }
                is Result.Error<*> -> { _svgString.value = null }
                else -> { _svgString.value = null }
            }
        }
    }
}
