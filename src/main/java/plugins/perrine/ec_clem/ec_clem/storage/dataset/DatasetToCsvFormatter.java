/*
 * Formats a dataset by handing its point matrix to a MatrixToCsvFormatter, so each point becomes a
 * line and each coordinate a column.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.storage.Formatter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation.csv.MatrixToCsvFormatter;

/**
 * A point per line, its coordinates separated by commas.
 */
public class DatasetToCsvFormatter implements Formatter<Dataset> {

    @Inject
    public DatasetToCsvFormatter() {
    }

    @Override
    public String format(Dataset dataset) {
        // A new formatter is built on every call instead of being injected.
        return new MatrixToCsvFormatter().format(dataset.getMatrix());
    }
}
