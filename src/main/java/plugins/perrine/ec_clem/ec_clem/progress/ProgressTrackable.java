/*
 * Contract for work that exposes a ProgressReport and accepts a ProgressManager as a visitor.
 */
package plugins.perrine.ec_clem.ec_clem.progress;

public interface ProgressTrackable {

  ProgressReport getProgress();

  void visit(final ProgressManager progressManager);
}
