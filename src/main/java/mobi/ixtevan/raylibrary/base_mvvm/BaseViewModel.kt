package mobi.ixtevan.raylibrary.base_mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import mobi.ixtevan.raylibrary.base_mvvm.navigation.NavigationCommand

/**
 * Base of the app's view models: what they post here, BaseFragment shows (toasts and snackbars by
 * text or string resource) or does (navigation); showLoading drives the screen's loader,
 * showNoData its empty state; showWarningDialog and showErrorAndFinishActivityDialog ask for dialogs.
 */
abstract class BaseViewModel : ViewModel() {

    /**
     * One-shot, like the other SingleLiveEvent fields. A screen re-created mid-load does not
     * receive the last value again.
     */
    val showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /** Drives the loader drawn over the content (the bindings and compose screens read it). */
    val showLoadingOverlay: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /** True when a list screen has loaded and has nothing to show. */
    val showNoData: MutableLiveData<Boolean> = MutableLiveData()
    /** True when a screen's first load failed, so its error shows in place of the content. */
    val showErrorOnMainScreen: MutableLiveData<Boolean> = MutableLiveData()

    val showToast: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * A string resource id, shown as a toast.
     */
    val showToastInt: SingleLiveEvent<Int> = SingleLiveEvent()

    val showSnackBar: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * The string resource id form of showSnackBar.
     */
    val showSnackBarInt: SingleLiveEvent<Int> = SingleLiveEvent()

    /** A snackbar message (by text or string resource) that waits until the screen is resumed. */
    val showSnackBarOnResumed: SingleLiveEvent<String?> = SingleLiveEvent()

    /**
     * The string resource id form of showSnackBarOnResumed.
     */
    val showSnackBarIntOnResumed: SingleLiveEvent<Int> = SingleLiveEvent()

    /**
     * One-shot, so a navigation is not replayed when the screen is re-created.
     */
    val navigationCommand: SingleLiveEvent<NavigationCommand> = SingleLiveEvent()

    /** A warning to show in a dialog: (title, message), either may be null. */
    val showWarningDialog: SingleLiveEvent<Pair<String?, String?>> = SingleLiveEvent()

    /** An error message after which the screen's activity closes (null for the generic error). */
    val showErrorAndFinishActivityDialog: SingleLiveEvent<String?> = SingleLiveEvent()
}
