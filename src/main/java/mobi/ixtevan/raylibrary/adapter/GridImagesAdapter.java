package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.content.Intent;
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
import mobi.ixtevan.raylibrary.object.RayImage;

/**
 * Image grid of a legacy dynamic image field. The list is the caller's own and is changed in
 * place. An entry with neither a local nor a server path is the "add image" slot; tapping it calls
 * the add listener. Images can be removed while the field is editable, or always by an admin of an
 * admin field; once maxImages real images are present the add slot is dropped and it comes back
 * after a removal.
 */
public class GridImagesAdapter extends RecyclerView.Adapter<GridImagesAdapter.ViewHolder> {

    public interface OnImageRemovedListener {
        void onImageRemoved(String path, String serverPath, int position);
    }

    public interface OnAddImageClickListener {
        void onAddImageClicked();
    }

    private final Context mContext;
    private final ArrayList<RayImage> images;
    private final int maxImages;
    private final String fieldId;
    private final boolean isEditable;
    private final boolean isAdmin;
    private OnImageRemovedListener onImageRemovedListener;
    private OnAddImageClickListener onAddImageClickListener;

    public GridImagesAdapter(Context context, ArrayList<RayImage> images, int maxImages, String fieldId,
                             boolean isEditable, boolean isAdmin) {
        this.mContext = context;
        this.images = images;
        this.maxImages = maxImages;
        this.fieldId = fieldId;
        this.isEditable = isEditable;
        this.isAdmin = isAdmin;
    }

    public void setOnImageRemovedListener(OnImageRemovedListener listener) {
        this.onImageRemovedListener = listener;
    }

    public void setOnAddImageClickListener(OnAddImageClickListener listener) {
        this.onAddImageClickListener = listener;
    }

    public ArrayList<RayImage> getImages() {
        return images;
    }

    public String getFieldId() {
        return fieldId;
    }

    private boolean canRemove() {
        return isEditable || isAdmin;
    }

    private static boolean isAddSlot(RayImage image) {
        return TextUtils.isEmpty(image.getPath()) && TextUtils.isEmpty(image.getServerPath());
    }

    private int realImagesCount() {
        int count = 0;
        for (RayImage image : images) {
            if (!isAddSlot(image)) count++;
        }
        return count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RayImage item = images.get(position);
        ImageView imageView = holder.binding.imageViewImage;
        ImageView removeButton = holder.binding.exitButton;
        imageView.setVisibility(View.VISIBLE);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (isAddSlot(item)) {
            imageView.setImageResource(R.drawable.image_add);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            removeButton.setVisibility(View.GONE);
            // The add slot is hidden once the field holds its maximum number of images.
            if (realImagesCount() >= maxImages) {
                imageView.setVisibility(View.GONE);
                imageView.setOnClickListener(null);
            } else {
                imageView.setOnClickListener(v -> {
                    if (onAddImageClickListener != null) onAddImageClickListener.onAddImageClicked();
                });
            }
            return;
        }

        if (!TextUtils.isEmpty(item.getServerPath())) {
            Picasso.get().load(item.getServerPath()).into(imageView);
        } else {
            Picasso.get().load(new File(item.getPath())).into(imageView);
        }

        removeButton.setVisibility(canRemove() ? View.VISIBLE : View.GONE);
        removeButton.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;
            RayImage removed = images.remove(adapterPosition);
            // With only the add slot left, the grid empties so the field's own add button shows.
            if (images.size() == 1 && isAddSlot(images.get(0))) images.remove(0);
            if (onImageRemovedListener != null)
                onImageRemovedListener.onImageRemoved(removed.getPath(), removed.getServerPath(), adapterPosition);
            notifyDataSetChanged();
        });

        imageView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ImagePreviewActivity.class);
            boolean isLocal = TextUtils.isEmpty(item.getServerPath());
            String previewPath = isLocal ? item.getPath() : item.getServerPath();
            intent.putExtra("path", previewPath);
            intent.putExtra("is_local", isLocal);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemImageBinding binding;

        ViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
