/*
 * Shows an image field's pictures in a three-column grid and reports their paths as the field
 * value. The constructor stores its flags and calls init, which builds the grid adapter, registers
 * it in photoFieldAdapters under the field id, and fills it from the model's saved values. In
 * editable non-admin mode, an item with an empty path sits at the end as the add placeholder.
 * uploadDone swaps that placeholder for the upload and appends a new one, and getFieldValue and
 * isFilled skip it. Add clicks go to the delegate, which must be set before the user taps.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.GridImagesAdapter;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.ImageField;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.RayImage;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.SpacesItemDecoration;
import mobi.ixtevan.raylibrary.utils.html.HtmlUtils;
import mobi.ixtevan.rayui.FFTextView;

public class RayImageFieldView extends ImageFieldView {
    private Context mContext;
    private ImageField imageField;
    private boolean isEditable;
    private boolean showIcons;
    private boolean isRequired;
    /**
     * The list passed to the grid adapter; setInitialLayout adds saved images to it and then
     * notifies the adapter.
     */
    ArrayList<RayImage> images = new ArrayList<>();
    ArrayList<String> values = new ArrayList<>();
    RayFieldsViewDelegate delegate;

    private GridImagesAdapter imagesAdapter;
    /**
     * Only this view's own field id is stored, so every lookup below uses imageField.getFieldId().
     */
    private HashMap<String, GridImagesAdapter> photoFieldAdapters = new HashMap<>();
    private HashMap<String, ImageView> photoFieldAddPics = new HashMap<>();

    public RayImageFieldView(Context context) {
        super(context);
    }

    public RayImageFieldView(Context context, ImageField imageField, boolean isEditable, boolean showIcons, boolean isRequired) {
        super(context);
        mContext = context;
        this.isEditable = isEditable;
        this.showIcons = showIcons;
        this.isRequired = isRequired;
        this.imageField = imageField;
        // init needs imageField and the flags, so they are assigned before the call.
        init();
    }


    @Override
    public FieldValue getFieldValue() {
        // The values list is a field; it is cleared so each call replaces what earlier calls added.
        values.clear();
        // Each item contributes its server path when set, otherwise its local path. Only the last
        // item is checked for an empty path, which marks the add placeholder and is skipped.
        // Example: [a, b, ""] gives [a, b]; an admin list [a, b] with no placeholder gives both.
        ArrayList<RayImage> imageArrayList = photoFieldAdapters.get(imageField.getFieldId()).getImages();

        for (int i = 0; i < imageArrayList.size(); i++) {
            if (i == photoFieldAdapters.get(imageField.getFieldId()).getImages().size() - 1) {
                if (!photoFieldAdapters.get(imageField.getFieldId()).getImages().get(i).getPath().equals(""))
                    if(photoFieldAdapters.get(imageField.getFieldId()).getImages().get(i).getServerPath()!=null) {
                        values.add(photoFieldAdapters.get(imageField.getFieldId()).getImages().get(i).getServerPath());
                    }
                    else{
                        values.add(photoFieldAdapters.get(imageField.getFieldId()).getImages().get(i).getPath());
                    }
            } else {
                if(photoFieldAdapters.get(imageField.getFieldId()).getImages().get(i).getServerPath()!=null) {
                    values.add(photoFieldAdapters.get(imageField.getFieldId()).getImages().get(i).getServerPath());
                }
                else{
                    values.add(photoFieldAdapters.get(imageField.getFieldId()).getImages().get(i).getPath());
                }
            }
        }

        return new FieldValue(imageField.getFieldId(), values);
    }

    @Override
    protected void initEditable() {
        notAvailable.setVisibility(GONE);
        setupRecyclerView();
        setInitialLayout();
    }

    private void setupRecyclerView() {
        // Spacing is 5dp converted to pixels, laid out in a grid of 3 columns.
        recyclerViewGrid.addItemDecoration(new SpacesItemDecoration(S.utils.dipToPixels(mContext, 5)));
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerViewGrid.setLayoutManager(mLayoutManager);
        // The adapter receives the maximum image count, field id, edit flag and admin flag; its
        // add and remove callbacks are attached later, in setInitialLayout.
        imagesAdapter = new GridImagesAdapter(mContext, images, imageField.getMaxImages(), imageField.getFieldId(), isEditable, imageField.isAdmin());
        recyclerViewGrid.setAdapter(imagesAdapter);
        photoFieldAdapters.put(imageField.getFieldId(), imagesAdapter);
    }

    private void setInitialLayout() {
        // Any null along the path to the saved values leaves values null, which is treated as
        // having no images.
        List<SingleValue> values = null;
        RayFieldValue fieldValue = imageField.getValue();
        if (fieldValue != null && fieldValue.getSingleValues() != null) {
            values = fieldValue.getSingleValues();
        }
        if (isEditable) {
            if (values != null && values.size() >= 1 && values.get(0).getValueField() != null && !values.get(0).getValueField().equals("")) {
                // Admin fields with saved images show them without the add button or a
                // placeholder; non-admin fields also get the empty placeholder appended and hide
                // the add button.
                if (imageField.isAdmin()) {
                    addPic.setVisibility(GONE);
                    notAvailable.setVisibility(GONE);
                    for (int i = 0; i < values.size(); i++) {
                        images.add(new RayImage(values.get(i).getValueField(),false));
                    }
                    photoFieldAdapters.get(imageField.getFieldId()).notifyDataSetChanged();
                } else {
                    for (int i = 0; i < values.size(); i++) {
                        images.add(new RayImage(values.get(i).getValueField(),false));
                    }
                    photoFieldAdapters.get(imageField.getFieldId()).getImages().add(new RayImage(""));
                    photoFieldAdapters.get(imageField.getFieldId()).notifyDataSetChanged();
                    addPic.setVisibility(GONE);
                }
            }
            imagesAdapter.setOnImageRemovedListener((path, serverPath, position) -> {
                // show the add button again once every image is removed
                String fieldId = imageField.getFieldId();
                if (photoFieldAdapters.get(fieldId).getImages().isEmpty()) {
                    addPic.setVisibility(VISIBLE);
                }
            });
            notAvailable.setVisibility(View.GONE);
            // The grid's add item and the addPic button both pass this view to the delegate, which
            // is null unless the factory was given one.
            imagesAdapter.setOnAddImageClickListener(() -> delegate.didClickAddImage(this));
            addPic.setOnClickListener(v -> delegate.didClickAddImage(this));
            if (isRequired())
                title.setText(HtmlUtils.htmlToString(title.getText() + "<font color=" + getResources().getColor(R.color.color_app) + ">*</font>"));
        } else {

            // Read-only: saved images are shown, otherwise the not-available label appears; the
            // add button is hidden in both cases.
            if (fieldValue != null) {
                // Like the editable branch, a null first value counts as no images.
                if (values != null && values.size() > 0 && values.get(0).getValueField() != null && !values.get(0).getValueField().equals("")) {
                    addPic.setVisibility(GONE);
                    notAvailable.setVisibility(GONE);
                    for (int i = 0; i < values.size(); i++) {
                        images.add(new RayImage(values.get(i).getValueField(),false));
                    }
                    photoFieldAdapters.get(imageField.getFieldId()).notifyDataSetChanged();
                } else {
                    notAvailable.setVisibility(View.VISIBLE);
                    addPic.setVisibility(GONE);
                }
            } else {

                notAvailable.setVisibility(View.VISIBLE);

                addPic.setVisibility(GONE);
            }
        }
    }

    @Override
    protected CustomImageView getVisibleImageView() {
        return visibleImageView;
    }

    @Override
    protected CustomImageView getAdminImageView() {
        return adminImageView;
    }

    @Override
    protected FFTextView getTitleTextView() {
        return title;
    }

    @Override
    public DynamicField getDynamicField() {
        return imageField;
    }

    @Override
    protected View getRow() {
        return relativeLayoutImage;
    }

    @Override
    public boolean isFilled() {
        // The add placeholder has an empty path and does not count.
        if (recyclerViewGrid.getAdapter() == null) return false;
        // Any item with a non-empty path counts, wherever it sits in the list.
        for (RayImage image : photoFieldAdapters.get(imageField.getFieldId()).getImages()) {
            if (!"".equals(image.getPath())) return true;
        }
        return false;


    }

    @Override
    public boolean isIconsVisible() {
        return showIcons;
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }


    /**
     * Removes the last item, which is expected to be the placeholder, and adds the upload only
     * while the list holds fewer than getMaxImages items. It then always appends a new
     * placeholder. Example with max 3: [a, b, ""] becomes [a, b, c, ""]; with [a, b, c, ""] the
     * upload is dropped and [a, b, c, ""] remains.
     */
    public void uploadDone(String path, String serverPath) {
        String key = imageField.getFieldId();
        ArrayList<RayImage> ithImages = photoFieldAdapters.get(key).getImages();
        if (ithImages.size() >= 1) {
            photoFieldAdapters.get(key).getImages().remove(photoFieldAdapters.get(key).getItemCount() - 1);
        }
        if (ithImages.size() < imageField.getMaxImages()) {
            RayImage ur = new RayImage(path, serverPath,true);
            photoFieldAdapters.get(key).getImages().add(ur);
        }
        // Hides a per-field add icon if one is registered for this id, otherwise this view's
        // addPic.
        if (photoFieldAddPics.get(key) != null) {
            ImageView iv = photoFieldAddPics.get(key);
            iv.setVisibility(GONE);
        } else {
            addPic.setVisibility(GONE);
        }
        photoFieldAdapters.get(key).getImages().add(new RayImage(""));
        photoFieldAdapters.get(key).notifyDataSetChanged();
    }

}
