/*
 * Declares only an injectable no-argument constructor and no other members.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import javax.inject.Inject;

public class CsvToMatrixFileReader {

    @Inject
    public CsvToMatrixFileReader() {
    }
}
