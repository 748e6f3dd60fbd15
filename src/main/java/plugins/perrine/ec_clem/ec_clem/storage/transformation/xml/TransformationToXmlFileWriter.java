/*
 * Builds an XML document describing a transformation and saves it through XmlFileWriter. A
 * SplineTransformation is written as one control point per matching row pair of its source and
 * target datasets. Any other transformation is cast to AffineTransformation and written as the
 * rows of its homogeneous matrix. XmlTransformationWriter.getElement turns each row into
 * space-separated text. A failed write shows up in XmlFileWriter's dialog rather than as an
 * exception.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation.xml;

import static plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlTransformationWriter.getElement;
import static plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlTransformationWriter.newDocument;

import java.io.File;

import javax.inject.Inject;

import Jama.Matrix;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlFileWriter;
import plugins.perrine.ec_clem.ec_clem.transformation.AffineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.SplineTransformation;
import plugins.perrine.ec_clem.ec_clem.transformation.Transformation;

/**
 * Saves a transformation as XML: the homogeneous matrix of an affine one, one row per element
 * (&lt;transformation type="affine"&gt;&lt;homogeneousMatrix&gt;&lt;row&gt;1.0 0.0 5.0&lt;/row&gt;...),
 * the control point pairs of a spline
 * (&lt;transformation type="spline"&gt;&lt;controlPoint&gt;&lt;source&gt;1.0 2.0&lt;/source&gt;&lt;target&gt;3.0 4.0&lt;/target&gt;...).
 */
public class TransformationToXmlFileWriter {

    /**
     * Created here rather than injected, so this writer always uses a plain XmlFileWriter.
     */
    private XmlFileWriter xmlFileWriter = new XmlFileWriter();

    @Inject
    public TransformationToXmlFileWriter() {
    }

    public void save(Transformation transformation, File file) {
        Document document = newDocument();
        Element root = document.createElement("transformation");
        if (transformation instanceof SplineTransformation) {
            Dataset source = ((SplineTransformation) transformation).getSourceDataset();
            Dataset target = ((SplineTransformation) transformation).getTargetDataset();
            root.setAttribute("type", "spline");
            // The spline's dimension comes from the source dataset alone, so the target must match
            // it and hold at least as many points.
            root.setAttribute("dimension", Integer.toString(source.getDimension()));
            for (int i = 0; i < source.getN(); i++) {
                Element controlPoint = document.createElement("controlPoint");
                // Row i of the source and row i of the target form the i-th pair, so both datasets
                // must list matching points in the same order.
                controlPoint.appendChild(getElement(document, "source", source.getMatrix(), i));
                controlPoint.appendChild(getElement(document, "target", target.getMatrix(), i));
                root.appendChild(controlPoint);
            }
        } else {
            Matrix homogeneousMatrix = ((AffineTransformation) transformation).getHomogeneousMatrix();
            root.setAttribute("type", "affine");
            // A homogeneous matrix has one more row than the space has dimensions, so a 3 x 3
            // matrix is written with dimension 2.
            root.setAttribute("dimension", Integer.toString(homogeneousMatrix.getRowDimension() - 1));
            Element matrix = document.createElement("homogeneousMatrix");
            for (int i = 0; i < homogeneousMatrix.getRowDimension(); i++) {
                matrix.appendChild(getElement(document, "row", homogeneousMatrix, i));
            }
            root.appendChild(matrix);
        }
        document.appendChild(root);
        xmlFileWriter.write(document, file);
    }
}
