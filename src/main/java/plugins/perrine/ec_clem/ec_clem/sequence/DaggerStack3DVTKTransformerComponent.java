/*
 * Implements Stack3DVTKTransformerComponent by setting a VtkAbstractTransformFactory on each
 * Stack3DVTKTransformer passed to inject. The component holds no state. Every inject call supplies
 * a new factory built on a new MatrixUtil, so two transformers do not share one.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;

public final class DaggerStack3DVTKTransformerComponent implements Stack3DVTKTransformerComponent {
  private DaggerStack3DVTKTransformerComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static Stack3DVTKTransformerComponent create() {
    return new Builder().build();
  }

  private VtkAbstractTransformFactory getVtkAbstractTransformFactory() {
    return new VtkAbstractTransformFactory(new MatrixUtil());
  }

  @Override
  public void inject(Stack3DVTKTransformer stack3DVTKTransformer) {
    injectStack3DVTKTransformer(stack3DVTKTransformer);
  }

  @CanIgnoreReturnValue
  private Stack3DVTKTransformer injectStack3DVTKTransformer(Stack3DVTKTransformer instance) {
    // The transformer is changed in place through its setter, and the return value is only a
    // convenience.
    Stack3DVTKTransformer_MembersInjector.injectSetVtkAbstractTransformFactory(
        instance, getVtkAbstractTransformFactory());
    return instance;
  }

  public static final class Builder {
    private Builder() {}

    public Stack3DVTKTransformerComponent build() {
      return new DaggerStack3DVTKTransformerComponent();
    }
  }
}
