/*
 * Renders one attachment row by filling an inflated binding from an AttachmentRowItem: the file
 * name, a type label whose text and colours come from the item's file type, an optional remove
 * button, a rejection reason block and a status chip. setAttachment is the entry point, and it and
 * setAttachmentStatus write to the binding created in init, so each constructor runs init before a
 * row can be bound. A row can be rebound with a new item, and each branch sets both the shown and
 * the hidden state of its part. A null item leaves the view as it was.
 */
package mobi.ixtevan.raylibrary.customviews.attachmentsview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.ViewAttachmentRowBinding;
import mobi.ixtevan.raylibrary.features.invoices.model.AttachmentStatus;

/**
 * Custom view that displays a single attachment: its file name, type, status and rejection
 * reason, with an optional remove button.
 *
 */
public class AttachmentRowView extends ConstraintLayout {

    /**
     * Created once in init and attached to this view; holds the child views that the setters write
     * to.
     */
    private ViewAttachmentRowBinding binding;

    public AttachmentRowView(@NonNull Context context) {
        super(context);
        init();
    }

    public AttachmentRowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AttachmentRowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the row layout with this view as parent and attaches it, so the layout's children
     * become children of this ConstraintLayout.
     */
    private void init() {
        binding = ViewAttachmentRowBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Convenience form that always hides the remove button, since it passes no callback.
     */
    public void setAttachment(AttachmentRowItem attachment) {
        setAttachment(attachment, false, null);
    }

    /**
     * The remove icon is shown only when shouldShowRemoveButton is true and the callback is
     * non-null; either one missing hides it. A null attachment is ignored and leaves whatever was
     * shown before.
     */
    public void setAttachment(AttachmentRowItem attachment,
                              boolean shouldShowRemoveButton,
                              AttachmentRowCallback callback) {
        if (attachment != null) {
            binding.attachmentNameText.setText(attachment.getFileName());
            // The card background and type text colour are both picked from the raw file type
            // through getFileTypeTrimmed, so for example "application/pdf" trims to "PDF", is
            // lower-cased to "pdf" and gets the pdf colours.
            binding.attachmentIconCard.setCardBackgroundColor(getAttachmentTypeBackgroundColor(attachment.getFileType()));
            binding.attachmentTypeText.setText(getAttachmentDisplayFileType(attachment));
            binding.attachmentTypeText.setTextColor(getAttachmentTypeTextColor(attachment.getFileType()));
            if (shouldShowRemoveButton && callback != null) {
                binding.deleteImage.setVisibility(VISIBLE);
                binding.deleteImage.setOnClickListener(view -> callback.onRemoveClicked());
            } else {
                binding.deleteImage.setVisibility(GONE);
                // Clearing the listener on hide keeps a rebound row from calling a callback passed
                // in an earlier bind.
                binding.deleteImage.setOnClickListener(null);
            }

            // Check whether to show rejection reason if any.
            if (attachment.getRejectionReason() != null) {
                // Only null hides the block; an empty reason still shows the layout with empty
                // text.
                binding.rejectionReasonText.setText(attachment.getRejectionReason());
                binding.rejectionLayout.setVisibility(VISIBLE);
            } else {
                binding.rejectionLayout.setVisibility(GONE);
            }

            // Check whether to show attachment status if any.
            if (attachment.getStatus() > 0) {
                // Status values of zero or below hide the chip; positive values are mapped to an
                // AttachmentStatus and styled in setAttachmentStatus.
                setAttachmentStatus(attachment.getStatus());
            } else {
                binding.attachmentStatusChip.setVisibility(GONE);
            }
        }
    }

    /**
     * Method to set up the attachment status chip.
     *
     * @param attachmentStatus the attachment status as an integer value.
     */
    private void setAttachmentStatus(int attachmentStatus) {
        Chip chip = binding.attachmentStatusChip;
        // The chip's own context supplies the localized strings.
        Context context = chip.getContext();

        // The int from the item becomes the enum here; the switch below groups statuses into three
        // colour sets: pending, collection states and failure states.
        AttachmentStatus invoiceStatus = AttachmentStatus.fromInt(attachmentStatus);

        // A status matching none of the cases skips all styling, so the chip keeps the text and
        // colours it had before, yet is still made visible below.
        switch (invoiceStatus) {
            case PENDING:
                chip.setText(context.getString(R.string.pending));
                // Set text color to orange (FF8800) and chip background to light orange (FDEEE0).
                chip.setTextColor(Color.parseColor("#FF8800"));
                chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#FDEEE0")));
                break;
            case AWAITING_COLLECTION:
            case COLLECTED:
                // Use the localized strings for different states.
                if (invoiceStatus == AttachmentStatus.AWAITING_COLLECTION) {
                    chip.setText(context.getString(R.string.awaiting_collection));
                } else {
                    // invoiceStatus == AttachmentStatus.COLLECTED
                    chip.setText(context.getString(R.string.collected));
                }
                // Set text color to green (1F933D) and chip background to light green (E7F2EC).
                chip.setTextColor(Color.parseColor("#1F933D"));
                chip.setChipBackgroundColor(ColorStateList.valueOf(
                        Color.parseColor("#E7F2EC")));

                break;
            case COLLECTION_FAILED:
            case FAILED:
            case REJECTED:
                // Use the localized strings for different states.
                if (invoiceStatus == AttachmentStatus.COLLECTION_FAILED) {
                    chip.setText(context.getString(R.string.collection_failed));
                } else if (invoiceStatus == AttachmentStatus.FAILED) {
                    chip.setText(context.getString(R.string.failed));
                } else {
                    // invoiceStatus == AttachmentStatus.REJECTED
                    chip.setText(context.getString(R.string.rejected));
                }
                // Set text color to red (BA1A1A) and chip background to light red (FFDAD6).
                chip.setTextColor(Color.parseColor("#BA1A1A"));
                chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor("#FFDAD6")));

                break;
        }

        // Set after the switch so every status reaching this method shows the chip, undoing a GONE
        // from an earlier bind that had no status.
        chip.setVisibility(VISIBLE);
    }


    /**
     * Label shown beside the icon; for example "image/jpeg" becomes "JPEG", while a type without a
     * slash such as "pdf" is shown unchanged, in its own case.
     */
    private String getAttachmentDisplayFileType(AttachmentRowItem attachment) {
        return getFileTypeTrimmed(attachment.getFileType());
    }

    /**
     * Returns "File" for null, the segment after the first slash in upper case when a slash is
     * present, and the input unchanged otherwise; the colour helpers lower-case this result before
     * matching.
     */
    private String getFileTypeTrimmed(String fileType) {
        if (fileType == null) {
            return "File";
        }

        if (fileType.contains("/")) {
            return fileType.split("/")[1].toUpperCase();
        } else {
            return fileType;
        }
    }

    @ColorInt
    private int getAttachmentTypeBackgroundColor(String type) {
        switch (getFileTypeTrimmed(type).toLowerCase()) {
            case "pdf":
            case "doc": {
                return Color.parseColor("#FFE7E6");
            }
            case "jpg":
            case "jpeg": {
                return Color.parseColor("#265AC8FA");
            } default: {
                return ContextCompat.getColor(getContext(), R.color.md_theme_light_onSurface);
            }
        }
    }

    @ColorInt
    private int getAttachmentTypeTextColor(String type) {
        switch (getFileTypeTrimmed(type).toLowerCase()) {
            case "pdf":
            case "doc": {
                return Color.parseColor("#FF3B30");
            }
            case "jpg":
            case "jpeg": {
                return Color.parseColor("#5AC8FA");
            }
            default: {
                return ContextCompat.getColor(getContext(), R.color.white);
            }
        }
    }
}
