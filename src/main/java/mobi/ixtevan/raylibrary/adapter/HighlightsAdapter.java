/*
 * Shows highlight cards in a RecyclerView. Each card has an image and a title, plus either a
 * button that opens a linked feature or an HTML description with attachments. onBindViewHolder
 * picks between the two by the card's featureId. Both branches cast the adapter's context to
 * HighLightsActivity, so the adapter must be created with that activity. downloadingInterface is
 * only passed on to each row's AttachmentsView.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ImageZoomInOutActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity;
import mobi.ixtevan.raylibrary.object.Card;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class HighlightsAdapter extends RecyclerView.Adapter<HighlightsAdapter.ViewHolder> {
    private List<Card> cards;
    private Context context;
    /**
     * Not used here except to pass to AttachmentsView.setAttachments.
     */
    private DownloadingInterface downloadingInterface;

    // Pass in the card list into the constructor
    public HighlightsAdapter(Context context, List<Card> cards, DownloadingInterface downloadingInterface) {
        this.context = context;
        this.cards = cards;
        this.downloadingInterface = downloadingInterface;
    }

    @NonNull
    @Override
    public HighlightsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.slider_highlight, parent, false);

        // Return a new holder instance
        HighlightsAdapter.ViewHolder viewHolder = new HighlightsAdapter.ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HighlightsAdapter.ViewHolder holder, int position) {
        final Card card = cards.get(position);

        String imageURL = card.getImageUrl();

        ImageHandler.loadImage(imageURL, R.drawable.place_holder, holder.cardImageView);

        holder.titleTextView.setText(card.getTitle());

        // Tapping the image opens it zoomed, with the highlight title string and the same URL.
        holder.cardImageView.setOnClickListener(view -> {
            ImageZoomInOutActivity.openImage(context, R.string.highlight, imageURL);
        });

        // A nonzero featureId means the card links to a feature. The description is hidden, and
        // the button passes the card to openFeature.
        if (card.getFeatureId() != 0) {
            holder.descriptionTextView.setVisibility(View.GONE);
            holder.viewButton.setVisibility(View.VISIBLE);
            // The cast runs only when the button is tapped, so a context of the wrong type fails
            // at click time rather than at bind.
            holder.viewButton.setOnClickListener(view -> {
                ((HighLightsActivity) context).openFeature(card);
            });
        } else {
            // The description's visibility is not reset here; because getItemViewType returns the
            // position, a holder is not reused at another position.
            holder.viewButton.setVisibility(View.GONE);
            HtmlUtils.convertTextToHyperlink(holder.descriptionTextView, card.getDescription());
            // This cast runs during bind, so a context other than HighLightsActivity throws as
            // soon as a card without a feature is shown.
            holder.attachmentsView.setAttachments((HighLightsActivity) context,
                    card.getAttachments(), downloadingInterface);

        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, so each card keeps its own holder.
        return position;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CustomImageView cardImageView;
        private FFTextView titleTextView;
        private FFTextView descriptionTextView;
        private FFButton viewButton;
        private AttachmentsView attachmentsView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardImageView = itemView.findViewById(R.id.imageView_highlights);
            titleTextView = itemView.findViewById(R.id.textView_title);
            descriptionTextView = itemView.findViewById(R.id.textView_description);
            viewButton = itemView.findViewById(R.id.view_button);
            attachmentsView = itemView.findViewById(R.id.attachmentsView);
        }
    }
}
