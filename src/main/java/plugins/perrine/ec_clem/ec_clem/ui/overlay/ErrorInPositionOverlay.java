/*
 * Holds an injected FiducialSetFactory; the class exposes no methods.
 */
package plugins.perrine.ec_clem.ec_clem.ui.overlay;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSetFactory;

public class ErrorInPositionOverlay {

    private FiducialSetFactory fiducialSetFactory;

    @Inject
    public ErrorInPositionOverlay(FiducialSetFactory fiducialSetFactory) {
        this.fiducialSetFactory = fiducialSetFactory;
    }
}
