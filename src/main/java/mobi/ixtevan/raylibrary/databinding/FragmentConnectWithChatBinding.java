/*
 * Binds the connect-with-chat layout to typed fields for its root ConstraintLayout, a ViewPager2,
 * a TabLayout, a separator and a RayToolbar. The inflate overloads inflate
 * R.layout.fragment_connect_with_chat and hand the root to bind. bind looks up the four children
 * in a fixed order and throws on the first one absent. An instance therefore exists only when all
 * four children were found. Any wiring between the pager and the tabs is left to the code that
 * uses this binding.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public final class FragmentConnectWithChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 connectWithChatPager;

  @NonNull
  public final TabLayout connectWithChatTabs;

  @NonNull
  public final View seperatorView;

  @NonNull
  public final RayToolbar toolbar;

  /**
   * Private, so bind is the only caller and each field is set from a lookup that succeeded.
   */
  private FragmentConnectWithChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 connectWithChatPager, @NonNull TabLayout connectWithChatTabs,
      @NonNull View seperatorView, @NonNull RayToolbar toolbar) {
    this.rootView = rootView;
    this.connectWithChatPager = connectWithChatPager;
    this.connectWithChatTabs = connectWithChatTabs;
    this.seperatorView = seperatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectWithChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectWithChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's root instead of parent; parent, if
    // given, still supplies layout params. When attachToParent is true, parent must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_connect_with_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectWithChatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Lookup order is pager, tabs, separator, toolbar. For example, when the tabs and toolbar are
    // both absent, the exception names the tabs, because the block exits at its first failed
    // check.
    missingId: {
      id = R.id.connect_with_chat_pager;
      ViewPager2 connectWithChatPager = ViewBindings.findChildViewById(rootView, id);
      if (connectWithChatPager == null) {
        break missingId;
      }

      id = R.id.connect_with_chat_tabs;
      TabLayout connectWithChatTabs = ViewBindings.findChildViewById(rootView, id);
      if (connectWithChatTabs == null) {
        break missingId;
      }

      id = R.id.seperator_view;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RayToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentConnectWithChatBinding((ConstraintLayout) rootView, connectWithChatPager,
          connectWithChatTabs, seperatorView, toolbar);
    }
    // id holds the ID of the lookup that failed; getResourceName expands it to a
    // package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
