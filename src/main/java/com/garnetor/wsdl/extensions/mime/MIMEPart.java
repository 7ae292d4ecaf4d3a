package com.garnetor.wsdl.extensions.mime;

import java.util.ArrayList;
import java.util.List;

import javax.wsdl.extensions.ExtensibilityElement;

/**
 * A mime:part child of mime:multipartRelated: the extension elements it holds, in document
 * order, and the optional wsdl:required flag.
 */
public class MIMEPart
{

    private Boolean required;

    private List extensibilityElements = new ArrayList();

    public void setRequired(Boolean required)
    {
        this.required = required;
    }

    public Boolean getRequired()
    {
        return required;
    }

    public void addExtensibilityElement(ExtensibilityElement extension)
    {
        extensibilityElements.add(extension);
    }

    public List getExtensibilityElements()
    {
        return extensibilityElements;
    }
}
