/*
 * Lets the user pick the app language. It builds a radio group whose first entry is a
 * device-default option, followed by one entry per language in the filtered language map. The
 * entry matching the stored preference is checked, and an empty preference selects the device
 * default. On save, an unchanged choice just leaves the screen. A changed choice is stored, with
 * an empty string for device default, and the launcher is restarted in a cleared task so every
 * resource reloads in the new language.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.features.launcher.LauncherActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SelectLanguageActivity extends RayBaseActivity {
    private RadioGroup languageList;
    /**
     * Tag used only inside this screen to mark the device-default button; it is stored as an empty
     * string, not as this text.
     */
    private final String DEVICE_DEFAULT = "DEVICE_DEFAULT";

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        languageList = findViewById(R.id.languageList);

        //first add the device default radio
        RadioButton deviceDefault = new RadioButton(this);
        deviceDefault.setText(R.string.device_default);
        deviceDefault.setTag(DEVICE_DEFAULT);
        languageList.addView(deviceDefault);

        // An empty stored preference means the device default is in use, so no language button
        // gets checked below.
        boolean isDefaultSet = TextUtils.isEmpty(LanguageHandler.getLanguagePref(this));
        deviceDefault.setChecked(isDefaultSet);

        for (Map.Entry<String, String> entry : LanguageHandler.getConfigFilteredLanguageMap().entrySet()) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setTag(entry.getKey());
            radioButton.setText(entry.getValue());
            languageList.addView(radioButton);

            // Compares the current language with each map key, so at most the one matching button
            // is checked.
            if (!isDefaultSet && LanguageHandler.getCurrentLanguage().equals(entry.getKey())) {
                radioButton.setChecked(true);
            }
        }

        findViewById(R.id.btnSaveLanguage).setOnClickListener(view -> {
            // With no option checked there is nothing to save, so it just leaves.
            int checkedId = languageList.getCheckedRadioButtonId();
            if (checkedId == -1) {
                onBackPressed();
                return;
            }
            // The tag is either a language key from the map or the DEVICE_DEFAULT marker.
            String selectedLang = findViewById(checkedId).getTag().toString();
            String prefLang = LanguageHandler.getLanguagePref(this);

            // Treats the choice as unchanged in two cases: for example, pref "fr" with "fr"
            // selected, or pref "" with the device default selected.
            if (prefLang.equals(selectedLang) || (TextUtils.isEmpty(prefLang) && selectedLang.equals(DEVICE_DEFAULT))) {
                onBackPressed();
            } else {
                changeLanguage(selectedLang);
            }
        });
    }

    private void changeLanguage(String userSelectedLang) {
        LanguageHandler.setLanguagePref(this, userSelectedLang.equals(DEVICE_DEFAULT) ? "" : userSelectedLang);

        //then restart the launcher activity to update all resources to this new language
        Intent intent = new Intent(getApplicationContext(), LauncherActivity.class);
        // Clearing the task removes existing activities, so the whole app is rebuilt in the new
        // language.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        ToolbarConfig config = new ToolbarConfig(getResources().getString(R.string.language), RayToolbar.Type.SUB, true);
        return config;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_language;
    }
}
