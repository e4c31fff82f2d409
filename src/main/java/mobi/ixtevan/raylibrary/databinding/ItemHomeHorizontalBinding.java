/*
 * Typed access to item_home_horizontal: a FrameLayout root holding a MaterialCardView, an
 * ImageView and a name TextView. inflate creates the tree detached, optionally adds it to the
 * parent and calls bind. bind finds card_view, image_view_card_view and text_view_card_view_name
 * in that order and throws NullPointerException for the first one not found.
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
public final class ItemHomeHorizontalBinding implements ViewBinding {
    /**
     * Binding for item_home_horizontal: a feature card of the home screen's horizontal list.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * All three view fields are final and assigned only in the private constructor, so a returned
     * binding keeps the same views.
     */
    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ImageView imageViewCardView;

    @NonNull
    public final TextView textViewCardViewName;

    private ItemHomeHorizontalBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView, @NonNull ImageView imageViewCardView, @NonNull TextView textViewCardViewName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageViewCardView = imageViewCardView;
        this.textViewCardViewName = textViewCardViewName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so root is the layout root. A true attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_home_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to that view. For example, a missing
        // image_view_card_view after a found card_view gives a message naming
        // image_view_card_view.
        missingId: {
            id = R.id.card_view;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.image_view_card_view;
            ImageView imageViewCardView = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCardView == null) {
                break missingId;
            }
            id = R.id.text_view_card_view_name;
            TextView textViewCardViewName = ViewBindings.findChildViewById(rootView, id);
            if (textViewCardViewName == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout; another type throws
            // ClassCastException.
            return new ItemHomeHorizontalBinding((FrameLayout) rootView, cardView, imageViewCardView, textViewCardViewName);
        }
        // Runs only after a break. getResourceName throws Resources.NotFoundException if the id
        // has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
