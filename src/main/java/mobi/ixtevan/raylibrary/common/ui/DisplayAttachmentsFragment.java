/*
 * Shows a list of attachments passed in through the fragment arguments, under a toolbar whose
 * title falls back to the attachments string resource. newInstance packs the optional title and
 * the list into a Bundle, and onCreate reads them back into fields. toolbarConfig fills in the
 * default title when none was given. postGUI hands the list to AttachmentsView with this fragment
 * as the downloading listener, and its two callbacks swap the loader and content views.
 */
package mobi.ixtevan.raylibrary.common.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class DisplayAttachmentsFragment extends RayBaseFragment implements DownloadingInterface {


    public static final String ARG_ATTACHMENTS = "ARG_ATTACHMENTS";
    public static final String ARG_SCREEN_TITLE = "ARG_SCREEN_TITLE";
    private List<Attachment> attachments;
    private String screenTitle;

    /**
     * Delegates with a null title, so the toolbar later falls back to the default attachments
     * string.
     */
    public static DisplayAttachmentsFragment newInstance(List<Attachment> attachments) {
        return newInstance(null, attachments);
    }
    public static DisplayAttachmentsFragment newInstance(String title, List<Attachment> attachments) {
        DisplayAttachmentsFragment fragment = new DisplayAttachmentsFragment();
        // When attachments is null no arguments are set at all, so even a given title is dropped
        // and onCreate leaves both fields null.
        if (attachments != null) {
            Bundle args = new Bundle();
            // Null or empty titles are not stored; for example a title of "" leaves screenTitle
            // empty and toolbarConfig substitutes R.string.attachments.
            if (!TextUtils.isEmpty(title)) {
                args.putString(ARG_SCREEN_TITLE, title);
            }
            // The list is copied into an ArrayList so any List implementation can be passed.
            args.putParcelableArrayList(ARG_ATTACHMENTS, new ArrayList<Attachment>(attachments));
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Needs mContext to be available; once filled, screenTitle is non-empty, so later calls
        // reuse it instead of resolving the resource again.
        if (TextUtils.isEmpty(screenTitle)) {
            screenTitle = mContext.getString(R.string.attachments);
        }
        return new ToolbarConfig(screenTitle ,RayToolbar.Type.MAIN , true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_display_attachments;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reads back the ArrayList stored by newInstance; both fields stay null when the
            // fragment was created without arguments.
            attachments = getArguments().getParcelableArrayList(ARG_ATTACHMENTS);
            screenTitle = getArguments().getString(ARG_SCREEN_TITLE);
        }
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        AttachmentsView attachmentsView = (AttachmentsView) findViewById(R.id.attachmentsView);
        // Any host other than RayBaseActivity fails here with a clear message rather than with a
        // cast error on the next line.
        if (!(getActivity() instanceof RayBaseActivity)) {
            throw new RuntimeException("Host activity must be instance of RayBaseActivity");
        }
        // attachments can be null here when newInstance received a null list.
        attachmentsView.setAttachments((RayBaseActivity) requireActivity() , attachments, this);
    }

    @Override
    public void downloading() {
        // Hides the content while a download runs; doneDownloading reverses both visibilities.
        findViewById(R.id.loader).setVisibility(View.VISIBLE);
        findViewById(R.id.content).setVisibility(View.GONE);
    }

    @Override
    public void doneDownloading() {
        findViewById(R.id.loader).setVisibility(View.GONE);
        findViewById(R.id.content).setVisibility(View.VISIBLE);
    }

    @Override
    public String getGAName() {
        return "Attachments Screen";
    }
}
