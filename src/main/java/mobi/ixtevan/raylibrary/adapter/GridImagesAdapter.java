package mobi.ixtevan.raylibrary.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ImagePreviewActivity;
import mobi.ixtevan.raylibrary.databinding.ItemImageBinding;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.RayImage;

/**
 * Grid of a legacy image field. images is the field's own list, shared with the field view and
 * changed in place. An image with neither a local nor a server path is the "add image" slot; a
 * local image in the last slot beyond maxImages is dropped, which hides the add slot until an
 * image is removed. Editable grids show a remove button on each image; admin fields are never
 * editable here.
 */
public class GridImagesAdapter extends RecyclerView.Adapter<GridImagesAdapter.ViewHolder> {

    public interface OnAddImageClickListener {
        void onAddImageClick();
    }

    public interface OnImageRemovedListener {
        void onImageRemoved(String path, String serverPath, int position);
    }

    private final Context mContext;
    private final ArrayList<RayImage> images;
    private final int maxImages;
    private final String fieldId;
    private final boolean isEditable;
    private boolean maxReached = false;
    private OnAddImageClickListener onAddImageClickListener;
    private OnImageRemovedListener onImageRemovedListener;

    public GridImagesAdapter(Context context, ArrayList<RayImage> images, int maxImages, String fieldId,
                             boolean isEditable, boolean isAdmin) {
        this.mContext = context;
        this.images = images;
        this.maxImages = maxImages;
        this.fieldId = fieldId;
        this.isEditable = isEditable && !isAdmin;
    }

    public ArrayList<RayImage> getImages() {
        return images;
    }

    public String getFieldId() {
        return fieldId;
    }

    public void setOnAddImageClickListener(OnAddImageClickListener listener) {
        this.onAddImageClickListener = listener;
    }

    public void setOnImageRemovedListener(OnImageRemovedListener listener) {
        this.onImageRemovedListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RayImage item = images.get(position);
        ImageView imageView = holder.binding.imageViewImage;
        View removeButton = holder.binding.exitButton;
        imageView.setVisibility(View.VISIBLE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(null);

        boolean isAddSlot = TextUtils.isEmpty(item.getServerPath()) && TextUtils.isEmpty(item.getPath());
        if (isAddSlot) {
            imageView.setImageResource(R.drawable.image_add);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (!TextUtils.isEmpty(item.getServerPath())) {
            Picasso.get().load(item.getServerPath()).into(imageView);
        } else {
            Picasso.get().load(new File(item.getPath())).into(imageView);
        }

        boolean isLast = position == getItemCount() - 1;
        if (isLast && item.isLocalPath() && getItemCount() > maxImages) {
            // One image too many: the trailing slot goes until an image is removed. RecyclerView
            // takes no notify while it binds, so the removal is reported right after.
            imageView.setVisibility(View.GONE);
            removeButton.setVisibility(View.GONE);
            maxReached = true;
            images.remove(position);
            new Handler(Looper.getMainLooper()).post(() -> notifyItemRemoved(position));
        } else if (isLast && isAddSlot) {
            imageView.setOnClickListener(v -> {
                if (onAddImageClickListener != null) onAddImageClickListener.onAddImageClick();
            });
            removeButton.setVisibility(View.GONE);
        } else {
            removeButton.setVisibility(isEditable && !isAddSlot ? View.VISIBLE : View.GONE);
            removeButton.setOnClickListener(v -> {
                images.remove(position);
                // Only the add slot left: the grid empties and the field shows its add button.
                if (images.size() == 1 && TextUtils.isEmpty(images.get(0).getPath())) {
                    images.remove(0);
                }
                if (onImageRemovedListener != null) {
                    onImageRemovedListener.onImageRemoved(item.getPath(), item.getServerPath(), position);
                }
                if (maxReached && !images.isEmpty()) {
                    maxReached = false;
                    images.add(new RayImage(""));
                }
                notifyDataSetChanged();
            });
            if (!isAddSlot) {
                imageView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                    intent.putExtra("path", TextUtils.isEmpty(item.getServerPath()) ? item.getPath() : item.getServerPath());
                    intent.putExtra("is_local", TextUtils.isEmpty(item.getServerPath()));
                    mContext.startActivity(intent);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemImageBinding binding;

        ViewHolder(@NonNull ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
