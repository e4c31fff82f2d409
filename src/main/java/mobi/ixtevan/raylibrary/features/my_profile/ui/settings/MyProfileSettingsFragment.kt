/*
 * Profile settings screen that toggles notifications, opens the account, password, blocked-users
 * and policy screens, and picks the theme and language through dialogs. onCreateView inflates the
 * binding. onViewCreated then wires the listeners, fills in the current values and registers a
 * back handler. The theme is stored as an AppCompatDelegate night-mode int under
 * "dark_mode_shared_prefs", and the language as a LanguageHandler code in which an empty string
 * means the device default. Both dialogs match the user's choice by its displayed label, so the
 * labels in each dialog need to differ from one another.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui.settings

import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.viewModels
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.ChangeLanguageUseCase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.AccountDataActivity
import mobi.ixtevan.raylibrary.activity.ChangePasswordActivity
import mobi.ixtevan.raylibrary.activity.PolicyActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.databinding.FragmentMyProfileSettingsBinding
import mobi.ixtevan.raylibrary.features.blockedusers.ui.BlockedUsersActivity
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileViewModel
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MyProfileSettingsFragment : BaseFragment<MyProfileViewModel>() {

    /**
     * Assigned in onCreateView. Every helper below reads it, so none of them may run before the
     * view is created.
     */
    private lateinit var _binding: FragmentMyProfileSettingsBinding

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.settings),
            RayToolbar.Type.MAIN,
            true
        )
    }

    override val viewModel by viewModels<MyProfileViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentMyProfileSettingsBinding.inflate(inflater, container, false)
        // Binding to viewLifecycleOwner stops layout observers when the view is destroyed, even
        // while the fragment instance survives on the back stack.
        _binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MyProfileSettingsFragment.viewModel
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserversAndListeners()
        setupUI()
        setupBackPressDispatcher()
    }

    private fun setupBackPressDispatcher() {
        // Tied to viewLifecycleOwner, so the callback is removed along with the view. While the
        // view exists, it is enabled for every back press and pops this fragment from the parent
        // back stack.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack()
                }
            })
    }

    private fun setupObserversAndListeners() {
        // Writes each toggle to S.prefs at once. setupUI runs after this listener is attached, so
        // its initial assignment can fire the listener, but it only writes back the value that was
        // just read.
        _binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            _binding.notificationsSwitch.isChecked = isChecked
            S.prefs.isNotificationsEnabled = isChecked
        }
    }

    private fun setupUI() {
        _binding.notificationsSwitch.isChecked = S.prefs.isNotificationsEnabled

        _binding.accountDataText.setOnClickListener {
            startActivity(Intent(requireContext(), AccountDataActivity::class.java))
        }

        _binding.changePasswordText.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }

        // The blocked-users row responds only when the view model reports the "feed" feature.
        // Otherwise the row is hidden.
        if (viewModel.hasFeature("feed")) {
            _binding.blockedUsersText.setOnClickListener {
                startActivity(Intent(requireContext(), BlockedUsersActivity::class.java))
            }
        } else {
            _binding.blockedUsersText.setGone()
        }

        // When night mode is enforced, the whole row is hidden, so neither the theme dialog nor
        // the current-mode label is set up.
        if (AppConfig.enforceNightMode) {
            _binding.nightModeLayout.setGone()
        } else {
            _binding.nightModeLayout.setOnClickListener {
                showDarkModeDialog()
            }

            setCurrentThemeMode()
        }

        _binding.selectLanguageLayout.setOnClickListener {
            showUserLanguageDialog()
        }

        // An empty stored preference shows the device-default label. Otherwise the label is looked
        // up by the current locale's language code, and that lookup gives null for a code the map
        // lacks.
        _binding.selectedLanguageText.text = if (LanguageHandler.getLanguagePref(requireContext()) == "") {
            getString(R.string.device_default)
        } else {
            LanguageHandler.getAcceptedLanguageMap()[LanguageHandler.getCurrentLocale().language]
        }

        _binding.termsAndConditionsText.setOnClickListener {
            val intent = Intent(requireContext(), PolicyActivity::class.java)
            // The policy link is passed under the "url" extra.
            intent.putExtra("url", AppConfig.policyUrl)
            startActivity(intent)
        }
    }

    /**
     * Any stored value other than MODE_NIGHT_YES or MODE_NIGHT_NO, including
     * MODE_NIGHT_FOLLOW_SYSTEM or an unset value, is labelled as system default.
     */
    private fun setCurrentThemeMode(){
        _binding.selectedNightModeText.text = when (SharedPreferencesHelper.getInt(
            "dark_mode_shared_prefs")) {
            AppCompatDelegate.MODE_NIGHT_YES -> getString(R.string.dark_mode)
            AppCompatDelegate.MODE_NIGHT_NO -> getString(R.string.light_mode)
            else -> getString(R.string.system_default)
        }
    }

    private fun showDarkModeDialog() {
        val appearanceOptions = arrayOf(
            getString(R.string.system_default),
            getString(R.string.dark_mode),
            getString(R.string.light_mode)
        )

        // This uses the same mapping as setCurrentThemeMode, so initialIndex is 0 for system, 1
        // for dark and 2 for light.
        val initialOption = when (SharedPreferencesHelper.getInt(
            "dark_mode_shared_prefs")) {
            AppCompatDelegate.MODE_NIGHT_YES -> getString(R.string.dark_mode)
            AppCompatDelegate.MODE_NIGHT_NO -> getString(R.string.light_mode)
            else -> getString(R.string.system_default)
        }

        val initialIndex = appearanceOptions.indexOf(initialOption)
        // Starting from the current option means that pressing Save without tapping a row
        // reapplies the mode already stored.
        var selectedAppearance: String? = initialOption
        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.setTitle(getString(R.string.appearance))
            .setSingleChoiceItems(appearanceOptions, initialIndex) { dialog, which ->
                selectedAppearance = appearanceOptions[which]
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.save)) { dialog, which ->
                when (selectedAppearance) {
                    // setDefaultNightMode applies the theme right away. The stored int is what
                    // setCurrentThemeMode and this dialog read back later.
                    getString(R.string.dark_mode) -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        SharedPreferencesHelper.put("dark_mode_shared_prefs",
                            AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    getString(R.string.light_mode) -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        SharedPreferencesHelper.put("dark_mode_shared_prefs",
                            AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    else -> {
                        AppCompatDelegate.setDefaultNightMode(
                            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                        SharedPreferencesHelper.put("dark_mode_shared_prefs",
                            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }
                }
                // Refreshes the row label, which was set only once in setupUI.
                setCurrentThemeMode()
            }
            .show()
    }

    private fun showUserLanguageDialog() {
        // Device default is inserted at index 0, which moves every map entry down one place. For
        // example, {en: English, de: Deutsch} gives [Device default, English, Deutsch].
        val languageOptionsList = LanguageHandler.getConfigFilteredLanguageMap().values
            .toMutableList()
        languageOptionsList.add(0, getString(R.string.device_default))
        val languageOptions = languageOptionsList.toTypedArray()

        val languagePref = LanguageHandler.getLanguagePref(requireContext())
        // This is null when the preference is empty or missing from the filtered map, and
        // indexOf(null) then returns -1.
        val initialOption = LanguageHandler.getConfigFilteredLanguageMap().entries.firstOrNull {
            it.key == languagePref
        }?.value

        val initialIndex = languageOptions.indexOf(initialOption)
        var selectedLanguage: String? = initialOption
        var selectedIndex = initialIndex

        val builder = MaterialAlertDialogBuilder(requireContext())

        // When initialIndex is -1, row 0 (device default) is shown as checked, but selectedIndex
        // stays -1 until a row is tapped. Saving without a tap therefore skips the restart. A null
        // selectedLanguage matches no map value, so in that case the preference is also left
        // unchanged.
        builder.setTitle(getString(R.string.language))
            .setSingleChoiceItems(languageOptions, if(initialIndex != -1) initialIndex else 0) { dialog, which ->
                selectedLanguage = languageOptions[which]
                selectedIndex = which
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                dialog.dismiss()
            }
            .setPositiveButton(getString(R.string.save)) { dialog, which ->
                if (selectedLanguage != getString(R.string.device_default)) {
                    // Reverse lookup from the label to the language code. If several entries share
                    // a label, the first one wins.
                    val shortenedLang = LanguageHandler.getConfigFilteredLanguageMap().entries.firstOrNull {
                            it.value == selectedLanguage
                        }?.key
                    if (shortenedLang != null) {
                        LanguageHandler.setLanguagePref(requireContext(), shortenedLang)
                    }
                } else {
                    // The empty string is the marker that setupUI reads as device default.
                    LanguageHandler.setLanguagePref(requireContext(),"")
                }

                // A restart happens only when a different row was tapped. The language code from
                // LanguageHandler goes to ChangeLanguageUseCase and becomes the AppCompat
                // application locale before the launcher is started.
                if (selectedIndex != initialIndex) {
                    val localeListCompat = LocaleListCompat.forLanguageTags(LanguageHandler.getCurrentLanguage())
                    ChangeLanguageUseCase().changeLanguage(LanguageHandler.getCurrentLanguage())
                    AppCompatDelegate.setApplicationLocales(localeListCompat)
                    // NEW_TASK combined with CLEAR_TASK replaces the whole activity stack with a
                    // fresh launcher, so every screen is rebuilt in the new locale.
                    startActivity(Intent(requireContext(), LauncherActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }

            }
            .show()
    }

    override fun consumeBackPressed() = true
}
