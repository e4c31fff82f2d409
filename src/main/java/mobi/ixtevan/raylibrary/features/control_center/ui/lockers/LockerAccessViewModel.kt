/*
 * Turns locker repository results into LockerState transitions for the fragment to render.
 * existingLocker holds the latest locker response and is posted before the state derived from it.
 * Lock, unlock and release failures fall back to getLockers, which maps a missing locker to
 * READY_TO_SCAN. Delayed refreshes run through a single-thread scheduler, and every update goes
 * through postValue.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.control_center.api.ExistingLockerResponse
import mobi.ixtevan.raylibrary.features.control_center.api.SuccessLockerResponse
import mobi.ixtevan.raylibrary.features.control_center.data.LockerAcessRepository

@HiltViewModel
class LockerAccessViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val repository: LockerAcessRepository
) : BaseViewModel() {

    /**
     * Last locker the repository returned; lockLocker, unlockLocker and release act on its id and
     * do nothing if it is null.
     */
    private val _existingLocker = MutableLiveData<ExistingLockerResponse>()
    val existingLocker = _existingLocker as LiveData<ExistingLockerResponse>

    private val _lockerState = MutableLiveData<LockerState>()
    val lockerState = _lockerState as LiveData<LockerState>

    /**
     * One background thread; a scheduled task only calls getLockers, which launches its work in
     * viewModelScope.
     */
    private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * The fragment compares a locker's identifierId with these string values.
     */
    enum class LockerType(val value: String) {
        SALTO("7"),
        SCIENER("14"), DUMMY("15");
    }

    /**
     * Success maps unlocked == 1 to RELEASE_LOCKER and any other value to UNLOCK_LOCKER. Any
     * failure, including having no locker, maps to READY_TO_SCAN.
     */
    fun getLockers() {
        viewModelScope.launch {
            repository.getLocker().run {
                if (succeeded) {
                    this as Result.Success<ExistingLockerResponse>
                    _existingLocker.postValue(data)
                    if (data.unlocked == 1) {
                        _lockerState.postValue(LockerState.RELEASE_LOCKER)
                    } else {
                        _lockerState.postValue(LockerState.UNLOCK_LOCKER)
                    }
                } else {
                    _lockerState.postValue(LockerState.READY_TO_SCAN)
                }
            }
        }
    }

    fun assignLocker(areaId: Int) {
        // Posted before the request, so the searching screen shows while assignLocker is pending.
        _lockerState.postValue(LockerState.SCANNING)
        viewModelScope.launch {
            repository.assignLocker(areaId).run {
                if (succeeded) {
                    this as Result.Success<ExistingLockerResponse>
                    _existingLocker.postValue(data)
                    // A new locker with unlocked == 1 is ready for deposit (LOCKER_ASSIGNED); any
                    // other value goes straight to the locked state. A failure means no locker was
                    // available.
                    if (data.unlocked == 1) {
                        _lockerState.postValue(LockerState.LOCKER_ASSIGNED)
                    } else {
                        _lockerState.postValue(LockerState.UNLOCK_LOCKER)
                    }
                } else {
                    _lockerState.postValue(LockerState.LOCKER_UNAVAILABLE)
                }
            }
        }
    }

    /**
     * Shows loading, then locks the current locker. unlocked == 0 in the reply means waiting for
     * the lock to close (LOCKER_LOCK_IDLE_TIME); otherwise the state goes back to LOCKER_ASSIGNED.
     * On failure it hides loading and refetches.
     */
    fun lockLocker() {
        showLoading.postValue(true)
        viewModelScope.launch {
            _existingLocker.value?.let {
                repository.lockLocker(it.id).run {
                    if (succeeded) {
                        showLoading.postValue(false)
                        (this as Result.Success<SuccessLockerResponse>).data.success.let { lockerResponse ->
                            _existingLocker.postValue(lockerResponse)
                            if (lockerResponse.unlocked == 0) {
                                _lockerState.postValue(LockerState.LOCKER_LOCK_IDLE_TIME)
                            } else {
                                _lockerState.postValue(LockerState.LOCKER_ASSIGNED)
                            }
                        }
                    } else {
                        showLoading.postValue(false)
                        getLockers()
                    }
                }
            }
        }
    }

    /**
     * Mirror of lockLocker: unlocked == 1 in the reply gives LOCKER_UNLOCK_IDLE_TIME, anything
     * else keeps UNLOCK_LOCKER, and a failure refetches.
     */
    fun unlockLocker() {
        showLoading.postValue(true)
        viewModelScope.launch {
            _existingLocker.value?.let {
                repository.unlockLocker(it.id).run {
                    if (succeeded) {
                        showLoading.postValue(false)
                        (this as Result.Success<SuccessLockerResponse>).data.success.let { lockerResponse ->
                            _existingLocker.postValue(lockerResponse)
                            if (lockerResponse.unlocked == 1) {
                                _lockerState.postValue(LockerState.LOCKER_UNLOCK_IDLE_TIME)
                            } else {
                                _lockerState.postValue(LockerState.UNLOCK_LOCKER)
                            }
                        }
                    } else {
                        showLoading.postValue(false)
                        getLockers()
                    }
                }
            }
        }
    }

    /**
     * On success only the state changes; existingLocker keeps the old response, so the released
     * screen still shows the old locker name. A failure refetches.
     */
    fun release() {
        showLoading.postValue(true)
        _existingLocker.value?.let {
            viewModelScope.launch {
                repository.releaseLocker(it.id).run {
                    if (succeeded) {
                        showLoading.postValue(false)
                        _lockerState.postValue(LockerState.LOCKER_RELEASED)
                    } else {
                        showLoading.postValue(false)
                        getLockers()
                    }
                }
            }
        }
    }

    /**
     * delay is in seconds; the fragment passes 3 after a release and 7 in the idle states.
     */
    fun scheduledGetLockers(delay: Long) {
        executor.schedule({ getLockers() }, delay, TimeUnit.SECONDS)
    }

    /**
     * Stops the scheduler; the fragment calls this from its own onDestroy.
     */
    fun onDestroy() {
        executor.shutdown()
    }
}
