/*
 * Hands out TransformationConfigurationFactory objects, which need no dependencies. create always
 * returns the single static instance of this stateless factory, but get and newInstance each build
 * a new TransformationConfigurationFactory.
 */
package plugins.perrine.ec_clem.ec_clem.transformation.configuration;

import dagger.internal.Factory;

public final class TransformationConfigurationFactory_Factory
    implements Factory<TransformationConfigurationFactory> {
  private static final TransformationConfigurationFactory_Factory INSTANCE =
      new TransformationConfigurationFactory_Factory();

  @Override
  public TransformationConfigurationFactory get() {
    return new TransformationConfigurationFactory();
  }

  public static TransformationConfigurationFactory_Factory create() {
    return INSTANCE;
  }

  public static TransformationConfigurationFactory newInstance() {
    return new TransformationConfigurationFactory();
  }
}
