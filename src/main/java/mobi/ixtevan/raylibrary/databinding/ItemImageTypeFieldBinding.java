/*
 * Binds the item_image_type_field layout to typed fields: a card, four image views (add picture,
 * admin, single rounded image, visibility), a grid RecyclerView and three text views for the
 * title, not-available and missing-required-field messages. inflate builds the layout and passes
 * its root to bind. bind checks each required child and creates the instance only when all of them
 * are present; otherwise it throws and names the missing ID. The root ConstraintLayout is exposed
 * twice, through getRoot() and as relativeLayoutImage.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.rayui.FFTextView;

public final class ItemImageTypeFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardViewImage;

    @NonNull
    public final AppCompatImageView imageViewAddPic;

    @NonNull
    public final CustomImageView imageViewAdmin;

    @NonNull
    public final RoundedImageView imageViewSingleImage;

    @NonNull
    public final CustomImageView imageViewVisible;

    @NonNull
    public final RecyclerView recyclerGridLayout;

    /**
     * Refers to the same ConstraintLayout object as rootView, not to a child, because bind assigns
     * it from the root itself.
     */
    @NonNull
    public final ConstraintLayout relativeLayoutImage;

    @NonNull
    public final FFTextView textViewMissingRequiredField;

    @NonNull
    public final FFTextView textViewNotAvailable;

    @NonNull
    public final FFTextView textViewTitle;

    /**
     * The constructor is private, so instances come only from bind, which passes in views it has
     * already found in the tree and checked for null.
     */
    private ItemImageTypeFieldBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardViewImage, @NonNull AppCompatImageView imageViewAddPic,
            @NonNull CustomImageView imageViewAdmin,
            @NonNull RoundedImageView imageViewSingleImage,
            @NonNull CustomImageView imageViewVisible, @NonNull RecyclerView recyclerGridLayout,
            @NonNull ConstraintLayout relativeLayoutImage,
            @NonNull FFTextView textViewMissingRequiredField,
            @NonNull FFTextView textViewNotAvailable, @NonNull FFTextView textViewTitle) {
        this.rootView = rootView;
        this.cardViewImage = cardViewImage;
        this.imageViewAddPic = imageViewAddPic;
        this.imageViewAdmin = imageViewAdmin;
        this.imageViewSingleImage = imageViewSingleImage;
        this.imageViewVisible = imageViewVisible;
        this.recyclerGridLayout = recyclerGridLayout;
        this.relativeLayoutImage = relativeLayoutImage;
        this.textViewMissingRequiredField = textViewMissingRequiredField;
        this.textViewNotAvailable = textViewNotAvailable;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageTypeFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageTypeFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView call below rather than by the inflater, so root is
        // always the layout root that bind expects. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_image_type_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageTypeFieldBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // The order of the lookups decides which ID is reported when several are missing. For
        // example, if both the card and the title are absent, the card's ID is named because it is
        // checked first.
        missingId: {
            id = R.id.cardView_image;
            CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
            if (cardViewImage == null) {
                break missingId;
            }

            id = R.id.imageView_add_pic;
            AppCompatImageView imageViewAddPic = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAddPic == null) {
                break missingId;
            }

            id = R.id.imageView_admin;
            CustomImageView imageViewAdmin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAdmin == null) {
                break missingId;
            }

            id = R.id.imageView_single_image;
            // The view with this ID must be a RoundedImageView or a subclass; a plain ImageView
            // here would fail with ClassCastException at the assignment.
            RoundedImageView imageViewSingleImage = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSingleImage == null) {
                break missingId;
            }

            id = R.id.imageView_visible;
            CustomImageView imageViewVisible = ViewBindings.findChildViewById(rootView, id);
            if (imageViewVisible == null) {
                break missingId;
            }

            id = R.id.recycler_grid_layout;
            RecyclerView recyclerGridLayout = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGridLayout == null) {
                break missingId;
            }

            // No lookup is needed because this field is the root itself, so id is left unchanged.
            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout relativeLayoutImage = (ConstraintLayout) rootView;

            id = R.id.textView_missing_required_field;
            FFTextView textViewMissingRequiredField = ViewBindings.findChildViewById(rootView, id);
            if (textViewMissingRequiredField == null) {
                break missingId;
            }

            id = R.id.textView_not_available;
            FFTextView textViewNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotAvailable == null) {
                break missingId;
            }

            id = R.id.textView_title;
            FFTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new ItemImageTypeFieldBinding((ConstraintLayout) rootView, cardViewImage,
                    imageViewAddPic, imageViewAdmin, imageViewSingleImage, imageViewVisible,
                    recyclerGridLayout, relativeLayoutImage, textViewMissingRequiredField,
                    textViewNotAvailable, textViewTitle);
        }
        // getResourceName turns the numeric ID into its full package:type/entry resource name, so
        // the message names the view rather than showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
