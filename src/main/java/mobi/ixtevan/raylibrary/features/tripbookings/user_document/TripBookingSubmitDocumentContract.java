/*
 * Ties together the roles for submitting a stay's document. The view hands a document to
 * onSubmitSelected, and the interactor sends it and answers with a Single. The view then shows
 * progress, shows a failure message, or finishes with its result flag on.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.user_document;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.base.BaseView;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserDocument;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Contract of the identity document submission of a stay.
 */
public class TripBookingSubmitDocumentContract {

    public interface Interactor {
        Single<ApiResponse> submitDocument(TripBookingUserDocument document);
    }

    public interface View extends BaseView<Presenter> {
        void showSubmissionInProgress();

        void showSubmissionFailed(String message);

        void finishWithResultFlagOn();
    }

    public interface Presenter extends BasePresenter<View> {
        void onSubmitSelected(TripBookingUserDocument document);
    }
}
