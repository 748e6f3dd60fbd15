/*
 * Has only an injectable empty constructor and no other members.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import javax.inject.Inject;

public class VtkImageGridSourceFactory {

    @Inject
    public VtkImageGridSourceFactory() {
    }
}
