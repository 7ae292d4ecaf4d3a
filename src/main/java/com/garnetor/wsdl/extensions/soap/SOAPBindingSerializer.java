/*
 * Reads and writes the soap binding element that sets a binding's transport URI and style. The two
 * methods mirror each other: marshall emits transport, style and wsdl:required on a self-closing
 * tag. Unmarshall copies style and transport from plain attributes and takes the required flag
 * from the WSDL namespace.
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

public class SOAPBindingSerializer
    implements ExtensionSerializer, ExtensionDeserializer,Serializable
{

    public SOAPBindingSerializer()
    {
    }

    public void marshall(Class parentType, QName elementType, ExtensibilityElement extension, PrintWriter pw, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        // The cast ties this serializer to SOAPBinding; registering it for another element type
        // makes marshall throw ClassCastException.
        SOAPBinding sb = (SOAPBinding)extension;
        pw.print("<" + XmlUtil.getPrefix(def, "http://schemas.xmlsoap.org/wsdl/soap/") + "binding");
        pw.print(XmlUtil.printAttr("transport", sb.getTransportURI()));
        pw.print(XmlUtil.printAttr("style", sb.getStyle()));
        pw.print(XmlUtil.printAttr("wsdl:required", sb.getRequired()));
        pw.print("/>");
    }

    public ExtensibilityElement unmarshall(Class parentType, QName elementType, Element el, Definition def, ExtensionRegistry extReg)
        throws WSDLException
    {
        SOAPBinding ret = new SOAPBinding();
        // Style and transport are read by unqualified name. The required flag is read by namespace
        // URI because it sits in the WSDL namespace rather than the element's own.
        ret.setStyle(XmlUtil.getAttribute(el, "style"));
        ret.setTransportURI(XmlUtil.getAttribute(el, "transport"));
        if(el.hasAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required"))
            ret.setRequired(new Boolean(el.getAttributeNS("http://schemas.xmlsoap.org/wsdl/", "required")));
        return ret;
    }
}
