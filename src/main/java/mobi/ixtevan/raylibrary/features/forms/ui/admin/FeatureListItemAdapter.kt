/*
 * Binds Feature items into item_feature_list rows on top of the shared base adapter, which handles
 * the listener and diffing. Each bind sets the display name and loads the SVG icon from its URL,
 * falling back to the icon FeaturesHandler picks for that feature.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder
import mobi.ixtevan.raylibrary.databinding.ItemFeatureListBinding
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideSvgImageUrlOrFallback

class FeatureListItemAdapter(listener: AdapterListener<Feature>, diffCallback: BaseAdapterDiffCallback<Feature>)
    : BaseRecyclerViewAdapter<Feature>(listener, diffCallback) {

    override fun getLayoutRes(viewType: Int): Int {
        return R.layout.item_feature_list
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<Feature>, position: Int) {
        // The base bind runs first, so the name and icon set below are not overwritten by it.
        super.onBindViewHolder(holder, position)

        val feature = this.getItem(position)
        (holder.binding as ItemFeatureListBinding).apply {
            featureNameText.text = feature.displayName
            featureImage.setGlideSvgImageUrlOrFallback(feature.svgIconUrl,
                FeaturesHandler.getFeatureIcon(feature))
        }
    }
}
