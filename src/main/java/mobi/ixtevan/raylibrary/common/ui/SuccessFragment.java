/*
 * Shows a success screen with an optional custom message and a close icon that navigates back,
 * with no toolbar configuration and no analytics name. The message travels from newInstance
 * through the fragment arguments to postGUI, where it replaces the layout text only when present.
 */
package mobi.ixtevan.raylibrary.common.ui;

import android.os.Bundle;
import android.text.TextUtils;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.rayui.FFTextView;

public class SuccessFragment extends RayBaseFragment {

    private static final String KEY_SUCCESS_MESSAGE = "KEY_SUCCESS_MESSAGE";

    public static SuccessFragment newInstance() {
        return newInstance(null);
    }

    public static SuccessFragment newInstance(int successRes) {
        // Resolves the resource through the application-wide context at creation time, so the
        // stored text is whatever the resource gives at that moment.
        return newInstance(App.mContext.getString(successRes));
    }

    public static SuccessFragment newInstance(String successMessage) {
        SuccessFragment fragment = new SuccessFragment();
        // No arguments are set for a null or empty message, which leaves the layout's own text
        // shown.
        if (!TextUtils.isEmpty(successMessage)) {
            Bundle args = new Bundle();
            args.putString(KEY_SUCCESS_MESSAGE, successMessage);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public String getGAName() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_success;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        findViewById(R.id.closeIcon).setOnClickListener(v -> {
            onBackPressed();
        });
        // Checks both the Bundle and the string, since a fragment built without a message has no
        // arguments.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString(KEY_SUCCESS_MESSAGE))) {
            FFTextView successMessage = (FFTextView) findViewById(R.id.successMessage);
            successMessage.setText(getArguments().getString(KEY_SUCCESS_MESSAGE));
        }
    }
}
