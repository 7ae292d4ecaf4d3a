/*
 * Holds one mime:mimeXml element's part name and wsdl:required flag as settable fields, with an
 * element type that defaults to the MIME namespace and local name mimeXml.
 */
package com.garnetor.wsdl.extensions.mime;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * The mime:mimeXml extension element: the part name and the optional wsdl:required flag.
 */
public class MIMEMimeXml
    implements ExtensibilityElement
{

    private QName elementType = new QName("http://schemas.xmlsoap.org/wsdl/mime/", "mimeXml");

    private String part;

    /**
     * null when wsdl:required was not given, as distinct from false.
     */
    private Boolean required;

    public void setElementType(QName elementType)
    {
        this.elementType = elementType;
    }

    public QName getElementType()
    {
        return elementType;
    }

    public void setPart(String part)
    {
        this.part = part;
    }

    public String getPart()
    {
        return part;
    }

    public void setRequired(Boolean required)
    {
        this.required = required;
    }

    public Boolean getRequired()
    {
        return required;
    }
}
