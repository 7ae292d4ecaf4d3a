/*
 * Handles the soap fault element, which gives a named fault its SOAP use, encoding styles and
 * namespace. Marshall writes name, use, encodingStyle, namespace and wsdl:required onto one
 * self-closing tag. Unmarshall fills a new SOAPFault from the same attributes, converts
 * encodingStyle into a list, and reads the required flag only when it is present in the WSDL
 * namespace.
 */
package com.garnetor.wsdl.extensions.soap;

import com.garnetor.wsdl.util.XmlUtil;

import java.io.PrintWriter;
import java.io.Serializable;

import javax.wsdl.Definition;
import javax.wsdl.WSDLException;
import javax.wsdl.extensions.ExtensibilityElement;
import javax.wsdl.extensions.ExtensionDeserializer;
import javax.wsdl.extensions.ExtensionRegistry;
import javax.wsdl.extensions.ExtensionSerializer;
import javax.xml.namespace.QName;

import org.w3c.dom.Element;

public class SOAPFaultSerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public SOAPFaultSerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPFault extEl = (SOAPFault)extension;
        pw.print("<" + XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/soap/") + "fault");
        // Only encodingStyle is list-valued here; name, use and namespace are plain strings both
        // when written and when read back.
        pw.print(XmlUtil.printAttr("name", extEl.getName()));
        pw.print(XmlUtil.printAttr("use", extEl.getUse()));
        pw.print(XmlUtil.printAttr("encodingStyle", extEl.getEncodingStyles()));
        pw.print(XmlUtil.printAttr("namespace", extEl.getNamespaceURI()));
        pw.print(XmlUtil.printAttr("wsdl:required", extEl.getRequired()));
        pw.print("/>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPFault ret = new SOAPFault();
        ret.setName(XmlUtil.getAttribute(el, "name"));
        ret.setUse(XmlUtil.getAttribute(el, "use"));
        ret.setNamespaceURI(XmlUtil.getAttribute(el, "namespace"));
        ret.setEncodingStyles(XmlUtil.toList(XmlUtil.getAttribute(el, "encodingStyle")));
        // For example, required="True" yields true, while required="false" or any other text
        // yields false.
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        return ret;
    }
}
