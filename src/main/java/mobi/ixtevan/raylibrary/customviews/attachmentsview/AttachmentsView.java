/*
 * Lists attachments as stacked AttachmentRowView rows inside a container and opens an attachment
 * when its row is tapped. setAttachments first normalises each item's file type in place through
 * fixAttachmentType and getSimplifiedType, then builds and binds one row per item. Opening is
 * gated on storage permissions checked at tap time: when they are granted an AttachmentHandler
 * opens the item, otherwise the hosting activity is asked for them. The caller's items are changed
 * by this view, since their file type may be rewritten before display.
 */
package mobi.ixtevan.raylibrary.customviews.attachmentsview;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import mobi.ixtevan.raylibrary.AttachmentHandler;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.databinding.ViewAttachmentsBinding;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;

public class AttachmentsView extends LinearLayout {

    /**
     * Request code passed to RayBaseActivity.requestPermissions when the permission check fails on
     * a tapped row.
     */
    private static final int RC_OPEN_ATTACHMENT_PERMISSION = 91;
    private ViewAttachmentsBinding binding;
    /**
     * Both storage permissions are checked together on each tap and requested together when the
     * check fails.
     */
    private String[] permissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public AttachmentsView(Context context) {
        super(context);
        init();
    }

    public AttachmentsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AttachmentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        binding = ViewAttachmentsBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * A null or empty list hides the container and returns before removeAllViews, so earlier rows
     * stay in it, only hidden. activity may be null, in which case taps without the permissions do
     * nothing.
     */
    public void setAttachments(RayBaseActivity activity,
                               List<? extends AttachmentRowItem> attachments,
                               DownloadingInterface downloadingInterface) {
        if (attachments == null || attachments.isEmpty()) {
            binding.attachmentsContainer.setVisibility(GONE);
            return;
        }

        binding.attachmentsContainer.setVisibility(VISIBLE);
        // Clearing first lets this be called again with a new list without rows piling up.
        binding.attachmentsContainer.removeAllViews();

        // One LayoutParams instance, full width and wrapping height with zero margins, is shared
        // by every row added in the loop.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);

        for (AttachmentRowItem attachment : attachments) {
            // Runs before the row is bound so the row's label and colours use the normalised type.
            fixAttachmentType(attachment);
            AttachmentRowView attachmentRowView = new AttachmentRowView(getContext());
            attachmentRowView.setAttachment(attachment);
            attachmentRowView.setOnClickListener(view -> {
                // Permissions are checked on each tap rather than once, so a grant made after
                // binding is honoured by the next tap.
                if (RayPermissionsUtility.checkIfPermissionsGranted(getContext(), permissions)) {
                    // A new AttachmentHandler is made per tap with the DownloadingInterface given
                    // to setAttachments.
                    new AttachmentHandler(downloadingInterface).openAttachment(getContext(), attachment);
                } else {
                    if (activity != null) {
                        activity.requestPermissions(
                                RC_OPEN_ATTACHMENT_PERMISSION, permissions);
                    }
                }

            });
            attachmentRowView.setLayoutParams(params);
            binding.attachmentsContainer.addView(attachmentRowView);
        }
    }

    /**
     * Sometimes the type of the attachment is not provided, or the content type is in mime
     * format, for example: pdf -> application/pdf. In this method, we try to fix the attachment
     * type value.
     *
     * @param attachment the attachment whose type is fixed in place.
     */
    private void fixAttachmentType(AttachmentRowItem attachment) {
        // Null items are skipped here; setAttachment also ignores them, leaving that row empty.
        if (attachment == null) return;
        // Two cases: with no type but a URL, the text after the last dot becomes the type, so a
        // URL ending in "report.pdf" gives "pdf"; with a type containing a slash, it is mapped
        // through getSimplifiedType. A type without a slash is kept as it is.
        if (TextUtils.isEmpty(attachment.getFileType()) && !TextUtils.isEmpty(attachment.getUrl())) {
            // Most probably, the type hasn't been set. Check if we can get it from the attachment
            // url.
            String[] split = attachment.getUrl().split("\\.");
            if (split.length > 0) {
                String fixedType = split[split.length - 1];
                if (!TextUtils.isEmpty(fixedType)) {
                    attachment.setFileType(fixedType);
                }
            }
        } else if (!TextUtils.isEmpty(attachment.getFileType())
                && attachment.getFileType().contains("/")) {
            // Get simplified type.
            attachment.setFileType(getSimplifiedType(attachment.getFileType()));
        }
    }

    /**
     * Turns a type like application/pdf into pdf. In case we have something that we don't know, we
     * default to "file" value.
     *
     * @param fileType the type to fix value for.
     * @return the fixed value. Note that in case we don't know the type, we default to "file"
     * value.
     */
    private String getSimplifiedType(String fileType) {
        // Matching is on the whole lower-cased string, so "Image/JPEG" gives "jpg" and "text/csv"
        // gives "xls"; a value with no case, such as "image/gif", keeps the default "file".
        String simplified = "file";
        if (!TextUtils.isEmpty(fileType)) {
            switch (fileType.toLowerCase()) {
                case "image/png":
                case "png":
                    simplified = "png";
                    break;
                case "image/jpg":
                case "image/jpeg":
                case "jpeg":
                case "jpg":
                    simplified = "jpg";
                    break;
                case "application/pdf":
                case "pdf":
                    simplified = "pdf";
                    break;
                case "application/vnd.ms-excel":
                case "text/csv":
                case "xlsx":
                case "xls":
                case "csv":
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    simplified = "xls";
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.slideshow":
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                case "application/vnd.ms-powerpoint":
                case "ppsx":
                case "pptx":
                case "ppt":
                case "pps":
                    simplified = "ppt";
                    break;
                case "application/msword":
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                case "docx":
                case "doc":
                    simplified = "doc";
                    break;
                case "application/zip":
                case "zip":
                    simplified = "zip";
                    break;
                case "text":
                case "txt":
                    simplified = "txt";
                    break;
            }
        }
        return simplified;
    }
}
