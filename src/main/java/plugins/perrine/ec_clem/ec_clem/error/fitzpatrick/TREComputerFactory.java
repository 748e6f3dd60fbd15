package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import Jama.Matrix;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.DatasetFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchemaFactory;
import plugins.perrine.ec_clem.ec_clem.workspace.Workspace;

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

    public TREComputer getFrom(Workspace workspace) {
        return getFrom(transformationSchemaFactory.getFrom(workspace));
    }

    /**
     * The TRE predicted in target space: principal axes of the target fiducials, FLE from the FRE of the
     * schema's registration.
     */
    public TREComputer getFrom(TransformationSchema transformationSchema) {
        FiducialSet fiducialSet = transformationSchema.getFiducialSet();
        Dataset target = fiducialSet.getTargetDataset();
        int n = target.getN();
        Dataset transformedSource = datasetFactory.getFrom(fiducialSet.getSourceDataset(), transformationSchema);
        double squareFRE = freComputer.getSquareFRE(new FiducialSet(transformedSource, target));
        double expectedSquareFLE = fleComputer.getExpectedSquareFLE(squareFRE, n);

        Matrix eigenVectors = inertiaMatrixComputer.getInertiaMatrix(target).eig().getV();
        Matrix centred = inertiaMatrixComputer.getCentred(target);
        Matrix projections = centred.times(eigenVectors);
        double[] f = new double[target.getDimension()];
        for (int k = 0; k < f.length; k++) {
            double sum = 0;
            for (int i = 0; i < n; i++) {
                Matrix row = centred.getMatrix(i, i, 0, f.length - 1);
                sum += row.normF() * row.normF() - projections.get(i, k) * projections.get(i, k);
            }
            f[k] = Math.sqrt(sum / n);
        }
        return new TREComputer(n, f, eigenVectors, target.getBarycentre().getMatrix(), expectedSquareFLE);
    }
}
