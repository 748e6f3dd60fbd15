/*
 * Parses an XML file into a DOM document with a default JAXP DocumentBuilder.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.reader;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class XmlFileReader {

    @Inject
    public XmlFileReader() {
    }

    public Document read(File file) throws IOException, SAXException, ParserConfigurationException {
        // A new factory and builder are made on every call, so no parser state carries over
        // between files.
        DocumentBuilder documentBuilder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // the default handler throws on fatal errors without printing them
        documentBuilder.setErrorHandler(new DefaultHandler());
        // A malformed file throws SAXException and an unreadable one throws IOException; both pass
        // on to the caller.
        return documentBuilder.parse(file);
    }
}
