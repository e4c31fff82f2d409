/*
 * Gives typed access to the views of fragment_entity so callers avoid repeated id lookups. Both
 * inflate overloads end in bind, which resolves the children by id in a fixed order and wraps the
 * two included sub-layouts in their own bindings. The object is built only when every lookup
 * succeeds. The root is cast to FrameLayout and returned by getRoot.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import mobi.ixtevan.raylibrary.R;

/**
 * View binding for fragment_entity.xml. Every listed view is required; a missing one makes bind throw
 * with the id of the first view not found.
 */
public final class FragmentEntityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose FrameLayout return type narrows the
   * ViewBinding contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final UpperTabBinding layoutUpperTab;

  @NonNull
  public final FrameLayout banners;

  @NonNull
  public final NewsListHeaderBinding newsListHeader;

  @NonNull
  public final RecyclerView profilesRecycler;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView tvMessage;

  private FragmentEntityBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content, @NonNull UpperTabBinding layoutUpperTab, @NonNull FrameLayout banners, @NonNull NewsListHeaderBinding newsListHeader, @NonNull RecyclerView profilesRecycler, @NonNull ProgressBar loader, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.content = content;
    this.layoutUpperTab = layoutUpperTab;
    this.banners = banners;
    this.newsListHeader = newsListHeader;
    this.profilesRecycler = profilesRecycler;
    this.loader = loader;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with false, so the root gets no LayoutParams from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent's LayoutParams apply to
    // the root without adding it. The add happens just below, so the view is never added twice.
    View root = inflater.inflate(R.layout.fragment_entity, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that failed.
    // For example, if banners is absent, content and layout_upper_tab pass, and the message names
    // banners.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout_upper_tab;
      View layoutUpperTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpperTab == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and wrapped by UpperTabBinding.bind,
      // so that sub-layout's views are reached through layoutUpperTab.
      UpperTabBinding binding_layoutUpperTab = UpperTabBinding.bind(layoutUpperTab);

      id = R.id.banners;
      FrameLayout banners = ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.news_list_header;
      View newsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (newsListHeader == null) {
        break missingId;
      }
      NewsListHeaderBinding binding_newsListHeader = NewsListHeaderBinding.bind(newsListHeader);

      id = R.id.profiles_recycler;
      RecyclerView profilesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (profilesRecycler == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // view passed in is not a FrameLayout.
      return new FragmentEntityBinding((FrameLayout) rootView, content, binding_layoutUpperTab, banners, binding_newsListHeader, profilesRecycler, loader, tvMessage);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
