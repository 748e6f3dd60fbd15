/*
 * Links each tracked job's progress report to an Icy progress frame. add opens a frame and starts
 * observing the report. update copies the total and completed counts into the frame. Once the
 * report is complete, update removes the report from the map, stops observing it and closes the
 * frame.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import javax.inject.Inject;

import icy.gui.frame.progress.ProgressFrame;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressReport;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;

/**
 * Shows a progress bar for each tracked job, moved as the job reports and closed when it completes.
 */
public class ProgressBarManager extends ProgressManager {

    /**
     * Reached from add on the caller's thread and from update on whatever thread reports progress,
     * so every access is synchronized on the map.
     */
    private final Map<ProgressReport, ProgressFrame> frames = new HashMap<>();

    @Inject
    public ProgressBarManager() {
    }

    @Override
    public void add(ProgressTrackable progressTrackable) {
        ProgressReport progressReport = progressTrackable.getProgress();
        // The frame is stored before the observer is attached, so the first notification already
        // finds it.
        synchronized (frames) {
            frames.put(progressReport, new ProgressFrame("Please wait..."));
        }
        progressReport.addObserver(this);
    }

    @Override
    public void update(Observable observable, Object argument) {
        ProgressReport progressReport = (ProgressReport) observable;
        ProgressFrame progressFrame;
        synchronized (frames) {
            // On completion the entry is removed inside the lock, so only one notification
            // receives the frame and closes it. A later or repeated notification gets null and
            // returns at once.
            progressFrame = progressReport.isCompleted() ? frames.remove(progressReport) : frames.get(progressReport);
        }
        if (progressFrame == null) {
            return;
        }
        progressFrame.setLength(progressReport.getTotal());
        progressFrame.setPosition(progressReport.getCompleted());
        if (progressReport.isCompleted()) {
            progressReport.deleteObserver(this);
            progressFrame.close();
        }
    }
}
