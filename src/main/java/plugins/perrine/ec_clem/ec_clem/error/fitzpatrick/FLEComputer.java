/*
 * Rescales an expected squared FRE into an expected squared FLE for n points.
 */
package plugins.perrine.ec_clem.ec_clem.error.fitzpatrick;

import javax.inject.Inject;

public class FLEComputer {
	
	@Inject
	public FLEComputer() {
	}
	
	/**
	 * Example: n = 2 gives the divisor 1 - 1/4 = 0.75, so 3.0 becomes 4.0.
	 */
	public double getExpectedSquareFLE(double expectedSquareFRE, int n) {
		return expectedSquareFRE / (1 - 1 / (2d * n));
	}
}
