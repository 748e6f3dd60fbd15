/*
 * Turns a DOM document in the layout written by XmlTransformationWriter back into a
 * TransformationSchema, taking every tag and attribute name from that class's constants. read
 * checks the root element and takes the transformation type from its attribute. It then requires
 * exactly one each of the source size, target size, source dataset and target dataset children.
 * Sizes are rebuilt from dimensionSize elements and datasets from point elements.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader;

import static plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer.XmlTransformationWriter.*;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import Jama.Matrix;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import plugins.perrine.ec_clem.ec_clem.fiducialset.FiducialSet;
import plugins.perrine.ec_clem.ec_clem.fiducialset.dataset.Dataset;
import plugins.perrine.ec_clem.ec_clem.roi.PointType;
import plugins.perrine.ec_clem.ec_clem.sequence.DimensionSize;
import plugins.perrine.ec_clem.ec_clem.sequence.SequenceSize;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationType;

/**
 * Reads the document written by {@code XmlTransformationWriter}; throws an IllegalArgumentException
 * (a NumberFormatException for a bad number) when the document is not a transformation schema.
 */
public class XmlTransformationReader {

    @Inject
    public XmlTransformationReader() {
    }

    public TransformationSchema read(Document document) {
        Element root = document.getDocumentElement();
        if (!ROOT.equals(root.getTagName())) {
            throw new IllegalArgumentException("the root element is <" + root.getTagName() + ">, not <" + ROOT + ">");
        }
        // An absent or unknown type name makes valueOf throw IllegalArgumentException.
        TransformationType transformationType = TransformationType.valueOf(root.getAttribute(TYPE));
        SequenceSize sourceSize = getSequenceSize(getChild(root, SOURCE_SIZE));
        SequenceSize targetSize = getSequenceSize(getChild(root, TARGET_SIZE));
        Dataset sourceDataset = getDataset(getChild(root, SOURCE_DATASET));
        Dataset targetDataset = getDataset(getChild(root, TARGET_DATASET));
        return new TransformationSchema(new FiducialSet(sourceDataset, targetDataset), transformationType, sourceSize, targetSize);
    }

    private SequenceSize getSequenceSize(Element element) {
        SequenceSize sequenceSize = new SequenceSize();
        // Dimensions are added in document order, so the first dimensionSize element becomes the
        // first dimension; no such elements give an empty SequenceSize.
        for (Element dimension : getChildren(element, DIMENSION_SIZE)) {
            sequenceSize.add(new DimensionSize(
                Integer.parseInt(dimension.getAttribute(SIZE)),
                Double.parseDouble(dimension.getAttribute(PIXEL_SIZE))
            ));
        }
        return sequenceSize;
    }

    private Dataset getDataset(Element element) {
        int dimension = Integer.parseInt(element.getAttribute(DIMENSION));
        List<Element> points = getChildren(element, POINT);
        // One matrix row per point element; a dataset with no points becomes a 0 x dimension
        // matrix.
        Matrix matrix = new Matrix(points.size(), dimension);
        for (int i = 0; i < points.size(); i++) {
            // Trimming first stops leading whitespace from producing an extra empty token, so the
            // text " 1.0  2.0 3.0 " yields 1.0, 2.0 and 3.0.
            String[] coordinates = points.get(i).getTextContent().trim().split("\\s+");
            // With dimension 3, a point of two or four values is rejected rather than padded or
            // cut.
            if (coordinates.length != dimension) {
                throw new IllegalArgumentException("<" + element.getTagName() + "> has a point with " + coordinates.length + " coordinates instead of " + dimension);
            }
            for (int j = 0; j < dimension; j++) {
                matrix.set(i, j, Double.parseDouble(coordinates[j]));
            }
        }
        return new Dataset(matrix, PointType.valueOf(element.getAttribute(POINT_TYPE)));
    }

    private Element getChild(Element parent, String name) {
        List<Element> children = getChildren(parent, name);
        // Zero matching children and several matching children are both errors, so a duplicated
        // section is refused rather than one copy picked.
        if (children.size() != 1) {
            throw new IllegalArgumentException("<" + parent.getTagName() + "> must have one <" + name + ">");
        }
        return children.get(0);
    }

    private List<Element> getChildren(Element parent, String name) {
        List<Element> children = new ArrayList<>();
        // Walks direct children only, unlike getElementsByTagName, so a nested element with the
        // same name is not picked up; text and comment nodes are skipped.
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(((Element) node).getTagName())) {
                children.add((Element) node);
            }
        }
        return children;
    }
}
