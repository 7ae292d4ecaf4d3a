/*
 * Holds one soap:address element as settable fields for its location and wsdl:required flag, with
 * an element type defaulting to the SOAP namespace and local name address.
 */
package com.garnetor.wsdl.extensions.soap;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * The soap:address extension element of a port: the location URI of the endpoint and the
 * optional wsdl:required flag.
 */
public class SOAPAddress
    implements ExtensibilityElement
{

    private QName elementType = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "address");

    /**
     * Kept as the attribute text after XML decoding, so an &amp; in the document appears here as a
     * bare &.
     */
    private String locationURI;

    private Boolean required;

    public void setElementType(QName elementType)
    {
        this.elementType = elementType;
    }

    public QName getElementType()
    {
        return elementType;
    }

    public void setLocationURI(String locationURI)
    {
        this.locationURI = locationURI;
    }

    public String getLocationURI()
    {
        return locationURI;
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
