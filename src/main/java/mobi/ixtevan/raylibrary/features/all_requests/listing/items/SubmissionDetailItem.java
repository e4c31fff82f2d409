/*
 * Wraps one Submission so the list adapter can hold it beside the loader row; getType returns the
 * submission view type.
 */
package mobi.ixtevan.raylibrary.features.all_requests.listing.items;

import mobi.ixtevan.raylibrary.data.api.model.all_requests.Submission;

/**
 * A submission row.
 */
public class SubmissionDetailItem extends SubmissionsListItem {
    private final Submission submission;

    public SubmissionDetailItem(Submission submission) {
        this.submission = submission;
    }

    public Submission getSubmission() {
        return submission;
    }

    @Override
    public int getType() {
        return TYPE_SUBMISSION;
    }
}
