/*
 * Binds a list of Feature objects into home cards, each showing the feature's display name and an
 * SVG icon loaded from a URL with a local fallback icon, tinted from app-wide configuration.
 * Tapping a card records the feature in preferences and opens it through the host fragment's
 * activity. The adapter keeps the caller's list itself, so the caller must notify the adapter
 * after changing that list.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.appconfiguration.HomeMode;
import mobi.ixtevan.raylibrary.appconfiguration.model.FeatureConfiguration;
import mobi.ixtevan.raylibrary.databinding.ItemHomeVerticalBinding;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;

public class HomeVerticalAdapter extends RecyclerView.Adapter<HomeVerticalAdapter.ViewHolder> {

    private HomeFragment homeFragment;
    private List<Feature> features;

    public HomeVerticalAdapter(List<Feature> features, HomeFragment homeFragment) {
        this.features = features;
        this.homeFragment = homeFragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        ItemHomeVerticalBinding binding = ItemHomeVerticalBinding.inflate(
                layoutInflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final Feature feature = this.features.get(position);
        ItemHomeVerticalBinding binding = holder.binding;

        // Bind Data
        binding.textViewCardViewName.setText(feature.getDisplayName());

        ExtensionFunctionsKt.setGlideSvgImageUrlOrFallback(binding.imageViewCardView, feature.getSvgIconUrl(), FeaturesHandler.getFeatureIcon(feature));
        // The global tint applies to every icon. In COLORED mode, a per-feature color found below
        // replaces it. Color.parseColor throws IllegalArgumentException if the string is not a
        // valid color.
        if (AppConfig.homeIconsHex != null) {
            binding.imageViewCardView.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppConfig.homeIconsHex)));
        }

        // COLORED mode puts icons on the neutral card background and then looks for an optional
        // tint that matches this feature.
        if (AppConfig.homeMode == HomeMode.COLORED) {
            binding.cardView.setCardBackgroundColor(binding.getRoot().getResources().getColor(R.color.colorNeutralBackground));

            if (AppConfig.featuresIconColorConfigurationList != null) {
                // Matching uses getName, not the display name. If several entries share that name,
                // findAny may return any of them. If none match, the global tint set above stays.
                FeatureConfiguration featureConfiguration =
                        AppConfig.featuresIconColorConfigurationList.stream()
                                .filter(i ->
                                        feature.getName()
                                                .equals(i.getName()))
                                .findAny()
                                .orElse(null);

                if (featureConfiguration != null) {
                    binding.imageViewCardView.setImageTintList(ColorStateList.valueOf(Color.parseColor(featureConfiguration.getColorHex())));
                }
            }

        }

        binding.getRoot().setOnClickListener(v -> {
            // Record the feature usage, then open the selected feature
            S.prefs.setUsabilityFeatures(feature);
            FeatureActionHelper.openFeature(homeFragment.getActivity(), feature);
        });
    }

    @Override
    public int getItemCount() {
        return this.features.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView pools holders by
        // type, so a holder made for row 4 is only reused for row 4. onCreateViewHolder ignores
        // the type and always inflates the same layout.
        return position;
    }

    /**
     * Holds the inflated binding so onBindViewHolder reaches the card views directly, without any
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private ItemHomeVerticalBinding binding;

        ViewHolder(ItemHomeVerticalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
