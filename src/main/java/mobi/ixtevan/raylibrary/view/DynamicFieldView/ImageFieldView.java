/*
 * Shared base for image fields. init inflates the image-field layout into this view and stores its
 * child views in public fields, then runs the base init. The lookups must come first, because the
 * base init reads the title and icon views, and a subclass's initEditable uses the grid and
 * buttons.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

public abstract class ImageFieldView extends DynamicFieldView {
    public FFTextView title, notAvailable, textViewRequired;
    public AppCompatImageView addPic;
    public CardView cardImage;
    public View singleImage;
    public CustomImageView adminImageView, visibleImageView;
    public RecyclerView recyclerViewGrid;
    public ConstraintLayout relativeLayoutImage;

    public ImageFieldView(Context context) {
        super(context);
    }

    public ImageFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Inflating with this view as the root attaches the layout's children directly to it.
        inflate(getContext(), R.layout.item_image_type_field, this);
        textViewRequired = findViewById(R.id.textView_missing_required_field);
        title = findViewById(R.id.textView_title);
        notAvailable = findViewById(R.id.textView_not_available);
        recyclerViewGrid = findViewById(R.id.recycler_grid_layout);
        addPic = findViewById(R.id.imageView_add_pic);
        cardImage = findViewById(R.id.cardView_image);
        singleImage = findViewById(R.id.imageView_single_image);
        adminImageView = findViewById(R.id.imageView_admin);
        visibleImageView = findViewById(R.id.imageView_visible);
        relativeLayoutImage = findViewById(R.id.relative_layout_image);
        // Calling the base last ensures every field above is set before initEditable and the icon
        // setup use it.
        super.init();
    }

}
