/*
 * Keeps the PointFactory passed to its constructor; it declares no other member and reads nothing
 * itself.
 */
package plugins.perrine.ec_clem.ec_clem.storage.dataset;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;

public class CsvToDatasetFileReader {

    private PointFactory pointFactory;

    @Inject
    public CsvToDatasetFileReader(PointFactory pointFactory) {
        this.pointFactory = pointFactory;
    }
}
