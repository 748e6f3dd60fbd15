/*
 * Loads a transformation schema from a file for the user. It checks that the file exists, parses
 * it with XmlFileReader and converts the document with XmlTransformationReader. Any failure is
 * reported in an error dialog and null is returned instead of an exception. Both readers arrive
 * through setter injection and must be set before read is called.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import icy.gui.dialog.MessageDialog;
import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

public class XmlToTransformationSchemaFileReader {

    private static final String TITLE = "Transformation schema";

    private XmlFileReader xmlFileReader;
    private XmlTransformationReader xmlTransformationReader;

    @Inject
    public XmlToTransformationSchemaFileReader() {
    }

    /**
     * @return the schema saved in the file, or null (after a message) when the file is missing or is not a schema
     */
    public TransformationSchema read(File file) {
        if (file == null || !file.isFile()) {
            // A null file is shown as "File not found: null".
            MessageDialog.showDialog(TITLE, "File not found: " + file, MessageDialog.ERROR_MESSAGE);
            return null;
        }
        try {
            return xmlTransformationReader.read(xmlFileReader.read(file));
        } catch (IOException | SAXException | ParserConfigurationException | IllegalArgumentException e) {
            MessageDialog.showDialog(TITLE, file.getPath() + " is not a transformation schema (" + e.getMessage() + ")", MessageDialog.ERROR_MESSAGE);
            return null;
        }
    }

    @Inject
    public void setXmlFileReader(XmlFileReader xmlFileReader) {
        this.xmlFileReader = xmlFileReader;
    }

    @Inject
    public void setXmlTransformationReader(XmlTransformationReader xmlTransformationReader) {
        this.xmlTransformationReader = xmlTransformationReader;
    }
}
