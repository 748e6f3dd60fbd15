/*
 * Maps points through a VTK thin-plate spline built from paired source and target landmarks.
 * setSourceAndTargetDataset must run before either apply, because it creates the spline and
 * splineTransform stays null until then. The point apply feeds VTK three coordinates and keeps
 * only as many as the input point has. The dataset apply maps each point in order into a new
 * dataset with the same dimension and point type.
 */
package plugins.perrine.ec_clem.ec_clem.transformation;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.PointFactory;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory;
import vtk.vtkThinPlateSplineTransform;

/**
 * Thin-plate spline through VTK: basis R in 3D, R2LogR in 2D.
 */
public class SplineTransformation implements Transformation {

    private VtkPointsFactory vtkPointsFactory;
    private DatasetFactory datasetFactory;
    private PointFactory pointFactory;
    private vtkThinPlateSplineTransform splineTransform;
    private Dataset sourceDataset;
    private Dataset targetDataset;

    @Inject
    public SplineTransformation(VtkPointsFactory vtkPointsFactory, DatasetFactory datasetFactory, PointFactory pointFactory) {
        this.vtkPointsFactory = vtkPointsFactory;
        this.datasetFactory = datasetFactory;
        this.pointFactory = pointFactory;
    }

    public void setSourceAndTargetDataset(Dataset sourceDataset, Dataset targetDataset) {
        this.sourceDataset = sourceDataset;
        this.targetDataset = targetDataset;
        // A fresh transform is built on every call, so landmarks from an earlier call are never
        // carried into the new spline.
        splineTransform = new vtkThinPlateSplineTransform();
        splineTransform.SetSourceLandmarks(vtkPointsFactory.getFrom(sourceDataset));
        splineTransform.SetTargetLandmarks(vtkPointsFactory.getFrom(targetDataset));
        // The basis is chosen from the source dimension alone. Dimension 2 gets R2LogR, and any
        // other value gets R.
        if (sourceDataset.getDimension() == 2) {
            splineTransform.SetBasisToR2LogR();
        } else {
            splineTransform.SetBasisToR();
        }
        // Computes the spline from the landmarks now, before any point is transformed.
        splineTransform.Update();
    }

    @Override
    public Point apply(Point point) {
        // VTK always takes x, y and z, so a 2D point (x, y) is sent as (x, y, 0). Only the first
        // two of the three returned values are copied back. A point needs at least two
        // coordinates, since get(1) is always read.
        double[] transformed = splineTransform.TransformPoint(
                point.get(0), point.get(1), point.getDimension() > 2 ? point.get(2) : 0);
        double[] coordinates = new double[point.getDimension()];
        System.arraycopy(transformed, 0, coordinates, 0, coordinates.length);
        return new Point(coordinates);
    }

    @Override
    public Dataset apply(Dataset dataset) {
        // The input dataset is left unchanged. Point i of the input becomes point i of the result.
        Dataset transformed = new Dataset(dataset.getDimension(), dataset.getPointType());
        for (int i = 0; i < dataset.getN(); i++) {
            transformed.addPoint(apply(dataset.getPoint(i)));
        }
        return transformed;
    }

    public Dataset getSourceDataset() {
        return sourceDataset;
    }

    public Dataset getTargetDataset() {
        return targetDataset;
    }

    public vtkThinPlateSplineTransform getSplineTransform() {
        return splineTransform;
    }
}
