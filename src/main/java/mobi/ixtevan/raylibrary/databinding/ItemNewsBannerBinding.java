/*
 * Base binding for a news banner card, with one bindable NewsItem. The abstract setMyBannerItem is
 * where a subclass turns a new item into view updates; getMyBannerItem only returns the field. The
 * inflate overloads end in ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads end in ViewDataBinding.bind. When no component is passed, DataBindingUtil's default
 * one is used.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.features.news.model.NewsItem;

/**
 * Base binding for item_news_banner. It holds the card, its image and the two bound texts, and
 * the NewsItem variable. ItemNewsBannerBindingImpl supplies setMyBannerItem.
 */
public abstract class ItemNewsBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final CustomImageView imageView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView sourceText;

  @Bindable
  protected NewsItem mMyBannerItem;

  /**
   * Receives the views found in the inflated layout and keeps them in final fields.
   * _localFieldCount is the number of observable values the subclass watches.
   */
  protected ItemNewsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView bannerCard, CustomImageView imageView, ConstraintLayout layout,
      TextView newsTitle, TextView sourceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCard = bannerCard;
    this.imageView = imageView;
    this.layout = layout;
    this.newsTitle = newsTitle;
    this.sourceText = sourceText;
  }

  /**
   * Abstract: null is accepted, and its effect on the views depends on the subclass.
   */
  public abstract void setMyBannerItem(@Nullable NewsItem myBannerItem);

  @Nullable
  public NewsItem getMyBannerItem() {
    return mMyBannerItem;
  }

  @NonNull
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the new root to root only when attachToRoot is true; otherwise root only provides
    // layout params.
    return ViewDataBinding.<ItemNewsBannerBinding>inflateInternal(inflater, R.layout.item_news_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must place the returned root in a container.
    return ViewDataBinding.<ItemNewsBannerBinding>inflateInternal(inflater, R.layout.item_news_banner, null, false, component);
  }

  @NonNull
  public static ItemNewsBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for view; the cast fails if view came from another
    // layout.
    return (ItemNewsBannerBinding)bind(component, view, R.layout.item_news_banner);
  }
}
