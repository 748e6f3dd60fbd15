/*
 * Checks the XML form of saved transformations. A similarity is saved as space-separated rows of
 * its homogeneous matrix, and a spline as one controlPoint element per pair holding its source and
 * target coordinates. The writer needs no injected parts, and VTK native libraries are loaded once
 * before the tests.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import Jama.Matrix;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.transformation.DaggerSplineTransformationComponent;
import plugins.perrine.ec_clem.ec_clem.transformation.Similarity;
import plugins.perrine.ec_clem.ec_clem.transformation.SplineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;

public class TransformationToXmlFileWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void loadVtk() {
        vtk.vtkNativeLibrary.LoadAllNativeLibraries();
    }

    private String save(Transformation transformation) throws IOException {
        File file = folder.newFile();
        new TransformationToXmlFileWriter().save(transformation, file);
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void anAffineTransformationIsSavedAsItsHomogeneousMatrix() throws IOException {
        // Rotation by 90 degrees, translation (5, -3) as a 2×1 column, and scale 2, so the linear
        // part is 2·R = [[0, -2], [2, 0]].
        Similarity similarity = new Similarity(new Matrix(new double[][] {{0, -1}, {1, 0}}), new Matrix(new double[][] {{5}, {-3}}), Matrix.identity(2, 2).times(2));
        String xml = save(similarity);
        assertTrue(xml, xml.contains("<row>0.0 -2.0 5.0</row>"));
        assertTrue(xml, xml.contains("<row>2.0 0.0 -3.0</row>"));
        // Bottom row 0 0 1 of the homogeneous 3 × 3 matrix.
        assertTrue(xml, xml.contains("<row>0.0 0.0 1.0</row>"));
    }

    @Test
    public void aSplineIsSavedAsItsControlPointPairs() throws IOException {
        SplineTransformation spline = DaggerSplineTransformationComponent.create().getSplineTransformation();
        spline.setSourceAndTargetDataset(
            new Dataset(new Matrix(new double[][] {{0, 0}, {10, 0}, {0, 10}}), PointType.FIDUCIAL),
            new Dataset(new Matrix(new double[][] {{1, 2}, {11, 2.5}, {1, 12}}), PointType.FIDUCIAL));
        String xml = save(spline);
        // Limit -1 keeps trailing empty pieces, so the number of pieces minus one counts every
        // occurrence of the tag: three pairs.
        assertEquals(3, xml.split("<controlPoint>", -1).length - 1);
        // (?s) lets . cross line breaks, and \s* allows whitespace between the source and target
        // of the second pair.
        assertTrue(xml, xml.matches("(?s).*<source>10.0 0.0</source>\\s*<target>11.0 2.5</target>.*"));
    }
}
