/*
 * Converts each row of a dataset matrix into one VTK point, in row order. Datasets of dimension 2
 * get z = 0.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import vtk.vtkPoints;

public class VtkPointsFactory {

    @Inject
    public VtkPointsFactory() {
    }

    public vtkPoints getFrom(Dataset dataset) {
        vtkPoints points = new vtkPoints();
        for (int i = 0; i < dataset.getN(); i++) {
            // Columns 0, 1 and 2 become x, y and z: a 2D row (3, 4) gives (3, 4, 0).
            points.InsertNextPoint(
                    dataset.getMatrix().get(i, 0),
                    dataset.getMatrix().get(i, 1),
                    dataset.getDimension() > 2 ? dataset.getMatrix().get(i, 2) : 0
            );
        }
        return points;
    }
}
