/*
 * Declares the method a Hilt component implements to inject dependencies into a
 * FormStatusUpdateBottomSheet.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.status_update;

public interface FormStatusUpdateBottomSheet_GeneratedInjector {
  void injectFormStatusUpdateBottomSheet(FormStatusUpdateBottomSheet formStatusUpdateBottomSheet);
}
