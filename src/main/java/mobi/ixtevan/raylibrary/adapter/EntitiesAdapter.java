/*
 * Shows a paged list of entities in one of two row styles, with an optional loader row at the end
 * to signal that more items are coming. The list mixes Entity objects with a ListLoaderItem, and
 * getItemViewType tells them apart by type, so both onCreateViewHolder and onBindViewHolder branch
 * on that. The row style is fixed when the adapter is built: small rows by default, large card
 * rows when the feature has customization 2. setList replaces the contents and addToList appends a
 * page after first dropping a trailing loader; taps open a profile screen chosen by feature name,
 * or in app-link mode open the entity's URL.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunityProfileActivity;
import mobi.ixtevan.raylibrary.activity.MentorProfileActivity;
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem;
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;
import mobi.ixtevan.rayui.FFTextView;

public class EntitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; any entry that is not an Entity is treated as a loader.
     */
    private static final int TYPE_LOADER = 1;
    private static final int TYPE_ENTITY = 2;
    private boolean isAppLink;
    private Context mContext;
    /**
     * 1 selects small rows and 2 large cards; only the constructors set it, so every entity row in
     * one adapter uses the same layout.
     */
    private int entityStyle;
    private List<Object> entities = new ArrayList<>();
    /**
     * Stays empty with the context-only constructor, so openEntity then always picks
     * CommunityProfileActivity.
     */
    private String featureName = "";

    public EntitiesAdapter(Context context, boolean isAppLink) {
        this.mContext = context;
        this.isAppLink = isAppLink;
        entityStyle = 1;
    }

    public EntitiesAdapter(Context context, boolean isAppLink, Feature feature) {
        this.mContext = context;
        this.isAppLink = isAppLink;
        // Large cards only when the feature has customization 2; every other feature gets small
        // rows.
        entityStyle = feature.hasCustomization(2) ? 2 : 1;
        featureName = feature.getName();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        if (type == TYPE_LOADER)
            return new ListLoaderViewHolder(layoutInflater.inflate(R.layout.item_loader, parent, false));
        else if (entityStyle != 2)
            return new SmallViewHolder(layoutInflater.inflate(R.layout.item_entity_small, parent, false));
        else
            return new LargeViewHolder(layoutInflater.inflate(R.layout.item_entity_large, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loader rows have nothing to bind.
        if (getItemViewType(position) == TYPE_LOADER)
            return;

        // Every non-loader entry is an Entity, as getItemViewType decides the type by that same
        // check.
        Entity item = (Entity) entities.get(position);

        if (entityStyle != 2) {

            SmallViewHolder viewHolder = (SmallViewHolder) holder;

            if (item != null) {

                // App-link rows show the name and a get button instead of the arrow, and react
                // only through that button; other rows show the title and open the entity from the
                // whole row.
                if (isAppLink) {

                    viewHolder.domainName.setText(item.getName());

                    // With neither URL the get button is hidden; when both are set, the click
                    // opens getUrl.
                    if (TextUtils.isEmpty(item.getUrl()) && TextUtils.isEmpty(item.getAndroidUrl())) {
                        viewHolder.getApp.setVisibility(View.GONE);
                        viewHolder.arrow.setVisibility(View.GONE);
                    } else {
                        viewHolder.getApp.setVisibility(View.VISIBLE);
                        viewHolder.arrow.setVisibility(View.GONE);
                        viewHolder.getApp.setOnClickListener(view -> {
                            String domainUrl = !TextUtils.isEmpty(item.getUrl()) ? item.getUrl() : item.getAndroidUrl();
                            Intent domainLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(domainUrl));
                            mContext.startActivity(domainLinkIntent);
                        });
                    }

                } else {
                    viewHolder.getApp.setVisibility(View.GONE);
                    viewHolder.arrow.setVisibility(View.VISIBLE);

                    viewHolder.domainName.setText(item.getTitle());
                    viewHolder.layout.setOnClickListener(view -> openEntity(item));
                }


                // Falls back to the main image when the entity has no icon URL.
                String iconUrl = !TextUtils.isEmpty(item.getIconUrl()) ? item.getIconUrl() : item.getImageUrl();
                ImageHandler.loadImage(iconUrl, R.drawable.item_news_banners_placeholder, viewHolder.imageIcon);
            }

        } else {

            LargeViewHolder viewHolder = (LargeViewHolder) holder;

            if (item != null) {
                viewHolder.mentorName.setText(item.getTitle());
                viewHolder.container.setOnClickListener(view -> openEntity(item));
                ImageHandler.loadImage(item.getImageUrl(), R.drawable.item_news_banners_placeholder, viewHolder.mentorImage);

                // TextUtils.isEmpty treats null and empty alike, so either hides the bio and the
                // card shows only name and image.
                if(TextUtils.isEmpty(item.getBio())) {
                    viewHolder.mentorBio.setVisibility(View.GONE);
                } else {
                    viewHolder.mentorBio.setVisibility(View.VISIBLE);
                    viewHolder.mentorBio.setText(item.getBio());
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return entities.get(position) instanceof Entity ? TYPE_ENTITY : TYPE_LOADER;
    }

    private void openEntity(Entity entity) {
        // These three feature names open the mentor profile and pass the name along; any other
        // name, the empty default included, opens the community profile.
        if(featureName.equals("donations") || featureName.equals("mentor_profiles") || featureName.equals("classes")) {
            MentorProfileActivity.openNewInstance(mContext, entity, featureName);
        } else {
            CommunityProfileActivity.openNewInstance(mContext, entity);
        }
    }

    /**
     * Replaces everything and redraws; pass shouldAddLoader true when another page can be fetched,
     * so a loader row follows the items.
     */
    public void setList(List<Entity> items, boolean shouldAddLoader) {
        entities.clear();
        entities.addAll(items);
        if (shouldAddLoader)
            entities.add(new ListLoaderItem());
        notifyDataSetChanged();
    }

    /**
     * Needs at least one entry already, since the last entry is read before anything is added.
     * With 10 entities plus a loader, the loader at 10 is removed, start is 10, and adding 5 items
     * with a new loader inserts 6 rows at positions 10 to 15.
     */
    public void addToList(List<Entity> newItems, boolean addLoader) {
        int position = entities.size() - 1;
        Object lastObject = entities.get(position);
        if (lastObject instanceof ListLoaderItem) {
            entities.remove(position);
            notifyItemRemoved(position);
        }
        int start = entities.size();
        entities.addAll(newItems);
        if (addLoader)
            entities.add(new ListLoaderItem());
        // The new items and the new trailing loader are reported as inserted after the last item.
        notifyItemRangeInserted(start, entities.size() - start);
    }

    /**
     * Row for style 1; onBindViewHolder toggles the arrow and get views according to app-link
     * mode.
     */
    public static class SmallViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout layout;
        private View arrow;
        private FFTextView domainName;
        private FFTextView getApp;
        private RoundedImageView imageIcon;

        SmallViewHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            domainName = itemView.findViewById(R.id.lbl_name);
            imageIcon = itemView.findViewById(R.id.img_domain_icon);
            arrow = itemView.findViewById(R.id.imageView_arrow);
            getApp = itemView.findViewById(R.id.textView_get);
        }
    }

    /**
     * Card row for style 2, showing the image, the title and an optional bio.
     */
    public static class LargeViewHolder extends RecyclerView.ViewHolder {

        private MaterialCardView container;
        private TextView mentorName;
        private TextView mentorBio;
        private ImageView mentorImage;

        LargeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.cardContainer);
            mentorImage = itemView.findViewById(R.id.mentorImage);
            mentorName = itemView.findViewById(R.id.mentorName);
            mentorBio = itemView.findViewById(R.id.mentorBio);
        }
    }
}
