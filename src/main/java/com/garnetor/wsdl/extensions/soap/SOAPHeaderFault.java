/*
 * Holds one soap:headerfault element's message, part, use, encoding styles, namespace and
 * wsdl:required flag. It has no element type and does not implement ExtensibilityElement, so it is
 * reached only through the list in SOAPHeader.
 */
package com.garnetor.wsdl.extensions.soap;

import java.util.List;

import javax.xml.namespace.QName;

/**
 * A soap:headerfault child of soap:header, with the same attributes as the header for its own
 * message and part.
 */
public class SOAPHeaderFault
{

    /**
     * Like the header's message, a resolved namespace and local name rather than prefixed text.
     */
    private QName message;

    private String part;

    private String use;

    private List encodingStyles;

    private String namespaceURI;

    /**
     * null when the attribute is absent.
     */
    private Boolean required;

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
}
