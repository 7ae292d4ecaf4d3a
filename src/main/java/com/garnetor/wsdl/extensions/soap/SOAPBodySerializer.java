/*
 * Converts the soap body element between XML and a SOAPBody. Besides use and namespace, it carries
 * two list-valued attributes, parts and encodingStyle. Unmarshall turns each of these attribute
 * strings into a List through XmlUtil.toList, and marshall passes the lists back to printAttr, so
 * the list handling on both sides lives in XmlUtil.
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

public class SOAPBodySerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public SOAPBodySerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPBody extEl = (SOAPBody)extension;
        pw.print("<" + XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/soap/") + "body");
        // Attributes are written in a fixed order (parts, use, encodingStyle, namespace, then
        // wsdl:required), whatever their order in the source.
        pw.print(XmlUtil.printAttr("parts", extEl.getParts()));
        pw.print(XmlUtil.printAttr("use", extEl.getUse()));
        pw.print(XmlUtil.printAttr("encodingStyle", extEl.getEncodingStyles()));
        pw.print(XmlUtil.printAttr("namespace", extEl.getNamespaceURI()));
        pw.print(XmlUtil.printAttr("wsdl:required", extEl.getRequired()));
        pw.print("/>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPBody ret = new SOAPBody();
        ret.setUse(XmlUtil.getAttribute(el, "use"));
        ret.setNamespaceURI(XmlUtil.getAttribute(el, "namespace"));
        // Parts and encodingStyle go through toList, whereas use and namespace are stored as the
        // raw attribute strings.
        ret.setParts(XmlUtil.toList(XmlUtil.getAttribute(el, "parts")));
        ret.setEncodingStyles(XmlUtil.toList(XmlUtil.getAttribute(el, "encodingStyle")));
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        return ret;
    }
}
