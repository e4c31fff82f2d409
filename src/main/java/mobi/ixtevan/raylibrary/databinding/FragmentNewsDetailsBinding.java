/*
 * Exposes the views of fragment_news_details and holds the NewsDetailsViewModel variable used by
 * data binding. The subclass finds the nine views in the inflated layout and passes them to the
 * constructor. The constructor stores them in final public fields, so fragment code can reach them
 * directly. Instances come from the static inflate and bind methods, all keyed to
 * R.layout.fragment_news_details. The overloads without a component argument use DataBindingUtil's
 * default component. Once created, the binding takes a view model through setViewModel and hands
 * it back through getViewModel.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentsView;
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsViewModel;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Binding for fragment_news_details: the toolbar, the news card with its image, title, author, date,
 * description and attachments, and a single bindable view model.
 */
public abstract class FragmentNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AttachmentsView attachmentsView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final MaterialCardView newsCard;

  @NonNull
  public final TextView newsDescriptionText;

  @NonNull
  public final CustomImageView newsImage;

  @NonNull
  public final TextView newsTitleText;

  @NonNull
  public final RayToolbar toolbar;

  @Bindable
  protected NewsDetailsViewModel mViewModel;

  /**
   * _localFieldCount is how many observable values the subclass can watch at once. Each view
   * argument becomes the matching final field unchanged.
   */
  protected FragmentNewsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AttachmentsView attachmentsView, TextView authorText, NestedScrollView contentScroll, TextView dateText, MaterialCardView newsCard, TextView newsDescriptionText, CustomImageView newsImage, TextView newsTitleText, RayToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentsView = attachmentsView;
    this.authorText = authorText;
    this.contentScroll = contentScroll;
    this.dateText = dateText;
    this.newsCard = newsCard;
    this.newsDescriptionText = newsDescriptionText;
    this.newsImage = newsImage;
    this.newsTitleText = newsTitleText;
    this.toolbar = toolbar;
  }

  /**
   * Null is accepted; the loader is then bound from a null value.
   */
  public abstract void setViewModel(@Nullable NewsDetailsViewModel viewModel);

  @Nullable
  public NewsDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through data binding and returns the binding made for it; with
    // attachToRoot true, the view is also added to root.
    return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is never attached, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<FragmentNewsDetailsBinding>inflateInternal(inflater, R.layout.fragment_news_details, null, false, component);
  }

  @NonNull
  public static FragmentNewsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_news_details layout, since the layout id passed here
    // selects the binding.
    return (FragmentNewsDetailsBinding)bind(component, view, R.layout.fragment_news_details);
  }
}
