/*
 * Binds the activity_selector_field layout: a LinearLayout holding a RecyclerView, a separator and
 * a RayToolbar. inflate builds the layout and calls bind, which resolves those three children by
 * id. bind throws a NullPointerException naming the first missing one, so callers either get every
 * field set or no object.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * @noinspection ALL
 */
public final class ActivitySelectorFieldBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's top element must be that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View separator;

    @NonNull
    public final RayToolbar toolbar;

    /**
     * Private; instances come only from bind once all three lookups succeed.
     */
    private ActivitySelectorFieldBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycler, @NonNull View separator, @NonNull RayToolbar toolbar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.separator = separator;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectorFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectorFieldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, so the layout root is returned. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_selector_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectorFieldBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id first, so after a break id names the failed view. If recycler
        // is missing, id stays R.id.recycler and no later lookup runs.
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }
            id = R.id.toolbar;
            RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivitySelectorFieldBinding((LinearLayout) rootView, recycler, separator,
                    toolbar);
        }
        // Turns the failing id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
