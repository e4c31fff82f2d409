/*
 * Reads the card list and the starting index from the launching intent in preGUI, then builds the
 * pager in GUI, so preGUI must run first for the adapter to get the passed cards. The activity
 * also acts as the adapter's DownloadingInterface: it shows the base loader while the adapter
 * downloads and hides it when done. When a card's feature is picked, openFeature ends the activity
 * with that card as its result.
 */
package mobi.ixtevan.raylibrary.features.highlights;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.HighlightsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Pages through the community's highlight cards, starting at the one tapped. A card linked to a
 * feature is returned to the caller (started for result with HighlightRequestCode) in the "CARD"
 * extra, and the caller opens that feature.
 */
public class HighLightsActivity extends RayBaseActivity implements DownloadingInterface {

    public static final int HighlightRequestCode = 1107;
    public static final String ARG_CARDS = "ARG_CARDS";
    public static final String ARG_SELECTED_CARD_POSITION = "ARG_SELECTED_CARD_POSITION";
    public static final String RESULT_CARD = "CARD";

    /**
     * Starts empty so the pager always gets an adapter, even when no cards were passed; only a
     * non-null list from the intent replaces it.
     */
    private ArrayList<Card> cards = new ArrayList<>();
    private int selectedPosition = 0;

    @Override
    @SuppressWarnings("unchecked")
    public void preGUI(Bundle state) {
        super.preGUI(state);
        if (getIntent().getExtras() != null) {
            // The unchecked cast relies on the extra holding a list of Card; a missing extra reads
            // as null and keeps the empty default.
            ArrayList<Card> passedCards = (ArrayList<Card>) getIntent().getSerializableExtra(ARG_CARDS);
            if (passedCards != null) cards = passedCards;
            // An absent extra defaults to the first page.
            selectedPosition = getIntent().getIntExtra(ARG_SELECTED_CARD_POSITION, 0);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        ViewPager2 pager = findViewById(R.id.highlights_pager);
        pager.setAdapter(new HighlightsAdapter(this, cards, this));
        // Position 0 is already the pager's first page, and an index outside the list is ignored,
        // so with 3 cards a passed 5 stays on the first card; false jumps without the scroll
        // animation.
        if (selectedPosition > 0 && selectedPosition < cards.size()) {
            pager.setCurrentItem(selectedPosition, false);
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_highlights;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.highlight, RayToolbar.Type.SUB, true);
    }

    @Override
    public String getGAName() {
        return "HighLightsActivity";
    }

    /**
     * Hands the card back to the caller, which opens its feature.
     */
    public void openFeature(Card card) {
        Intent data = new Intent();
        data.putExtra(RESULT_CARD, card);
        // RESULT_OK lets the caller tell a picked card from a plain back press, which leaves the
        // result cancelled.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void downloading() {
        showLoader();
    }

    @Override
    public void doneDownloading() {
        hideLoader();
    }
}
