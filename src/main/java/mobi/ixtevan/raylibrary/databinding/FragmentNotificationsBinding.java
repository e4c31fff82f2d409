/*
 * Finds and holds the views of fragment_notifications under a LinearLayout root: a toolbar, a
 * pull-to-refresh container and a list view with a loader. inflate builds the view tree and passes
 * it to bind. bind checks the three children in turn and builds the holder only when every one is
 * found. The first missing id is reported in a NullPointerException with its resource name.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * @noinspection ALL
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * Binding for fragment_notifications: the notifications list under a pull-to-refresh.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RayToolbar toolbar;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerWithLoaderView recycler;

    private FragmentNotificationsBinding(@NonNull LinearLayout rootView, @NonNull RayToolbar toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerWithLoaderView recycler) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false and then added by hand when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // The checks run toolbar, then swipe_refresh_layout, then recycler. id is set before each
        // lookup, so a break leaves the first missing one in it.
        missingId: {
            id = R.id.toolbar;
            RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerWithLoaderView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            return new FragmentNotificationsBinding((LinearLayout) rootView, toolbar, swipeRefreshLayout, recycler);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
