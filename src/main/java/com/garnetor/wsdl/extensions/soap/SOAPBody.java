/*
 * Holds one soap:body element as settable fields: the parts and encoding styles as lists of
 * tokens, use and namespace as strings, and the wsdl:required flag; the element type defaults to
 * the SOAP namespace and local name body.
 */
package com.garnetor.wsdl.extensions.soap;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * The soap:body extension element: the parts and encoding styles as lists, the use and
 * namespace, and the optional wsdl:required flag.
 */
public class SOAPBody
    implements ExtensibilityElement
{

    private QName elementType = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "body");

    /**
     * Not created up front, so getParts returns null until setParts is called; a parts value of
     * "order customer" is held as the two items order and customer.
     */
    private List parts;

    private String use;

    private List encodingStyles;

    private String namespaceURI;

    private Boolean required;

    public void setElementType(QName elementType)
    {
        this.elementType = elementType;
    }

    public QName getElementType()
    {
        return elementType;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public void setParts(List parts)
    {
        this.parts = parts;
    }

    public List getParts()
    {
        return parts;
    }

    public void setUse(String use)
    {
        this.use = use;
    }

    public String getUse()
    {
        return use;
    }

    public void setEncodingStyles(List encodingStyles)
    {
        this.encodingStyles = encodingStyles;
    }

    public List getEncodingStyles()
    {
        return encodingStyles;
    }

    public void setNamespaceURI(String namespaceURI)
    {
        this.namespaceURI = namespaceURI;
    }

    public String getNamespaceURI()
    {
        return namespaceURI;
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
