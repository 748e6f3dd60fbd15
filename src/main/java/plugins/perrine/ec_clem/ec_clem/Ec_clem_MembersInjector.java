/*
 * Fills an Ec_clem instance through three setters, either with injectMembers() using stored
 * providers or with the public static inject methods that take ready-made objects. injectMembers()
 * calls get() on each provider at injection time, so what each setter receives depends on those
 * providers. It calls the setters in the order configuration factory, main button panel,
 * rigid-specific panel.
 */
package plugins.perrine.ec_clem.ec_clem;

import dagger.MembersInjector;

import javax.inject.Provider;

import plugins.perrine.ec_clem.ec_clem.transformation.configuration.TransformationConfigurationFactory;
import plugins.perrine.ec_clem.ec_clem.ui.GuiCLEMButtons;
import plugins.perrine.ec_clem.ec_clem.ui.GuiCLEMButtons2;

public final class Ec_clem_MembersInjector implements MembersInjector<Ec_clem> {
  private final Provider<TransformationConfigurationFactory>
      transformationConfigurationFactoryProvider;

  private final Provider<GuiCLEMButtons> guiCLEMButtonsProvider;

  private final Provider<GuiCLEMButtons2> rigidspecificbuttonProvider;

  /**
   * Stores the three providers without calling them; nothing is fetched until injectMembers()
   * runs.
   */
  public Ec_clem_MembersInjector(
      Provider<TransformationConfigurationFactory> transformationConfigurationFactoryProvider,
      Provider<GuiCLEMButtons> guiCLEMButtonsProvider,
      Provider<GuiCLEMButtons2> rigidspecificbuttonProvider) {
    this.transformationConfigurationFactoryProvider = transformationConfigurationFactoryProvider;
    this.guiCLEMButtonsProvider = guiCLEMButtonsProvider;
    this.rigidspecificbuttonProvider = rigidspecificbuttonProvider;
  }

  public static MembersInjector<Ec_clem> create(
      Provider<TransformationConfigurationFactory> transformationConfigurationFactoryProvider,
      Provider<GuiCLEMButtons> guiCLEMButtonsProvider,
      Provider<GuiCLEMButtons2> rigidspecificbuttonProvider) {
    return new Ec_clem_MembersInjector(
        transformationConfigurationFactoryProvider,
        guiCLEMButtonsProvider,
        rigidspecificbuttonProvider);
  }

  @Override
  public void injectMembers(Ec_clem instance) {
    injectSetTransformationConfigurationFactory(
        instance, transformationConfigurationFactoryProvider.get());
    injectSetGuiCLEMButtons(instance, guiCLEMButtonsProvider.get());
    injectSetRigidspecificbutton(instance, rigidspecificbuttonProvider.get());
  }

  /**
   * Public and static so a component can set the field from an object it built itself, as
   * DaggerEc_clemComponent.injectEc_clem does, without creating this class.
   */
  public static void injectSetTransformationConfigurationFactory(
      Ec_clem instance, TransformationConfigurationFactory transformationConfigurationFactory) {
    instance.setTransformationConfigurationFactory(transformationConfigurationFactory);
  }

  public static void injectSetGuiCLEMButtons(Ec_clem instance, GuiCLEMButtons guiCLEMButtons) {
    instance.setGuiCLEMButtons(guiCLEMButtons);
  }

  public static void injectSetRigidspecificbutton(
      Ec_clem instance, GuiCLEMButtons2 rigidspecificbutton) {
    instance.setRigidspecificbutton(rigidspecificbutton);
  }
}
