/*
 * Shows a list of Form objects as RecyclerView rows with the form's name and image, and opens
 * SubmitFormDynamicActivity for the tapped form. The fragment passes in the list, the feature and
 * two display options once; every row's click forwards those shared values together with that
 * row's form id and name. The adapter keeps the caller's list object rather than a copy, and its
 * size drives the row count.
 */
package mobi.ixtevan.raylibrary.features.forms;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.SubmitFormDynamicActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.rayui.FFTextView;

public class FormsAdapter extends RecyclerView.Adapter<FormsAdapter.ViewHolder> {

    private final Context mContext;
    private final ArrayList<Form> forms;
    private final Feature feature;
    private final String upperText;
    private final Boolean hasReceiver;

    FormsAdapter(Context context, ArrayList<Form> forms, Feature feature, Boolean hasReceiver, String text) {
        mContext = context;
        this.forms = forms;
        this.feature = feature;
        this.upperText = text;
        this.hasReceiver = hasReceiver;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final Form o = forms.get(position);

        final FFTextView textViewType = holder.typeLabel;
        final CustomImageView icon = holder.icon;
        final ConstraintLayout mainLayout = holder.mainLayout;

        textViewType.setText(o.getName());
        String url = o.getImageUrl();

        // Hides the icon for a null or empty URL so a recycled holder does not show the previous
        // row's image.
        if (url != null && (!url.isEmpty())) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageUrl(o.getImageUrl());
        } else {
            icon.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on each bind, so a recycled holder opens the form of its current
        // row, captured as o, not an earlier one.
        mainLayout.setOnClickListener(v -> {
            final Intent intent = new Intent(mContext, SubmitFormDynamicActivity.class);
            intent.putExtra("upper_text", upperText);
            intent.putExtra("has_receiver", hasReceiver);
            intent.putExtra("feature", feature);
            intent.putExtra("form_id", o.getId());
            intent.putExtra("title", o.getName());
            // Every form opened from this list is marked editable and required.
            intent.putExtra("is_editable", true);
            intent.putExtra("is_required", true);
            mContext.startActivity(intent);
        });

    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegating to the default keeps a single view type, so all rows share the item_form
        // layout.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the label, icon and tappable layout once per inflated row so binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final FFTextView typeLabel;
        private final CustomImageView icon;
        private final ConstraintLayout mainLayout;

        public ViewHolder(View v) {
            super(v);
            typeLabel = v.findViewById(R.id.textView_type);
            icon = v.findViewById(R.id.imageView_icon);
            mainLayout = v.findViewById(R.id.main_layout);
        }
    }
}
