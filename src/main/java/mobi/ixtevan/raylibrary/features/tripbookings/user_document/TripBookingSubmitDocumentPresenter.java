/*
 * Submits one user document for a stay. Nothing loads on start; each onSubmitSelected sends the
 * document through the interactor and then either closes the view with its result flag or shows
 * the failure message. Clearing the disposables on stop drops a pending reply, so a view stopped
 * mid-submission gets neither callback.
 */
package mobi.ixtevan.raylibrary.features.tripbookings.user_document;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.trip_bookings.TripBookingUserDocument;

/**
 * Sends the filled-in document; the screen closes with RESULT_OK once the server accepted it.
 */
public class TripBookingSubmitDocumentPresenter extends RayApiPresenter implements TripBookingSubmitDocumentContract.Presenter {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final TripBookingSubmitDocumentContract.Interactor interactor;
    private TripBookingSubmitDocumentContract.View view;

    public TripBookingSubmitDocumentPresenter(TripBookingSubmitDocumentContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(TripBookingSubmitDocumentContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.clear();
    }

    @Override
    public void onSubmitSelected(TripBookingUserDocument document) {
        view.showSubmissionInProgress();
        // Any successful reply counts as accepted; its content is not inspected.
        compositeDisposable.add(interactor.submitDocument(document)
                .subscribe(response -> view.finishWithResultFlagOn(),
                        error -> view.showSubmissionFailed(error.getMessage())));
    }
}
