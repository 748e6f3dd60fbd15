/*
 * Builds the XML document of a TransformationSchema and holds the tag and attribute names that
 * XmlTransformationReader uses to read it back. write creates a fresh document through newDocument
 * and puts the transformation type on the root. It then appends the source size, target size,
 * source dataset and target dataset in that order, each built by an overload of getElement.
 * newDocument and the matrix-row getElement are public and static, so
 * TransformationToXmlFileWriter uses them too.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer;

import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import Jama.Matrix;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.sequence.DimensionSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

/**
 * Builds the XML document of a transformation schema:
 * <pre>
 * &lt;transformationSchema type="SIMILARITY"&gt;
 *     &lt;sourceSize&gt;&lt;dimensionSize size="512" pixelSizeInMicrometer="0.1"/&gt;...&lt;/sourceSize&gt;
 *     &lt;targetSize&gt;...&lt;/targetSize&gt;
 *     &lt;sourceDataset pointType="FIDUCIAL" dimension="3"&gt;&lt;point&gt;1.0 2.0 3.0&lt;/point&gt;...&lt;/sourceDataset&gt;
 *     &lt;targetDataset ...&gt;...&lt;/targetDataset&gt;
 * &lt;/transformationSchema&gt;
 * </pre>
 */
public class XmlTransformationWriter {

    /**
     * These names define the file format and the reader statically imports them, so renaming one
     * changes both sides and files written with the old name no longer load.
     */
    public static final String ROOT = "transformationSchema";
    public static final String TYPE = "type";
    public static final String SOURCE_SIZE = "sourceSize";
    public static final String TARGET_SIZE = "targetSize";
    public static final String DIMENSION_SIZE = "dimensionSize";
    public static final String SIZE = "size";
    public static final String PIXEL_SIZE = "pixelSizeInMicrometer";
    public static final String SOURCE_DATASET = "sourceDataset";
    public static final String TARGET_DATASET = "targetDataset";
    public static final String POINT_TYPE = "pointType";
    public static final String DIMENSION = "dimension";
    public static final String POINT = "point";

    @Inject
    public XmlTransformationWriter() {
    }

    public Document write(TransformationSchema transformationSchema) {
        Document document = newDocument();
        Element root = document.createElement(ROOT);
        // The enum's name() is stored, which TransformationType.valueOf turns back into the
        // constant when reading.
        root.setAttribute(TYPE, transformationSchema.getTransformationType().name());
        root.appendChild(getElement(document, SOURCE_SIZE, transformationSchema.getSourceSize()));
        root.appendChild(getElement(document, TARGET_SIZE, transformationSchema.getTargetSize()));
        root.appendChild(getElement(document, SOURCE_DATASET, transformationSchema.getFiducialSet().getSourceDataset()));
        root.appendChild(getElement(document, TARGET_DATASET, transformationSchema.getFiducialSet().getTargetDataset()));
        document.appendChild(root);
        return document;
    }

    public static Document newDocument() {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            // The checked exception is wrapped in IllegalStateException, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    private Element getElement(Document document, String name, SequenceSize sequenceSize) {
        Element element = document.createElement(name);
        for (DimensionSize dimensionSize : sequenceSize.getDimensions()) {
            Element dimension = document.createElement(DIMENSION_SIZE);
            // Size goes through Integer.toString and pixel size through Double.toString, so 512
            // and 0.1 are written as "512" and "0.1", which the reader parses back with parseInt
            // and parseDouble.
            dimension.setAttribute(SIZE, Integer.toString(dimensionSize.getSize()));
            dimension.setAttribute(PIXEL_SIZE, Double.toString(dimensionSize.getPixelSizeInMicrometer()));
            element.appendChild(dimension);
        }
        return element;
    }

    private Element getElement(Document document, String name, Dataset dataset) {
        Element element = document.createElement(name);
        // Point type and dimension are attributes so the reader can size the matrix and check each
        // point's value count.
        element.setAttribute(POINT_TYPE, dataset.getPointType().name());
        element.setAttribute(DIMENSION, Integer.toString(dataset.getDimension()));
        // Each matrix row is one point, written as its own point element in row order.
        for (int i = 0; i < dataset.getN(); i++) {
            element.appendChild(getElement(document, POINT, dataset.getMatrix(), i));
        }
        return element;
    }

    /**
     * An element holding a row of the matrix, its values separated by spaces.
     */
    public static Element getElement(Document document, String name, Matrix matrix, int row) {
        StringBuilder values = new StringBuilder();
        for (int j = 0; j < matrix.getColumnDimension(); j++) {
            // Values use Double.toString and single spaces, so the row 1, 2, 3 becomes "1.0 2.0
            // 3.0", which the reader splits on whitespace.
            values.append(j > 0 ? " " : "").append(matrix.get(row, j));
        }
        Element element = document.createElement(name);
        element.setTextContent(values.toString());
        return element;
    }
}
