/*
 * Assembles GuiCLEMButtons from six controls: update transformation, clear landmarks, undo, show
 * points, the point type selector and merge. Each control comes from its own provider. The factory
 * keeps only providers, so every get call asks each of them once and forwards the six results to
 * newInstance, which passes them to the GuiCLEMButtons constructor in a fixed order. The factories
 * for several of these controls in this package take ProgressBarManager or RoiListenerManager
 * providers of their own, so one get call may also resolve those objects.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuiCLEMButtons_Factory implements Factory<GuiCLEMButtons> {
  private final Provider<UpdateTransformationButton> updateTransformationButtonProvider;

  private final Provider<ClearLandmarksButton> clearLandmarksButtonProvider;

  private final Provider<UndoButton> undoButtonProvider;

  private final Provider<ShowPointsButton> showPointsButtonProvider;

  private final Provider<SelectPointTypeBox> selectPointTypeBoxProvider;

  private final Provider<MergeButton> mergeButtonProvider;

  public GuiCLEMButtons_Factory(Provider<UpdateTransformationButton> updateTransformationButtonProvider,
      Provider<ClearLandmarksButton> clearLandmarksButtonProvider,
      Provider<UndoButton> undoButtonProvider, Provider<ShowPointsButton> showPointsButtonProvider,
      Provider<SelectPointTypeBox> selectPointTypeBoxProvider,
      Provider<MergeButton> mergeButtonProvider) {
    this.updateTransformationButtonProvider = updateTransformationButtonProvider;
    this.clearLandmarksButtonProvider = clearLandmarksButtonProvider;
    this.undoButtonProvider = undoButtonProvider;
    this.showPointsButtonProvider = showPointsButtonProvider;
    this.selectPointTypeBoxProvider = selectPointTypeBoxProvider;
    this.mergeButtonProvider = mergeButtonProvider;
  }

  @Override
  public GuiCLEMButtons get() {
    // Providers are called in constructor order, left to right. A failure in any of them aborts
    // the call before a GuiCLEMButtons object exists.
    return newInstance(updateTransformationButtonProvider.get(), clearLandmarksButtonProvider.get(), undoButtonProvider.get(), showPointsButtonProvider.get(), selectPointTypeBoxProvider.get(), mergeButtonProvider.get());
  }

  public static GuiCLEMButtons_Factory create(
      Provider<UpdateTransformationButton> updateTransformationButtonProvider,
      Provider<ClearLandmarksButton> clearLandmarksButtonProvider,
      Provider<UndoButton> undoButtonProvider, Provider<ShowPointsButton> showPointsButtonProvider,
      Provider<SelectPointTypeBox> selectPointTypeBoxProvider,
      Provider<MergeButton> mergeButtonProvider) {
    // Each call returns a new factory; unlike the no-argument factories in this package, create
    // does not reuse an instance.
    return new GuiCLEMButtons_Factory(updateTransformationButtonProvider, clearLandmarksButtonProvider, undoButtonProvider, showPointsButtonProvider, selectPointTypeBoxProvider, mergeButtonProvider);
  }

  public static GuiCLEMButtons newInstance(
      UpdateTransformationButton updateTransformationButton,
      ClearLandmarksButton clearLandmarksButton, UndoButton undoButton,
      ShowPointsButton showPointsButton, SelectPointTypeBox selectPointTypeBox,
      MergeButton mergeButton) {
    return new GuiCLEMButtons(updateTransformationButton, clearLandmarksButton, undoButton, showPointsButton, selectPointTypeBox, mergeButton);
  }
}
