/*
 * Contract for mapping either a single point or a whole dataset through one transformation.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;

public interface Transformation {
	public Point apply(Point point);
	public Dataset apply(Dataset dataset);
}
