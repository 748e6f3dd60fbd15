/*
 * Observer base class; subscribe passes this manager to the trackable's visit method, which leaves
 * the trackable to decide how the manager is attached.
 */
package plugins.perrine.ec_clem.ec_clem.progress;

import java.util.Observer;

public abstract class ProgressManager implements Observer {

  public abstract void add(ProgressTrackable progressTrackable);

  public void subscribe(ProgressTrackable progressTrackable) {
    progressTrackable.visit(this);
  }
}
