/*
 * Shows the user's ID card: photo and full name from the stored profile, the card ID, a QR image,
 * and a clock that refreshes every second. newInstance can pass in the card and QR bitmap. When
 * both are absent, the injected presenter is asked to load the card and reports back through
 * showCardData, setContentLoading, setLoadingComplete or setError. The presenter is bound in
 * onAttach, started at the end of onViewCreated and stopped in onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.idCard.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.databinding.FragmentIdCardBinding;
import mobi.ixtevan.raylibrary.features.idCard.model.Card;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class IDCardFragment extends Hilt_IDCardFragment implements IDCardContract.View {

    private static final String ARG_QR_IMAGE = "ARG_QR_IMAGE";
    private static final String ARG_USER_CARD = "ARG_USER_CARD";

    private Bitmap userQrImage;
    private Card card;

    private FragmentIdCardBinding binding;

    private Handler handler;

    @Inject
    IDCardContract.Presenter presenter;

    /**
     * The bitmap goes into the arguments as a Parcelable and the card as a Serializable. Either
     * may be null, and onViewCreated decides from that whether to fetch.
     */
    public static IDCardFragment newInstance(Card card, Bitmap qrBitmap) {
        IDCardFragment fragment = new IDCardFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_QR_IMAGE, qrBitmap);
        bundle.putSerializable(ARG_USER_CARD, card);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userQrImage = getArguments().getParcelable(ARG_QR_IMAGE);
            this.card = (Card) getArguments().getSerializable(ARG_USER_CARD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentIdCardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fetch is requested only when both arguments are missing. If just one was passed, the
        // loader is hidden, nothing is fetched here, and showCardData below is skipped because it
        // needs both.
        if (card == null && userQrImage == null) {
            presenter.getIDCard();
        } else {
            setLoadingComplete();
        }

        if (userQrImage != null && card != null) {
            showCardData(card, userQrImage);
        }

        // The profile comes from preferences whatever the card's source. getUserProfile must
        // return non-null here, or this line throws.
        final Profile profile = S.prefs.getUserProfile().getProfile();
        binding.cardImage.setImageUrl(profile.getImage(), R.drawable.profile_placeholder_big);
        binding.cardName.setText(profile.getFullname());

        // A Handler made with no looper argument uses the current thread's looper, so the clock
        // runnable runs on the thread that may touch views.
        handler = new Handler();

        // The tick writes the time at once, then reposts itself 1000 ms later, formatting with the
        // app's current locale.
        handler.post(new Runnable() {
            @Override
            public void run() {
                binding.currentTime.setText(
                        new SimpleDateFormat(
                                "MMMM d, yyyy h:mm:ss a",
                                LanguageHandler.getCurrentLocale()).format(Calendar.getInstance().getTime()));
                handler.postDelayed(this, 1000);
            }
        });

        presenter.onViewStarted();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is bound here, before onCreate and onViewCreated, so it already holds this
        // view when getIDCard and onViewStarted run.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Callbacks are removed before binding is nulled. A tick that ran afterwards would
        // dereference a null binding.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        presenter.onViewStopped();
        binding = null;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.id_card, RayToolbar.Type.SUB, "id_card");
    }

    @Override
    public void showCardData(Card idCard, Bitmap image) {
        binding.cardId.setText(idCard.getCardId());
        binding.qrCode.setImageBitmap(image);
    }

    @Override
    public void setContentLoading() {
        binding.loader.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
    }

    @Override
    public void setError(int stringResource) {
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(stringResource);
    }

    @Override
    public String getGAName() {
        return "ID Card Screen";
    }
}
