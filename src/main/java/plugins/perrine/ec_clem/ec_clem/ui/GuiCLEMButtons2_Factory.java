/*
 * Assembles GuiCLEMButtons2 from four UI pieces, each taken from its own provider: the error map
 * button, the target point monitor button, and the predicted and measured error overlay
 * checkboxes. get resolves all four providers and hands the results to newInstance, which calls
 * the constructor in the same argument order. create and newInstance are static entry points that
 * let wiring code build either the factory or a finished object.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuiCLEMButtons2_Factory implements Factory<GuiCLEMButtons2> {
  /**
   * Providers are held rather than instances, so each get call obtains the objects anew from the
   * dependency graph.
   */
  private final Provider<ComputeErrorMapButton> computeErrorMapButtonProvider;

  private final Provider<MonitorTargetPointButton> monitorTargetPointButtonProvider;

  private final Provider<ShowPredictedErrorOverlaysCheckbox> showPredictedErrorOverlaysCheckboxProvider;

  private final Provider<ShowMeasuredErrorOverlaysCheckbox> showMeasuredErrorOverlaysCheckboxProvider;

  public GuiCLEMButtons2_Factory(Provider<ComputeErrorMapButton> computeErrorMapButtonProvider,
      Provider<MonitorTargetPointButton> monitorTargetPointButtonProvider,
      Provider<ShowPredictedErrorOverlaysCheckbox> showPredictedErrorOverlaysCheckboxProvider,
      Provider<ShowMeasuredErrorOverlaysCheckbox> showMeasuredErrorOverlaysCheckboxProvider) {
    this.computeErrorMapButtonProvider = computeErrorMapButtonProvider;
    this.monitorTargetPointButtonProvider = monitorTargetPointButtonProvider;
    this.showPredictedErrorOverlaysCheckboxProvider = showPredictedErrorOverlaysCheckboxProvider;
    this.showMeasuredErrorOverlaysCheckboxProvider = showMeasuredErrorOverlaysCheckboxProvider;
  }

  @Override
  public GuiCLEMButtons2 get() {
    // Providers are invoked left to right, so the error map button and its dependencies are
    // resolved before the checkboxes.
    return newInstance(computeErrorMapButtonProvider.get(), monitorTargetPointButtonProvider.get(), showPredictedErrorOverlaysCheckboxProvider.get(), showMeasuredErrorOverlaysCheckboxProvider.get());
  }

  public static GuiCLEMButtons2_Factory create(
      Provider<ComputeErrorMapButton> computeErrorMapButtonProvider,
      Provider<MonitorTargetPointButton> monitorTargetPointButtonProvider,
      Provider<ShowPredictedErrorOverlaysCheckbox> showPredictedErrorOverlaysCheckboxProvider,
      Provider<ShowMeasuredErrorOverlaysCheckbox> showMeasuredErrorOverlaysCheckboxProvider) {
    return new GuiCLEMButtons2_Factory(computeErrorMapButtonProvider, monitorTargetPointButtonProvider, showPredictedErrorOverlaysCheckboxProvider, showMeasuredErrorOverlaysCheckboxProvider);
  }

  public static GuiCLEMButtons2 newInstance(ComputeErrorMapButton computeErrorMapButton,
      MonitorTargetPointButton monitorTargetPointButton,
      ShowPredictedErrorOverlaysCheckbox showPredictedErrorOverlaysCheckbox,
      ShowMeasuredErrorOverlaysCheckbox showMeasuredErrorOverlaysCheckbox) {
    // Parameter order mirrors the GuiCLEMButtons2 constructor exactly.
    return new GuiCLEMButtons2(computeErrorMapButton, monitorTargetPointButton, showPredictedErrorOverlaysCheckbox, showMeasuredErrorOverlaysCheckbox);
  }
}
