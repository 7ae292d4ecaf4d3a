/*
 * Holds the values of one mime:content element as plain fields that a serializer fills on read and
 * reads back on write; the element type starts at the MIME namespace with local name content and
 * can be replaced.
 */
package com.garnetor.wsdl.extensions.mime;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * The mime:content extension element: the part name, the MIME type and the optional
 * wsdl:required flag.
 */
public class MIMEContent
    implements ExtensibilityElement
{

    private QName elementType = new QName("http://schemas.xmlsoap.org/wsdl/mime/", "content");

    private String part;

    private String type;

    /**
     * A Boolean so it can stay null when the wsdl:required attribute is absent.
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

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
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
