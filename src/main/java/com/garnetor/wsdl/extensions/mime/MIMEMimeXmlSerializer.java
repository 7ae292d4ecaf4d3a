/*
 * Reads and writes the mime mimeXml extensibility element, which carries only a part name and the
 * wsdl:required flag. Marshall emits a single self-closing tag, and unmarshall builds a fresh
 * MIMEMimeXml from a DOM element without using the registry or the definition.
 */
package com.garnetor.wsdl.extensions.mime;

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

public class MIMEMimeXmlSerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public MIMEMimeXmlSerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        MIMEMimeXml extEl = (MIMEMimeXml)extension;
        pw.print("<" + XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/mime/") + "mimeXml");
        pw.print(XmlUtil.printAttr("part", extEl.getPart()));
        // The required attribute is written with the literal wsdl prefix rather than one looked up
        // through getPrefix. Unmarshall reads it by namespace URI, so the written prefix must be
        // bound to that namespace in the output document.
        pw.print(XmlUtil.printAttr("wsdl:required", extEl.getRequired()));
        pw.print("/>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        MIMEMimeXml ret = new MIMEMimeXml();
        ret.setPart(XmlUtil.getAttribute(el, "part"));
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        return ret;
    }
}
