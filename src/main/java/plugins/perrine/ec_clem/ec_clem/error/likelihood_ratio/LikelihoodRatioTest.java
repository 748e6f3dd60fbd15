/*
 * Injectable class with no fields and no methods beyond its empty constructor.
 */
package plugins.perrine.ec_clem.ec_clem.error.likelihood_ratio;

import javax.inject.Inject;

public class LikelihoodRatioTest {

    @Inject
    public LikelihoodRatioTest() {
    }
}
