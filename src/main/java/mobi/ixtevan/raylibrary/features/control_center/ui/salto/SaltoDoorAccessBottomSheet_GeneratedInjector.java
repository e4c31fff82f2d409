/*
 * Declares the single hook that injects fields into a SaltoDoorAccessBottomSheet instance.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto;

public interface SaltoDoorAccessBottomSheet_GeneratedInjector {
  void injectSaltoDoorAccessBottomSheet(SaltoDoorAccessBottomSheet saltoDoorAccessBottomSheet);
}
