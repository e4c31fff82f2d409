/*
 * Shows a fixed list of features as rows with an icon and a name, and each row opens its feature
 * through the host activity when tapped. Icons load from the feature's SVG URL, falling back to
 * the icon from FeaturesHandler. An optional tint comes from app configuration, keyed by feature
 * name.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.databinding.ItemFeatureMoreBinding
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideSvgImageUrlOrFallback

class MyProfileMoreFeaturesAdapter(
    private val features : List<Feature>,
    private val activity: FragmentActivity
) : RecyclerView.Adapter<MyProfileMoreFeaturesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemFeatureMoreBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemFeatureMoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val feature = features[position]

        holder.binding.apply {
            featureNameText.text = feature.displayName
            featureImage.setGlideSvgImageUrlOrFallback(feature.svgIconUrl,FeaturesHandler.getFeatureIcon(feature))

            // With no map, or no entry for this name, the tint from the layout stays. Holders are
            // never shared across positions, so no tint from another row can carry over.
            AppConfig.featuresIconColorConfigurationMap?.let { iconMap ->
                iconMap[feature.name]?.let {
                    // Color.parseColor throws IllegalArgumentException when colorHex is not a
                    // color string it accepts, such as "#RRGGBB".
                    featureImage.imageTintList =
                        ColorStateList.valueOf(Color.parseColor(it.colorHex))
                }
            }
            // Passes the activity given at construction, not the view's context, to open the
            // feature.
            root.setOnClickListener{
                FeatureActionHelper.openFeature(activity,feature)
            }
        }
    }


    override fun getItemCount(): Int= features.size

    /**
     * Every position gets its own view type, so a recycled holder only ever returns to the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
