/*
 * Binds a NewsItem to a list row, writing its title, author name and formatted date into three
 * text views inside a LinearLayout root. Two dirty bits drive the work: setMyNewItem raises 0x1
 * and requests a rebind, and invalidateAll sets the word to 0x2. executeBindings snapshots and
 * clears the word under the lock before it updates the views. All three texts are read and written
 * together, so any change to the item refreshes every field.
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

public class ItemNewsBindingImpl extends ItemNewsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the inner layout, the image card and the image get id slots 4 to 6; slots 0 to 3 are
    // the root and the three text views whose tags are cleared below.
    sViewsWithIds.put(R.id.content_layout, 4);
    sViewsWithIds.put(R.id.news_image_card, 5);
    sViewsWithIds.put(R.id.news_image, 6);
  }

  public ItemNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (mobi.ixtevan.raylibrary.customviews.CustomImageView) bindings[6]
        , (com.google.android.material.card.MaterialCardView) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.authorText.setTag(null);
    this.dateText.setTag(null);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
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
    if (BR.myNewItem == variableId) {
      setMyNewItem((mobi.ixtevan.raylibrary.features.news.model.NewsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMyNewItem(@Nullable mobi.ixtevan.raylibrary.features.news.model.NewsItem MyNewItem) {
    this.mMyNewItem = MyNewItem;
    synchronized(this) {
      // OR-ing keeps a pending invalidate bit: flags of 0x2 become 0x3, which the 0x3 mask still
      // catches.
      mDirtyFlags |= 0x1L;
    }
    // Listeners hear of the change before the rebind is requested; the views themselves update
    // only when executeBindings runs.
    notifyPropertyChanged(BR.myNewItem);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot is taken and cleared as one step, so a setter that races with the view
      // updates still leaves a bit set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    mobi.ixtevan.raylibrary.features.news.model.NewsItem myNewItem = mMyNewItem;
    java.lang.String date = null;
    java.lang.String authorName = null;
    java.lang.String title = null;

    // For example, after invalidateAll the flags are 0x2 and 0x2 & 0x3 is 2, so all three values
    // are read; with a null item they stay null.
    if ((dirtyFlags & 0x3L) != 0) {
        // read myNewItem != null
        if (myNewItem != null) {
            // read myNewItem.formattedDate
            date = myNewItem.getFormattedDate();
            // read myNewItem.authorName
            authorName = myNewItem.getAuthorName();
            // read myNewItem.title
            title = myNewItem.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, authorName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
