/*
 * Builds a TREComputer for a transformation schema in one pass. DatasetFactory first carries the
 * source fiducials into target space. FREComputer then gives the squared FRE against the target
 * fiducials, and FLEComputer turns that and the pair count into an expected squared FLE.
 * InertiaMatrixComputer gives the target fiducials' inertia matrix, whose eigendecomposition
 * yields the principal axes and each axis' RMS fiducial distance. These go to the TREComputer
 * together with the target barycentre and the FLE.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import Jama.EigenvalueDecomposition;
import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;

public class TREComputerFactory {

    private InertiaMatrixComputer inertiaMatrixComputer;
    private FREComputer freComputer;
    private FLEComputer fleComputer;
    private TransformationSchemaFactory transformationSchemaFactory;
    private DatasetFactory datasetFactory;

    @Inject
    public TREComputerFactory(InertiaMatrixComputer inertiaMatrixComputer, FREComputer freComputer, FLEComputer fleComputer, TransformationSchemaFactory transformationSchemaFactory, DatasetFactory datasetFactory) {
        this.inertiaMatrixComputer = inertiaMatrixComputer;
        this.freComputer = freComputer;
        this.fleComputer = fleComputer;
        this.transformationSchemaFactory = transformationSchemaFactory;
        this.datasetFactory = datasetFactory;
    }

    /**
     * The TRE predicted in target space: principal axes of the target fiducials, FLE from the FRE of the
     * schema's registration.
     */
    public TREComputer getFrom(TransformationSchema transformationSchema) {
        FiducialSet fiducialSet = transformationSchema.getFiducialSet();
        Dataset target = fiducialSet.getTargetDataset();
        int n = target.getN();
        // The source is transformed before the FRE is measured, so that the residuals compare
        // points in the same space as the target fiducials.
        Dataset transformedSource = datasetFactory.getFrom(fiducialSet.getSourceDataset(), transformationSchema);
        double squareFRE = freComputer.getSquareFRE(new FiducialSet(transformedSource, target));
        double expectedSquareFLE = fleComputer.getExpectedSquareFLE(squareFRE, n);

        // sum_i of the square distance of fiducial i from axis k: trace of the inertia matrix minus eigenvalue k
        Matrix inertiaMatrix = inertiaMatrixComputer.getInertiaMatrix(target);
        EigenvalueDecomposition eigenvalueDecomposition = inertiaMatrix.eig();
        double[] eigenValues = eigenvalueDecomposition.getRealEigenvalues();
        double[] f = new double[eigenValues.length];
        for (int k = 0; k < f.length; k++) {
            // For example, with trace 10, eigenvalue 4 and n = 3 this gives sqrt(6 / 3) ≈ 1.41;
            // f[k] pairs with eigenvalue k and with column k of V.
            f[k] = Math.sqrt((inertiaMatrix.trace() - eigenValues[k]) / n);
        }
        return new TREComputer(n, f, eigenvalueDecomposition.getV(), target.getBarycentre().getMatrix(), expectedSquareFLE);
    }
}
