package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.storage.Formatter;

/**
 * A point per line, its coordinates separated by commas.
 */
public class DatasetToCsvFormatter implements Formatter<Dataset> {

    @Inject
    public DatasetToCsvFormatter() {
    }

    @Override
    public String format(Dataset dataset) {
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < dataset.getN(); i++) {
            for (int j = 0; j < dataset.getDimension(); j++) {
                csv.append(j > 0 ? "," : "").append(dataset.getMatrix().get(i, j));
            }
            csv.append("\n");
        }
        return csv.toString();
    }
}
