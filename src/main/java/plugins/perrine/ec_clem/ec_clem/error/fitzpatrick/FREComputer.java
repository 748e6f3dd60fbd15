package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;

public class FREComputer {

    @Inject
    public FREComputer() {
    }

    /**
     * Mean square fiducial registration error (1/n) sum_i |t_i - T(s_i)|^2 of a fiducial set whose
     * source dataset already holds the transformed source points T(s_i).
     */
    public double getSquareFRE(FiducialSet transformedFiducialSet) {
        double sum = 0;
        for (int i = 0; i < transformedFiducialSet.getN(); i++) {
            sum += transformedFiducialSet.getTargetDataset().getPoint(i)
                    .minus(transformedFiducialSet.getSourceDataset().getPoint(i)).getSquareNorm();
        }
        return sum / transformedFiducialSet.getN();
    }
}
