/*
 * Loads the building's power source from PowerStateReaderRepository into LiveData, and drives
 * BaseViewModel's loading, no-data and toast signals around each request.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.power_state_reader.api.ElectricityStatus
import mobi.ixtevan.raylibrary.features.power_state_reader.data.PowerStateReaderRepository

/**
 * Reads the building's current power source for the meter-reading screen.
 */
@HiltViewModel
class PowerStateViewModel @Inject constructor(
    private val repository: PowerStateReaderRepository
) : BaseViewModel() {

    /**
     * Null until the first successful load. Only this class writes it; the screen observes
     * electricityStatus.
     */
    private val _electricityStatus = MutableLiveData<ElectricityStatus?>()
    val electricityStatus: LiveData<ElectricityStatus?> = _electricityStatus

    /**
     * A silent refresh (on resume) keeps the current reading on screen instead of showing the
     * loader; a failed refresh keeps the last reading too.
     */
    fun getElectricityStatus(silent: Boolean = false) {
        if (!silent) showLoading.value = true
        viewModelScope.launch {
            when (val result = repository.fetchElectricityStatus()) {
                is Result.Success -> {
                    _electricityStatus.value = result.data.electricityStatus
                    showNoData.value = false
                }
                is Result.Error -> {
                    if (!silent) {
                        // Shows the no-data state only when nothing was ever loaded. A failing
                        // first load sets it true, while a failing manual refresh after a success
                        // sets it false and keeps the reading.
                        showNoData.value = _electricityStatus.value == null
                        showToastInt.value = R.string.an_error_has_occurred
                    }
                }
                else -> {}
            }
            // Runs after every outcome, including silent calls that never raised the loader and
            // results that fall to else.
            showLoading.postValue(false)
        }
    }
}
