/*
 * A ListView adapter whose count is one more than the feature list. Positions below
 * features.size() bind a feature's name and its icon, and the single position past the end binds
 * the Settings row. getItem returns null for that extra row, so a tap handler can tell Settings
 * from a feature by the null or by comparing the position with the list size.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;
import mobi.ixtevan.raylibrary.utils.kotlin.ExtensionFunctionsKt;

/**
 * Rows of the older More screen: one per feature, its icon and name, then a last row for Settings.
 */
public class MoreListAdapter extends BaseAdapter {
    private final Context mContext;
    private final ArrayList<Feature> features;

    public MoreListAdapter(Context context, ArrayList<Feature> features) {
        this.mContext = context;
        this.features = features;
    }

    @Override
    public int getCount() {
        // The extra 1 is the Settings row, so an empty feature list still shows one row.
        return features.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Null marks the Settings row, which has no Feature behind it.
        return position < features.size() ? features.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is rebound in full below, since both branches set the text and the icon.
        View row = view != null ? view : LayoutInflater.from(mContext).inflate(R.layout.item_more_feature, parent, false);
        ImageView icon = row.findViewById(R.id.feature_icon);
        TextView name = row.findViewById(R.id.feature_name);
        if (position < features.size()) {
            Feature feature = features.get(position);
            name.setText(feature.getDisplayName());
            // Passes the feature's SVG icon URL to the image helper, together with the icon
            // FeaturesHandler gives for that feature.
            ExtensionFunctionsKt.setGlideSvgImageUrlOrFallback(icon, feature.getSvgIconUrl(), FeaturesHandler.getFeatureIcon(feature));
        } else {
            // Past the last feature the row is Settings, with a fixed string and drawable, so a
            // recycled feature row loses its old name and icon.
            name.setText(R.string.settings);
            icon.setImageResource(R.drawable.settings);
        }
        return row;
    }
}
