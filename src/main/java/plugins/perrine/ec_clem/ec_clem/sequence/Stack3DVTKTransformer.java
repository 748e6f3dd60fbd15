/*
 * Resamples a sequence into a target geometry through a transformation, using VTK. For each time
 * point and channel, it feeds the Z stack to vtkImageReslice and splits the output into per-slice
 * images. Only after every stack is done does it replace the sequence's images and pixel sizes
 * inside one update. The sequence's data type and channel and time counts are kept. Progress
 * advances once per (t, c) stack.
 */
package plugins.perrine.ec_clem.ec_clem.sequence;

import javax.inject.Inject;

import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;
import icy.type.DataType;
import vtk.vtkDoubleArray;
import vtk.vtkImageData;
import vtk.vtkImageReslice;

import plugins.perrine.ec_clem.ec_clem.progress.ProgressManager;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressReport;
import plugins.perrine.ec_clem.ec_clem.progress.ProgressTrackable;
import plugins.perrine.ec_clem.ec_clem.progress.StepProgressReport;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;

/**
 * Resamples every (t, c) stack of a sequence into a target geometry through a transformation, and
 * replaces the sequence's images (same data type) and pixel sizes by the result.
 */
public class Stack3DVTKTransformer implements Runnable, ProgressTrackable {

    private Sequence sequence;
    private SequenceSize targetSize;
    private Transformation transformation;
    private VtkAbstractTransformFactory vtkAbstractTransformFactory;
    private StepProgressReport progress;

    public Stack3DVTKTransformer(Sequence sequence, SequenceSize targetSize, Transformation transformation) {
        // Dagger sets the transform factory through the setter below before run uses it.
        DaggerStack3DVTKTransformerComponent.create().inject(this);
        this.sequence = sequence;
        this.targetSize = targetSize;
        this.transformation = transformation;
        progress = new StepProgressReport(sequence.getSizeT() * sequence.getSizeC());
    }

    @Inject
    public void setVtkAbstractTransformFactory(VtkAbstractTransformFactory vtkAbstractTransformFactory) {
        this.vtkAbstractTransformFactory = vtkAbstractTransformFactory;
    }

    @Override
    public void run() {
        int sizeX = targetSize.get(0).getSize();
        int sizeY = targetSize.get(1).getSize();
        // A 2D target gives one output slice, with a Z spacing of 1.
        int sizeZ = targetSize.getN() > 2 ? targetSize.get(2).getSize() : 1;
        double spacingZ = targetSize.getN() > 2 ? targetSize.get(2).getPixelSizeInMicrometer() : 1;
        int sizeT = sequence.getSizeT();
        int sizeC = sequence.getSizeC();
        DataType dataType = sequence.getDataType_();

        vtkImageReslice reslice = new vtkImageReslice();
        // vtkImageReslice maps output points to input points through its reslice transform. That
        // is why the inverse of the transformation is set here.
        reslice.SetResliceTransform(vtkAbstractTransformFactory.getFrom(transformation).GetInverse());
        reslice.SetInterpolationModeToLinear();
        // Output points that fall outside the input stack get the value 0.
        reslice.SetBackgroundLevel(0);
        reslice.SetOutputOrigin(0, 0, 0);
        // The output grid is in micrometres with origin 0, the same convention
        // VtkDataSequenceSupplier uses for the input.
        reslice.SetOutputSpacing(
                targetSize.get(0).getPixelSizeInMicrometer(),
                targetSize.get(1).getPixelSizeInMicrometer(),
                spacingZ
        );
        // VTK extents are inclusive, so 0 to sizeX - 1 gives exactly sizeX columns.
        reslice.SetOutputExtent(0, sizeX - 1, 0, sizeY - 1, 0, sizeZ - 1);

        // The results are collected here rather than written straight into the sequence. The input
        // stacks are still read from the sequence's current images for later channels.
        IcyBufferedImage[][] images = new IcyBufferedImage[sizeT][sizeZ];
        for (int t = 0; t < sizeT; t++) {
            for (int z = 0; z < sizeZ; z++) {
                images[t][z] = new IcyBufferedImage(sizeX, sizeY, sizeC, dataType);
            }
            for (int c = 0; c < sizeC; c++) {
                vtkImageData input = new VtkDataSequenceSupplier(sequence, t, c).get();
                reslice.SetInputData(input);
                reslice.Update();
                // The cast relies on the output scalars staying double, like the input array.
                double[] values = ((vtkDoubleArray) reslice.GetOutput().GetPointData().GetScalars()).GetJavaArray();
                int sliceLength = sizeX * sizeY;
                for (int z = 0; z < sizeZ; z++) {
                    double[] slice = new double[sliceLength];
                    // VTK orders points with x fastest, then y, then z, so slice z is the block
                    // starting at z * sizeX * sizeY. For 100 x 80, slice 2 starts at 16000.
                    System.arraycopy(values, z * sliceLength, slice, 0, sliceLength);
                    images[t][z].setDataXY(c, slice);
                }
                progress.incrementCompleted();
            }
        }

        sequence.beginUpdate();
        // The old images are removed first, since the target slice count can differ from the
        // source's.
        sequence.removeAllImages();
        for (int t = 0; t < sizeT; t++) {
            for (int z = 0; z < sizeZ; z++) {
                images[t][z].dataChanged();
                sequence.setImage(t, z, images[t][z]);
            }
        }
        sequence.setPixelSizeX(targetSize.get(0).getPixelSizeInMicrometer());
        sequence.setPixelSizeY(targetSize.get(1).getPixelSizeInMicrometer());
        // For a 2D target the existing Z pixel size is left unchanged.
        if (targetSize.getN() > 2) {
            sequence.setPixelSizeZ(spacingZ);
        }
        sequence.endUpdate();
    }

    @Override
    public ProgressReport getProgress() {
        return progress;
    }

    @Override
    public void visit(ProgressManager progressManager) {
        progressManager.add(this);
    }
}
