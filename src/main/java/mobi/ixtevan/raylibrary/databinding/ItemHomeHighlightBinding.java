/*
 * Holds the FrameLayout root of item_home_highlight and its one ImageView, id image. Callers
 * either inflate, which creates the tree detached and may add it to a parent, or call bind on an
 * existing root. Both paths end in the same id lookup, which throws when image is absent.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * @noinspection ALL
 */
public final class ItemHomeHighlightBinding implements ViewBinding {
    /**
     * Binding for item_home_highlight: one highlight image of the home screen.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null once bind succeeds; bind throws rather than returning a binding without it.
     */
    @NonNull
    public final ImageView image;

    private ItemHomeHighlightBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeHighlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHighlightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind receives the layout root. attachToParent then adds it, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_highlight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHighlightBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // With only one lookup, the error path can only ever name the image view.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
            return new ItemHomeHighlightBinding((FrameLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
