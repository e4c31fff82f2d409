/*
 * Abstract data binding for item_form. It keeps the form image and title views and the Form bound
 * as the item variable. Its static inflate and bind methods delegate to the data binding library
 * with R.layout.item_form, using the default component unless one is given.
 */
package mobi.ixtevan.raylibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.forms.model.Form;

/**
 * Data-binding base for item_form, one form of a category's forms list.
 */
public abstract class ItemFormBinding extends ViewDataBinding {
  /**
   * Public and final, set once by the constructor from the views its subclass maps.
   */
  public final ShapeableImageView formImage;
  public final TextView formTitleText;

  /**
   * The bound Form, read here only through getItem and left to the subclass's setItem to write.
   */
  @Bindable
  protected Form mItem;

  protected ItemFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView formImage, TextView formTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formImage = formImage;
    this.formTitleText = formTitleText;
  }

  /**
   * Left to a subclass; getItem returns whatever that subclass stores in mItem.
   */
  public abstract void setItem(Form item);

  public Form getItem() {
    return mItem;
  }

  public static ItemFormBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the library's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFormBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ItemFormBinding>inflateInternal(inflater, R.layout.item_form, root, attachToRoot, component);
  }

  public static ItemFormBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFormBinding bind(View view, Object component) {
    // Casts the result, so view must be the root of an item_form layout.
    return (ItemFormBinding)bind(component, view, R.layout.item_form);
  }
}
