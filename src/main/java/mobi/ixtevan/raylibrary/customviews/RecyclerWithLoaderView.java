/*
 * Combines a RecyclerView, a loading indicator and an error container in one layout, and setState
 * shows exactly one of them at a time. A caller sets an adapter first, which also creates a linear
 * layout manager. The caller then switches between loading, error and complete as data arrives,
 * and setLoadingComplete can refresh the adapter before showing the list. The error text and image
 * can come from XML attributes or from later calls. setPagination asks a PaginatorPresenter for
 * more items when the list cannot scroll down any further.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.common.PaginatorPresenter;
import mobi.ixtevan.raylibrary.databinding.ViewRecyclerWithLoaderBinding;

public class RecyclerWithLoaderView extends ConstraintLayout {

    private ViewRecyclerWithLoaderBinding binding;

    /**
     * Each state matches one visible child: the loader, the error container or the list.
     */
    private enum State {
        LOADING,
        ERROR,
        LOADING_COMPLETE
    }

    public RecyclerWithLoaderView(@NonNull Context context) {
        super(context);
        init(null, 0);
    }

    public RecyclerWithLoaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public RecyclerWithLoaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    /**
     * The binding is inflated with attach set to true, so its views become children of this
     * layout. If an attribute is missing or empty, the text or image defined in the layout is
     * kept.
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        binding = ViewRecyclerWithLoaderBinding.inflate(LayoutInflater.from(getContext()), this, true);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.RecyclerWithLoaderView, defStyleAttr, 0);
        String errorText = typedArray.getString(R.styleable.RecyclerWithLoaderView_errorText);
        Drawable image = null;
        if (typedArray.hasValue(R.styleable.RecyclerWithLoaderView_errorImageSrc)) {
            image = typedArray.getDrawable(R.styleable.RecyclerWithLoaderView_errorImageSrc);
        }
        // Both values are read before recycle, because the TypedArray must not be used after it is
        // recycled.
        typedArray.recycle();

        if (!TextUtils.isEmpty(errorText)) {
            binding.errorText.setText(errorText);
        }

        if (image != null) {
            binding.errorImage.setImageDrawable(image);
        }
    }

    public void setAdapter(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        setAdapter(adapter, RecyclerView.VERTICAL);
    }

    /**
     * orientation should be RecyclerView.VERTICAL or HORIZONTAL. Each call creates a new,
     * non-reversed LinearLayoutManager, so a reverse layout set earlier is lost.
     */
    public void setAdapter(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int orientation) {
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
    }

    public void addItemDecoration() {
        // This requires a prior setAdapter call. Without a layout manager, requireNonNull throws a
        // NullPointerException. The cast also assumes the manager is a LinearLayoutManager.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), ((LinearLayoutManager) Objects.requireNonNull(binding.recyclerView.getLayoutManager())).getOrientation());
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    public void addCustomItemDecoration(@NonNull RecyclerView.ItemDecoration itemDecoration) {
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    public void setContentLoading() {
        setState(State.LOADING);
    }

    public void setError() {
        setError(binding.getRoot().getContext().getString(R.string.error));
    }

    public void setError(@StringRes int errorTextResource) {
        // Only this overload hides the error image. Nothing shown makes it visible again, so later
        // String errors also appear without the image.
        binding.errorImage.setVisibility(GONE);
        setError(binding.getRoot().getContext().getString(errorTextResource));
    }

    public void setError(String errorText) {
        setState(State.ERROR);
        binding.errorText.setText(errorText);
    }

    public void setLoadingComplete() {
        setLoadingComplete(true);
    }

    public void setLoadingComplete(boolean notifyDataSetChanged) {
        // When no adapter is set, the refresh is skipped and only the state changes.
        if (notifyDataSetChanged && binding.recyclerView.getAdapter() != null) {
            binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
        setState(State.LOADING_COMPLETE);
    }

    public RecyclerView.Adapter getAdapter() {
        return binding.recyclerView.getAdapter();
    }

    /**
     * For example, ERROR makes the loader GONE, the error container VISIBLE and the list GONE.
     * GONE is used rather than INVISIBLE, so hidden children take no space.
     */
    private void setState(@NonNull State state) {
        binding.loader.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        binding.errorContainer.setVisibility(state == State.ERROR ? VISIBLE : GONE);
        binding.recyclerView.setVisibility(state == State.LOADING_COMPLETE ? VISIBLE : GONE);
    }

    public void setPagination(@NonNull PaginatorPresenter presenter) {
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) returns false at the bottom and also when the content is
                // shorter than the view. Every scroll state change at the bottom calls the
                // presenter, including the change to idle, so the presenter must cope with
                // repeated calls.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.onScrollToBottom();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    public void setErrorImage(int resourceId) {
        // -1 means no image, and the current drawable is kept.
        if (resourceId != -1) {
            binding.errorImage.setImageDrawable(ContextCompat.getDrawable(getContext(), resourceId));
        }
    }

    public void setNestedScrollingEnabledForRecycler(boolean enabled) {
        ViewCompat.setNestedScrollingEnabled(binding.recyclerView, enabled);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        binding.recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void smoothScrollToPosition(int position) {
        binding.recyclerView.smoothScrollToPosition(position);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // This answers for the inner list, so code asking this layout whether it can scroll gets
        // the list's scroll position.
        return binding.recyclerView.canScrollVertically(direction);
    }

    public void setReverseLayout(boolean isReverse) {
        // This does nothing until setAdapter has created a LinearLayoutManager. A later setAdapter
        // call replaces the manager with a non-reversed one, so call this after setAdapter.
        if (binding.recyclerView.getLayoutManager() != null && binding.recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).setReverseLayout(isReverse);
        }
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        // The setting is forwarded to the inner list instead of this layout, so padding clipping
        // applies to the list's items.
        binding.recyclerView.setClipToPadding(clipToPadding);
    }
}
