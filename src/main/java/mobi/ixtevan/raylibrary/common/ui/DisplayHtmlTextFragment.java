/*
 * Displays HTML content as styled text with clickable links, plus an optional big title and an
 * analytics name, all taken from the fragment arguments. newInstance stores the three strings in a
 * Bundle, onCreate copies them into fields, and postGUI converts the content through HtmlUtils and
 * puts the result into the content TextView. The toolbar itself is always built with an empty
 * title.
 */
package mobi.ixtevan.raylibrary.common.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class DisplayHtmlTextFragment extends RayBaseFragment {

    public static final String ARG_CONTENT = "html_content";
    public static final String ARG_GA_NAME = "ga_name";
    public static final String ARG_TITLE = "screen_title";


    private String content;
    private String title;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig("" ,RayToolbar.Type.MAIN , true);
    }

    /**
     * Stays null unless supplied through the three-argument newInstance; getGAName returns it
     * unchanged.
     */
    private String gaName;
    @Override
    public String getGAName() {
        return gaName;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_display_html_text;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            content = getArguments().getString(ARG_CONTENT);
            gaName = getArguments().getString(ARG_GA_NAME);
            title = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        if (!TextUtils.isEmpty(title)) {
            // The title is shown through setBigTitle rather than through the toolbar, which is
            // configured with an empty string.
            setBigTitle(title);
        }
        if(!TextUtils.isEmpty(content)) {
            Spanned html = HtmlUtils.htmlToString(content);
            // When the conversion yields null, the TextView keeps whatever text its layout gives
            // it.
            if (html != null) {
                TextView htmlContainer = (TextView) findViewById(R.id.content);
                htmlContainer.setText(html);
                // LinkMovementMethod makes the link spans in the converted text respond to taps.
                htmlContainer.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public static DisplayHtmlTextFragment newInstance(String title , String htmlContent) {
        // Passes a null analytics name, so getGAName returns null for fragments made this way.
        return newInstance(title , htmlContent , null);
    }

    public static DisplayHtmlTextFragment newInstance(String title , String htmlContent , String gAname) {
        DisplayHtmlTextFragment fragment = new DisplayHtmlTextFragment();
        // Arguments are always set here, even when every value is null, so onCreate always finds a
        // Bundle.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CONTENT, htmlContent);
        args.putString(ARG_GA_NAME, gAname);
        fragment.setArguments(args);
        return fragment;
    }
}
