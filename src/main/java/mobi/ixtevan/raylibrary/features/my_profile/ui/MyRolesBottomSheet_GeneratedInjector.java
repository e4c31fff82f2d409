/*
 * Declares the method through which Dagger injects dependencies into a given MyRolesBottomSheet.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui;

public interface MyRolesBottomSheet_GeneratedInjector {
  void injectMyRolesBottomSheet(MyRolesBottomSheet myRolesBottomSheet);
}
