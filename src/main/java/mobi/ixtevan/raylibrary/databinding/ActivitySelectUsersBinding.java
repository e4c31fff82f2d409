/*
 * Binds the activity_select_users layout, exposing a TextView, a RecyclerView, a separator View
 * and a RayToolbar. inflate produces the root and passes it to bind, which checks the four ids in
 * order. bind throws a NullPointerException naming the first one it cannot find, so any returned
 * binding has all fields non-null.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * @noinspection ALL
 */
public final class ActivitySelectUsersBinding implements ViewBinding {
    /**
     * Cast from the bound root in bind, which throws ClassCastException if the top element is not
     * a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyState;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View separator;

    @NonNull
    public final RayToolbar toolbar;

    /**
     * Private; reached only from bind after all four views are found.
     */
    private ActivitySelectUsersBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyState, @NonNull RecyclerView recycler, @NonNull View separator,
            @NonNull RayToolbar toolbar) {
        this.rootView = rootView;
        this.emptyState = emptyState;
        this.recycler = recycler;
        this.separator = separator;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root that bind needs. With
        // attachToParent true, parent must be non-null for the manual add.
        View root = inflater.inflate(R.layout.activity_select_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectUsersBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each search, so a break leaves it on the missing view. For example,
        // if empty_state and recycler exist but separator does not, id equals R.id.separator.
        missingId: {
            id = R.id.empty_state;
            TextView emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }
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
            // Runs only when every lookup returned a view.
            return new ActivitySelectUsersBinding((ConstraintLayout) rootView, emptyState, recycler,
                    separator, toolbar);
        }
        // The failing id is resolved to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
