/*
 * Implements VtkDataSequenceSupplierComponent with an inject method that sets nothing, so calling
 * it leaves the supplier unchanged.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

public final class DaggerVtkDataSequenceSupplierComponent implements VtkDataSequenceSupplierComponent {
  private DaggerVtkDataSequenceSupplierComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static VtkDataSequenceSupplierComponent create() {
    // Equivalent to builder().build(), since the builder has no options.
    return new Builder().build();
  }

  @Override
  public void inject(VtkDataSequenceSupplier vtkDataSequenceSupplier) {}

  public static final class Builder {
    private Builder() {}

    public VtkDataSequenceSupplierComponent build() {
      return new DaggerVtkDataSequenceSupplierComponent();
    }
  }
}
