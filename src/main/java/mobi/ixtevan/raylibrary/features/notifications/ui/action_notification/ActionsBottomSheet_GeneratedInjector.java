package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification;

/**
 * Hilt entry point through which the component injects the fields of ActionsBottomSheet.
 */
public interface ActionsBottomSheet_GeneratedInjector {
  /**
   * The component implements this; Hilt_ActionsBottomSheet casts the component to it to inject.
   */
  void injectActionsBottomSheet(ActionsBottomSheet actionsBottomSheet);
}
