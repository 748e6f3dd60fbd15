/*
 * Builds small 2D schemas with known point pairs and sizes, and creates blank single-channel
 * sequences. It writes and reads schemas through the real XML writer and reader, assembled by hand
 * without Dagger, and captures what a job prints on System.out. The plug-in tests chain these
 * steps: a schema is built and written to a temporary file whose File goes into a plug-in field,
 * and the plug-in's output file is read back for checks.
 */
package plugins.perrine.ec_clem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import Jama.Matrix;
import icy.image.IcyBufferedImage;
import icy.sequence.Sequence;
import icy.type.DataType;
import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.sequence.DimensionSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlTransformationReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlTransformationWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

/**
 * Small 2D schemas shared by the tool plug-in tests, written with the real writer.
 */
public class ToolFixture {

    /**
     * Row i of S_POINTS, T_POINTS and U_POINTS forms pair i. For example, A sends (1, 1) to (-1 +
     * 6, 1) = (5, 1), and B sends that to (2 * 5 + 0.5 * 1 + 1, 1.5 * 1 - 1) = (11.5, 0.5).
     */
    public static final double[][] S_POINTS = { { 1, 1 }, { 4, 1 }, { 1, 5 }, { 3, 3 } };
    // A (RIGID, S to T): rotation by 90 degrees then translation (6, 0); S is 8 x 8 px of 1 um, T 16 x 12 px of 0.5 um.
    public static final double[][] T_POINTS = { { 5, 1 }, { 5, 4 }, { 1, 1 }, { 3, 3 } };
    // B (AFFINE, T to U): p -> [[2, 0.5], [0, 1.5]] p + (1, -1); U is 20 x 10 px of 1 um.
    public static final double[][] U_POINTS = { { 11.5, 0.5 }, { 13, 5 }, { 3.5, 0.5 }, { 8.5, 3.5 } };

    /**
     * Width then height, each as a pixel count and a pixel size: 8 px of 1 um gives 8 um by 8 um.
     */
    public static SequenceSize sSize() {
        return new SequenceSize(new DimensionSize(8, 1), new DimensionSize(8, 1));
    }

    /**
     * 16 x 0.5 = 8 um wide and 12 x 0.5 = 6 um high.
     */
    public static SequenceSize tSize() {
        return new SequenceSize(new DimensionSize(16, 0.5), new DimensionSize(12, 0.5));
    }

    public static TransformationSchema rigidA() {
        return schema(S_POINTS, T_POINTS, TransformationType.RIGID, sSize(), tSize());
    }

    /**
     * Its source size is tSize, which is also the target size of rigidA, so A and B chain S to T
     * to U.
     */
    public static TransformationSchema affineB() {
        return schema(T_POINTS, U_POINTS, TransformationType.AFFINE, tSize(),
                new SequenceSize(new DimensionSize(20, 1), new DimensionSize(10, 1)));
    }

    /**
     * Both datasets are typed FIDUCIAL, and row i of source pairs with row i of target.
     */
    private static TransformationSchema schema(double[][] source, double[][] target, TransformationType type,
            SequenceSize sourceSize, SequenceSize targetSize) {
        return new TransformationSchema(new FiducialSet(
                new Dataset(new Matrix(source), PointType.FIDUCIAL), new Dataset(new Matrix(target), PointType.FIDUCIAL)),
                type, sourceSize, targetSize);
    }

    /**
     * Returns the same File so that a call can feed straight into a plug-in's file field.
     */
    public static File write(TransformationSchema schema, File file) {
        TransformationSchemaToXmlFileWriter writer = new TransformationSchemaToXmlFileWriter();
        writer.setXmlFileWriter(new XmlFileWriter());
        writer.setXmlWriter(new XmlTransformationWriter());
        writer.save(schema, file);
        return file;
    }

    /**
     * Returns whatever the reader gives; the plug-ins treat null as a failed read.
     */
    public static TransformationSchema read(File file) {
        XmlToTransformationSchemaFileReader reader = new XmlToTransformationSchemaFileReader();
        reader.setXmlFileReader(new XmlFileReader());
        reader.setXmlTransformationReader(new XmlTransformationReader());
        return reader.read(file);
    }

    /**
     * One channel of unsigned bytes, all zero, with the same pixel size in x and y.
     */
    public static Sequence sequence(String name, int sizeX, int sizeY, double pixelSize) {
        Sequence sequence = new Sequence(name, new IcyBufferedImage(sizeX, sizeY, 1, DataType.UBYTE));
        sequence.setPixelSizeX(pixelSize);
        sequence.setPixelSizeY(pixelSize);
        return sequence;
    }

    /** Runs the job and returns what it printed on System.out (MessageDialog prints "title: message"). */
    public static String captureOut(Runnable job) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush is on so that each print reaches the buffer before it is read.
        System.setOut(new PrintStream(captured, true));
        try {
            job.run();
        } finally {
            System.setOut(out);
        }
        // Decoded with the platform default charset, the same one the PrintStream used to encode.
        return captured.toString();
    }
}
