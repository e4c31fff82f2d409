/*
 * Holds the view passed to onViewAttached and moves it through loading, success and error while
 * the repository's card request runs. onViewAttached must come before getIDCard, which calls the
 * view right away. Every request's subscription goes into one CompositeDisposable, and
 * onViewStopped clears it so no callback reaches a stopped view.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import android.graphics.Bitmap;

import javax.inject.Inject;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.idCard.model.IDCardRepository;
import mobi.ixtevan.raylibrary.utils.qrcode.QrImageGenerator;

/**
 * Loads the user's ID card and renders its card number as a QR code for the screen.
 */
public class IDCardPresenterImpl implements IDCardContract.Presenter {
    /** Side of the generated QR bitmap in pixels; the image view scales it. */
    private static final int QR_SIZE_PX = 600;

    private final IDCardRepository repository;
    private final CompositeDisposable disposable = new CompositeDisposable();
    private IDCardContract.View view;

    @Inject
    public IDCardPresenterImpl(IDCardRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onViewAttached(IDCardContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
        // clear disposes pending requests but keeps the container usable, so getIDCard works again
        // after a restart.
        disposable.clear();
    }

    @Override
    public void getIDCard() {
        view.setContentLoading();
        disposable.add(repository.getIDCard().subscribe(response -> {
            view.setLoadingComplete();
            // A reply without a card number has nothing to encode, so it is shown as the generic
            // error.
            if (response.getCard() == null || response.getCard().getCardId() == null) {
                view.setError(R.string.an_error_has_occurred);
                return;
            }
            Bitmap qr = QrImageGenerator.INSTANCE.generateQRCode(response.getCard().getCardId(), QR_SIZE_PX);
            view.showCardData(response.getCard(), qr);
        }, throwable -> {
            view.setLoadingComplete();
            view.setError(R.string.an_error_has_occurred);
        }));
    }
}
