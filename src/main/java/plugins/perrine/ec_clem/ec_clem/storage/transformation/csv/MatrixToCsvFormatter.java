/*
 * Turns a Jama matrix into CSV text, writing each value in Java's double-to-string form.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.csv;

import javax.inject.Inject;

import Jama.Matrix;

import plugins.perrine.ec_clem.ec_clem.storage.Formatter;

/**
 * A row per line, values separated by commas.
 */
public class MatrixToCsvFormatter implements Formatter<Matrix> {

    @Inject
    public MatrixToCsvFormatter() {
    }

    @Override
    public String format(Matrix matrix) {
        StringBuilder csv = new StringBuilder();
        for (int i = 0; i < matrix.getRowDimension(); i++) {
            for (int j = 0; j < matrix.getColumnDimension(); j++) {
                // Commas go before every value but the first, so the row 1, 2.5 gives "1.0,2.5"
                // and a newline; a matrix with no rows gives an empty string.
                csv.append(j > 0 ? "," : "").append(matrix.get(i, j));
            }
            csv.append("\n");
        }
        return csv.toString();
    }
}
