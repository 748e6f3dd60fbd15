/*
 * Centres both datasets on their barycentres and takes the rotation from the SVD of the
 * target-by-source cross-covariance. When asked, it adds an isotropic scale, then sets the
 * translation that sends the scaled, rotated source barycentre onto the target's. The result is a
 * Similarity stored with the residual covariance. The protected overload is shared with
 * SimilarityRegistrationParameterComputer, which passes true for the scale.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import Jama.Matrix;
import Jama.SingularValueDecomposition;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;

/**
 * Least-squares rotation and translation (SVD of the centred cross-covariance, with the reflection fix).
 */
public class RigidRegistrationParameterComputer implements RegistrationParameterComputer {

    protected MatrixUtil matrixUtil;

    @Inject
    public RigidRegistrationParameterComputer(MatrixUtil matrixUtil) {
        this.matrixUtil = matrixUtil;
    }

    @Override
    public RegistrationParameter compute(FiducialSet fiducialSet) {
        return compute(fiducialSet, false);
    }

    protected RegistrationParameter compute(FiducialSet fiducialSet, boolean withScale) {
        int d = fiducialSet.getDimension();
        Matrix sourceBarycentre = fiducialSet.getSourceDataset().getBarycentre().getMatrix();
        Matrix targetBarycentre = fiducialSet.getTargetDataset().getBarycentre().getMatrix();
        Matrix source = matrixUtil.centre(fiducialSet.getSourceDataset().getMatrix(), sourceBarycentre);
        Matrix target = matrixUtil.centre(fiducialSet.getTargetDataset().getMatrix(), targetBarycentre);

        SingularValueDecomposition svd = target.transpose().times(source).svd();
        Matrix reflectionFix = Matrix.identity(d, d);
        // A determinant below 0 means U Vᵀ is a reflection. Negating the last direction, the one
        // with the smallest singular value, gives the closest proper rotation.
        if (svd.getU().times(svd.getV().transpose()).det() < 0) {
            reflectionFix.set(d - 1, d - 1, -1);
        }
        Matrix R = svd.getU().times(reflectionFix).times(svd.getV().transpose());

        double scale = 1;
        if (withScale) {
            double sourceVariance = source.normF() * source.normF();
            // Example: source rows (1, 0), (-1, 0) and target (2, 0), (-2, 0) give singular values
            // 4 and 0 and a source sum of squares of 2, so the scale is 2. All-identical source
            // points keep the scale at 1.
            scale = sourceVariance == 0 ? 1 : svd.getS().times(reflectionFix).trace() / sourceVariance;
        }
        Matrix S = Matrix.identity(d, d).times(scale);
        // T = target barycentre − R S × source barycentre, so the source barycentre maps exactly
        // onto the target barycentre.
        Matrix T = targetBarycentre.minus(R.times(S).times(sourceBarycentre));
        Similarity similarity = new Similarity(R, T, S);
        Matrix residuals = fiducialSet.getTargetDataset().getMatrix()
                .minus(similarity.apply(fiducialSet.getSourceDataset()).getMatrix());
        return new RegistrationParameter(similarity, matrixUtil.getCovariance(residuals));
    }
}
