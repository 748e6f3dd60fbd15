/*
 * Saves a transformation schema as an XML file: XmlTransformationWriter builds the document and
 * XmlFileWriter writes it. Both come from setter injection and must be set before save is called.
 */
package plugins.perrine.ec_clem.ec_clem.storage.transformation_schema.writer;

import java.io.File;

import javax.inject.Inject;

import plugins.perrine.ec_clem.ec_clem.transformation.schema.TransformationSchema;

public class TransformationSchemaToXmlFileWriter {

    private XmlFileWriter xmlFileWriter;
    private XmlTransformationWriter xmlTransformationWriter;

    @Inject
    public TransformationSchemaToXmlFileWriter() {
    }

    public void save(TransformationSchema transformationSchema, File file) {
        // A failed write is shown in XmlFileWriter's dialog and does not reach the caller.
        xmlFileWriter.write(xmlTransformationWriter.write(transformationSchema), file);
    }

    @Inject
    public void setXmlFileWriter(XmlFileWriter xmlFileWriter) {
        this.xmlFileWriter = xmlFileWriter;
    }

    @Inject
    public void setXmlWriter(XmlTransformationWriter xmlTransformationWriter) {
        this.xmlTransformationWriter = xmlTransformationWriter;
    }
}
