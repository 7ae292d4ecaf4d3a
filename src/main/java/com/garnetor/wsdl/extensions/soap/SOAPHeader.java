/*
 * Holds one soap:header element: its message as a namespace-qualified name, part, use, encoding
 * styles, namespace and wsdl:required flag, plus the soap:headerfault children in the order they
 * are added. The element type defaults to the SOAP namespace and local name header.
 */
package com.garnetor.wsdl.extensions.soap;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.extensions.ExtensibilityElement;
import javax.xml.namespace.QName;

/**
 * The soap:header extension element: the message QName and part, use, encoding styles,
 * namespace, the optional wsdl:required flag and its soap:headerfault children in document order.
 */
public class SOAPHeader
    implements ExtensibilityElement
{

    private QName elementType = new QName("http://schemas.xmlsoap.org/wsdl/soap/", "header");

    /**
     * A QName rather than the attribute text, so tns:OrderHeader with tns bound to
     * urn:example:orders is held as that namespace and OrderHeader, whatever prefix the document
     * used.
     */
    private QName message;

    private String part;

    private String use;

    private List encodingStyles;

    private String namespaceURI;

    private Boolean required;

    /**
     * Created up front so addSOAPHeaderFault can append at once; getSOAPHeaderFaults returns this
     * same list.
     */
    private List soapHeaderFaults = new ArrayList();

    public void setElementType(QName elementType)
    {
        this.elementType = elementType;
    }

    public QName getElementType()
    {
        return elementType;
    }

    public void setMessage(QName message)
    {
        this.message = message;
    }

    public QName getMessage()
    {
        return message;
    }

    public void setPart(String part)
    {
        this.part = part;
    }

    public String getPart()
    {
        return part;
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

    public void addSOAPHeaderFault(SOAPHeaderFault headerFault)
    {
        soapHeaderFaults.add(headerFault);
    }

    public List getSOAPHeaderFaults()
    {
        return soapHeaderFaults;
    }
}
