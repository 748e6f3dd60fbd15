/*
 * Observable count of completed steps out of a total; it reports done once completed reaches or
 * passes the total, so 3 of 3 and 0 of 0 both count as done.
 */
package plugins.perrine.ec_clem.ec_clem.progress;

import java.util.Observable;

public abstract class ProgressReport extends Observable {

  public abstract int getCompleted();

  public abstract int getTotal();

  public boolean isCompleted() {
    return getCompleted() >= getTotal();
  }
}
