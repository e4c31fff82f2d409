/*
 * Binds the item_form_category layout: a FrameLayout root and five children found by id, namely a
 * card, two image views and two text views. inflate always inflates detached, adds the view to the
 * parent on request and hands it to bind. bind checks the ids in the order card_view, icon_image,
 * name_text, form_category_image, form_category_name and throws for the first one not found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import mobi.ixtevan.raylibrary.R;

/**
 * @noinspection ALL
 */
public final class ItemFormCategoryBinding implements ViewBinding {
    /**
     * Binding for item_form_category: a category cell with its icon and name.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Every view field is assigned once in the private constructor and is non-null whenever a
     * binding exists.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ImageView formCategoryImage;

    @NonNull
    public final TextView formCategoryName;

    private ItemFormCategoryBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull ImageView formCategoryImage, @NonNull TextView formCategoryName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.formCategoryImage = formCategoryImage;
        this.formCategoryName = formCategoryName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFormCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root, not the
        // parent. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_form_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormCategoryBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so leaving the block early keeps the id that
        // failed. For example, with card_view and icon_image present and name_text absent, the
        // message names name_text.
        missingId: {
            id = R.id.card_view;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, so a view may sit at any depth below the root.
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.form_category_image;
            ImageView formCategoryImage = ViewBindings.findChildViewById(rootView, id);
            if (formCategoryImage == null) {
                break missingId;
            }
            id = R.id.form_category_name;
            TextView formCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (formCategoryName == null) {
                break missingId;
            }
            // The cast requires the layout root to be a FrameLayout; any other root throws
            // ClassCastException.
            return new ItemFormCategoryBinding((FrameLayout) rootView, cardView, iconImage, nameText, formCategoryImage, formCategoryName);
        }
        // Reached only through a break, never after a successful return.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
