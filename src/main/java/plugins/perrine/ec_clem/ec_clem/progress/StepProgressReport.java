package plugins.perrine.ec_clem.ec_clem.progress;

/**
 * A job's progress as a number of completed steps out of a fixed total; observers are told of each change.
 */
public class StepProgressReport extends ProgressReport {

    private int completed;
    private int total;

    public StepProgressReport(int total) {
        this.total = total;
    }

    public void incrementCompleted() {
        setCompleted(completed + 1);
    }

    public void setCompleted(int completed) {
        this.completed = completed;
        setChanged();
        notifyObservers();
    }

    @Override
    public int getCompleted() {
        return completed;
    }

    @Override
    public int getTotal() {
        return total;
    }
}
