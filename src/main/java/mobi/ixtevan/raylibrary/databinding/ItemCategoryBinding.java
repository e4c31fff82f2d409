/*
 * Holds the item_category row's root, its image and its name text, resolved once. inflate builds
 * the row detached, adds it to the parent on request, then passes it to bind, which checks the
 * image first and then the name and stops at the first view not found.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * A view binding for the layout file {@code item_category.xml}: a category row with its image and name.
 */
public final class ItemCategoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The category's image; like the name text it is looked up by id in bind and never null once
     * the binding exists.
     */
    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryNameText;

    private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView categoryImage, @NonNull TextView categoryNameText) {
        this.rootView = rootView;
        this.categoryImage = categoryImage;
        this.categoryNameText = categoryNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attachment, the row has no layout params until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps root as the row itself; the parent, when present, is
        // used only for layout params.
        View root = inflater.inflate(R.layout.item_category, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every missing-view case exit to one shared throw that still knows
        // which id failed.
        missingId: {
            id = R.id.category_image;
            ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
            if (categoryImage == null) {
                break missingId;
            }
            // Reassigning id before each lookup means that if the image is found but the name text
            // is absent, the exception names category_name_text.
            id = R.id.category_name_text;
            TextView categoryNameText = ViewBindings.findChildViewById(rootView, id);
            if (categoryNameText == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout.
            return new ItemCategoryBinding((LinearLayout) rootView, categoryImage, categoryNameText);
        }
        // getResourceName gives the full name of the missing id for the message and throws
        // Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
