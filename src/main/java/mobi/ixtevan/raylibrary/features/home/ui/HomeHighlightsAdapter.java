/*
 * Adapter for a category's highlight cards, shown as a horizontally paged list on the home screen.
 * The card width is worked out once from the screen width when the adapter is built. Each bind
 * uses that width to size the card image at a wide aspect ratio and load its URL. A click opens
 * the card's linked feature, switching bottom tabs when that feature is one, or else opens the
 * full highlights screen at that card.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.databinding.ItemHomeHighlightBinding;
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class HomeHighlightsAdapter extends RecyclerView.Adapter<HomeHighlightsAdapter.ViewHolder> {
    private FragmentActivity activity;
    private List<Card> cards;
    private boolean isFromHomeScreen = true;
    /**
     * Pixel width from generateCardWidth. It uses the card count at construction, so later changes
     * to the list don't change it.
     */
    private int cardWidth;

    public HomeHighlightsAdapter(FragmentActivity activity, List<Card> cards) {
        this.activity = activity;
        this.cards = cards;
        generateCardWidth();
    }

    public HomeHighlightsAdapter(FragmentActivity activity, List<Card> cards, boolean isFromHomeScreen) {
        this.activity = activity;
        this.cards = cards;
        this.isFromHomeScreen = isFromHomeScreen;
        generateCardWidth();
    }

    /**
     * A single card gets the screen width minus 60 px; with several cards, or none, each card is
     * screen-wide. Example: a 1080 px screen and one card give 1020.
     */
    private void generateCardWidth(){
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        if(cards.size() == 1) {
            int px = 60;
            this.cardWidth = width - px;
        }
        else
            this.cardWidth = width;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ItemHomeHighlightBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ItemHomeHighlightBinding binding = holder.binding;
        Card card = cards.get(position);

        int cardWidth = this.cardWidth;
        // The image width is the card width less twice the padding_medium value passed through
        // dipToPixels, and the height is that width divided by 1.78, truncated. Example: a card
        // width of 1080 and a converted padding of 48 give an image 984 wide and 552 high.
        int imageWidth = cardWidth - (2 * S.utils.dipToPixels(this.activity, this.activity.getResources().getDimension(R.dimen.padding_medium)));
        binding.image.getLayoutParams().height = (int) (imageWidth / 1.78);

        ImageHandler.loadImage(card.getImageUrl(), R.drawable.place_holder, binding.image);

        binding.getRoot().setOnClickListener(view -> {
            // Feature id 0 means the card has no linked feature. A non-zero id that the active
            // domain doesn't know makes the tap do nothing.
            if (card.getFeatureId() != 0) {
                Feature feature = DomainManager.getActiveDomain().getFeatureByID(String.valueOf(card.getFeatureId()));
                if (feature != null) {
                    if(BottomTabsHandler.get().hasFeature(feature)) {
                        MainActivity.selectBottomTab(BottomTabsHandler.get().getFeatureIndex(feature));

                    } else {
                        FeatureActionHelper.openFeature(activity, feature);
                    }
                }
            } else {
                Intent intent = new Intent(activity, HighLightsActivity.class);
                // All cards are copied into an ArrayList for the extra, together with the tapped
                // position, and the screen is started for a result under HighlightRequestCode.
                intent.putExtra(HighLightsActivity.ARG_CARDS, new ArrayList<>(cards));
                intent.putExtra(HighLightsActivity.ARG_SELECTED_CARD_POSITION, position);
                activity.startActivityForResult(intent, HighLightsActivity.HighlightRequestCode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHomeHighlightBinding binding;

        public ViewHolder(ItemHomeHighlightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
