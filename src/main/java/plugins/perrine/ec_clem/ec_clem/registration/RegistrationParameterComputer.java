/*
 * Single-method contract that computes a RegistrationParameter from a FiducialSet.
 */
package plugins.perrine.ec_clem.ec_clem.registration;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;

public interface RegistrationParameterComputer {
    RegistrationParameter compute(FiducialSet fiducialSet);
}
