/*
 * Binds the activity_select_language layout, exposing a save button, a RadioGroup of languages and
 * the toolbar. bind finds each view by id and stops at the first one missing with a
 * NullPointerException naming it. The toolbar element is not kept as a view but passed on to
 * RayToolbarBinding.bind, so it is reached through that nested binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFButton;

/**
 * @noinspection ALL
 */
public final class ActivitySelectLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FFButton btnSaveLanguage;

    @NonNull
    public final RadioGroup languageList;

    /**
     * Holds the binding object built from the toolbar view, not the view itself.
     */
    @NonNull
    public final RayToolbarBinding toolbar;

    /**
     * Private; only bind creates instances, after all three lookups have succeeded.
     */
    private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
            @NonNull FFButton btnSaveLanguage, @NonNull RadioGroup languageList,
            @NonNull RayToolbarBinding toolbar) {
        this.rootView = rootView;
        this.btnSaveLanguage = btnSaveLanguage;
        this.languageList = languageList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the returned view is the layout root. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so after a break it names the first missing view. For
        // example, if languageList is absent, id holds R.id.languageList.
        missingId: {
            id = R.id.btnSaveLanguage;
            FFButton btnSaveLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveLanguage == null) {
                break missingId;
            }
            id = R.id.languageList;
            RadioGroup languageList = ViewBindings.findChildViewById(rootView, id);
            if (languageList == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // Found as a plain View and handed to RayToolbarBinding.bind on the next line, instead
            // of being cast to a widget class.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            RayToolbarBinding binding_toolbar = RayToolbarBinding.bind(toolbar);

            return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, btnSaveLanguage,
                    languageList, binding_toolbar);
        }
        // The resource name of the failing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
