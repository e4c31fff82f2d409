/*
 * Loads a coworking resource through the repository and turns it into screen state exposed as a
 * read-only StateFlow. getResource marks refreshing, fetches the resource, and on success passes
 * it to setConfigurationState, which groups the configurations by booking policy; on failure it
 * clears the refreshing flag and posts the error to the snackbar.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.coworking.data.ICoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.ResourceConfiguration
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.FinalConfiguration

class CoworkingConfigurationViewModel @Inject constructor(
  private val coworkingRepository: ICoworkingRepository
) : BaseViewModel() {

  private val _configurationState: MutableStateFlow<ConfigurationState> =
    MutableStateFlow(ConfigurationState())
  val configurationState: StateFlow<ConfigurationState> = _configurationState.asStateFlow()

  fun setConfigurationState(coworking: Coworking) {
    // A null configuration list yields no groups. Example: configurations (policy 1, scheme x),
    // (policy 2, no scheme), (policy 1, scheme y) give [policy 1 with x and y, policy 2 with an
    // empty list].
    val configurations: List<ResourceConfiguration> = coworking.configurations.orEmpty()
    // One entry per distinct booking policy, holding the pricing schemes of all configurations that use it
    val finalConfigurations = configurations.map { it.bookingPolicy }.distinctBy { it.id }
      .map { bookingPolicy ->
        FinalConfiguration(
          bookingPolicy,
          pricingScheme = configurations.filter { bookingPolicy.id == it.bookingPolicy.id }
            .mapNotNull { it.pricingScheme }
        )
      }

    // Replaces the whole state, which also ends any refresh.
    _configurationState.update {
      ConfigurationState(coworking = coworking, finalConfigurations = finalConfigurations, isRefreshing = false)
    }
  }

  fun getResource(resourceId: Int, isRefreshing: Boolean = false) {
    // Set before launching so the refresh flag shows at once, ahead of the network result.
    _configurationState.update { it.copy(isRefreshing = isRefreshing) }
    viewModelScope.launch {
      showLoadingOverlay.value = true
      val result = coworkingRepository.getResource(resourceId)
      if (result.succeeded) {
        setConfigurationState((result as Result.Success<Coworking>).data)
      } else {
        _configurationState.update { it.copy(isRefreshing = false) }
        // The message is null when the failed result is not a Result.Error.
        showSnackBar.postValue((result as? Result.Error)?.message)
      }
      // Runs after either branch, so the overlay shown above is hidden on success and failure.
      showLoadingOverlay.postValue(false)
    }
  }

  /**
   * The defaults describe the screen before any resource has loaded.
   */
  data class ConfigurationState(
    val coworking: Coworking? = null,
    val finalConfigurations: List<FinalConfiguration> = emptyList(),
    val isRefreshing: Boolean = false
  )
}
