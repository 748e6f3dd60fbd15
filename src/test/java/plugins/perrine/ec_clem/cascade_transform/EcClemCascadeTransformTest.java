/*
 * Checks the cascade plug-in end to end on files. It writes rigid schema A (S to T) and affine
 * schema B (T to U) into a temporary folder, runs the plug-in on them and reads back the combined
 * schema it writes. The result must be affine, must span S's 8 px to U's 20 px, and must come with
 * a transformation file. A transformation recomputed from it must send a point where A followed by
 * B would.
 */
package plugins.perrine.ec_clem.cascade_transform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import plugins.perrine.ec_clem.ToolFixture;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.point.Point;
import plugins.perrine.ec_clem.ec_clem.matrix.MatrixUtil;
import plugins.perrine.ec_clem.ec_clem.registration.AffineRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.NonLinearRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.RigidRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.registration.SimilarityRegistrationParameterComputer;
import plugins.perrine.ec_clem.ec_clem.sequence.VtkPointsFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.RegistrationParameterFactory;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

public class EcClemCascadeTransformTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cascadeSchemaSendsAPointWhereAThenBSendIt() throws IOException {
        // The plug-in's file fields are set directly, without opening its window.
        EcClemCascadeTransform plugin = new EcClemCascadeTransform();
        plugin.firstSchemaFile.setValue(ToolFixture.write(ToolFixture.rigidA(), folder.newFile("a.xml")));
        plugin.secondSchemaFile.setValue(ToolFixture.write(ToolFixture.affineB(), folder.newFile("b.xml")));

        plugin.execute();

        // The output name joins the two input names, "a" and "b", with "_cascade_".
        TransformationSchema cascade = ToolFixture.read(new File(folder.getRoot(), "a_cascade_b.xml"));
        // A rigid step followed by an affine one is expected to give an affine cascade.
        assertEquals(TransformationType.AFFINE, cascade.getTransformationType());
        // The sizes are those of the chain's ends, S (8 px) as source and U (20 px) as target, not
        // T.
        assertEquals(8, cascade.getSourceSize().get(0).getSize());
        assertEquals(20, cascade.getTargetSize().get(0).getSize());
        assertEquals(true, new File(folder.getRoot(), "a_cascade_b_transformation.xml").isFile());
        // Built by hand with one computer per transformation type, since no Dagger component is
        // used here.
        RegistrationParameterFactory factory = new RegistrationParameterFactory(
                new RigidRegistrationParameterComputer(new MatrixUtil()),
                new SimilarityRegistrationParameterComputer(new MatrixUtil()),
                new NonLinearRegistrationParameterComputer(new VtkPointsFactory()),
                new AffineRegistrationParameterComputer(new MatrixUtil()));
        // A: (2, 2) -> (-2 + 6, 2) = (4, 2); B: (2 * 4 + 0.5 * 2 + 1, 1.5 * 2 - 1) = (10, 2)
        Point moved = factory.getFrom(cascade).getTransformation().apply(new Point(new double[] { 2, 2 }));
        // getColumnPackedCopy flattens the point's coordinates; the tolerance of 1e-9 allows only
        // rounding error.
        assertArrayEquals(new double[] { 10, 2 }, moved.getMatrix().getColumnPackedCopy(), 1e-9);
    }
}
