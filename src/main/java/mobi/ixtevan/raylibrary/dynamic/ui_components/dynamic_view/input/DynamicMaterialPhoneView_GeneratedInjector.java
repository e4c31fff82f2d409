/*
 * Declares the one method a component implements to inject a DynamicMaterialPhoneView.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input;

public interface DynamicMaterialPhoneView_GeneratedInjector {
  void injectDynamicMaterialPhoneView(DynamicMaterialPhoneView dynamicMaterialPhoneView);
}
