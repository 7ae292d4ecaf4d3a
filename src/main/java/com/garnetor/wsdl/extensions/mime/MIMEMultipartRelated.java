/*
 * Holds one mime:multipartRelated element: a list of MIMEPart objects kept in the order they are
 * added, and the wsdl:required flag.
 */
package com.garnetor.wsdl.extensions.mime;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * The mime:multipartRelated extension element: its mime:part children in document order and the
 * optional wsdl:required flag.
 */
public class MIMEMultipartRelated
    implements ExtensibilityElement
{

    private QName elementType = new QName("http://schemas.xmlsoap.org/wsdl/mime/", "multipartRelated");

    private Boolean required;

    /**
     * Created up front so addMIMEPart never meets a null list; getMIMEParts returns this same
     * list, not a copy, so changes made through it are seen here.
     */
    private List mimeParts = new ArrayList();

    public void setElementType(QName elementType)
    {
        this.elementType = elementType;
    }

    public QName getElementType()
    {
        return elementType;
    }

    public void setRequired(Boolean required)
    {
        this.required = required;
    }

    public Boolean getRequired()
    {
        return required;
    }

    public void addMIMEPart(MIMEPart mimePart)
    {
        mimeParts.add(mimePart);
    }

    public List getMIMEParts()
    {
        return mimeParts;
    }
}
