/*
 * Saves transformation schemas to XML and reads them back, and checks that files which are not
 * schemas are rejected. getWriter and getReader assemble a new writer or reader on each call
 * through the generated factory and member-injector classes. The round-trip test saves a 3-D
 * similarity schema and a 2-D spline schema, each to its own temporary file, then compares the
 * type, both sequence sizes and both point matrices exactly. The rejection test derives broken
 * files from a valid saved schema, and assertRejected expects null, a message on standard output
 * and nothing on standard error for each one.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import Jama.Matrix;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.sequence.DimensionSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlToTransformationSchemaFileReader_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader.XmlTransformationReader;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter_Factory;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.TransformationSchemaToXmlFileWriter_MembersInjector;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlTransformationWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class TransformationSchemaXmlFileTest {

    /**
     * JUnit gives each test a new temporary folder and deletes it afterwards; newFile creates an
     * empty, uniquely named file inside it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // built as the Dagger components build them
    private TransformationSchemaToXmlFileWriter getWriter() {
        // The factory returns a bare writer; the two injections that follow give it its XML file
        // writer and transformation writer.
        TransformationSchemaToXmlFileWriter writer = TransformationSchemaToXmlFileWriter_Factory.newInstance();
        TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlFileWriter(writer, new XmlFileWriter());
        TransformationSchemaToXmlFileWriter_MembersInjector.injectSetXmlWriter(writer, new XmlTransformationWriter());
        return writer;
    }

    /**
     * Mirrors getWriter for reading: a bare reader from the factory, then its file reader and
     * transformation reader injected.
     */
    private XmlToTransformationSchemaFileReader getReader() {
        XmlToTransformationSchemaFileReader reader = XmlToTransformationSchemaFileReader_Factory.newInstance();
        XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlFileReader(reader, new XmlFileReader());
        XmlToTransformationSchemaFileReader_MembersInjector.injectSetXmlTransformationReader(reader, new XmlTransformationReader());
        return reader;
    }

    /**
     * Values such as 4.5, -1 and 0.1 make the round trip check fractions, negatives and zero as
     * well as integers. Source and target sizes differ on every axis, in both pixel count and
     * pixel size, so a swapped or dropped axis fails assertSameSize.
     */
    private static TransformationSchema similarity3D() {
        Dataset source = new Dataset(new Matrix(new double[][] {{1, 2, 3}, {4.5, 0, -1}, {0.1, 7, 2}}), PointType.FIDUCIAL);
        Dataset target = new Dataset(new Matrix(new double[][] {{2, 2, 3}, {5.5, 1.25, -1}, {1.1, 8, 2}}), PointType.FIDUCIAL);
        return new TransformationSchema(new FiducialSet(source, target), TransformationType.SIMILARITY,
            new SequenceSize(new DimensionSize(100, 0.1), new DimensionSize(80, 0.1), new DimensionSize(10, 0.3)),
            new SequenceSize(new DimensionSize(512, 0.02), new DimensionSize(256, 0.02), new DimensionSize(20, 0.05)));
    }

    /**
     * The target's second row, 4 and 0.5, is saved as the text "4.0 0.5", which the rejection test
     * edits. If this value changes, that replace finds nothing, the file stays a valid schema and
     * that case fails.
     */
    private static TransformationSchema spline2D() {
        Dataset source = new Dataset(new Matrix(new double[][] {{1, 2}, {4, 0}, {0, 7}, {3, 3}}), PointType.FIDUCIAL);
        Dataset target = new Dataset(new Matrix(new double[][] {{1.5, 2}, {4, 0.5}, {0.25, 7}, {3, 3.5}}), PointType.FIDUCIAL);
        return new TransformationSchema(new FiducialSet(source, target), TransformationType.SPLINE,
            new SequenceSize(new DimensionSize(64, 1), new DimensionSize(32, 1)),
            new SequenceSize(new DimensionSize(128, 0.5), new DimensionSize(64, 0.5)));
    }

    @Test
    public void aSavedSchemaIsReadBackUnchanged() throws IOException {
        // Each schema gets its own file, writer and reader, so nothing carries over from one round
        // trip to the next.
        for (TransformationSchema schema : new TransformationSchema[] {similarity3D(), spline2D()}) {
            File file = folder.newFile();
            getWriter().save(schema, file);
            TransformationSchema read = getReader().read(file);
            // The schemas are compared field by field (type, sizes, point data), not with equals.
            assertEquals(schema.getTransformationType(), read.getTransformationType());
            assertSameSize(schema.getSourceSize(), read.getSourceSize());
            assertSameSize(schema.getTargetSize(), read.getTargetSize());
            assertSameDataset(schema.getFiducialSet().getSourceDataset(), read.getFiducialSet().getSourceDataset());
            assertSameDataset(schema.getFiducialSet().getTargetDataset(), read.getFiducialSet().getTargetDataset());
        }
    }

    @Test
    public void aFileThatIsNotASchemaGivesAMessageAndNull() throws IOException {
        // The broken inputs start from a real saved schema, so each of the last two cases differs
        // from a valid file in one respect only.
        File valid = folder.newFile();
        getWriter().save(spline2D(), valid);
        String xml = new String(Files.readAllBytes(valid.toPath()), StandardCharsets.UTF_8);
        // This file is never created, so this case covers a path that does not exist.
        assertRejected(new File(folder.getRoot(), "missing.xml"));
        assertRejected(write("not xml at all"));
        // Well-formed XML, but not in the shape of a schema.
        assertRejected(write("<?xml version=\"1.0\"?><fiducials><point>1 2</point></fiducials>"));
        // Both the opening and the closing tag are renamed, so the XML still parses; the reader
        // has to reject it because the targetDataset element is absent.
        assertRejected(write(xml.replace("<targetDataset", "<otherDataset").replace("</targetDataset", "</otherDataset")));
        // Replaces the second coordinate of the spline target's second point with text that is not
        // a number.
        assertRejected(write(xml.replace(">4.0 0.5<", ">4.0 abc<")));
    }

    /**
     * Writes the text as UTF-8 to a new file in the rule's folder.
     */
    private File write(String content) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Swaps System.out and System.err for in-memory streams only around the read. The finally
     * block restores them, so a failing assertNull cannot leave them redirected for later tests.
     * The output checks run after the restore, so their failure messages print normally.
     */
    private void assertRejected(File file) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        System.setErr(new PrintStream(errors));
        try {
            assertNull(getReader().read(file));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // The captured output is passed as the failure message, so a wrong message shows what was
        // actually printed.
        assertTrue(printed.toString(), printed.toString().startsWith("Transformation schema: "));
        assertEquals("", errors.toString());
    }

    /**
     * Checks the axis count first, so the loop never indexes an axis that the read size lacks.
     * Pixel sizes use a delta of 0, so the text round trip must give back the exact doubles.
     */
    private static void assertSameSize(SequenceSize expected, SequenceSize actual) {
        assertEquals(expected.getN(), actual.getN());
        for (int axis = 0; axis < expected.getN(); axis++) {
            assertEquals(expected.get(axis).getSize(), actual.get(axis).getSize());
            assertEquals(expected.get(axis).getPixelSizeInMicrometer(), actual.get(axis).getPixelSizeInMicrometer(), 0);
        }
    }

    private static void assertSameDataset(Dataset expected, Dataset actual) {
        assertEquals(expected.getPointType(), actual.getPointType());
        assertEquals(expected.getN(), actual.getN());
        assertEquals(expected.getDimension(), actual.getDimension());
        // getRowPackedCopy flattens the matrix row by row, so point order matters as well as the
        // values. The shape is checked just above through getN and getDimension, and delta 0
        // demands exact values.
        assertArrayEquals(expected.getMatrix().getRowPackedCopy(), actual.getMatrix().getRowPackedCopy(), 0);
    }
}
