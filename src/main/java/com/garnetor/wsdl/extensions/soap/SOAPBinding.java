/*
 * Holds one soap:binding element's style, transport URI and wsdl:required flag as settable fields;
 * the element type defaults to the SOAP namespace and local name binding.
 */
package com.garnetor.wsdl.extensions.soap;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * The soap:binding extension element of a binding: its style, transport URI and the optional
 * wsdl:required flag.
 */
public class SOAPBinding
    implements ExtensibilityElement
{

    private QName elementType = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "binding");

    /**
     * The style attribute text as read, for example rpc; nothing here limits it to particular
     * values.
     */
    private String style;

    private String transportURI;

    /**
     * null when the attribute is absent.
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

    public void setStyle(String style)
    {
        this.style = style;
    }

    public String getStyle()
    {
        return style;
    }

    public void setTransportURI(String transportURI)
    {
        this.transportURI = transportURI;
    }

    public String getTransportURI()
    {
        return transportURI;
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
