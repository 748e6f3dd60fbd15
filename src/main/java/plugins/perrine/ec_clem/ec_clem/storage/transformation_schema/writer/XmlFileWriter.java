/*
 * Serializes a DOM document to a file with an identity Transformer, indenting four spaces per
 * level.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer;

import java.io.File;

import javax.inject.Inject;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import icy.gui.dialog.MessageDialog;

public class XmlFileWriter {

    @Inject
    public XmlFileWriter() {
    }

    public void write(Document document, File file) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // The plain INDENT flag sets no width, so this processor-specific property asks for
            // four spaces.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "4");
            transformer.transform(new DOMSource(document), new StreamResult(file));
        } catch (TransformerException e) {
            MessageDialog.showDialog("XML file", "Could not write " + file.getPath() + ": " + e.getMessage(), MessageDialog.ERROR_MESSAGE);
        }
    }
}
