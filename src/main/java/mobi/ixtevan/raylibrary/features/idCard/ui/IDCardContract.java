package mobi.ixtevan.raylibrary.features.idCard.ui;

import android.graphics.Bitmap;

import mobi.ixtevan.raylibrary.features.idCard.model.Card;

/**
 * MVP contract of the digital ID card screen.
 */
public interface IDCardContract {

    interface View {
        /**
         * image is the QR code of idCard's card number.
         */
        void showCardData(Card idCard, Bitmap image);

        void setContentLoading();

        void setLoadingComplete();

        /**
         * Takes a string resource id, not text.
         */
        void setError(int stringResource);
    }

    interface Presenter {
        void onViewAttached(View view);

        void onViewStarted();

        void onViewStopped();

        /** Loads the card and builds its QR code. */
        void getIDCard();
    }
}
