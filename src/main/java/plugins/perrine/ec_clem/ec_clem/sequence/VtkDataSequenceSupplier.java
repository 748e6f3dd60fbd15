/*
 * Turns one channel's Z stack at one time point into VTK image data. The slices are packed into
 * one double array in VTK's x-fastest order. Spacing is set from the sequence's pixel sizes and
 * the origin is 0, so VTK coordinates are in micrometres.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import java.util.function.Supplier;

import icy.sequence.Sequence;
import vtk.vtkDoubleArray;
import vtk.vtkImageData;

/**
 * One channel's Z stack at one time point of a sequence as VTK image data: spacing = pixel sizes,
 * origin 0, values as double.
 */
public class VtkDataSequenceSupplier implements Supplier<vtkImageData> {

    private Sequence sequence;
    private int t;
    private int c;

    public VtkDataSequenceSupplier(Sequence sequence, int t, int c) {
        DaggerVtkDataSequenceSupplierComponent.create().inject(this);
        this.sequence = sequence;
        this.t = t;
        this.c = c;
    }

    @Override
    public vtkImageData get() {
        int sizeX = sequence.getSizeX();
        int sizeY = sequence.getSizeY();
        // The slice count is read for time point t.
        int sizeZ = sequence.getSizeZ(t);
        int sliceLength = sizeX * sizeY;
        double[] values = new double[sliceLength * sizeZ];
        for (int z = 0; z < sizeZ; z++) {
            // Slice z fills the block from z * sizeX * sizeY. This matches VTK's point order for
            // the dimensions set below.
            System.arraycopy(sequence.getImage(t, z).getDataXYAsDouble(c), 0, values, z * sliceLength, sliceLength);
        }
        vtkDoubleArray scalars = new vtkDoubleArray();
        // With one component per tuple, each array value is the scalar of one voxel.
        scalars.SetNumberOfComponents(1);
        scalars.SetJavaArray(values);

        vtkImageData imageData = new vtkImageData();
        imageData.SetDimensions(sizeX, sizeY, sizeZ);
        imageData.SetSpacing(sequence.getPixelSizeX(), sequence.getPixelSizeY(), sequence.getPixelSizeZ());
        imageData.SetOrigin(0, 0, 0);
        imageData.GetPointData().SetScalars(scalars);
        return imageData;
    }
}
