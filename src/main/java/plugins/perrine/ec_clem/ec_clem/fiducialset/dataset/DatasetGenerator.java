/*
 * Injectable class with no fields and no methods beyond its empty constructor.
 */
package plugins.perrine.ec_clem.ec_clem.fiducialset.dataset;

import javax.inject.Inject;

public class DatasetGenerator {

    @Inject
    public DatasetGenerator() {
    }
}
