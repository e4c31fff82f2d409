/*
 * Binds a NewsItem to a banner card, writing the item's title and its banner's url into two text
 * views. setMyBannerItem stores the item, raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock,
 * then reads the item and writes both texts when either bit is set. The flag word is the state
 * these calls share, and it starts as all ones.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mobi.ixtevan.raylibrary.BR;
import mobi.ixtevan.raylibrary.R;

public class ItemNewsBannerBindingImpl extends ItemNewsBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 4 hold the inner layout and the image view; slots 0 to 2 are the card and the
    // two text views whose tags the constructor clears.
    sViewsWithIds.put(R.id.layout, 3);
    sViewsWithIds.put(R.id.image_view, 4);
  }

  public ItemNewsBannerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemNewsBannerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (mobi.ixtevan.raylibrary.customviews.CustomImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.bannerCard.setTag(null);
    this.newsTitle.setTag(null);
    this.sourceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.myBannerItem == variableId) {
      setMyBannerItem((mobi.ixtevan.raylibrary.features.news.model.NewsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMyBannerItem(@Nullable mobi.ixtevan.raylibrary.features.news.model.NewsItem MyBannerItem) {
    this.mMyBannerItem = MyBannerItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.myBannerItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under the lock, so a setter that runs during the view
      // updates raises a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.news.model.NewsItem myBannerItem = mMyBannerItem;
    java.lang.String titleValue = null;
    java.lang.String urlValue = null;
    // Mask 0x3 matches either bit. After only setMyBannerItem the flags are 0x1, and 0x1 & 0x3 is
    // 1, so both texts are rewritten; with flags 0 nothing is written.
    if ((dirtyFlags & 0x3L) != 0) {
      mobi.ixtevan.raylibrary.features.news.model.NewsItemBanners banners = null;

      if (myBannerItem != null) {
        banners = myBannerItem.getBanner();
        titleValue = myBannerItem.getTitle();
      }
      // A null item leaves both values null; an item without a banner still yields its title, with
      // the url left null.
      if (banners != null) {
        urlValue = banners.getUrl();
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsTitle, titleValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, urlValue);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
