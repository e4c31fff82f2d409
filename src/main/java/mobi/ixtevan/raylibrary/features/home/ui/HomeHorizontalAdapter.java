/*
 * Adapter for the grid tiles of a home category's features; it binds each tile's display name and
 * icon and opens the feature on click. The icon comes from the feature's SVG URL, with a
 * FeaturesHandler icon as the fallback. Tinting happens in two steps: first the global
 * AppConfig.homeIconsHex color. Then, only in COLORED home mode, the card gets a neutral
 * background, and a per-feature color matched by name overrides the global tint.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.HomeMode;
import mobi.ixtevan.raylibrary.appconfiguration.model.FeatureConfiguration;
import mobi.ixtevan.raylibrary.databinding.ItemHomeHorizontalBinding;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;

public class HomeHorizontalAdapter extends RecyclerView.Adapter<HomeHorizontalAdapter.ViewHolder> {

    private List<Feature> features;
    private HomeFragment homeFragment;

    public HomeHorizontalAdapter(List<Feature> features, HomeFragment homeFragment) {
        this.features = features;
        this.homeFragment = homeFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(ItemHomeHorizontalBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Feature feature = features.get(position);
        ItemHomeHorizontalBinding binding = holder.binding;

        binding.textViewCardViewName.setText(feature.getDisplayName());
        ExtensionFunctionsKt.setGlideSvgImageUrlOrFallback(binding.imageViewCardView, feature.getSvgIconUrl(), FeaturesHandler.getFeatureIcon(feature));
        String iconsCustomColor = AppConfig.homeIconsHex;

        // A null hex leaves the icon untinted; a malformed one makes Color.parseColor throw.
        if (iconsCustomColor != null) {
            binding.imageViewCardView.setImageTintList(ColorStateList.valueOf(Color.parseColor(iconsCustomColor)));

        }

        if (AppConfig.homeMode == HomeMode.COLORED) {

            binding.cardView.setCardBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorNeutralBackground));
            List<FeatureConfiguration> configurations = AppConfig.featuresIconColorConfigurationList;
            if (configurations != null) {
                // Configurations are matched by feature name with findAny, so when several share a
                // name, which one is used is not fixed.
                FeatureConfiguration mapedConfiguration = configurations.stream()
                        .filter(item -> feature.getName().equals(item.getName()))
                        .findAny()
                        .orElse(null);
                if (mapedConfiguration != null) {
                    binding.imageViewCardView.setImageTintList(ColorStateList.valueOf(Color.parseColor(mapedConfiguration.getColorHex())));
                }
            }
        }

        // Opens the feature through the fragment's activity, looked up when the tile is tapped.
        binding.getRoot().setOnClickListener(v -> FeatureActionHelper.openFeature(homeFragment.getActivity(), feature));
    }

    @Override
    public int getItemCount() {
        return features.size();
    }

    /**
     * Returning the position gives each item its own view type, so a holder is only ever reused
     * for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemHomeHorizontalBinding binding;

        public ViewHolder(ItemHomeHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
