/*
 * Builds ComputeErrorMapButton objects for Dagger. On each get call it takes a
 * TargetRegistrationErrorMapFactory and a ProgressBarManager from its providers and passes them to
 * the button's constructor. The providers are fixed when the factory is constructed, so whether
 * buttons share those dependencies depends only on what the providers return.
 */
package plugins.perrine.ec_clem.ec_clem.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.error.fitzpatrick.TargetRegistrationErrorMapFactory;

public final class ComputeErrorMapButton_Factory implements Factory<ComputeErrorMapButton> {
  private final Provider<TargetRegistrationErrorMapFactory> targetRegistrationErrorMapFactoryProvider;

  private final Provider<ProgressBarManager> progressBarManagerProvider;

  public ComputeErrorMapButton_Factory(
      Provider<TargetRegistrationErrorMapFactory> targetRegistrationErrorMapFactoryProvider,
      Provider<ProgressBarManager> progressBarManagerProvider) {
    this.targetRegistrationErrorMapFactoryProvider = targetRegistrationErrorMapFactoryProvider;
    this.progressBarManagerProvider = progressBarManagerProvider;
  }

  @Override
  public ComputeErrorMapButton get() {
    // Both providers are asked again on every call, in the constructor's argument order.
    return newInstance(targetRegistrationErrorMapFactoryProvider.get(), progressBarManagerProvider.get());
  }

  public static ComputeErrorMapButton_Factory create(
      Provider<TargetRegistrationErrorMapFactory> targetRegistrationErrorMapFactoryProvider,
      Provider<ProgressBarManager> progressBarManagerProvider) {
    return new ComputeErrorMapButton_Factory(targetRegistrationErrorMapFactoryProvider, progressBarManagerProvider);
  }

  public static ComputeErrorMapButton newInstance(
      TargetRegistrationErrorMapFactory targetRegistrationErrorMapFactory,
      ProgressBarManager progressBarManager) {
    // Lets callers that already hold both dependencies skip the providers entirely.
    return new ComputeErrorMapButton(targetRegistrationErrorMapFactory, progressBarManager);
  }
}
